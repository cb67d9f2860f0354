/*
 * Builds the per-index content lambdas for two lazy layouts, a staggered firmware grid and a
 * device list. Each lambda reads its entry by index, so the index must lie within the list. It
 * then derives display state from maps keyed by download file name, image URL or device address. A
 * missing key yields null, which the card receives as no local state, no icon or no connection.
 * Click handlers are wrapped in remember, keyed on every value they capture, so a new handler is
 * built only when one of those keys changes.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ble.ui.ConnectOrDisconnectAction
import app.ble.ui.DeviceInfoCard
import app.ble.ui.PendingTask
import app.firmware.DownloadStatus
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import androidx.compose.ui.graphics.ImageBitmap
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.DeviceConnectionState

/**
 * 固件列表项渲染器：按索引取出固件条目，结合本地状态与图标数据渲染 [FirmwareCatalogItemCard]。
 */
internal fun firmwareItemContent(
    items: List<FirmwareCatalogItemState>,
    localStates: Map<String, FirmwareLocalState>,
    icons: Map<String, ImageBitmap?>,
    onAction: (FirmwareCatalogItemState) -> Unit,
    onDownload: (FirmwareCatalogItemState, Boolean) -> Unit,
    onSelect: (FirmwareCatalogItemState) -> Unit,
): @Composable LazyStaggeredGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val storedState = item.downloadFileName?.let { localStates[it] }
    // 空白版本号按无版本处理
    val remoteVersion = item.sha256?.let { if (it.isBlank()) null else it }
    // 条目有版本且本地已下载时，版本比较不通过则按未下载显示
    val needsReset = remoteVersion != null &&
        storedState != null &&
        storedState.status == DownloadStatus.DOWNLOADED &&
        !storedState.sha256.equals(remoteVersion, ignoreCase = true)
    val localState = if (needsReset) {
        // needsReset being true already proves storedState is non-null. For example, remote "AB12"
        // against stored "ab12" keeps DOWNLOADED, while stored "cd34" is shown as NOT_DOWNLOADED.
        storedState?.copy(status = DownloadStatus.NOT_DOWNLOADED)
    } else {
        // Reached when there is no stored record, when the status is not DOWNLOADED, or when the
        // remote version is null or blank.
        storedState
    }
    // The manager keeps each cover decoded, by its URL.
    val icon = item.imageUrl?.let { icons[it] }
    val modifier = Modifier.animateItem()
    val onDownloadClick = remember(item, onDownload, needsReset) {
        // needsReset is a remember key too, so the handler is rebuilt when the version check
        // result flips, even if the item and callback stay the same.
        NotifyIfPresentAction(item, onDownload, needsReset)
    } as () -> Unit
    val onItemClick = remember(item, onSelect) { TaskInvoker(item, onSelect as (String) -> Unit) } as () -> Unit
    FirmwareCatalogItemCard(item, localState, icon, modifier, onAction, onDownloadClick, onItemClick, currentComposer, 0)
}

/**
 * 标准设备项渲染器：按索引取出设备，根据连接状态与当前选中设备渲染 [DeviceInfoCard]。
 * 选中判断按 address 比较。
 */
internal fun deviceItemContent(
    devices: List<BleDeviceInfo>,
    connectionStates: Map<String, BleConnectionInfo>,
    selectedDevice: BleDeviceInfo?,
    onDeviceRowClick: (BleDeviceInfo) -> Unit,
    onDevicePrimaryAction: (BleDeviceInfo) -> Unit,
    onDeviceLongPress: (BleDeviceInfo) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val info = devices[index]
    val state = connectionStates[info.address]
    DeviceInfoCard(
        info = info,
        selected = state?.state is DeviceConnectionState.Connected,
        connectedItem = state?.state is DeviceConnectionState.Connecting,
        focused = selectedDevice?.address == info.address,
        modifier = Modifier.animateItem(),
        onClick = remember(state, onDeviceRowClick, info, onDevicePrimaryAction) {
            // A device absent from connectionStates gets a null state, so it is shown as neither
            // Connected nor Connecting. Because state is a remember key, each connection change
            // builds a new handler.
            ConnectOrDisconnectAction(state, onDeviceRowClick, info, onDevicePrimaryAction)
        } as () -> Unit,
        onLongClick = remember(state, onDeviceLongPress, info) { PendingTask(state, onDeviceLongPress, info) },
    )
}
