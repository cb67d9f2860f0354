package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two composable calls, with caseId fixed by whichever constructor runs.
 */
public final class ScreenLambda implements Function2 {
    public final int caseId;
    public final u1.q_2 modifier;
    public final Function0 content;
    public final boolean enabled;
    public final int flags;

    /**
     * Case 0 passes flags to ProgressCard as an ordinary argument and x(1) as the last argument.
     */
    public ScreenLambda(boolean z, int i5, Function0 function0, u1.q_2 modifier, int i6) {
        this.caseId = 0;
        this.enabled = z;
        this.flags = i5;
        this.content = function0;
        this.modifier = modifier;
    }

    public ScreenLambda(u1.q_2 modifier, Function0 function0, boolean z, int i5) {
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
                e1.n0_2 composer = (e1.n0_2) obj;
                int changedFlags = e1.t_2.x(1);
                ScreenComponentsKt.ProgressCard(this.enabled, this.flags, this.content, this.modifier, composer, changedFlags);
                break;}
            default: {
                e1.n0_2 composer2 = (e1.n0_2) obj;
                // Case 1 instead ORs bit 0 into flags before x, so flags 4 becomes 5.
                int changedFlags2 = e1.t_2.x(this.flags | 1);
                s0.d1_2.e(this.modifier, this.content, this.enabled, composer2, changedFlags2);
                break;}
        }
        return Unit.INSTANCE;
    }
}
