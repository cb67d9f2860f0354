package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.ActionIcons
import settings.NavigationBarStyle

// Members app/ble/connection/ContentLambda.kt calls (its kinds 6 and 7, the settings' rows), in
// the compiled form it calls them.

/** A settings row: ActionIcons.SettingsItem (the settings screen's iconListItem) under the name ContentLambda.kt gives it. */
fun SettingItem(
    icon: ImageVector,
    title: String,
    subtitle: String,
    enabled: Boolean,
    visible: Boolean,
    trailing: Function2<Any?, Any?, Any?>?,
    onClick: Function0<Any?>,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    ActionIcons.SettingsItem(icon, title, subtitle, enabled, visible, trailing, { onClick.invoke(); Unit }, composer, changed, default)
}

/** The 导航栏风格 row's subtitle: the settings screen's styleLabel(style) with the caller's composer. */
fun navigationBarStyleLabel(style: NavigationBarStyle, composer: Composer): String {
    val body: @Composable () -> String = { app.ui9.styleLabel(style) }
    return ((body as Any) as (Composer, Int) -> String).invoke(composer, 1)
}
