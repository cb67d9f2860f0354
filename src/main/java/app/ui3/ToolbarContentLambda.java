package app.ui3;

import app.editor.TemplateEditorElementItem;

/**
 * Holds every argument of TemplateEditorKt.addButton so invoke can repeat the call later with
 * whatever composer it is given.
 */
public final class ToolbarContentLambda implements a7.e_2 {
    public final TemplateEditorElementItem item;
    public final Object tag;
    public final boolean enabled;
    public final float size;
    public final Integer index;
    public final a7.c_2 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ToolbarContentLambda(TemplateEditorElementItem item, Object tag, boolean enabled, float size, Integer index, a7.c_2 onAction, int changedFlags, int defaultFlags) {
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
        e1.n0_2 composer = (e1.n0_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set in changedFlags before e1.t_2.x. defaultFlags is passed on
        // unchanged.
        TemplateEditorKt.addButton(this.item, this.tag, this.enabled, this.size, this.index, this.onAction, composer, e1.t_2.x(this.changedFlags | 1), this.defaultFlags);
        return p6.a0_2.a;
    }
}
