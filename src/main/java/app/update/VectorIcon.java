/*
 * Base for named icons: holds an identifier, a display label, and an outlined and a filled
 * ImageVector, all set once in the constructor.
 */
package app.update;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class VectorIcon {
    public final String name;
    public final String label;
    public final ImageVector outlined;
    public final ImageVector filled;

    public VectorIcon(String name, String label, ImageVector outlined, ImageVector filled) {
        this.name = name;
        this.label = label;
        this.outlined = outlined;
        this.filled = filled;
    }
}
