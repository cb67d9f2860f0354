package app.resources;

import b2.h_2;

/**
 * Wraps one h_2 font; the reference is fixed at construction.
 */
public final class FontHolder {
    public final h_2 font;

    public FontHolder(h_2 font) {
        this.font = font;
    }
}
