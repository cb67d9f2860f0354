package app.resources;

import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Wraps one ImageBitmap font; the reference is fixed at construction.
 */
public final class FontHolder {
    public final ImageBitmap font;

    public FontHolder(ImageBitmap font) {
        this.font = font;
    }
}
