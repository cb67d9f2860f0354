package settings

/**
 * jc kind 5's choices (app/ble/connection/ContentLambda.kt): its row click is the first commit's
 * app.ui9.ConsumerCall, which holds a PaletteStyle: the 颜色风格 dialog's list.
 */
typealias SettingsSink = PaletteStyle
