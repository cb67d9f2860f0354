@file:JvmName("AppSettingsCopy")

package settings

/**
 * One-field copies of [AppSettings] for Java callers (the data class copy takes a Color, whose
 * JVM name is mangled). Each is `copy(field = value)`.
 */
fun withAutoCheckUpdate(settings: AppSettings, enabled: Boolean): AppSettings = settings.copy(autoCheckUpdate = enabled)

fun withUseDynamicColor(settings: AppSettings, enabled: Boolean): AppSettings = settings.copy(useDynamicColor = enabled)

fun withSimulatedDevicesEnabled(settings: AppSettings, enabled: Boolean): AppSettings = settings.copy(simulatedDevicesEnabled = enabled)

fun withWebViewDebuggingEnabled(settings: AppSettings, enabled: Boolean): AppSettings = settings.copy(webViewDebuggingEnabled = enabled)
