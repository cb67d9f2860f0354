/*
 * Click action that sends the active device MAC, together with a connection type, to a
 * two-argument callback. Kind 0 sends one ConnectionType constant and every other kind sends the
 * other.
 */
package app.ui9;

import app.update.ConnectionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerActionLambda implements Function0 {
    public final int switching;
    public final Function2 onLoginClick;
    public final DeviceScreenPhaseState onLogoutClick;

    @Override
    public final Object invoke() {
        switch (this.switching) {
            case 0:
                // The MAC is read from the phase state each time the action runs, not at
                // construction, so later changes to the state reach the next call.
                String str = this.onLogoutClick.getActiveMac();
                ConnectionType connectionType = ConnectionType.PINGPING;
                this.onLoginClick.invoke(str, connectionType);
                return Unit.INSTANCE;
            default:
                String str2 = this.onLogoutClick.getActiveMac();
                ConnectionType connectionType2 = ConnectionType.QINGWU;
                this.onLoginClick.invoke(str2, connectionType2);
                return Unit.INSTANCE;
        }
    }

    public PlayerActionLambda(Function2 function2, DeviceScreenPhaseState deviceScreenPhaseState, int i) {
        this.switching = i;
        this.onLoginClick = function2;
        this.onLogoutClick = deviceScreenPhaseState;
    }
}
