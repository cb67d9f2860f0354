package app.render2;

import e1.t1_2;

/**
 * Holds a theme and a brush; both references are fixed at construction.
 */
public final class ResourceHolder {
    public final t1_2 theme;
    public final a6.a_2 brush;

    public ResourceHolder(t1_2 theme, a6.a_2 brush) {
        this.theme = theme;
        this.brush = brush;
    }
}
