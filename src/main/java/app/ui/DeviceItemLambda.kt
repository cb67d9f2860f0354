package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ble.ui.ConnectOrDisconnectAction
import app.ble.ui.DeviceInfoCard
import app.ble.ui.PendingTask
import app.firmware.DownloadStatus
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import app.ui4.decodeBitmap
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.DeviceConnectionState

/**
 * 固件列表项渲染器：按索引取出固件条目，结合本地状态与图标数据渲染 [FirmwareItemCard]。
 */
internal fun firmwareItemContent(
    items: List<FirmwareCatalogItemState>,
    localStates: Map<String, FirmwareLocalState>,
    icons: Map<String, ByteArray>,
    onAction: (FirmwareCatalogItemState) -> Unit,
    onDownload: (FirmwareCatalogItemState, Boolean) -> Unit,
    onSelect: (FirmwareCatalogItemState) -> Unit,
): @Composable b0.h_2.(Int) -> Unit = { index ->
    val item = items[index]
    val storedState = item.id?.let { localStates[it] }
    // 空白版本号按无版本处理
    val remoteVersion = item.version?.let { if (i7.i_2.x0(it)) null else it }
    // 条目有版本且本地已下载时，版本比较不通过则按未下载显示
    val needsReset = remoteVersion != null &&
        storedState != null &&
        storedState.status == DownloadStatus.DOWNLOADED &&
        !i7.p_2.f0(storedState.version, remoteVersion)
    val localState = if (needsReset) {
        // needsReset already requires storedState to be non-null, so this yields a copy marked
        // NOT_DOWNLOADED for display and never null.
        storedState?.copy(status = DownloadStatus.NOT_DOWNLOADED)
    } else {
        // Null here when the item has no id or localStates holds no entry for it.
        storedState
    }
    val iconBytes = item.iconKey?.let { icons[it] }
    val icon = remember(iconBytes) { if (iconBytes != null) decodeBitmap(iconBytes) else null }
    val modifier = b0.h_2.a(this)
    val onDownloadClick = remember(item, onDownload, needsReset) {
        // needsReset is a remember key so the action is rebuilt when the reset decision changes;
        // otherwise a click would pass onDownload a stale flag.
        FirmwareDownloadAction(item, onDownload, needsReset)
    }
    val onItemClick = remember(item, onSelect) { FirmwareItemClick(item, onSelect) }
    FirmwareItemCard(item, localState, icon, modifier, onAction, onDownloadClick, onItemClick)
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
): @Composable y.c_2.(Int) -> Unit = { index ->
    val info = devices[index]
    val state = connectionStates[info.address]
    DeviceInfoCard(
        info = info,
        isConnected = state?.state is DeviceConnectionState.Connected,
        isConnecting = state?.state is DeviceConnectionState.Connecting,
        isSelected = selectedDevice?.address == info.address,
        modifier = y.c_2.a(this),
        onPrimaryAction = remember(state, onDeviceRowClick, info, onDevicePrimaryAction) {
            // state is a remember key so the action sees the current connection info. With no
            // entry for the address, state is null and both status flags are false.
            ConnectOrDisconnectAction(state, onDeviceRowClick, info, onDevicePrimaryAction)
        },
        onLongClick = remember(state, onDeviceLongPress, info) { PendingTask(state, onDeviceLongPress, info) },
    )
}
