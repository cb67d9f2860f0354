package app.ble.ui;

import app.device.actions.OtaDialogs;
import app.ui9.LoginScreenKtKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BleContentLambda implements Function2 {
    public final int caseId;
    public final Function0 onAction;
    public final Function1 content;

    /**
     * caseId comes from the last argument. 0 shows HelpDialog, 1 shows the confirm dialog, and any
     * other value shows LoginContent.
     */
    public BleContentLambda(Function0 function0, Function1 function1, int i5, int i6) {
        this.caseId = i6;
        this.onAction = function0;
        this.content = function1;
    }

    /**
     * Always case 1. The parameter order is reversed compared with the other constructor.
     */
    public BleContentLambda(Function1 function1, Function0 function0, int i5) {
        this.caseId = 1;
        this.content = function1;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.caseId){
            case 0: {
                ScreenComponentsKt.HelpDialog(this.onAction, this.content, composer, e1.t_2.x(1));
                break;}
            case 1: {
                // The 残影模式 dialog's restart: OtaDialogs holds one composable of this shape
                // (onDismiss, onSelect), showOptionDialog, which the first commit calls under that
                // name in SettingsScreens and names showConfirmDialog only here. The shape alone names
                // it: x(49) marks onSelect static at the call, which the program's calls (remembered
                // actions) are not.
                // Case 0 passes x(1), while this case and the default pass x(49). Keep each value
                // with its target.
                OtaDialogs.INSTANCE.showOptionDialog(this.onAction, this.content, composer, e1.t_2.x(49));
                break;}
            default: {
                LoginScreenKtKt.LoginContent(this.onAction, this.content, composer, e1.t_2.x(49));
                break;}
        }
        return Unit.INSTANCE;
    }
}
