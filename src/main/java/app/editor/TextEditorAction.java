/*
 * Composable callback with two modes set by the constructor. Mode 0 renders
 * EditorComponents.ColorTitledRow with the title and callback. Mode 1 renders an OutlinedTextField
 * with title and onClick as its first two arguments, skipping the group when Compose reports no
 * work. The first constructor keeps only title and onClick.
 */
package app.editor;

import kotlin.jvm.functions.Function1;
import app.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.ui3.TemplateEditorKt;

import compose.OutlinedTextFieldKt;

public final class TextEditorAction implements Function2 {
    public final int mode;
    public final Function1 onClick;
    public final String title;

    public TextEditorAction(int unused, Function1 onClick, String title) {
        this.mode = 0;
        this.title = title;
        this.onClick = onClick;
    }

    public TextEditorAction(String title, Function1 onClick) {
        this.mode = 1;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Passes updateChangedFlags(1), so the caller's changed bits are not forwarded in
                // this mode.
                EditorComponents.ColorTitledRow(this.title, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // (changed & 3) != 2 means the inputs may have changed or are unknown. When the
                // bits equal 2 and shouldExecute declines, the field is skipped with
                // skipToGroupEnd.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The trailing ints are fixed Compose bitmasks passed as given; the
                    // TemplateEditorKt slot fills the seventh argument.
                    OutlinedTextFieldKt.OutlinedTextField(this.title, this.onClick, null, false, false, null, TemplateEditorKt.lambdaSlot3, null, null, null, false, null, null, null, true, 0, 0, null, null, composer2, 1572864, 12582912, 8257468);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
