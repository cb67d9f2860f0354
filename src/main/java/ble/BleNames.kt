package ble

import qbsg.top.ble.BleManagerFacade

/** The firmware type a device is set to (ComposeBlockHolder kind 14): app.update.ConnectionType. */
typealias DeviceType = app.update.ConnectionType

/**
 * The BLE runtime ComposeBlockHolder kind 14 reads, written from that kind's reads only: its
 * controller holds the addresses picked for a batch run (selectedMacs) and a manager. Not
 * identified (EpdSessionManager's controller is the batch scan.Scanner, nullable and without a
 * selection); nothing else names it and nothing sets its manager, as kind 14 is not joined (its
 * owner b9.w_2 is not identified).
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
