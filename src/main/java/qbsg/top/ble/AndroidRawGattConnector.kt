/*
 * Turns a device address into a BLE GATT connection and adapts Android's BluetoothGattCallback
 * events into calls on a RawGattListener. connect starts the connection and returns an
 * AndroidRawGattHandle for issuing operations, and every result comes back later through the
 * callback. Service and characteristic UUIDs reach the listener as lowercase strings, and status
 * codes are reduced to a success flag.
 */
package qbsg.top.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context

// ── Connector ────────────────────────────────────────────────────────────────

/**
 * Android implementation: opens a BluetoothGattCallback that forwards every event to the
 * given [RawGattListener].
 */
@SuppressLint("MissingPermission")
class AndroidRawGattConnector(private val context: Context) : RawGattConnector {

    /**
     * The adapter is taken from the system BluetoothManager once, at construction, and is used
     * only to resolve addresses in connect.
     */
    private val btAdapter: BluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    override fun connect(address: String, listener: RawGattListener): RawGattHandle {
        // Holds the handle for the callback. It is assigned only after connectGatt returns, so
        // onConnected passes the listener the same object that connect returns.
        var self: RawGattHandle? = null

        val callback = object : BluetoothGattCallback() {

            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                // Any newState other than STATE_CONNECTED is reported as onDisconnected with the
                // raw status code.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    listener.onConnected(self!!)
                } else {
                    listener.onDisconnected(status)
                }
            }

            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
                listener.onServicesDiscovered(status == BluetoothGatt.GATT_SUCCESS)
            }

            // Before API 33
            @Suppress("DEPRECATION")
            override fun onCharacteristicChanged(
                gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic,
            ) {
                // Android before API 33 calls this overload, and newer versions call the one
                // taking value. A null value here drops the notification instead of passing it on.
                val value = characteristic.value ?: return
                listener.onNotify(
                    characteristic.service.uuid.toString().lowercase(),
                    characteristic.uuid.toString().lowercase(),
                    value,
                )
            }

            // API 33+
            override fun onCharacteristicChanged(
                gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray,
            ) {
                listener.onNotify(
                    characteristic.service.uuid.toString().lowercase(),
                    characteristic.uuid.toString().lowercase(),
                    value,
                )
            }

            // Before API 33
            @Suppress("DEPRECATION")
            override fun onCharacteristicRead(
                gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int,
            ) {
                // On success the listener gets its own copy of the bytes. On failure, or a null
                // value, it gets an empty array, so callers must check the success flag rather
                // than the length.
                val value = if (status == BluetoothGatt.GATT_SUCCESS) characteristic.value?.copyOf()
                           else null
                listener.onCharacteristicRead(
                    characteristic.service.uuid.toString().lowercase(),
                    characteristic.uuid.toString().lowercase(),
                    value ?: ByteArray(0),
                    status == BluetoothGatt.GATT_SUCCESS,
                )
            }

            // API 33+
            override fun onCharacteristicRead(
                gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic,
                value: ByteArray, status: Int,
            ) {
                listener.onCharacteristicRead(
                    characteristic.service.uuid.toString().lowercase(),
                    characteristic.uuid.toString().lowercase(),
                    if (status == BluetoothGatt.GATT_SUCCESS) value.copyOf() else ByteArray(0),
                    status == BluetoothGatt.GATT_SUCCESS,
                )
            }

            override fun onCharacteristicWrite(
                gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int,
            ) {
                listener.onCharacteristicWrite(
                    characteristic.service.uuid.toString().lowercase(),
                    characteristic.uuid.toString().lowercase(),
                    status == BluetoothGatt.GATT_SUCCESS,
                )
            }

            override fun onDescriptorWrite(
                gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int,
            ) {
                listener.onDescriptorWrite(status == BluetoothGatt.GATT_SUCCESS)
            }

            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                // A failed MTU request reports 23, the BLE default ATT MTU, so the listener still
                // receives a usable size.
                listener.onMtuChanged(if (status == BluetoothGatt.GATT_SUCCESS) mtu else 23)
            }
        }

        // autoConnect is false, so this is a direct connection attempt. TRANSPORT_LE forces a
        // low-energy link on dual-mode devices.
        val gatt = btAdapter.getRemoteDevice(address)
            .connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)

        // A null from connectGatt makes the !! throw here instead of returning a handle.
        val handle = AndroidRawGattHandle(gatt!!)
        self = handle
        return handle
    }
}
