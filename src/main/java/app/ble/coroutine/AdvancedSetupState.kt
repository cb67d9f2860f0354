/*
 * Immutable advanced-setup snapshot: scan progress and results, filter flag, selected addresses,
 * firmware name, size and CRC, queued commands, upload config, and a concurrency cap defaulting to
 * six.
 */
package app.ble.coroutine

internal data class AdvancedSetupState(
    val isScanning: Boolean = false,
    val scannedDevices: List<SuotaScannedDevice> = emptyList(),
    val enabledFilter: Boolean = true,
    val selectedAddresses: Set<String> = emptySet(),
    val firmwareFileName: String = "",
    val firmwareTotalBytes: Int = 0,
    val firmwareCrc: String = "",
    val commands: List<SettingItem> = emptyList(),
    val uploadConfig: UploadConfig = UploadConfig(),
    val maxConcurrent: Int = 6,
)
