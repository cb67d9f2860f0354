package app.editor;

/**
 * Every kind calls viewModel.close with the stored action, so kind never changes the behavior.
 */
public final class RunAfterAction implements a7.a_2 {
    public final int kind;

    public final ProjectEditorViewModel viewModel;

    public final a7.a_2 action;

    public RunAfterAction(ProjectEditorViewModel projectEditorViewModel, a7.a_2 action, int kind) {
        this.kind = kind;
        this.viewModel = projectEditorViewModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.close(this.action);
                return p6.a0_2.a;
            case 1:
                this.viewModel.close(this.action);
                return p6.a0_2.a;
            case 2:
                this.viewModel.close(this.action);
                return p6.a0_2.a;
            default:
                this.viewModel.close(this.action);
                return p6.a0_2.a;
        }
    }
}
