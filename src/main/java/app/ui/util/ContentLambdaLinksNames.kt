package app.ui.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.ActionIcons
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

/** jc kind 8's body: no file holds it and no caller makes that kind. */
@Suppress("UNUSED_PARAMETER")
fun ClickableImage(image: Any?, onClick: Function0<Any?>, composer: Composer, changed: Int) {
    throw IllegalStateException("jc kind 8 is not written: ClickableImage")
}

/** jc kind 9's body: no file holds it and no caller makes that kind. */
@Suppress("UNUSED_PARAMETER")
fun SettingsSection(settings: Any?, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    throw IllegalStateException("jc kind 9 is not written: SettingsSection")
}
