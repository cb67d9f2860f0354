package app.ui7

import androidx.compose.runtime.internal.ComposableLambda

/*
 * The labels of the two number fields side by side (app.ui.SettingsRowLambda kind 2), as that
 * kind names them (ComposeComponentsKt.firstFieldLabel / secondFieldLabel): ComposeComponents'
 * singletons over the first commit's FontActionHandler kind 28 (长) and its last kind (宽), the
 * field labels of the 自定义画布尺寸 dialog (its kind 27).
 */
val ComposeComponentsNames.firstFieldLabel: ComposableLambda get() = ColumnLambdaE

val ComposeComponentsNames.secondFieldLabel: ComposableLambda get() = ColumnLambdaF
