/*
 * Runs a SUOTA firmware upgrade over a BLE OTA channel and publishes its progress as a StateFlow
 * of BaseOtaState. start cancels any running job, marks the state RUNNING and launches a coroutine
 * that opens the channel for the address and hands it to runOta. runOta reads device parameters,
 * negotiates the MTU, enables status notifications and writes the setup words. It then streams the
 * packetized image block by block, waiting for a status notification after each block and after
 * the end signal. Every progress change goes through updateProgress, which leaves a state alone
 * once its isNotRunning flag is set, and runOta always closes the channel and clears deviceAddress
 * when it ends.
 */
package app.ota

import app.ble.coroutine.FirmwarePacketizer
import app.ble.coroutine.SuotaStatus
import app.core.AppHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.GattOtaChannel
import qbsg.top.ble.data.BleSessionFacade

class SuotaManager(
    private val scope: CoroutineScope,
    internal val bleManager: BleManagerFacade
) : OtaManager {

    private val uiStateMutable =
        MutableStateFlow(BaseOtaSetupState())
    val uiState = uiStateMutable.asStateFlow()

    /**
     * Stays null until start assigns a state. updateProgress maps null to null, so no update can
     * take effect before start has run.
     */
    internal val progressMutable = MutableStateFlow<BaseOtaState?>(null)
    val progress = progressMutable.asStateFlow()

    internal var otaJob: Job? = null
    /**
     * Set by start, and reset to null both when no channel opens and in runOta's finally block.
     */
    internal var deviceAddress: String? = null
    private var session: BleSessionFacade? = null

    /**
     * Fixed at 3, so buildImageTypeWord picks 0x13 and the GPIO_MAP step in runOta always runs.
     */
    private val otaVersion = 3

    // buildMemDevWord() = 0x05060300
    private val memHighByte = 0x05
    private val memMidByte = 0x06
    private val memLowByte = 0x03
    var patchData: ByteArray? = null


    /**
     * The masks keep each part to one byte. intToBytes sends this word as 00 03 06 05.
     */
    private fun buildMemDevWord(): Int =
        ((memHighByte and 0xFF) shl 24) or
                ((memMidByte and 0xFF) shl 16) or
                ((memLowByte and 0xFF) shl 8)

    /**
     * Places the version-selected byte in the top eight bits and leaves the rest zero. With
     * otaVersion 3 the word is 0x13000000, sent as 00 00 00 13.
     */
    private fun buildImageTypeWord(): Int {
        val imageTypeHi = when (otaVersion) {
            3 -> 0x13
            4 -> 0x12
            else -> otaVersion
        }
        return imageTypeHi shl 24
    }

    /**
     * Little-endian, and bits above 16 are dropped: 240 gives F0 00, and 0x10001 gives 01 00.
     */
    fun shortToBytes(value: Int): ByteArray =
        byteArrayOf((value and 0xFF).toByte(), ((value shr 8) and 0xFF).toByte())

    /**
     * Little-endian, lowest byte first: 0xFE000000 gives 00 00 00 FE.
     */
    fun intToBytes(value: Int): ByteArray =
        byteArrayOf(
            (value and 0xFF).toByte(),
            ((value shr 8) and 0xFF).toByte(),
            ((value shr 16) and 0xFF).toByte(),
            ((value shr 24) and 0xFF).toByte()
        )

    /**
     * Returns -1 for an empty array and the unsigned byte for one byte. For four or more bytes it
     * reads the first four; for two or three it reads only the first two. So both [02] and [02 00
     * 00 00] give 2.
     */
    fun bytesToInt(data: ByteArray): Int {
        if (data.isEmpty()) return -1
        if (data.size == 1) return data[0].toInt() and 0xFF
        if (data.size >= 4) {
            return (data[0].toInt() and 0xFF) or
                    ((data[1].toInt() and 0xFF) shl 8) or
                    ((data[2].toInt() and 0xFF) shl 16) or
                    ((data[3].toInt() and 0xFF) shl 24)
        }
        // fallback 2-byte little-endian
        return (data[0].toInt() and 0xFF) or ((data[1].toInt() and 0xFF) shl 8)
    }


    // ---------- OTA 流程 ----------

    /**
     * Starts the SUOTA upgrade of the connected device [address] with [patch] (the firmware file;
     * runOta adds nothing before FirmwarePacketizer). A running upgrade is cancelled first. The
     * progress starts RUNNING at 0 so that updateProgress (which ignores a null state) follows it;
     * with no OTA channel for [address] (not connected) it ends FAILED at once.
     */
    fun start(patch: ByteArray, address: String, deviceName: String?) {
        otaJob?.cancel()
        patchData = patch
        deviceAddress = address
        progressMutable.value = BaseOtaState(address, deviceName, OtaResultKind.RUNNING, 0, "", "")
        // runOta runs inside this job, so cancelling otaJob stops it at its next suspension.
        otaJob = scope.launch {
            val ch = bleManager.openOtaChannel(address)
            if (ch == null) {
                // GUESS: the message; the first commit has no text for a missing channel.
                updateProgress { it.copy(status = OtaResultKind.FAILED, detail = "失败", errorMsg = "设备未连接") }
                // The early return skips runOta and its finally block, so the address has to be
                // cleared here.
                deviceAddress = null
                return@launch
            }
            // A disconnect while the upgrade runs ends it FAILED (DispatchLambda kind 4).
            @Suppress("UNCHECKED_CAST")
            ch.setDisconnectCallback(app.action.DispatchLambda(4, this@SuotaManager) as (Int) -> Unit)
            runOta(patch, address, ch)
        }
    }

    /**
     * Each request is followed at once by a receive on its own result channel (readResult,
     * writeResult, descResult, mtuResult or notifyEvents). Replies pair with requests only because
     * one request is outstanding at a time. Any thrown Exception ends the run FAILED, with its
     * message as errorMsg.
     */
    private suspend fun runOta(patch: ByteArray, address: String, ch: GattOtaChannel) {
        try {
            if (!ch.hasService("0000fef5-0000-1000-8000-00805f9b34fb")) {
                throw Exception("设备不支持 SUOTA 服务（固件版本可能不支持 OTA）")
            }
            updateProgress { it.copy(detail = "读取 SUOTA 设备信息...") }

            // These defaults stay in effect when a characteristic is absent or its reply is
            // shorter than two bytes.
            var chunkSize = 20
            var mtu = 23

            if (ch.hasCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "64b4e8b5-0de5-401b-a21d-acc8db3b913a"
                )
            ) {
                ch.readCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "64b4e8b5-0de5-401b-a21d-acc8db3b913a"
                )
                // This value is unused, but the reply must still be taken from readResult;
                // otherwise the next read would receive this stale reply instead of its own.
                withTimeout(5000L) { ch.readResult.receive() }
            }

            if (ch.hasCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "42c3dfdd-77be-4d9c-8454-8f875267fb3b"
                )
            ) {
                ch.readCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "42c3dfdd-77be-4d9c-8454-8f875267fb3b"
                )
                val value = withTimeout(5000L) { ch.readResult.receive() }.second
                if (value.size >= 2) {
                    // The first two bytes are read little-endian: a reply of F4 00 sets chunkSize
                    // to 244.
                    chunkSize = (value[0].toInt() and 0xFF) or ((value[1].toInt() and 0xFF) shl 8)
                }
            }

            if (ch.hasCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "b7de1eea-823d-43bb-a3af-c4903dfce23c"
                )
            ) {
                ch.readCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "b7de1eea-823d-43bb-a3af-c4903dfce23c"
                )
                val value = withTimeout(5000L) { ch.readResult.receive() }.second
                if (value.size >= 2) {
                    // The same little-endian decoding applies here: 17 00 gives 23.
                    mtu = (value[0].toInt() and 0xFF) or ((value[1].toInt() and 0xFF) shl 8)
                }
            }

            if (ch.hasCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "61c8849c-f639-4765-946e-5c3419bebb2a"
                )
            ) {
                ch.readCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "61c8849c-f639-4765-946e-5c3419bebb2a"
                )
                // This value is also discarded only to keep readResult in step with the reads.
                withTimeout(5000L) { ch.readResult.receive() }
            }

            // chunk payload + 3 bytes ATT header
            val requiredMtu = chunkSize + 3
            // An MTU of exactly 23 is renegotiated even when it fits. With chunkSize 20,
            // requiredMtu is 23 and the request is still sent.
            if (mtu < requiredMtu || mtu == 23) {
                ch.requestMtu(requiredMtu)
                // If no reply arrives within 8 s, the old mtu is kept and the run continues.
                val newMtu = withTimeoutOrNull(8000L) { ch.mtuResult.receive() }
                if (newMtu != null) {
                    mtu = newMtu
                }
            }

            // With chunkSize 244, payloadSize is 244 if the MTU rose to 247. If the MTU stayed at
            // 23, payloadSize falls back to 20.
            val payloadSize = minOf(chunkSize, mtu - 3)
            val packetizer = FirmwarePacketizer(patch, payloadSize)
            // Raises connection priority for the transfer. requestBalancedPriority lowers it again
            // after the final progress update.
            ch.requestHighPriority()

            updateProgress { it.copy(detail = "启用状态通知...") }

            // SERV_STATUS
            if (!ch.hasCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "5f78df94-798c-46f5-990a-b3eb6a065c88"
                )
            ) {
                throw Exception("SERV_STATUS 特征值未找到")
            }
            ch.enableNotification(
                "0000fef5-0000-1000-8000-00805f9b34fb",
                "5f78df94-798c-46f5-990a-b3eb6a065c88"
            )
            // Writes SuotaStatus.startBytes to the 2902 descriptor of SERV_STATUS. After this,
            // status replies arrive on notifyEvents.
            ch.writeDescriptor(
                "0000fef5-0000-1000-8000-00805f9b34fb",
                "5f78df94-798c-46f5-990a-b3eb6a065c88",
                "00002902-0000-1000-8000-00805f9b34fb",
                SuotaStatus.startBytes
            )
            // A false reply throws. No reply within 8 s raises TimeoutCancellationException, which
            // is reported with the timeout message.
            if (!withTimeout(8000L) { ch.descResult.receive() }) {
                throw Exception("CCCD 写入失败")
            }

            // SPOTA_MEM_DEV
            if (!ch.hasCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "8082caa8-41a6-4021-91c6-56f9b954cc34"
                )
            ) {
                throw Exception("SPOTA_MEM_DEV 未找到")
            }
            // Sends the image type word (00 00 00 13) to MEM_DEV, and waits for a true write
            // result before continuing.
            ch.writeCharacteristic(
                "0000fef5-0000-1000-8000-00805f9b34fb",
                "8082caa8-41a6-4021-91c6-56f9b954cc34",
                intToBytes(buildImageTypeWord()),
                true
            )
            if (!withTimeout(8000L) { ch.writeResult.receive() }) {
                throw Exception("写 MEM_DEV 失败")
            }

            // SPOTA_GPIO_MAP
            if (otaVersion == 3 || otaVersion == 4) {
                if (!ch.hasCharacteristic(
                        "0000fef5-0000-1000-8000-00805f9b34fb",
                        "724249f0-5ec3-4b5f-8804-42345af08651"
                    )
                ) {
                    throw Exception("SPOTA_GPIO_MAP 未找到")
                }
                // Sends the buildMemDevWord value (00 03 06 05) to GPIO_MAP.
                ch.writeCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "724249f0-5ec3-4b5f-8804-42345af08651",
                    intToBytes(buildMemDevWord()),
                    true
                )
                if (!withTimeout(8000L) { ch.writeResult.receive() }) {
                    throw Exception("写 GPIO_MAP 失败")
                }
            }

            // drop stale notifications before streaming
            while (!ch.notifyEvents.isEmpty) {
                // Emptying the queue makes the first receive inside the block loop read the reply
                // to block 0, not a leftover from setup.
                ch.notifyEvents.tryReceive()
            }

            // SPOTA_PATCH_LEN
            if (!ch.hasCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "9d84b9a3-000c-49d8-9183-855b673fda31"
                )
            ) {
                throw Exception("SPOTA_PATCH_LEN 未找到")
            }
            // SPOTA_PATCH_DATA
            if (!ch.hasCharacteristic(
                    "0000fef5-0000-1000-8000-00805f9b34fb",
                    "457871e8-d516-4ca1-9116-57d0b17b9cb2"
                )
            ) {
                throw Exception("SPOTA_PATCH_DATA 未找到")
            }

            val startTime = AppHelpers.currentTimeMillis()
            val blockCount = packetizer.blockCount()
            // Starting at -1 forces a PATCH_LEN write before block 0.
            var lastBlockLen = -1

            for (block in 0 until blockCount) {
                // For a payload of 1000 bytes and a blockSize of 240, blocks 0 to 3 get 240 and
                // block 4 gets 40. PATCH_LEN is therefore written twice.
                val blockLen = minOf(
                    packetizer.blockSize,
                    packetizer.payload.size - block * packetizer.blockSize
                )
                // patch length only needs rewriting when it changes (last block)
                if (blockLen != lastBlockLen) {
                    ch.writeCharacteristic(
                        "0000fef5-0000-1000-8000-00805f9b34fb",
                        "9d84b9a3-000c-49d8-9183-855b673fda31",
                        shortToBytes(blockLen),
                        true
                    )
                    if (!withTimeout(8000L) { ch.writeResult.receive() }) {
                        throw Exception("写 PATCH_LEN 失败")
                    }
                    lastBlockLen = blockLen
                }

                // Each chunk waits up to 5 s for writeResult, and the boolean it returns is
                // ignored. Only a timeout aborts the run here.
                for (chunk in packetizer.getBlock(block)) {
                    ch.writeCharacteristic(
                        "0000fef5-0000-1000-8000-00805f9b34fb",
                        "457871e8-d516-4ca1-9116-57d0b17b9cb2",
                        chunk,
                        false
                    )
                    withTimeout(5000L) { ch.writeResult.receive() }
                }

                // The last block gets 60 s instead of 30 s to produce its status notification.
                val notifyTimeout = if (block == packetizer.blockCount() - 1) 60000L else 30000L
                val status = bytesToInt(withTimeout(notifyTimeout) { ch.notifyEvents.receive() }.second)
                // Only status 2 accepts a block. Any other value, including -1 from an empty
                // notification, fails the run with SuotaStatus.describeError's text.
                if (status != 2) {
                    throw Exception("块 ${block + 1} 失败: ${SuotaStatus.describeError(status)}")
                }

                // Integer division: with 3 blocks the steps are 33, 66 and 100. The detail reads,
                // for example, "2/3 · 1.5s".
                val percent = (block + 1) * 100 / packetizer.blockCount()
                val elapsed = (AppHelpers.currentTimeMillis() - startTime) / 1000.0
                updateProgress {
                    it.copy(
                        progress = percent,
                        detail = "${block + 1}/${packetizer.blockCount()} · ${"%.1f".format(elapsed)}s"
                    )
                }
            }

            // end signal
            ch.writeCharacteristic(
                "0000fef5-0000-1000-8000-00805f9b34fb",
                "8082caa8-41a6-4021-91c6-56f9b954cc34",
                intToBytes(0xFE000000.toInt()),
                true
            )
            // Sends the end word, 00 00 00 FE on the wire, to MEM_DEV.
            if (!withTimeout(8000L) { ch.writeResult.receive() }) {
                throw Exception("写 END_SIGNAL 失败")
            }

            // The device's reply to the end word must also be status 2, and it may take up to 60
            // s.
            val crcStatus = bytesToInt(withTimeout(60000L) { ch.notifyEvents.receive() }.second)
            if (crcStatus != 2) {
                throw Exception("CRC 校验失败: ${SuotaStatus.describeError(crcStatus)}")
            }

            // Sends 00 00 00 FD to MEM_DEV. Its write result is awaited for up to 5 s, but a false
            // reply or a timeout does not change the outcome.
            ch.writeCharacteristic(
                "0000fef5-0000-1000-8000-00805f9b34fb",
                "8082caa8-41a6-4021-91c6-56f9b954cc34",
                intToBytes(0xFD000000.toInt()),
                true
            )
            withTimeoutOrNull(5000L) { ch.writeResult.receive() }

            val totalSeconds = (AppHelpers.currentTimeMillis() - startTime) / 1000.0
            updateProgress {
                // GUESS: SUCCESS here (the first commit's final copy sets no status); SettingsPageLambda
                // tests for SUCCESS and DispatchLambda's disconnect handler acts only while RUNNING.
                it.copy(status = OtaResultKind.SUCCESS, progress = 100, detail = "${"%.1f".format(totalSeconds)}s")
            }
            ch.requestBalancedPriority()

        } catch (_: TimeoutCancellationException) {
            // This catch must come before the CancellationException one, because
            // TimeoutCancellationException is a subclass of it.
            updateProgress { s ->
                s.copy(
                    status = OtaResultKind.FAILED,
                    detail = "失败",
                    errorMsg = "操作超时，设备已断开连接"
                )
            }
        } catch (e: CancellationException) {
            // A real cancellation, such as start cancelling otaJob, is rethrown and not recorded
            // as FAILED. The state keeps its last value.
            throw e
        } catch (e: Exception) {
            updateProgress { s ->
                s.copy(
                    status = OtaResultKind.FAILED,
                    detail = "失败",
                    errorMsg = e.message ?: "未知错误"
                )
            }
        } finally {
            // Runs on every exit path, including cancellation.
            bleManager.closeOtaChannel(address)
            deviceAddress = null
        }
    }

    // ---------- 工具 ----------

    internal fun updateProgress(transform: (BaseOtaState) -> BaseOtaState) {
        // MutableStateFlow.update may call the lambda more than once under contention, so
        // transform must not have side effects. Once a state reports isNotRunning, it is kept as
        // is, so the first SUCCESS or FAILED wins over later updates.
        progressMutable.update { current ->
            current?.let { if (it.isNotRunning) it else transform(it) }
        }
    }


}
