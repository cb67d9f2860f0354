package app.ble.ui

import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo

/**
 * The scan sheet's list (DeviceScanDialog), from the predicate of app.ui.StateUpdater kind 11
 * and the search of ScanScreen: the "筛选NRF设备" toggle ([nrfOnly]) keeps only names starting
 * with "NRF-" (case-sensitive), and an open search with a non-blank query keeps names or MACs
 * containing it (trimmed, ignoring case). Devices in [connections] always stay, so their card can
 * disconnect them (GUESS: the list cards show "断开" for them); they are listed as the connection
 * holds them, so their cards show the firmware and screen size found on connecting.
 */
fun filterScannedDevices(
    scanned: List<BleDeviceInfo>,
    connections: Map<String, BleConnectionInfo>,
    nrfOnly: Boolean,
    searchActive: Boolean,
    searchQuery: String,
): List<BleDeviceInfo> {
    val query = searchQuery.trim().lowercase()
    return scanned.filter {
        connections.containsKey(it.address) || (
            (!nrfOnly || it.name.startsWith("NRF-")) &&
                (!searchActive || query.isEmpty() ||
                    it.name.lowercase().contains(query) || it.address.lowercase().contains(query))
            )
    }.map { connections[it.address]?.device ?: it }
}
