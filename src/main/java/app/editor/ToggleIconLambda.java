package app.editor;

import app.functions.Function0;
import app.functions.Function2;
import app.ui9.ScreenComposablesKt;
import lazy.Unit;

/**
 * Kind 0 passes flag straight through as the third argument. Every other kind passes its negation
 * and uses a different content slot.
 */
public final class ToggleIconLambda implements Function2 {
    public final int kind;

    public final boolean flag;
    public final Function0 action;

    @Override
    public Object invoke( Object comp, Object changed) {
        switch (this.kind) {
            case 0:
                e1.n0_2 composer = (e1.n0_2)comp;
                // When composer.R rejects the flags, composer.U() runs and no button is emitted.
                if (composer.R((((Integer)changed).intValue() & 1), (((Integer)changed).intValue() & 3) != 2)) {
                    y0.o1_2.x(this.action, null, this.flag, null, null, null, FontBundles.tokenI, composer, 805306368, 506);
                } else {
                    composer.U();
                }

                return Unit.INSTANCE;


            default:
        e1.n0_2 composer2 = (e1.n0_2)comp;
        if (composer2.R((((Integer)changed).intValue() & 1), (((Integer)changed).intValue() & 3) != 2)) {
            boolean enabled = !this.flag;
            y0.o1_2.x(this.action, null, enabled, null, null, null, ScreenComposablesKt.lambdaSlot70, composer2, 805306368, 506);
        } else {
            composer2.U();
        }

        return Unit.INSTANCE;
        }
    }
        
    /**
     * Any non-zero kind takes the default branch.
     */
    public ToggleIconLambda(int kind,Function0 action, boolean flag) {
        this.kind = kind;
        this.action = action;
        this.flag = flag;

    }
}
