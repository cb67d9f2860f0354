package app.editor;

import app.ui3.TemplateEditorKt;
import java.util.List;

/**
 * Composable callback whose output depends only on kind. Kinds 0 and 1 both render SectionList,
 * and every other kind renders zoneOverlay.
 */
public final class GroupedStepAction implements a7.e_2 {
    public final int kind;

    public final List items;

    public final u1.q_2 modifier;

    public GroupedStepAction(List list, u1.q_2 modifier, int i, int kind) {
        this.kind = kind;
        this.items = list;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int kind = this.kind;
        e1.n0_2 composer = (e1.n0_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                changed = e1.t_2.x(1);
                EditorComponents.SectionList(this.items, this.modifier, composer, changed);
                return p6.a0_2.a;
            case 1:
                changed = e1.t_2.x(1);
                EditorComponents.SectionList(this.items, this.modifier, composer, changed);
                return p6.a0_2.a;
            case 2:
                changed = e1.t_2.x(49);
                TemplateEditorKt.zoneOverlay(this.items, this.modifier, composer, changed);
                return p6.a0_2.a;
            default:
                changed = e1.t_2.x(49);
                TemplateEditorKt.zoneOverlay(this.items, this.modifier, composer, changed);
                return p6.a0_2.a;
        }
    }
}
