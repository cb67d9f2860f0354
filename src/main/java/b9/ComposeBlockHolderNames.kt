package b9

/**
 * ComposeBlockHolder kind 14's owner (b9.w_2): only its presence matters there (a null owner
 * makes the choice a no-op). GUESS: the home screen's DeviceViewModel (app.firmware), the one
 * view model of the devices panel the program holds as nullable (null while there is no BLE
 * manager); the devices tab hands its DevicesViewModel's.
 */
typealias w_2 = app.firmware.DeviceViewModel
