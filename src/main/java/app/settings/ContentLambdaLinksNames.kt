package app.settings

// Names app/ble/connection/ContentLambda.kt (class jc) takes from this package.

/**
 * jc kind 10's choices: ThemeMode (GUESS from its click, TabSelectCall = app.ui9.CallbackInvoker,
 * which holds a ThemeMode), the 深色 dialog's list.
 */
typealias CommunityTab = settings.ThemeMode

/** jc kind 9's state: the app settings, as AboutScreenKt.themeSelector (the kind's callee) takes them. */
typealias SettingsState = settings.AppSettings
