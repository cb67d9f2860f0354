@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * The label of app.editor.ToggleIconLambda's other kind's text button (enabled while its flag is
 * not set; kind 0's, FontBundles.tokenI 停止, while it is). GUESS: the word; no file holds it and
 * no caller in the program makes that lambda.
 */
val lambdaSlot70: @Composable RowScope.() -> Unit = { Text(localizedString("开始")) }
