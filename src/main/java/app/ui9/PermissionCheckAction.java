/*
 * Two actions over a FirmwareViewModel2, selected by kind. Kind 0 turns the OtaManager's current
 * BLE error into a UI event, and any other kind starts a scan.
 */
package app.ui9;

import app.firmware.FirmwareViewModel2;
import kotlin.jvm.functions.Function0;
import qbsg.top.ble.data.BleException;
import app.ble.coroutine.OtaManager;
import app.firmware.RequestPermissions;
import app.firmware.BluetoothDisabledEvent;
import kotlin.Unit;

public final class PermissionCheckAction implements Function0 {
    public final int kind;
    public final FirmwareViewModel2 model;

    public PermissionCheckAction(FirmwareViewModel2 model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke() {
        FirmwareViewModel2 m;
        switch (kind) {
            case 0:
                m = this.model;
                // getAdvancedManager() must return an OtaManager, or the cast throws. The error
                // value is read once, when the action is invoked.
                BleException error = (BleException) ((OtaManager) m.getAdvancedManager()).getError().getValue();
                // A null error, or any error other than PermissionDenied and BluetoothDisabled,
                // sends no event.
                if (error != null) {
                    if (error instanceof BleException.PermissionDenied) {
                        // The event carries the exact permissions listed by the error, so the
                        // request covers only what is missing.
                        m.sendEvent(new RequestPermissions(((BleException.PermissionDenied) error).getMissingPermissions()));
                    } else if (error instanceof BleException.BluetoothDisabled) {
                        m.sendEvent(BluetoothDisabledEvent.INSTANCE);
                    }
                }
                break;
            default:
                m = this.model;
                m.startScanning(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
