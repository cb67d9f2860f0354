package app.scan

/**
 * What a scan list shows of its scan (BleScanContent kind 0): whether the scan runs and the line
 * about it (EmptyDeviceList draws both while the list is empty); [status]: a connection being
 * made (BoxConstraintsContent's ConnectingIndicator above the list, as app.ui.InteractionManagerFactory).
 */
data class ScanUiState(
    val isScanning: Boolean = false,
    val statusMessage: String? = null,
    val status: Boolean = false,
)
