/*
 * Calls TemplateEditorKt.addButton with its stored values when invoked with a Composer and an
 * Integer, whose value is not read, and returns kotlin.Unit.
 */
package app.ui3;

import app.editor.TemplateEditorElementItem;

public final class ToolbarContentLambda implements kotlin.jvm.functions.Function2 {
    public final TemplateEditorElementItem item;
    public final Object tag;
    public final boolean enabled;
    public final float size;
    public final Integer index;
    public final kotlin.jvm.functions.Function1 onAction;
    /**
     * OR-ed with 1 before each call, so 6 becomes 7 and 7 stays 7; the stored field itself never
     * changes.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ToolbarContentLambda(TemplateEditorElementItem item, Object tag, boolean enabled, float size, Integer index, kotlin.jvm.functions.Function1 onAction, int changedFlags, int defaultFlags) {
        this.item = item;
        this.tag = tag;
        this.enabled = enabled;
        this.size = size;
        this.index = index;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException, and a null second
        // argument throws NullPointerException on unboxing.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set in changedFlags before updateChangedFlags. defaultFlags is passed on
        // unchanged.
        TemplateEditorKt.addButton(this.item, this.tag, this.enabled, this.size, this.index, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
