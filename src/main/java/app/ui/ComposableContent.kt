package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import qbsg.top.ble.data.BleDeviceInfo

/**
 * A chip's content R8 merged under this name, by [kind]. Kind 12: the chip of a device's row in
 * the connect sheet while it is neither connected nor connecting (DeviceInfoRowContent), [value]
 * the BleDeviceInfo. GUESS: its signal strength (no file holds the body).
 */
class ComposableContent(@JvmField val kind: Int, @JvmField val value: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            12 -> {
                val device = value as BleDeviceInfo
                val body: @Composable () -> Unit = {
                    Text(
                        "${device.rssi} dBm",
                        Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
            }
            else -> throw IllegalStateException("ComposableContent kind $kind is not written")
        }
    }
}
