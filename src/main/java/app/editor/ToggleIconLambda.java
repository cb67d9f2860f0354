/*
 * Composable content that renders a TextButton which runs action when clicked. Kind 0 enables it
 * when flag is true and uses FontBundles.tokenI as its content. Any other kind enables it when
 * flag is false and uses ScreenComposablesKt.getLambdaSlot70(). In both branches, changed must be
 * a non-null Integer.
 */
package app.editor;

import kotlin.jvm.functions.Function0;
import app.functions.Function2;
import app.ui9.ScreenComposablesKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ToggleIconLambda implements Function2 {
    public final int kind;

    /**
     * Enables the button in kind 0 and disables it in every other kind.
     */
    public final boolean flag;
    public final Function0 action;

    @Override
    public Object invoke( Object comp, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)comp;
                // When composer.shouldExecute rejects the flags, composer.skipToGroupEnd() runs and no button is emitted.
                if (composer.shouldExecute((((Integer)changed).intValue() & 3) != 2, (((Integer)changed).intValue() & 1))) {
                    compose.ButtonKt.TextButton(this.action, null, this.flag, null, null, null, FontBundles.tokenI, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;


            default:
        Composer composer2 = (Composer)comp;
        if (composer2.shouldExecute((((Integer)changed).intValue() & 3) != 2, (((Integer)changed).intValue() & 1))) {
            // Example: when flag is true, the button is disabled here but enabled in kind 0.
            boolean enabled = !this.flag;
            compose.ButtonKt.TextButton(this.action, null, enabled, null, null, null, ScreenComposablesKt.getLambdaSlot70(), composer2, 805306368, 506);
        } else {
            // The same skip path as kind 0. No button is emitted when shouldExecute rejects the
            // flags.
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
        }
    }
        
    /**
     * Parameter order is kind, action, flag, which differs from the order in which the fields are
     * declared.
     */
    public ToggleIconLambda(int kind,Function0 action, boolean flag) {
        this.kind = kind;
        this.action = action;
        this.flag = flag;

    }
}
