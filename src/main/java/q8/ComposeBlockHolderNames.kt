package q8

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * ComposeBlockHolder kind 15's insets local (q8.y_2.a): the program's own LocalContentWindowInsets
 * (app/ui/navigation/NavigationLocals.kt), the WindowInsets local the first commit's AboutScreen
 * hands the 设置 Scaffold and the compiled top bars read as app.ui4.DefaultStyles.primaryStyle (its
 * first field, `a` in R8's naming; ActionBarLambda's and UpdateScreenLambda's TopAppBar insets).
 */
object y_2 {
    val a: ProvidableCompositionLocal<WindowInsets> get() = app.ui.navigation.LocalContentWindowInsets
}
