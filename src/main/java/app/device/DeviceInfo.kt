package app.device

/**
 * The device DeviceScreens.infoCard shows (ComposableBlock kind 8). GUESS: the app's scanned
 * device record (name, address).
 */
typealias DeviceInfo = qbsg.top.ble.data.BleDeviceInfo
