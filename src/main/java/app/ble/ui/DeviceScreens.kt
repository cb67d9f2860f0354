/*
 * Renders the Bluetooth device list. DeviceListPane reduces the error, the scan state and the list
 * to one display state and cross-fades between states. It hands that state to ScanStateContent
 * along with the list, connections map, selection and callbacks. DeviceInfoCard draws one device
 * row whose background, text and button colours all come from the same selected/connected/focused
 * decision, and they animate when that decision changes. The row head comes from
 * c9.DeviceInfoRowContent, fed a State holding the current content colour, with the address below
 * it and, for a selected device, its firmware and screen size.
 */
package app.ble.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import qbsg.top.ble.data.BleConnectionInfo
import androidx.compose.runtime.rememberUpdatedState
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleException
import qbsg.top.ble.data.BleScanState

// region Screens


// Selected device info card.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DeviceInfoCard(
    info: BleDeviceInfo,
    selected: Boolean,
    connectedItem: Boolean,
    focused: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    // bgFlag is the top-priority case: a selected device that also has focus gets the tertiary
    // colours, outranking connectedItem.
    val bgFlag = focused && selected

    // All four colour pickers use the same order: focused and selected, then connectedItem, then
    // selected alone, then idle. Because bgFlag is already false in the inner branch, !focused &&
    // selected there reduces to selected. Example: selected=true, focused=false,
    // connectedItem=true gives secondary, not primary. The idle background is surface at alpha 0,
    // so an idle card is transparent.
    val containerColor by animateColorAsState(
        targetValue = if (bgFlag) colors.tertiaryContainer else if (connectedItem) colors.secondaryContainer else {
            if (!focused && selected) colors.primaryContainer else colors.surface.copy(alpha = 0f)
        },
        label = "BgAnim"
    )
    val contentColor by animateColorAsState(
        targetValue = if (bgFlag) colors.onTertiaryContainer else if (connectedItem) colors.onSecondaryContainer else {
            if (!focused && selected) colors.onPrimaryContainer else colors.onSurface
        },
        label = "ContentAnim"
    )

    // Passed to the row head as a State, so the row head reads the latest animated colour through
    // it rather than a value captured once.
    val contentColorState = rememberUpdatedState(contentColor)
    // Action button colors adapted to container state.
    val actionContainer by animateColorAsState(
        targetValue = if (bgFlag) colors.tertiary else if (connectedItem) colors.secondary else {
            // Idle cards put the button on primaryContainer, so it stands out against the
            // transparent card.
            if (!focused && selected) colors.primary else colors.primaryContainer
        },
        label = "BtnBgAnim"
    )
    val actionContent by animateColorAsState(
        targetValue = if (bgFlag) colors.onTertiary else if (connectedItem) colors.onSecondary else {
            if (!focused && selected) colors.onPrimary else colors.onPrimaryContainer
        },
        label = "BtnContentAnim"
    )

    // Tapping the card outside the button calls onLongClick, and only the button calls onClick.
    // clip comes before background so the fill takes the 12dp rounded shape, and clickable comes
    // before padding so the touch area covers the padding too.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(containerColor)
            .clickable { onLongClick() }
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = Icons.Filled.Bluetooth, contentDescription = null, tint = contentColor)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column the width left after the icon, spacers and button,
            // so the button keeps its place at the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The first commit's row head (c9.DeviceInfoRowContent): the name in the row's
                    // colour and the status chip (连接中 / 已连接, or the signal while idle).
                    c9.DeviceInfoRowContent(info, selected, connectedItem, contentColorState).invoke(this, currentComposer, 0)
                }
                Text(
                    text = info.address,
                    color = contentColor.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall
                )
                // Firmware and screen size show only for the selected device, and a null value
                // shows the localised unknown text.
                if (selected) {
                    val firmwareText = info.firmware ?: StringResources.format("未知")
                    Text(
                        text = StringResources.format("固件版本：%s", firmwareText),
                        color = contentColor.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                    val screenSizeText = info.screenSize ?: StringResources.format("未知")
                    Text(
                        text = StringResources.format("屏幕尺寸：%s", screenSizeText),
                        color = contentColor.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Button(
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = actionContainer,
                    contentColor = actionContent
                ),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                // selected is checked before connectedItem, so a device that is both shows the
                // disconnect label, while connectedItem alone shows the in-progress label.
                Text(
                    text = StringResources.format(
                        if (selected) "断开" else if (connectedItem) "连接中" else "连接"
                    )
                )
            }
        }
    }
}

// Scanned device list pane.
@Composable
fun DeviceListPane(
    modifier: Modifier = Modifier, displayList: List<BleDeviceInfo>,
    connectionsMap: Map<String, BleConnectionInfo>, info: BleDeviceInfo?, scanState: BleScanState, bleError: BleException?,
    nrfOnly: Boolean, controller: LazyListState,
    // onDisconnect takes the MAC (ConnectOrDisconnectAction hands it the address).
    onConnectTo: (BleDeviceInfo) -> Unit, onDisconnect: (String) -> Unit,
    onSetFocus: (BleDeviceInfo) -> Unit,
    onResolveError: () -> Unit
) {
    // Only BleScanState.Scanning counts as scanning, and every other scan state is treated as idle
    // here.
    val scanning = scanState == BleScanState.Scanning
    // Errors are checked first, so any non-null bleError replaces the list even when devices were
    // found. For example, scanning with three devices under BluetoothDisabled gives
    // ERROR_BLUETOOTH_DISABLED. With no error, an empty list is LOADING while scanning and EMPTY
    // otherwise, and any non-empty list is CONTENT.
    val listState = when {
        bleError is BleException.PermissionDenied -> DeviceListState.ERROR_PERMISSION
        bleError is BleException.BluetoothDisabled -> DeviceListState.ERROR_BLUETOOTH_DISABLED
        bleError is BleException.LocationDisabled -> DeviceListState.ERROR_LOCATION_DISABLED
        bleError != null -> DeviceListState.ERROR_OTHER
        scanning && displayList.isEmpty() -> DeviceListState.LOADING
        !scanning && displayList.isEmpty() -> DeviceListState.EMPTY
        else -> DeviceListState.CONTENT
    }

    Column(modifier = modifier.fillMaxSize()) {
        // The cross-fade runs only when listState changes, so list updates while the state stays
        // CONTENT redraw without a transition.
        AnimatedContent(
            targetState = listState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "DeviceListContent"
        ) { state ->
            // ScanStateContent is the compiled-form content lambda: built from the values, then
            // invoked with this scope, the state and the current composer.
            ScanStateContent(
                bleError, onResolveError, controller, displayList, connectionsMap, info,
                onDisconnect, onConnectTo, onSetFocus, nrfOnly
            ).invoke(this, state, currentComposer, 0)
        }
    }
}
// endregion
