package ble

/** The firmware type a device is set to (ComposeBlockHolder kind 14): app.update.ConnectionType. */
typealias DeviceType = app.update.ConnectionType

/**
 * The BLE runtime ComposeBlockHolder kind 14 reads: the app's object graph, app.update.AppContainer
 * (instance). Its controller is the EpdSessionManager (AppContainer.controller), whose manager is
 * the facade the program makes (EpdSessionManager.ensureFacade) and whose selectedMacs are the
 * addresses DeviceFlowCollector does not classify by firmware (pendingRemovals, emptied per device
 * on its disconnect): app.ble.connection's extensions in ComposeBlockHolderNames.kt.
 */
typealias BleRuntime = app.update.AppContainer
