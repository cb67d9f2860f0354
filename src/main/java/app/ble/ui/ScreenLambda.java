/*
 * Restart lambda for two composables that each take a boolean, a Function0 and a Modifier. caseId
 * 0 redraws ScreenComponentsKt.ProgressCard, and caseId 1 redraws foundation's
 * SelectionHandleIcon. The flags field means something different in each kind, and both kinds
 * ignore obj2.
 */
package app.ble.ui;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int caseId;
    public final Modifier modifier;
    public final Function0 content;
    public final boolean enabled;
    /**
     * Kind 0 passes this as ProgressCard's second argument and uses a fixed updateChangedFlags(1)
     * word. Kind 1 treats it as the caller's changed word and sets bit 0 before
     * updateChangedFlags.
     */
    public final int flags;

    public ScreenLambda(boolean z, int i5, Function0 function0, Modifier modifier, int i6) {
        this.caseId = 0;
        this.enabled = z;
        this.flags = i5;
        this.content = function0;
        this.modifier = modifier;
    }

    /**
     * Kind 1 keeps SelectionHandleIcon's own argument order: modifier, content, enabled, then the
     * changed word.
     */
    public ScreenLambda(Modifier modifier, Function0 function0, boolean z, int i5) {
        this.caseId = 1;
        this.modifier = modifier;
        this.content = function0;
        this.enabled = z;
        this.flags = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId){
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenComponentsKt.ProgressCard(this.enabled, this.flags, this.content, this.modifier, composer, changedFlags);
                break;}
            default: {
                Composer composer2 = (Composer) obj;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AndroidSelectionHandles_androidKt.SelectionHandleIcon(this.modifier, this.content, this.enabled, composer2, changedFlags2);
                break;}
        }
        return Unit.INSTANCE;
    }
}
