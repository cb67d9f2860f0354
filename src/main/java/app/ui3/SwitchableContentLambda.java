/*
 * Calls TemplateEditorKt.selectionOverlay with the six stored values, the Composer from the first
 * argument, and flags from RecomposeScopeImplKt.updateChangedFlags(196609). Both switch branches
 * make the same call, so variant does not change what is drawn.
 */
package app.ui3;

import app.editor.ProjectEditorViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    public final int variant;
    public final ProjectEditorViewModel viewModel;
    public final ActBridge updateConfig;
    public final String text;
    public final boolean selected;
    public final long color;
    public final Modifier modifier;

    public SwitchableContentLambda(ProjectEditorViewModel projectEditorViewModel, ActBridge updateConfig, String str, boolean z, long j, Modifier modifier, int changedFlags, int variant) {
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
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // 196609 is 0x30001, a fixed value with bit 0 set. The Integer argument is only
                // unboxed, so a null one throws NullPointerException and a non-Integer one throws
                // ClassCastException.
                TemplateEditorKt.selectionOverlay(this.viewModel, this.updateConfig, this.text, this.selected, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
                break;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TemplateEditorKt.selectionOverlay(this.viewModel, this.updateConfig, this.text, this.selected, this.color, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(196609));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
