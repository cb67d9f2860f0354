package app.firmware

import app.ble.ui.StateCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the Bluetooth state or the scan events of [owner], chosen by [kind]. */
internal class ScanCollectionCoroutine(
    val owner: DevicesViewModel,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collect suspends until the flow ends, so this coroutine runs as long as the
            // collected flow.
            0 -> owner.devicesViewModel.manager.isBluetoothEnabled().collect(app.firmware.StateCollector(1, owner))
            else -> owner.scanEvents.collect(StateCollector())
        }
    }
}
