/*
 * Immutable pair of a MutableState theme and a TaggedHolder brush, fixed at construction.
 */
package app.render2;

import androidx.compose.runtime.MutableState;
import app.wrap.TaggedHolder;

public final class ResourceHolder {
    public final MutableState theme;
    public final TaggedHolder brush;

    public ResourceHolder(MutableState theme, TaggedHolder brush) {
        this.theme = theme;
        this.brush = brush;
    }
}
