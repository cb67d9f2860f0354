@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/*
 * The title and label singletons that app.ui.ToolbarItemLambda kinds 20 to 26 and its default
 * hand to their top bars and buttons. No file holds their words and no caller in the program
 * builds those kinds: each word is a GUESS fitting its slot.
 */

/** Kind 20's top-bar title (a surface-coloured bar with the back chip). GUESS: the word. */
val lambdaSlot01: @Composable () -> Unit = { Text(localizedString("设置")) }

/** Kind 21's filled-button label. GUESS: the word. */
val lambdaSlot03: @Composable RowScope.() -> Unit = { Text(localizedString("确定")) }

/** Kind 25's text-button label. GUESS: the word. */
val lambdaSlot24: @Composable RowScope.() -> Unit = { Text(localizedString("确定")) }

/** Kind 24's text-button label. GUESS: the word. */
val lambdaSlot28: @Composable RowScope.() -> Unit = { Text(localizedString("取消")) }

/** Kind 22's text-button label. GUESS: the word. */
val lambdaSlot30: @Composable RowScope.() -> Unit = { Text(localizedString("确定")) }

/** Kind 26's text-button label. GUESS: the word. */
val lambdaSlot32: @Composable RowScope.() -> Unit = { Text(localizedString("关闭")) }

/** Kind 23's text-button label. GUESS: the word. */
val lambdaSlot34: @Composable RowScope.() -> Unit = { Text(localizedString("取消")) }

/** The default kind's top-bar title (a bar with the 40 dp back chip). GUESS: the word. */
val lambdaSlot36: @Composable () -> Unit = { Text(localizedString("详情")) }

/**
 * SettingsContentLambda's labels: kind 0's text button and the other kind's filled button, the
 * 高级模式 dialog's 取消 and 确定. GUESS: their words (the dialog's own, no file holds them here).
 */
val lambdaSlot59: @Composable RowScope.() -> Unit = { Text(localizedString("取消")) }

/** SettingsContentLambda's filled button's label (see lambdaSlot59). GUESS: the word. */
val lambdaSlot55: @Composable RowScope.() -> Unit = { Text(localizedString("确定")) }
