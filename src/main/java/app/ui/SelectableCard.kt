package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.coroutine.SuotaScannedDevice

/**
 * A scanned device's row in the batch screen's list (ItemListContent kind 0): its check box,
 * name and signal, and address; a tap runs [onClick] (the selection's toggle). The name and signal
 * are the first commit's ComposeLambda4 kind 0 (the name, then the signal's small surface,
 * ContentLambda2 kind 4). GUESS: the row's look, kept from the batch list written before, and the
 * name's colour state (the row's content colour).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectableCard(device: SuotaScannedDevice, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = selected, onCheckedChange = null)
        Column(Modifier.weight(1f)) {
            val nameColor = rememberUpdatedState(LocalContentColor.current)
            FlowRow(itemVerticalAlignment = Alignment.CenterVertically) {
                ComposeLambda4(0, device, nameColor).invoke(this, currentComposer, 0)
            }
            Text(device.address, style = MaterialTheme.typography.bodySmall)
        }
    }
}
