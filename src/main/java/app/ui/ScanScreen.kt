/*
 * Shows the device scan screen: it filters the scanned devices by an optional "NRF-" name prefix
 * and a free-text search, and passes the filtered list to a lazy list along with the caller's
 * callbacks. Search mode, the query and the scroll position are the only state kept here; device,
 * selection and filter state come in through setup and change only through the callbacks. Turning
 * search on swaps the title row for a search field and moves focus into it, and the back button or
 * the close action leaves search and clears the query. A smaller composable draws a wavy progress
 * bar only while connecting.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LinearWavyProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.SettingItem
import app.ble.coroutine.SetupViewModel
import kotlinx.coroutines.launch
import qbsg.top.ble.data.BleException

@Composable
internal fun ScanScreen(
    setup: AdvancedSetupState,
    bleException: BleException?,
    onScan: () -> Unit,
    onFilterToggle: () -> Unit,
    onToggleSelect: (String) -> Unit,
    onSelectAll: (Boolean) -> Unit,
    onClearAll: () -> Unit,
    onPickFirmware: () -> Unit,
    onCommandsChange: (List<SettingItem>) -> Unit,
    onRunOta: () -> Unit,
    onRunCmd: () -> Unit,
    onRunActivation: () -> Unit,
    onDeselectAddresses: (Set<String>) -> Unit,
    viewModel: SetupViewModel?,
    onBack: () -> Unit,
    onResolveError: () -> Unit,
    onMaxConcurrentChange: (Int) -> Unit
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every change of
    // the first visible index while scrolling.
    val showScrollToTop by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    var isSearching by remember { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Keyed on isSearching, so it reruns on each toggle but asks for focus only when search turns
    // on, after SearchField holding focusRequester has been composed.
    LaunchedEffect(isSearching) {
        if (isSearching) {
            focusRequester.requestFocus()
        }
    }
    // Enabled only while searching, so the first back press leaves search and clears the query;
    // otherwise back goes to other handlers.
    BackHandler(enabled = isSearching) {
        isSearching = false
        searchQuery = ""
    }

    // Recomputed only when the query, the scanned list or the filter flag changes, so selection
    // changes do not refilter. Example: with the filter on and query " ab ", a device "NRF-AB12"
    // passes both steps, while "Other" fails the prefix check even if its address contains "AB".
    val device = remember(searchQuery, setup.scannedDevices, setup.enabledFilter) {
        var result = setup.scannedDevices

        // Apply enabled filter
        if (setup.enabledFilter) {
            // The prefix check is case-sensitive, unlike the search below.
            result = result.filter { d ->
                d.name.startsWith("NRF-")
            }
        }

        // Apply search query
        if (searchQuery.isNotBlank()) {
            // A blank or whitespace-only query skips this step, so all devices left by the prefix
            // filter stay.
            val query = searchQuery.trim().lowercase()
            result = result.filter { device ->
                device.name.lowercase().contains(query) ||
                device.address.lowercase().contains(query)
            }
        }

        result
    }
    // Derived from the filtered list, so isEmpty below is true when no device passes the filters,
    // even if some were scanned.
    val addresses = device.map { it.address }

    Scaffold(
        topBar = {
            Column {
                AppBarHeader(
                    title = {
                        if (isSearching) {
                            SearchField(
                                value = searchQuery,
                                onValueChange = { searchQuery = it },
                                onClose = {
                                    isSearching = false
                                    searchQuery = ""
                                },
                                focusRequester = focusRequester
                            )
                        } else {
                            AppBarTitle(
                                iconLeft = { MaskIconBack(back = { onBack() }) },
                                iconRight = {
                                    Row {
                                        MaskIconShuffle(
                                            onClick = onFilterToggle,
                                            ischeck = setup.enabledFilter
                                        )
                                        // This icon is shown only outside search mode, so a click
                                        // turns search on, which replaces the title with
                                        // SearchField and triggers the focus effect.
                                        MaskIconSearch(
                                            onClick = {
                                                isSearching = !isSearching
                                                if (!isSearching) searchQuery = ""
                                            }
                                        )
                                    }
                                },
                                titleContent = { TxtTitleTitleLarge("SUOTA") },
                            )
                        }
                    },
                    containerColor = Colors.surfaceContainerLowest
                )
                ScanScreenBodyContent(
                    addresses = addresses,
                    selectedAddresses = setup.selectedAddresses,
                    isEmpty = addresses.isEmpty(),
                    onDeselectAll = onClearAll,
                    onSelectAll = onSelectAll,
                    enabledFilter = setup.enabledFilter,
                    onFilterToggle = onFilterToggle,
                    onScan = onScan
                )
            }
        }
    ) { padding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The selection set is not cut down to the visible devices, so addresses hidden by the
            // filters stay selected.
            LazyColumn(state = listState) {
                // validDevices is the filtered list, while setup is passed as it is.
                deviceList(
                    error = bleException,
                    onResolveError = onResolveError,
                    validDevices = device,
                    selected = setup.selectedAddresses,
                    onToggle = onToggleSelect,
                    setup = setup,
                    onPickFirmware = onPickFirmware,
                    onCommandsChange = onCommandsChange,
                    onRunOta = onRunOta,
                    onRunCmd = onRunCmd,
                    onRunActivation = onRunActivation,
                    onDeselectAddresses = onDeselectAddresses,
                    onMaxConcurrentChange = onMaxConcurrentChange,
                    viewModel = viewModel,
                )
            }

            // Jump back to the start of the list once it has been scrolled
            if (showScrollToTop) {
                // animateScrollToItem suspends, so it runs in the composition-bound scope, which
                // cancels it if the screen leaves composition.
                SmallFloatingActionButton(
                    onClick = { scope.launch { listState.animateScrollToItem(0) } },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp)
                ) {
                    Text("Top")
                }
            }
        }
    }

}

/* --- Composable: Connecting Indicator --- */
@Composable
internal fun ConnectingIndicator(connecting: Boolean) {
    // When not connecting nothing is composed, so no space is kept for the bar.
    if (connecting) {
        LinearWavyProgressIndicator(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(8.dp),
            color = MaterialTheme.colorScheme.primary
        )
    }
}
