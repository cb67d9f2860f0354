package app.ui3;

import app.editor.ProjectEditorViewModel;

/**
 * Stores the arguments of TemplateEditorKt.selectionOverlay so invoke can repeat the call.
 */
public final class SwitchableContentLambda implements a7.e_2 {
    public final int variant;
    public final ProjectEditorViewModel viewModel;
    public final UpdateConfig updateConfig;
    public final String text;
    public final boolean selected;
    public final long color;
    public final u1.q_2 modifier;

    /**
     * changedFlags is not kept. invoke always sends the constant 196609 instead.
     */
    public SwitchableContentLambda(ProjectEditorViewModel projectEditorViewModel, UpdateConfig updateConfig, String str, boolean z, long j, u1.q_2 modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.viewModel = projectEditorViewModel;
        this.updateConfig = updateConfig;
        this.text = str;
        this.selected = z;
        this.color = j;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so variant does not change what is drawn.
        switch (this.variant) {
            case 0: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                // 196609 is 0x30001, which is bit 0 plus bits 16 and 17.
                TemplateEditorKt.selectionOverlay(this.viewModel, this.updateConfig, this.text, this.selected, this.color, this.modifier, composer, e1.t_2.x(196609));
                break;
            }
            default: {
                e1.n0_2 composer2 = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                TemplateEditorKt.selectionOverlay(this.viewModel, this.updateConfig, this.text, this.selected, this.color, this.modifier, composer2, e1.t_2.x(196609));
                break;
            }
        }
        return p6.a0_2.a;
    }
}
