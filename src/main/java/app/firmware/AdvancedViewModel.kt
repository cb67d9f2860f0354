package app.firmware

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.coroutine.BleScanner
import app.ble.coroutine.FirmwarePacketizer
import app.ble.coroutine.OtaManager
import kotlinx.coroutines.flow.update
import qbsg.top.MainApp
import qbsg.top.ble.AndroidRawGattConnector
import qbsg.top.ble.SimulatedBleManager
import qbsg.top.ble.SimulatedRawGattConnector
import scan.Scanner

/**
 * The advanced (batch SUOTA) screen's view model. Content (HomeScreenKt) builds it in advanced
 * mode over EpdSessionManager's batch controller, keyed by its BLE manager id. It holds the batch
 * manager ([manager], OtaManager) over the controller's BLE manager, whose raw GATT links go to the
 * simulated devices when the controller scans them, else to the phone's Bluetooth; the manager
 * lives as long as this view model.
 */
class AdvancedViewModel(val scanner: Scanner) : ViewModel() {
    val manager: OtaManager = (scanner as BleScanner).bleManager.let { ble ->
        OtaManager(ble, if (ble is SimulatedBleManager) SimulatedRawGattConnector() else AndroidRawGattConnector(MainApp.instance), viewModelScope)
    }

    /** A picked firmware file (OTA升级): its bytes for the upload, its name, size and checksum for the screen. */
    fun loadFirmware(bytes: ByteArray, name: String) {
        manager.firmwareData = bytes
        val packetizer = FirmwarePacketizer(bytes)
        manager.mutableState.update {
            it.copy(firmwareFileName = name, firmwareTotalBytes = bytes.size, firmwareCrc = packetizer.checksumHex())
        }
    }

    override fun onCleared() {
        manager.disconnectAll()
    }
}
