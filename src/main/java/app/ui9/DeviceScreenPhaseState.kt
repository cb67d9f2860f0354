/*
 * Bundles the active device's MAC, name, optional firmware and screen size with its SelectPhase.
 */
package app.ui9

import app.update.SelectPhase

data class DeviceScreenPhaseState(
    val activeMac: String,
    val activeDeviceName: String,
    val firmware: String?,
    val screenSize: String?,
    val phase: SelectPhase,
)
