package ble

import qbsg.top.ble.BleManagerFacade

/** The firmware type a device is set to (ComposeBlockHolder kind 14): app.update.ConnectionType. */
typealias DeviceType = app.update.ConnectionType

/**
 * The BLE runtime ComposeBlockHolder kind 14 reads: its controller holds the addresses picked for
 * a batch run (selectedMacs) and the manager the devices tab works on. Nothing else in the build
 * names it; the devices tab hands its manager over when it draws (app.ui4.MainScreenKt.DevicesTab).
 */
class BleRuntime private constructor() {
    @JvmField val controller = Controller()

    class Controller {
        @JvmField val selectedMacs: MutableSet<String> = LinkedHashSet()

        @Volatile @JvmField var manager: BleManagerFacade? = null
    }

    companion object {
        @JvmStatic val instance = BleRuntime()
    }
}
