/*
 * Turns a stored text, flag and callback into one Composable call, so a single class can act as
 * content for items on five different screens. Which function gets the call is fixed when the
 * object is built. Every invoke repeats the same call with the same stored values.
 */
package app.ui;

import app.editor.EditorComponents;
import app.editor.PreviewPanelKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui9.AboutScreenKt;

/**
 * Forwards text, flag and content to one of five functions chosen by dispatchKind. Any value other
 * than 0 to 3 goes to settingsItem. (Kind 2, PreviewHint in the recovered names, is PreviewPanel's
 * ScreenSizeChip: the same label, selected, onClick chip.)
 */
public final class ModeDispatcher implements Function2<Composer, Integer, Unit> {
    /**
     * Set once from dispatchKind. Any value outside 0 to 3, negative ones included, takes the
     * default branch.
     */
    public final int $modeKind;
    public final String text;
    public final boolean flag;
    public final Function0 content;

    /**
     * dispatchKind is the last parameter, even though it is the first field to be set.
     */
    public ModeDispatcher(String text, boolean flag, Function0 content, int unused, int dispatchKind) {
        this.$modeKind = dispatchKind;
        this.text = text;
        this.flag = flag;
        this.content = content;
    }

    @Override
    public final Unit invoke(Composer composerArg, Integer state) {
        int dispatch = this.$modeKind;
        Composer c = composerArg;
        // getClass null-checks the flags, so a null Integer throws NullPointerException before any
        // call is dispatched.
        state.getClass();
        switch (dispatch) {
            case 0: {
                // Each branch passes updateChangedFlags(1) in place of the caller's state value,
                // which nothing else reads.
                int resource = RecomposeScopeImplKt.updateChangedFlags(1);
                FileListKt.FilterOptionItem(text, flag, content, c, resource);
                break;
            }
            case 1: {
                int resource = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorComponents.SaveFontButton(text, flag, content, c, resource);
                break;
            }
            case 2: {
                int resource = RecomposeScopeImplKt.updateChangedFlags(1);
                PreviewPanelKt.ScreenSizeChip(text, flag, content, c, resource);
                break;
            }
            case 3: {
                int resource = RecomposeScopeImplKt.updateChangedFlags(1);
                AboutScreenKt.accountCard(text, flag, content, c, resource);
                break;
            }
            default: {
                int resource = RecomposeScopeImplKt.updateChangedFlags(1);
                AboutScreenKt.settingsItem(text, flag, content, c, resource);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
