/*
 * Composable callback with two modes, chosen by which constructor runs. The String constructor
 * sets mode 0, which renders EditorComponents.SectionTitle. The Function1 constructor sets mode 1,
 * which renders EditorComponents.CountStepper. In both modes, the passed changed value is only
 * cast to Integer and null-checked. The stored bits, with bit 1 set, are sent through
 * updateChangedFlags.
 */
package app.editor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class EditorAction implements Function2 {
    public final int mode;
    public final Object payload;
    public final int flags;
    public final int key;
    public final Modifier content;

    /**
     * In this mode, flags goes to CountStepper as its first argument and key supplies the changed
     * bits, the reverse of their roles in mode 0.
     */
    public EditorAction(int flags, int key, Function1 payload, Modifier content) {
        this.mode = 1;
        this.flags = flags;
        this.key = key;
        this.payload = payload;
        this.content = content;
    }

    public EditorAction(String text, Modifier modifier, int flags, int key) {
        this.mode = 0;
        this.payload = text;
        this.content = modifier;
        this.flags = flags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // ORing in 1 sets the lowest bit before updateChangedFlags, as a restart of the
                // scope does.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EditorComponents.SectionTitle((String) this.payload, this.content, composer, updatedFlags, this.key);
                break;
            default:
                Function1 function1 = (Function1) this.payload;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Here key, not flags, carries the changed bits.
                EditorComponents.CountStepper(this.flags, function1, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.key | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
