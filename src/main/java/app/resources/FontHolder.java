package app.resources;

import androidx.compose.ui.graphics.AndroidImageBitmap;

/**
 * Wraps one AndroidImageBitmap font; the reference is fixed at construction.
 */
public final class FontHolder {
    public final AndroidImageBitmap font;

    public FontHolder(AndroidImageBitmap font) {
        this.font = font;
    }
}
