/*
 * Replays one of two list editors with the same view model, list, key and selection: kind 0
 * composes TemplateEditorKt.stringList and any other kind composes stringOptions. Both paths
 * ignore the incoming flags and pass a mask with bit 0 set.
 */
package app.ui3;

import java.util.List;

import app.editor.ProjectEditorViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListLambda implements app.functions.Function2 {

    /**
     * 0 selects stringList, and every other value selects stringOptions.
     */
    public final int kind;

    public final ProjectEditorViewModel viewModel;

    public final List value;

    public final String key;

    public final boolean selected;

    /**
     * flags is not stored, so only kind and the four editor arguments reach invoke.
     */
    public ListLambda( ProjectEditorViewModel viewModel, List value, String key, boolean selected, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
        this.key = key;
        this.selected = selected;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)obj;
                ((Integer)obj2).intValue();
                // The mask is rebuilt from 1 each time rather than taken from the caller's
                // integer.
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                TemplateEditorKt.stringList(this.viewModel, this.value, this.key, this.selected, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer)obj;
                ((Integer)obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(1);
                TemplateEditorKt.stringOptions(this.viewModel, this.value, this.key, this.selected, composer2, i);
                return kotlin.Unit.INSTANCE;
        }
    }
}
