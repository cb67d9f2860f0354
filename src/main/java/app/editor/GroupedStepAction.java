/*
 * Adapts two composable calls to a function that takes a Composer and an Integer. Kinds 0 and 1
 * render the stored list with EditorComponents.SectionList, while kind 2 and every other value
 * pass it to TemplateEditorKt.zoneOverlay, each with the stored modifier.
 */
package app.editor;

import app.ui3.TemplateEditorKt;
import java.util.List;

public final class GroupedStepAction implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final List items;

    public final androidx.compose.ui.Modifier modifier;

    public GroupedStepAction(List list, androidx.compose.ui.Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.items = list;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                EditorComponents.SectionList(this.items, this.modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                EditorComponents.SectionList(this.items, this.modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 2:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                TemplateEditorKt.zoneOverlay(this.items, this.modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                TemplateEditorKt.zoneOverlay(this.items, this.modifier, composer, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
