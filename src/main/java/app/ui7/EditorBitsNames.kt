package app.ui7

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.editor.FontActionHandler

/*
 * The labels of the two number fields side by side (app.ui.SettingsRowLambda kind 2), as that
 * kind names them (ComposeComponentsKt.firstFieldLabel / secondFieldLabel): the first commit's
 * FontActionHandler kind 28 (长) and its last kind (宽), the field labels of the 自定义画布尺寸
 * dialog (its kind 27).
 */
val ComposeComponentsNames.firstFieldLabel: ComposableLambda get() = FirstFieldLabel

val ComposeComponentsNames.secondFieldLabel: ComposableLambda get() = SecondFieldLabel

private val FirstFieldLabel: ComposableLambda = composableLambdaInstance(-1211706651, false, FontActionHandler(28))

private val SecondFieldLabel: ComposableLambda = composableLambdaInstance(-1211706652, false, FontActionHandler(29))
