package app.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The font menu's composables, called with an explicit composer (compiled form). Kotlin callers
 * name the object (`FontMenuKt.SectionDivider(0, composer)` in FontDropdownContent).
 */
object FontMenuKt {
    /**
     * The divider between the font menu's sections (FontDropdownContent shows it above the
     * operations header when operations are shown). FontActionHandler kind 8 re-runs it on
     * recomposition. GUESS: a plain HorizontalDivider with 4 dp vertical padding.
     */
    @JvmStatic
    fun SectionDivider(changed: Int, composer: Composer) {
        val restart = composer.startRestartGroup(-1487220349)
        val body: @Composable () -> Unit = {
            HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(FontActionHandler(8) as (Composer, Int) -> Unit)
    }
}
