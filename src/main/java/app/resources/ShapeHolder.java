package app.resources;

import i2.f_2;

/**
 * Wraps one f_2 shape; the reference is fixed at construction.
 */
public final class ShapeHolder {
    public final f_2 shape;

    public ShapeHolder(f_2 shape) {
        this.shape = shape;
    }
}
