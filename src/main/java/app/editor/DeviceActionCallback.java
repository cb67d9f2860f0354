/*
 * Wraps a call to EditorScreens.EditorScreen as a two-argument function that takes a Composer and
 * an Integer. The view model, action and content captured at construction are forwarded unchanged,
 * and kotlin.Unit is returned.
 */
package app.editor;

public final class DeviceActionCallback implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final ProjectEditorViewModel viewModel;

    public final kotlin.jvm.functions.Function0 action;

    public final kotlin.jvm.functions.Function2 content;

    public DeviceActionCallback(ProjectEditorViewModel projectEditorViewModel, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function2 content, int i, int kind) {
        this.kind = kind;
        this.viewModel = projectEditorViewModel;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                EditorScreens.EditorScreen(this.viewModel, this.action, this.content, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                EditorScreens.EditorScreen(this.viewModel, this.action, this.content, composer, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
