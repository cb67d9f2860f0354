package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ble.list.LabelMapper
import app.i18n.localizedString
import app.scan.ScanUiState
import qbsg.top.ble.data.BleDeviceInfo

// The pieces of BleScanContent kind 0 (the scan list) that no other file holds.

/**
 * BleScanContent kind 0's small lambdas: kind 5 the line of one missing permission (the first
 * commit's ScanStateContent formats the same list with LabelMapper kind 24, which this is).
 */
fun ScanLambdas(kind: Int): (String) -> CharSequence = when (kind) {
    5 -> LabelMapper(24)
    else -> throw IllegalStateException("ScanLambdas kind $kind is not written")
}

/**
 * The scan list's rows (the LazyColumn's content, kind 0): one card per device, keyed by its
 * address, drawn by the app's device card (deviceItemContent, as the 连接设备 list draws it);
 * a tap hands the device to [onDeviceClick]. GUESS: the card's primary action is the same tap and
 * its long press does nothing (no caller says otherwise).
 */
class DeviceListContent(
    private val devices: List<*>,
    private val scanState: ScanUiState,
    private val onDeviceClick: Function1<*, *>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val list = devices as List<BleDeviceInfo>
                val click = onDeviceClick as (BleDeviceInfo) -> Unit
                scope.items(
                    list.size,
                    { index -> list[index].address },
                    { null },
                    (deviceItemContent(list, emptyMap(), null, click, click, {}) as Any)
                        .let { compose.asComposable<@Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(it) },
                )
            }
            else -> throw IllegalStateException("DeviceListContent kind $kind is not written")
        }
    }
}

/**
 * The empty scan list: a spinner while [isScanning], then the scan's [statusMessage] (or, when it
 * has none, 没有扫描到任何设备, BleScreens.EmptyDeviceList's line). GUESS: the layout (centred, as
 * ScanStateContent's empty screen).
 */
fun EmptyDeviceList(isScanning: Boolean, statusMessage: String?, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                Modifier.padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (isScanning) {
                    CircularProgressIndicator()
                }
                Text(
                    // GUESS: 正在扫描 (no file holds a line for a scan still running).
                    statusMessage ?: localizedString(if (isScanning) "正在扫描" else "没有扫描到任何设备"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}
