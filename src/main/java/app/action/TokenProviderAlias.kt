package app.action

/**
 * The name app/ui9/SettingsGroupContent.kt (and app/settings/ui/SettingsGroupContent.kt) give the
 * state holder they hand on: StateHolder, whose settings SettingsItemsLambda and
 * PreferenceToggleHandler read and write.
 */
typealias TokenProvider = StateHolder
