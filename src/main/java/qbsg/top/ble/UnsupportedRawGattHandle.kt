/*
 * Provides a single stateless RawGattHandle whose methods all do nothing: the queries report no
 * service, no characteristic and no writable pair, and the actions return without effect. Because
 * it is an object, every handle returned by UnsupportedRawGattConnector is this same instance.
 */
package qbsg.top.ble

internal object UnsupportedRawGattHandle : RawGattHandle {
    override fun discoverServices() {}

    override fun requestMtu(mtu: Int) {}

    override fun requestHighPriority() {}

    override fun requestBalancedPriority() {}

    override fun hasService(serviceUuid: String): Boolean = false

    override fun hasCharacteristic(serviceUuid: String, charUuid: String): Boolean = false

    /**
     * Returns null rather than an empty pair, meaning there is nothing to write to.
     */
    override fun findFirstWritableCharacteristic(): Pair<String, String>? = null

    override fun readCharacteristic(serviceUuid: String, charUuid: String) {}

    override fun enableNotification(serviceUuid: String, charUuid: String) {}

    override fun writeDescriptor(
        serviceUuid: String,
        charUuid: String,
        descUuid: String,
        data: ByteArray
    ) {}

    override fun writeCharacteristic(
        serviceUuid: String,
        charUuid: String,
        data: ByteArray,
        noResponse: Boolean,
    ) {}

    override fun safeDisconnectAndClose() {}

}
