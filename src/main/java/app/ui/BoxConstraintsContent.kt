/*
 * Lays out a screen of device scanning and toolbar content that changes with the width available.
 * The object is used in two passes that share the same constructor arguments. In the first pass
 * (kind 0) the Scaffold's inner padding is applied inside a BoxWithConstraints, and the object is
 * rebuilt as kind 1. In the second pass (kind 1) the padded maxWidth decides whether the scan pane
 * and the toolbar pane sit side by side or stacked.
 */
package app.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import qbsg.top.ble.data.BleException

/** 0：Scaffold 内容（innerPadding）；其他：BoxWithConstraints 内容 */
class BoxConstraintsContent(
    private val bleException: BleException,
    private val onRetry: () -> Unit,
    private val devices: List<String>,
    private val deviceSizes: InteractionManagerFactory,
    private val listState: SettingsDrawerHost,
    private val onSelect: (String) -> Unit,
    private val selectionState: State<*>,
    private val scope: CoroutineScope,
    private val sizeState: InteractionPanelState,
    private val onClose: () -> Unit,
    private val onConnect: (String) -> Unit,
    private val onDisconnect: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onBack: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val onLongClick: (String) -> Unit,
    private val switchIndex: Int,
) {

    @Composable
    operator fun invoke(receiver: Any?) {
        // switchIndex decides how the untyped receiver is cast: kind 0 expects PaddingValues and
        // any other kind expects BoxWithConstraintsScope, so passing the other type throws
        // ClassCastException.
        when (switchIndex) {
            0 -> contentPadded(receiver as PaddingValues)
            else -> (receiver as BoxWithConstraintsScope).contentBox()
        }
    }

    @Composable
    private fun contentPadded(innerPadding: PaddingValues) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Passes this BoxWithConstraintsScope on to a kind 1 copy, so contentBox sees maxWidth
            // after the padding is removed; for example, a 700dp width with 120dp of padding gives
            // 580dp, which falls below the cut-off and selects the stacked layout.
            BoxConstraintsContent(
                bleException, onRetry, devices, deviceSizes, listState, onSelect,
                selectionState, scope, sizeState, onClose, onConnect, onDisconnect,
                onRefresh, onBack, onItemClick, onLongClick, 1,
            ).invoke(this)
        }
    }

    /** 宽度 ≥ 600dp 时左右分栏，否则上下排列 */
    @Composable
    private fun BoxWithConstraintsScope.contentBox() {
        // The comparison is inclusive, so exactly 600dp already selects the side-by-side layout.
        val isWide = maxWidth >= 600.dp
        // Both panes are built on every recomposition from the current arguments, and both layouts
        // share them, so each pane is configured the same way in either arrangement.
        val scanPane = BleScanContent(
            bleException, onRetry, devices, deviceSizes, listState, onSelect,
            selectionState, scope
        )
        val toolbarPane = MapToolbarContent(
            deviceSizes, sizeState, onClose, onConnect, onDisconnect, onRefresh,
            onBack, onItemClick, onLongClick
        )
        if (isWide) {
            Row(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the scan column whatever width the fixed 400dp toolbar and the
                // divider leave; at 600dp that is about 200dp.
                Column(modifier = Modifier.weight(1f)) {
                    ConnectingIndicator(deviceSizes.status)
                    // Inside the column the weight lets the scan list fill the height left below
                    // the connecting indicator.
                    scanPane.ScanContent(Modifier.weight(1f).fillMaxWidth())
                }
                VerticalDivider(modifier = Modifier.fillMaxHeight(), color = y0.g6.a.current.a.B)
                toolbarPane.MapToolbar(Modifier.width(400.dp).fillMaxHeight())
            }
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                ConnectingIndicator(deviceSizes.status)
                // The Column measures the unweighted indicator, divider and toolbar first, so the
                // scan list gets only the height that remains after them.
                scanPane.ScanContent(Modifier.weight(1f).fillMaxWidth())
                HorizontalDivider(color = y0.g6.a.current.a.B)
                // The toolbar's height is kept between 200dp and 380dp, which leaves the scan list
                // at least the rest of the screen minus 380dp and the indicator.
                toolbarPane.MapToolbar(Modifier.fillMaxWidth().heightIn(200.dp, 380.dp))
            }
        }
    }
}
