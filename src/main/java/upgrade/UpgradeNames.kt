package upgrade

/**
 * The upgrade ComposeBlockHolder kind 13 draws (the 目标设备 card: name, step, 升级中 / 成功 / 失败
 * badge, error): the single-device OTA's app.ota.BaseOtaState (state = status, RUNNING / SUCCESS /
 * FAILED in the badge's order; message = errorMsg; name = deviceName, or the address while the
 * device has none: app.ble.connection's extensions in ComposeBlockHolderNames.kt). It is the
 * details surface of the first commit's app.ui9.OtaStatusContent (OtaDetails).
 */
typealias UpgradeTask = app.ota.BaseOtaState
