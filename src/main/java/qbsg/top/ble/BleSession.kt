package qbsg.top.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import app.compat.ApiCompat
import app.events.BleSessionState
import app.events.CommandSessionBase
import app.update.generateUuid
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import qbsg.top.ble.data.BleSessionFacade

/**
 * The session of one connected device (BleManager creates it in onServicesDiscovered, as
 * SimulatedSession stands in for it):
 * - CMD: the hex text of a command goes to [tx] as bytes ("e2" is one byte 0xE2);
 * - EPD: raw image bytes go to [logChar], the EPD characteristic (null when the device has none).
 *
 * One write is in flight at a time on the GATT: each waits for BleManager's onCharacteristicWrite,
 * which calls [onWriteComplete]. Writes longer than the negotiated MTU minus 3 go as several
 * writes. The device's replies arrive as notifications on BleManager.messageEvents; the status flow
 * reports each acknowledged command as CommandCompleted with an empty response.
 */
@SuppressLint("MissingPermission")
internal class BleSession(
    private val gatt: BluetoothGatt,
    private val tx: BluetoothGattCharacteristic,
    private val logChar: BluetoothGattCharacteristic?,
) : BleSessionFacade {

    private val id: String = generateUuid()
    private val address: String = gatt.device.address

    override fun getId(): String = id

    override fun getAddress(): String = address

    /** Both channels share this lock, since the GATT runs one operation at a time. */
    private val writeMutex = Mutex()

    /** The write waiting for its onCharacteristicWrite. */
    @Volatile
    private var pendingWrite: CompletableDeferred<Boolean>? = null

    /** 23 is the default ATT MTU; BleManager sets the negotiated one from onMtuChanged. */
    @Volatile
    private var negotiatedMtu = 23

    private val _logEvents = MutableSharedFlow<String>(extraBufferCapacity = 64)
    private val logEvents: SharedFlow<String> = _logEvents.asSharedFlow()

    override fun getLogEvents(): SharedFlow<String> = logEvents

    private val _status = MutableSharedFlow<BleSessionState>(extraBufferCapacity = 16)
    private val status: SharedFlow<BleSessionState> = _status.asSharedFlow()

    override fun getStatus(): SharedFlow<BleSessionState> = status

    private val _epdManager = MutableStateFlow<CommandSessionBase?>(null)
    private val epdManager: StateFlow<CommandSessionBase?> = _epdManager.asStateFlow()

    override fun getEpdManager(): StateFlow<CommandSessionBase?> = epdManager

    override fun setEpdManager(manager: CommandSessionBase?) {
        _epdManager.value = manager
    }

    fun setNegotiatedMtu(mtu: Int) {
        negotiatedMtu = mtu
    }

    /** Called by BleManager for every write completion of this device while no OTA channel is open. */
    fun onWriteComplete(success: Boolean) {
        pendingWrite?.complete(success)
    }

    override suspend fun sendCommand(dataHex: String): Boolean {
        val payload = dataHex.replace(" ", "").lowercase()
        _logEvents.tryEmit("->CMD $payload")
        // Text that is not whole hex bytes is not sent.
        if (payload.isEmpty() || payload.length % 2 != 0 || payload.any { Character.digit(it, 16) < 0 }) {
            return false
        }
        val bytes = ByteArray(payload.length / 2) { i ->
            payload.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        val ok = write(tx, bytes)
        if (ok) _status.tryEmit(BleSessionState.CommandCompleted(payload, ""))
        return ok
    }

    override suspend fun sendEpdBytes(data: ByteArray): Boolean {
        _logEvents.tryEmit(
            "->EPD " + if (data.size <= 20) {
                data.toHexString()
            } else {
                data.toHexString(limit = 12) + "...(${data.size}B)"
            }
        )
        val characteristic = logChar ?: return false
        return write(characteristic, data)
    }

    private suspend fun write(characteristic: BluetoothGattCharacteristic, data: ByteArray): Boolean =
        writeMutex.withLock {
            val chunkSize = (negotiatedMtu - 3).coerceAtLeast(20)
            var offset = 0
            do {
                val end = minOf(offset + chunkSize, data.size)
                if (!writeOnce(characteristic, data.copyOfRange(offset, end))) return@withLock false
                offset = end
            } while (offset < data.size)
            true
        }

    /** One GATT write with response; false when it cannot start, fails, or gets no answer in 5 s. */
    @Suppress("DEPRECATION")
    private suspend fun writeOnce(characteristic: BluetoothGattCharacteristic, chunk: ByteArray): Boolean {
        val result = CompletableDeferred<Boolean>()
        pendingWrite = result
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ApiCompat.writeCharacteristicDefault(gatt, characteristic, chunk) == 0
        } else {
            characteristic.value = chunk
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            gatt.writeCharacteristic(characteristic)
        }
        val ok = started && (withTimeoutOrNull(WRITE_TIMEOUT_MS) { result.await() } ?: false)
        pendingWrite = null
        return ok
    }

    companion object {
        private const val WRITE_TIMEOUT_MS = 5_000L
    }
}
