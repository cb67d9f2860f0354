package app.ui.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.ActionIcons
import settings.AppSettings
import settings.PaletteStyle
import settings.ThemeMode

// Names app/ble/connection/ContentLambda.kt (class jc) takes from this package.

/** jc kind 5's row label: the colour style's name (app.ui9 colorSchemeLabel). */
fun sinkLabel(style: PaletteStyle, composer: Composer): String = ActionIcons.colorSchemeLabel(style, composer)

/** jc kind 10's row label: the dark mode's name (app.ui9 darkModeLabel). */
fun tabLabel(mode: ThemeMode, composer: Composer): String = ActionIcons.darkModeLabel(mode, composer)

/**
 * jc kind 10's row and radio click: the first commit's app.ui9.CallbackInvoker (a callback, a
 * ThemeMode, a variant), the one click of that shape over ThemeMode.
 */
typealias TabSelectCall = app.ui9.CallbackInvoker

/**
 * jc kind 7's trailing slot of a link row (a static singleton, the changed bits say): the row
 * opens the link outside the app. GUESS: the icon (OpenInNew); no file holds it.
 */
val linkTrailingContent: Function2<Any?, Any?, Any?>? = composableLambdaInstance(130976405, false, @Composable {
    Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null)
} as Any) as Function2<Any?, Any?, Any?>

/**
 * jc kind 8 restarts the first commit's source-form `AboutScreenKt.appHeader(appIconPainter,
 * onCheckUpdate)` (a Painter and a click, as in 设置's header); the running 设置 screen draws it
 * through its own compiler restart, so no caller makes kind 8.
 */
fun ClickableImage(image: Any?, onClick: Function0<Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val body: @Composable () -> Unit = { app.ui9.appHeader(image as Painter, { onClick.invoke() }) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * jc kind 9 restarts the first commit's source-form `AboutScreenKt.themeSelector(settingsState,
 * onThemeClick)` (the app settings and the seed colour's click, 设置's 主题颜色 swatches); the
 * running 设置 screen draws it through its own compiler restart, so no caller makes kind 9.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsSection(settings: Any?, onChange: Function1<Any?, Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val body: @Composable () -> Unit = { app.ui9.themeSelector(settings as AppSettings, onChange as (Color) -> Unit) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}
