package app.ui;

import app.editor.EditorComponents;
import app.editor.PreviewPanelKt;
import app.functions.Action;
import app.functions.Function2;
import app.ui9.AboutScreenKt;

/**
 * Forwards text, flag and content to one of five functions chosen by dispatchKind. Any value other
 * than 0 to 3 goes to settingsItem.
 */
public final class ModeDispatcher implements Function2 {
    public final int $modeKind;
    public final String text;
    public final boolean flag;
    public final Action content;

    /**
     * The fourth argument is accepted but never stored.
     */
    public ModeDispatcher(String text, boolean flag, Action content, int unused, int dispatchKind) {
        this.$modeKind = dispatchKind;
        this.text = text;
        this.flag = flag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object state) {
        int dispatch = this.$modeKind;
        e1.n0_2 c = (e1.n0_2) composerArg;
        ((Integer) state).getClass();
        switch (dispatch) {
            case 0: {
                int resource = e1.t_2.x(1);
                FileListKt.showToggleItem(text, flag, content, c, resource);
                break;
            }
            case 1: {
                int resource = e1.t_2.x(1);
                EditorComponents.SaveFontButton(text, flag, content, c, resource);
                break;
            }
            case 2: {
                int resource = e1.t_2.x(1);
                PreviewPanelKt.PreviewHint(text, flag, content, c, resource);
                break;
            }
            case 3: {
                int resource = e1.t_2.x(1);
                AboutScreenKt.accountCard(text, flag, content, c, resource);
                break;
            }
            default: {
                int resource = e1.t_2.x(1);
                AboutScreenKt.settingsItem(text, flag, content, c, resource);
                break;
            }
        }
        return p6.a0_2.a;
    }
}
