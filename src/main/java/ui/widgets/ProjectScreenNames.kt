package ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** compose-animation's AnimatedVisibility under the name app.editor.ProjectScreen gives it. */
object Sheet {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); `default` bit 4: the label. */
    @JvmStatic
    fun animatedVisibility(
        visible: Boolean, modifier: ui.Modifier, enter: animation.EnterTransition, exit: animation.ExitTransition, label: String?,
        content: composable.ActionFunction, composer: runtime.Composer, changed: Int, default: Int,
    ) {
        val body: @Composable () -> Unit = {
            AnimatedVisibility(
                visible, modifier.real, enter.real, exit.real, if (default and 16 != 0 || label == null) "AnimatedVisibility" else label,
                compose.asComposable<@Composable AnimatedVisibilityScope.() -> Unit>(content.real),
            )
        }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }
}
