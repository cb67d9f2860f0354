/*
 * Defers closing the editor: invoke hands the stored action to the view model's close method and
 * returns kotlin.Unit.
 */
package app.editor;

public final class RunAfterAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final ProjectEditorViewModel viewModel;

    public final kotlin.jvm.functions.Function0 action;

    public RunAfterAction(ProjectEditorViewModel projectEditorViewModel, kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.viewModel = projectEditorViewModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every kind, including values outside 0 to 2, takes the same path. close receives the
        // action object itself; it is not invoked here.
        switch (this.kind) {
            case 0:
                this.viewModel.close(this.action);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.close(this.action);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.close(this.action);
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.close(this.action);
                return kotlin.Unit.INSTANCE;
        }
    }
}
