/*
 * Operations on one raw GATT connection, with every UUID passed as a string. Requests return
 * nothing, and their outcomes come back through the RawGattListener methods of the same names.
 */
package qbsg.top.ble;

import kotlin.Pair;

public interface RawGattHandle {
    void discoverServices();

    boolean hasService(String serviceUuidStr);

    boolean hasCharacteristic(String serviceUuidStr, String charUuidStr);

    /**
     * Returns an untyped Pair, so callers must cast its elements.
     */
    Pair findFirstWritableCharacteristic();

    void writeCharacteristic(String serviceUuidStr, String charUuidStr, byte[] data, boolean preferNoResponse);

    void readCharacteristic(String serviceUuidStr, String charUuidStr);

    void requestMtu(int mtu);

    void enableNotification(String serviceUuidStr, String charUuidStr);

    void writeDescriptor(String serviceUuidStr, String charUuidStr, String descUuidStr, byte[] value);

    void requestHighPriority();

    void requestBalancedPriority();

    void safeDisconnectAndClose();
}
