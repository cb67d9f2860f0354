package app.editor;

/**
 * Renders EditorScreen with the same arguments and fixed flags in both branches, so kind does not
 * change the output.
 */
public final class DeviceActionCallback implements a7.e_2 {
    public final int kind;

    public final ProjectEditorViewModel viewModel;

    public final a7.a_2 action;

    public final a7.e_2 content;

    public DeviceActionCallback(ProjectEditorViewModel projectEditorViewModel, a7.a_2 action, a7.e_2 content, int i, int kind) {
        this.kind = kind;
        this.viewModel = projectEditorViewModel;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int kind = this.kind;
        e1.n0_2 composer = (e1.n0_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                changed = e1.t_2.x(385);
                EditorScreens.EditorScreen(this.viewModel, this.action, this.content, composer, changed);
                return p6.a0_2.a;
            default:
                changed = e1.t_2.x(385);
                EditorScreens.EditorScreen(this.viewModel, this.action, this.content, composer, changed);
                return p6.a0_2.a;
        }
    }
}
