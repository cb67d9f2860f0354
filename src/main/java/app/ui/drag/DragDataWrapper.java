/*
 * Modifier element that hands Compose the DragHandler's existing root node instead of building
 * one. It compares by identity, so each new wrapper instance counts as changed.
 */
package app.ui.drag;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

public final class DragDataWrapper extends ModifierNodeElement {
    public final DragHandler holder;

    @Override public final Modifier.Node create() {
        DragHandler dragHandler = this.holder;
        return dragHandler.root;
    }

    @Override public final boolean equals(Object other) {
        DragDataWrapper dragDataWrapper = this;
        boolean cmp = dragDataWrapper == other;
        return cmp;
    }

    /**
     * Only casts the node to DragNode; no state moves into it here.
     */
    @Override public final void update(Modifier.Node other) {
        DragNode dragNode = (DragNode) other;
    }

    @Override public final int hashCode() {
        DragHandler dragHandler = this.holder;
        return dragHandler.root.hashCode();
    }

    public DragDataWrapper(DragHandler holder) {
        this.holder = holder;
    }
}
