package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.coroutine.SuotaScannedDevice

/**
 * A scanned device's row in the batch screen's list (ItemListContent kind 0): its check box,
 * name and address, and its signal (ContentLambda2 kind 4); a tap runs [onClick] (the selection's
 * toggle). GUESS: the row's look, kept from the batch list written before.
 */
@Composable
fun SelectableCard(device: SuotaScannedDevice, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = selected, onCheckedChange = null)
        Column(Modifier.weight(1f)) {
            Text(device.name)
            Text(device.address, style = MaterialTheme.typography.bodySmall)
        }
        ContentLambda2(4, device).invoke(currentComposer, 0)
    }
}
