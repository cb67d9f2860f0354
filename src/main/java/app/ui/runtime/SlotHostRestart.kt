@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * The restart of [SlotHost.render] (foundation 1.10's ContextMenuScope.Content restart lambda
 * `Content$lambda$1`): host, colors and the caller's changed flags, run as the recompose scope's
 * block. The first commit names it `ComposeLambdaCase(this, colors, changed, 5)`, but that class is
 * the three-value composable lambda (its case 7 is this scope's item body) and one class cannot be
 * both a Function2 and a Function3 (ComposableLambdaImpl checks the arity), so the restart is
 * its own class.
 */
class SlotHostRestart(
    private val host: SlotHost,
    private val colors: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        host.render(colors as androidx.compose.foundation.contextmenu.ContextMenuColors, composer, updateChangedFlags(changed or 1))
    }
}
