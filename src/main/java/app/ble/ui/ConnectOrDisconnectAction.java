/*
 * Click action that branches on whether a connection is present. With a non-null connection it
 * passes the device's address to onConnected, and otherwise the whole BleDeviceInfo to
 * onDisconnected. All four values are fixed at construction, so the choice depends on the
 * connection seen when the action was built.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import qbsg.top.ble.data.BleConnectionInfo;
import qbsg.top.ble.data.BleDeviceInfo;

public final class ConnectOrDisconnectAction implements Function0 {
    public final BleConnectionInfo connection;
    public final Function1 onConnected;
    public final BleDeviceInfo device;
    public final Function1 onDisconnected;

    public ConnectOrDisconnectAction(BleConnectionInfo bleConnectionInfo, Function1 function1, BleDeviceInfo bleDeviceInfo, Function1 function12) {
        this.connection = bleConnectionInfo;
        this.onConnected = function1;
        this.device = bleDeviceInfo;
        this.onDisconnected = function12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.connection != null) {
            this.onConnected.invoke(this.device.getAddress());
        } else {
            this.onDisconnected.invoke(this.device);
        }
        return Unit.INSTANCE;
    }
}
