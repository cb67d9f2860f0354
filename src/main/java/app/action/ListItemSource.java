package app.action;

import app.ui.geometry.Shape;

/**
 * Gives a list its item count, current index, scale, density, shape, and per-index measurement
 * under constraints.
 */
public interface ListItemSource {
    float getDensity();

    int getCount();

    float getScale();
    Shape getShape();

    int getIndex();

    Object measure(int index, Constraints constraints);
}
