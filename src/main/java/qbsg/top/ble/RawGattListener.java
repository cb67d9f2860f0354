/*
 * Callbacks for one raw GATT connection. onConnected hands over the handle, the other methods
 * report request results and notifications, and onDisconnected reports the final status.
 */
package qbsg.top.ble;

public interface RawGattListener {
    void onConnected(RawGattHandle handle);

    void onServicesDiscovered(boolean success);

    void onCharacteristicRead(String serviceUuid, String charUuid, byte[] value, boolean success);

    void onCharacteristicWrite(String serviceUuid, String charUuid, boolean success);

    void onMtuChanged(int mtu);

    void onDescriptorWrite(boolean success);

    void onNotify(String serviceUuid, String charUuid, byte[] value);

    void onDisconnected(int status);
}
