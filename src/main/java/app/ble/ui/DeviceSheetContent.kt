/*
 * Builds the BLE device-picker sheet. It stacks a header, a title row with the device count and
 * three buttons, a collapsible search field, a fixed-height scan progress strip, and the device
 * list with a scroll-to-top button over it. Every State parameter is read through .value during
 * composition, so a change to any of them recomposes the sheet. The toggles and the search field
 * write back into the caller's MutableStates. List actions and refresh go to the DevicesViewModel.
 */
package app.ble.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.firmware.DevicesViewModel
import app.i18n.StringResources
import app.ui4.MainScreen
import androidx.compose.runtime.currentComposer
import app.ui7.TooltipIconButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleException
import qbsg.top.ble.data.BleScanState

/**
 * Bottom-sheet body for picking a BLE device. All state is owned by the caller: toggles write
 * straight into the passed MutableStates (the rest are only read), and scan or connection actions go through
 * scanController.
 */
@Composable
internal fun ColumnScope.DeviceSheetContent(
    deviceList: State<List<BleDeviceInfo>>,
    showSearch: MutableState<Boolean>,
    showNrfFiltered: MutableState<Boolean>,
    scanController: DevicesViewModel,
    isScanning: Boolean,
    searchQuery: MutableState<String>,
    focusRequester: FocusRequester,
    listState: LazyListState,
    deviceStates: State<Map<String, BleConnectionInfo>>,
    selectedDevice: State<BleDeviceInfo?>,
    scanState: State<BleScanState>,
    lastError: State<BleException?>,
    coroutineScope: CoroutineScope
) {
    // The header comes before the capped Column, so it sits outside the 500 dp height limit and
    // the bottom inset padding.
    MainScreen.sheetHeader(0, currentComposer)
    // The 500 dp cap bounds the whole body. The weighted list Box further down gets whatever
    // height is left after the title row, search field and progress strip. Bottom navigation-bar
    // insets keep the content above the system bar.
    Column(
        Modifier
            .fillMaxWidth()
            .heightIn(max = 500.dp)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title column the leftover width, so the button row keeps its
            // natural size at the right edge.
            Column(
                Modifier
                    .padding(8.dp)
                    .weight(1f)
            ) {
                Text(
                    StringResources.translate("连接设备", arrayOf()),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                // The count line appears only when there is at least one device. With three
                // devices, 3 fills the %s placeholder of the translated text.
                if (deviceList.value.isNotEmpty()) {
                    Text(
                        StringResources.translate("找到%s台设备", arrayOf<Any>(deviceList.value.size)),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Icon and tint follow showSearch. When it is on, the filled icon shows in the
                // primary color; when it is off, the outlined icon shows in the current content
                // color. The chosen Color is passed as its packed value converted to Long.
                TooltipIconButton(
                    if (showSearch.value) Icons.Filled.Search else Icons.Outlined.Search,
                    StringResources.translate("搜索设备", arrayOf()),
                    { showSearch.value = !showSearch.value },
                    null, false,
                    (if (showSearch.value) MaterialTheme.colorScheme.primary else LocalContentColor.current).value.toLong(),
                    null, 0, null, null, null, currentComposer, 0, 0, 0xED8
                )
                // This button uses the same toggle pattern for showNrfFiltered, whose value goes
                // to DeviceListPane below as its filter flag.
                TooltipIconButton(
                    if (showNrfFiltered.value) Icons.Filled.FilterAlt else Icons.Outlined.FilterAlt,
                    StringResources.translate("筛选NRF设备", arrayOf()),
                    { showNrfFiltered.value = !showNrfFiltered.value },
                    null, false,
                    (if (showNrfFiltered.value) MaterialTheme.colorScheme.primary else LocalContentColor.current).value.toLong(),
                    null, 0, null, null, null, currentComposer, 0, 0, 0xED8
                )
                // Refresh runs a PermissionErrorHandler built from scanController with mode 0
                // instead of calling the view model directly. In the slot where the toggles pass
                // false, it passes !isScanning.
                TooltipIconButton(
                    Icons.Filled.Refresh,
                    StringResources.translate("刷新", arrayOf()),
                    { PermissionErrorHandler(scanController, 0).invoke() },
                    null, !isScanning, 0L, null, 0, null, null, null, currentComposer, 0, 0, 0xFE8
                )
            }
        }

        // The field expands and shrinks with showSearch. When hidden it leaves the composition,
        // but the text survives because it lives in the caller's searchQuery.
        AnimatedVisibility(
            visible = showSearch.value,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Each keystroke is written to searchQuery, and the shown text is read back from it.
            // The attached focusRequester lets its holder move focus into the field.
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                singleLine = true
            )
        }

        // The strip keeps a fixed 8 dp height whether or not the bar is drawn, so starting or
        // stopping a scan does not shift the list.
        Box(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
        ) {
            if (isScanning) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }

        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The states are unwrapped here, so the pane receives plain values. The four lambdas
            // route connect, disconnect, select and clear-error to the matching DevicesViewModel
            // calls.
            DeviceListPane(
                Modifier,
                deviceList.value,
                deviceStates.value,
                selectedDevice.value,
                scanState.value,
                lastError.value,
                showNrfFiltered.value,
                listState,
                { scanController.connect(it) },
                { scanController.disconnect(it) },
                { scanController.selectDevice(it) },
                { scanController.clearError() },
            )

            // With derivedStateOf, readers recompose only when the boolean flips. Scrolling from
            // item 0 to 5 to 9 flips it once, to true, instead of on every index change. remember
            // keeps the derived state across recompositions.
            val showScrollToTop by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
            ScrollToTopButton(showScrollToTop, Modifier.align(Alignment.BottomEnd)) {
                // animateScrollToItem suspends, so it is launched in the caller's scope and the
                // click returns at once.
                coroutineScope.launch { listState.animateScrollToItem(0) }
            }
        }
    }
}

/**
 * The list's "back to top" button. Kept outside the ColumnScope extension so the plain
 * AnimatedVisibility is the one called (the outer ColumnScope is not this Box's scope).
 */
@Composable
private fun ScrollToTopButton(visible: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // slideInVertically { it } starts the button one full own height below its place, so it rises
    // in while fading. The exit slides it back down.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it }
    ) {
        SmallFloatingActionButton(onClick = onClick) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
    }
}
