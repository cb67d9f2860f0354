/*
 * Starts GATT operations on one open BluetoothGatt, addressing services, characteristics and
 * descriptors by UUID string. Each call only starts the request, and its outcome arrives later
 * through the callback that AndroidRawGattConnector built for the same connection. Lookups depend
 * on discoverServices having finished. An operation whose target is absent returns silently with
 * no callback.
 */
package qbsg.top.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import java.util.UUID

@SuppressLint("MissingPermission")
internal class AndroidRawGattHandle(private val gatt: BluetoothGatt) : RawGattHandle {

    override fun requestMtu(mtu: Int) { gatt.requestMtu(mtu) }

    override fun requestHighPriority() {
        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
    }

    override fun requestBalancedPriority() {
        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED)
    }

    override fun discoverServices() { gatt.discoverServices() }

    /**
     * getService returns null until service discovery completes, so this reports false before
     * then. UUID.fromString throws on a malformed string.
     */
    override fun hasService(serviceUuid: String): Boolean =
        gatt.getService(UUID.fromString(serviceUuid)) != null

    override fun hasCharacteristic(serviceUuid: String, charUuid: String): Boolean =
        gatt.getService(UUID.fromString(serviceUuid))
            ?.getCharacteristic(UUID.fromString(charUuid)) != null

    /**
     * Returns the first characteristic with PROPERTY_WRITE set, in the order the stack lists
     * services and characteristics. Characteristics that only allow writes without response do not
     * match.
     */
    override fun findFirstWritableCharacteristic(): Pair<String, String>? {
        val writableMask = BluetoothGattCharacteristic.PROPERTY_WRITE
        return gatt.services.flatMap { service ->
            service.characteristics
                .filter { it.properties and writableMask != 0 }
                .map { char ->
                    service.uuid.toString().lowercase() to char.uuid.toString().lowercase()
                }
        }.firstOrNull()
    }

    override fun writeCharacteristic(
        serviceUuid: String, charUuid: String, data: ByteArray, withResponse: Boolean,
    ) {
        val char = gatt.getService(UUID.fromString(serviceUuid))
            ?.getCharacteristic(UUID.fromString(charUuid)) ?: return
        // withResponse true maps to WRITE_TYPE_DEFAULT, which the peripheral acknowledges.
        val writeType = if (withResponse) BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                        else BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        if (Build.VERSION.SDK_INT >= 33) {
            gatt.writeCharacteristic(char, data, writeType)
        } else {
            // Before API 33, the data and write type are stored on the characteristic object
            // itself before the write, so that object keeps the last value set.
            @Suppress("DEPRECATION")
            char.value = data
            @Suppress("DEPRECATION")
            char.writeType = writeType
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(char)
        }
    }

    override fun readCharacteristic(serviceUuid: String, charUuid: String) {
        val char = gatt.getService(UUID.fromString(serviceUuid))
            ?.getCharacteristic(UUID.fromString(charUuid)) ?: return
        gatt.readCharacteristic(char)
    }

    override fun enableNotification(serviceUuid: String, charUuid: String) {
        val char = gatt.getService(UUID.fromString(serviceUuid))
            ?.getCharacteristic(UUID.fromString(charUuid)) ?: return
        // This only enables local delivery of notifications. The peripheral also needs its
        // configuration descriptor written through writeDescriptor.
        gatt.setCharacteristicNotification(char, true)
    }

    override fun writeDescriptor(
        serviceUuid: String, charUuid: String, descUuid: String, data: ByteArray,
    ) {
        val descriptor = gatt.getService(UUID.fromString(serviceUuid))
            ?.getCharacteristic(UUID.fromString(charUuid))
            ?.getDescriptor(UUID.fromString(descUuid)) ?: return
        if (Build.VERSION.SDK_INT >= 33) {
            gatt.writeDescriptor(descriptor, data)
        } else {
            @Suppress("DEPRECATION")
            descriptor.value = data
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(descriptor)
        }
    }

    override fun safeDisconnectAndClose() {
        // Separate try blocks let close run even when disconnect throws. Exceptions from either
        // call are discarded.
        try { gatt.disconnect() } catch (_: Exception) {}
        try { gatt.close() }      catch (_: Exception) {}
    }
}
