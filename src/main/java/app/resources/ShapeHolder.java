package app.resources;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Wraps one ImageVector shape; the reference is fixed at construction.
 */
public final class ShapeHolder {
    public final ImageVector shape;

    public ShapeHolder(ImageVector shape) {
        this.shape = shape;
    }
}
