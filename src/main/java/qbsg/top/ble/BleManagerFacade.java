/*
 * Contract for the BLE layer. It publishes current state (active device, connections keyed by MAC,
 * scanned devices, scan state, Bluetooth on/off, target session MAC) as StateFlows and one-off
 * events (raw scan records, disconnect reasons, notifications) as SharedFlows. It accepts commands
 * for scanning, connecting, focus, OTA channels and per-device display data, and most of those
 * commands address a device by MAC string.
 */
package qbsg.top.ble;

import app.ota.OtaManager;
import app.update.ConnectionType;
import app.update.SelectPhase;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Pair;

import qbsg.top.ble.data.BleConnectionInfo;
import qbsg.top.ble.data.BleDeviceInfo;
import qbsg.top.ble.data.BleException;
import qbsg.top.ble.data.BleScanRecord;
import qbsg.top.ble.data.BleScanState;
import qbsg.top.ble.data.DisconnectReason;

/**
 * `BLE` 管理层公开 facade.
 * 目录视图统一返回 `[BleDeviceInfo]`; 会话信息单独暴露.
 */
public interface BleManagerFacade {
    /** 当前 active device */
    StateFlow<BleDeviceInfo> getActiveDevice();

    /** 已连接会话视图 */
    StateFlow<Map<String, BleConnectionInfo>> getConnections();

    /** 扫描到的设备列表 */
    StateFlow<List<BleDeviceInfo>> getScannedDevices();

    /** 底层扫描生命周期状态 */
    StateFlow<BleScanState> getScanState();

    /**
     * Unlike getScannedDevices, which always holds a current list, a SharedFlow delivers each
     * record as it comes. A collector that subscribes late does not see earlier records unless the
     * flow replays them.
     */
    SharedFlow<BleScanRecord> getRawScanResults();

    SharedFlow<DisconnectReason> getDisconnectEvents();

    /**
     * Each notification a device sends, as (MAC, lowercase hex).
     */
    SharedFlow<Pair<String, String>> getMessageEvents();

    /**
     * As a StateFlow, this hands new collectors the current on/off value at once.
     */
    StateFlow<Boolean> isBluetoothEnabled();

    StateFlow<String> getTargetSessionMac();

    OtaManager getOtaManager();

    String getId();

    /**
     * 蓝牙关闭时抛出 `BluetoothDisabled`.
     */
    void startScan() throws BleException.BluetoothDisabled;

    void stopScan();

    /** 连接指定设备 */
    void connect(BleDeviceInfo device);

    /** 关闭指定会话 */
    void disconnect(String mac);

    /** 切换当前聚焦设备. */
    void setActiveFocus(BleDeviceInfo device);

    boolean setBluetoothEnabled(boolean enabled);

    /**
     * 为目标 MAC 打开独立的 OTA GATT 通道.
     */
    GattOtaChannel openOtaChannel(String mac);

    /**
     * 仅关闭 OTA 独立通道.
     */
    void closeOtaChannel(String mac);

    /**
     * push 表现态到显示用会话层.
     */
    void updateSelectPhase(String mac, SelectPhase phase);

    /**
     * push 行为口径到显示用会话层.
     */
    void updateDeviceType(String mac, ConnectionType type);

    void updateScreenSize(String mac, String screenSize);

    /**
     * Sets the manager that getOtaManager returns.
     */
    void setOtaManager(OtaManager manager);

    void destroy();
}
