/*
 * Per-device GATT link for OTA, separate from the normal session. Each request method returns
 * void, so outcomes come back through the Channel getters: writes, reads with their UUID and
 * bytes, MTU values, descriptor writes and notifications. A receive on a channel suspends until
 * the matching event is sent.
 */
package qbsg.top.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;

import kotlin.Pair;

/**
 * 面向 OTA 的独立 GATT 通道。
 */
public interface GattOtaChannel {
    Channel<Pair<String, byte[]>> getNotifyEvents();

    Channel<Boolean> getWriteResult();

    Channel<Pair<String, byte[]>> getReadResult();

    Channel<Integer> getMtuResult();

    Channel<Boolean> getDescResult();

    /**
     * The callback receives an Integer when the link disconnects.
     */
    void setDisconnectCallback(Function1<Integer, Unit> callback);

    boolean hasCharacteristic(String serviceUuidStr, String charUuidStr);

    boolean hasService(String serviceUuidStr);

    void writeCharacteristic(String serviceUuidStr, String charUuidStr, byte[] data, boolean writeTypeNoResponse);

    void readCharacteristic(String serviceUuidStr, String charUuidStr);

    void requestMtu(int mtu);

    void enableNotification(String serviceUuidStr, String charUuidStr);

    void writeDescriptor(String serviceUuidStr, String charUuidStr, String descUuidStr, byte[] value);

    void requestHighPriority();

    void requestBalancedPriority();
}
