package app.update

/**
 * The device's protocol, taken from its firmware revision (DeviceFlowCollector kind 3):
 * `v_6…` and `PP_da14585_…` are PINGPING ("平平/扫地固件"), `HM42_AIO`, `HM213_AIO` and `HM29_AIO`
 * are QINGWU ("轻舞/时光固件"); the user picks one by hand when the firmware names neither.
 *
 * The order is the ordinals' meaning: ConnectionCollector makes a ClockDeviceModel for ordinal 0 and a
 * PrintViewModel for ordinal 1. Other files name the same two constants BLE_PRIMARY / BLE_SECONDARY
 * and LIGHT / DARK (primary = light = the screenSpecs32 presets of the clock screens, secondary =
 * dark = the screenSpecs48 presets of the upload screens).
 */
enum class ConnectionType {
    PINGPING,
    QINGWU,
}
