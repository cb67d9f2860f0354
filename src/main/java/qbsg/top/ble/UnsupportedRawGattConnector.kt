/*
 * Reports disconnect status -1 to the listener, before connect returns the inert shared handle.
 */
package qbsg.top.ble

/**
 * 平台未提供 BLE 连接器时的占位实现。
 */
internal class UnsupportedRawGattConnector : RawGattConnector {
    override fun connect(address: String, listener: RawGattListener): RawGattHandle {
        listener.onDisconnected(-1)
        return UnsupportedRawGattHandle
    }
}
