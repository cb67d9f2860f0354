/*
 * Runs one of two scan actions on a DevicesViewModel. Kind 0 restarts scanning with
 * startScan(true); any other kind turns the current scan error into an effect.
 */
package app.ble.ui;

import app.firmware.DevicesViewModel;
import app.firmware.EnableBluetooth;
import app.firmware.RequestPermissions2;

import kotlin.jvm.functions.Function0;

import qbsg.top.ble.data.BleException;

public final class PermissionErrorHandler implements Function0<Object> {

    public final int kind;
    public final DevicesViewModel state;

    public PermissionErrorHandler(DevicesViewModel viewModel, int kind) {
        this.kind = kind;
        this.state = viewModel;
    }

    @Override
    public final Object invoke() {
        switch(this.kind){
            case 0 -> {
                DevicesViewModel viewModel = this.state;
                viewModel.startScan(true);
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                DevicesViewModel viewModel = this.state;
                // The scan state must hold a BleException or null. PermissionDenied forwards its
                // missing permissions, BluetoothDisabled sends the EnableBluetooth singleton, and
                // null or any other subtype emits nothing.
                BleException bleException = (BleException) viewModel.getMutableScanState().getValue();

                if (bleException instanceof BleException.PermissionDenied) {
                    viewModel.emitEffect(
                            new RequestPermissions2(((
                                    BleException.PermissionDenied) bleException).getMissingPermissions()));
                } else if (bleException instanceof BleException.BluetoothDisabled) {
                    viewModel.emitEffect(EnableBluetooth.INSTANCE);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
