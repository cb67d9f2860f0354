@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * The title of app.ui9.ActionBarLambda variant 1's top bar (whose action is the 批量操作 button of
 * the 设置 tab's 高级 row). GUESS: the word, the 设置 tab's name; no file holds it.
 */
val topBarTitle: @Composable () -> Unit = { Text(localizedString("设置")) }
