package upgrade

/**
 * The batch run's per-device task (ComposeBlockHolder kind 13, the 目标设备 card): the written
 * app.ble.coroutine.TaskState (state = status, message = errorMsg: app.ble.connection's
 * extensions in ComposeBlockHolderNames.kt).
 */
typealias UpgradeTask = app.ble.coroutine.TaskState
