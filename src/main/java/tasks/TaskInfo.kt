package tasks

/**
 * The task app/ui/ComposeLambda4.kt kind 18 shows in a surface: the OTA upgrade's state (the first
 * commit's app.ui9.SettingsPageLambda kind 2 builds that kind over its BaseOtaState and action).
 */
typealias TaskInfo = app.ota.BaseOtaState
