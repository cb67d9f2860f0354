package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.action.StateHolder
import settings.AppSettings

/**
 * A settings group's row that shows only under a condition (app/settings/ui/SettingsGroupContent.kt
 * adds kind 5 to the 外观 group as a plain item, between 动态取色 and 导航栏风格, with the same
 * flag that shows 动态取色, the settings state and the state holder). It is the first commit's
 * app.ui.ComposableBlockLambda mode 5 (built by the same four values; that file is out, see
 * README), written here in its form.
 */
class ConditionalRowLambda(
    val dynamicColorAvailable: Boolean,
    val settingsState: MutableState<*>,
    val holder: StateHolder,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind != 5) throw IllegalStateException("ConditionalRowLambda kind $kind is not written: no file builds it")
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // ComposableBlockLambda mode 5: the theme colours (ComposeLambda4's default kind over the
            // holder and the settings state) fold in while the colours are not taken from the
            // wallpaper (动态取色 off or unavailable) and fold out when they are.
            compose.AnimatedVisibilityKt.AnimatedVisibility(
                !(settingsState.value as AppSettings).useDynamicColor || !dynamicColorAvailable, null,
                compose.EnterExitTransitionKt.expandVertically(null, null, false, null, 15),
                compose.EnterExitTransitionKt.shrinkVertically(null, null, false, null, 15), null,
                compose.ComposableLambdaKt.rememberComposableLambda(1115660832, true, ComposeLambda4(19, holder, settingsState), composer, 54),
                composer, 1600512, 18,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
