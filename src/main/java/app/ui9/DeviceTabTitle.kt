@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * The device tab's top bar title (app.action.UpdateScreenLambda's default kind, the bar whose
 * actions are DeviceTopBar). GUESS: the word, the tab's name; no file holds it.
 */
val titleContent: @Composable () -> Unit = { Text(localizedString("设备")) }
