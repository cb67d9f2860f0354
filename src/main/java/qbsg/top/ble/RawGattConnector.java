/*
 * Opens a raw GATT connection to an address and returns a handle for it. Events for that
 * connection go to the given listener.
 */
package qbsg.top.ble;

/**
 * OTA 专用的底层连接器。
 */
public interface RawGattConnector {
    RawGattHandle connect(String address, RawGattListener callback);
}
