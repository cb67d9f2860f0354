/*
 * Holds a dialog's text, two actions and a callback, and on invoke emits either the rename dialog
 * or the create-template dialog with them. The constructor overload fixes which one: the overload
 * taking the callback second picks the rename dialog, and the one taking it last picks the
 * create-template dialog.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;

import app.ui9.ScreenComposablesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DispatchLambda implements Function2 {
    public final Function1 callback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final String text;
    /**
     * Only 0 or 1 are ever stored, so the switch needs no default branch, and invoke returns Unit
     * in both cases.
     */
    public final int kind;

    public DispatchLambda(String text, Function1 callback, Function0 firstAction, Function0 secondAction, int changed) {
        this.kind = 0;
        this.text = text;
        this.callback = callback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    public DispatchLambda(String text, Function0 firstAction, Function0 secondAction, Function1 callback, int changed) {
        this.kind = 1;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // Both dialogs receive the arguments in the same order, with the text last,
                // whichever constructor stored them.
                TemplateEditorKt.renameDialog(RecomposeScopeImplKt.updateChangedFlags(1), this.firstAction, this.secondAction, this.callback, composer, this.text);
                break;
            case 1:
                ((Integer) changedArg).intValue();
                ScreenComposablesKt.CreateTemplateDialog(RecomposeScopeImplKt.updateChangedFlags(1), this.firstAction, this.secondAction, this.callback, composer, this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
