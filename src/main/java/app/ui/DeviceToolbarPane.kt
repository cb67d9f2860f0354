package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.StringResources

/**
 * What BoxConstraintsContent's device pane shows (in no file; written from what the pane needs,
 * GUESS): the devices it lists (addresses), the one picked (连接 connects it) and the one
 * connected (断开 disconnects it).
 */
data class InteractionPanelState(
    val devices: List<String> = emptyList(),
    val selected: String? = null,
    val connected: String? = null,
)

/**
 * MapToolbarContent's second form, BoxConstraintsContent's device pane beside or under the scan
 * list (the zoom toolbar ProjectScreen makes is the class MapToolbarContent).
 */
fun MapToolbarContent(
    scanState: InteractionManagerFactory,
    state: InteractionPanelState,
    onClose: () -> Unit,
    onConnect: (String) -> Unit,
    onDisconnect: () -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onItemClick: (String) -> Unit,
    onLongClick: (String) -> Unit,
): DeviceToolbarPane =
    DeviceToolbarPane(scanState, state, onClose, onConnect, onDisconnect, onRefresh, onBack, onItemClick, onLongClick)

/**
 * The device pane (GUESS: its look, after the 连接设备 sheet's header and DeviceInfoCard): 返回, the
 * title, 刷新 (off while scanning) and 关闭 in a row; the listed devices, a tap and a long press
 * handed on with the address; the connect button (断开 while a device is connected, 连接中 while
 * one is being connected).
 */
class DeviceToolbarPane(
    private val scanState: InteractionManagerFactory,
    private val state: InteractionPanelState,
    private val onClose: () -> Unit,
    private val onConnect: (String) -> Unit,
    private val onDisconnect: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onBack: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val onLongClick: (String) -> Unit,
) {

    @Composable
    fun MapToolbar(modifier: Modifier) {
        val colors = MaterialTheme.colorScheme
        Column(modifier) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, StringResources.format("返回")) // GUESS
                }
                Text(
                    StringResources.format("连接设备"),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                IconButton(onClick = onRefresh, enabled = !scanState.isScanning) {
                    Icon(Icons.Filled.Refresh, StringResources.format("刷新"))
                }
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, StringResources.format("关闭")) // GUESS
                }
            }
            LazyColumn(
                Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                items(state.devices) { address ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (address == state.selected) colors.primaryContainer else Color.Transparent)
                            .combinedClickable(onLongClick = { onLongClick(address) }, onClick = { onItemClick(address) })
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Filled.Bluetooth, contentDescription = null)
                        Spacer(Modifier.width(12.dp))
                        Text(address, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                        if (address == state.connected) {
                            Text(StringResources.format("已连接"), color = colors.primary, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
            val connected = state.connected
            val selected = state.selected
            Button(
                onClick = { if (connected != null) onDisconnect() else if (selected != null) onConnect(selected) },
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                enabled = !scanState.status && (connected != null || selected != null)
            ) {
                Text(StringResources.format(if (connected != null) "断开" else if (scanState.status) "连接中" else "连接"))
            }
        }
    }
}
