package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/**
 * A filter section's options (FirmwareCatalogPage: kind 0 the authors, kind 1 the screen sizes),
 * drawn in FilterSection's scrolling row: one FilterOptionItem chip per option, selected when it
 * is the current selection. Clicking a chip selects it; clicking the selected chip clears the
 * selection (null means any, the state SelectionResetEffect also falls back to).
 */
class FilterOptionsContent(
    @JvmField val selected: MutableState<Any?>,
    @JvmField val options: List<*>,
    @JvmField val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    // Called as a composable lambda (rememberComposableLambda's compiled form).
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(scope) }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content(scope: RowScope) {
        when (kind) {
            0, 1 -> for (option in options) {
                val text = option as String
                val isSelected = selected.value == text
                FilterOptionItem(
                    text,
                    isSelected,
                    { selected.value = if (selected.value == text) null else text },
                    currentComposer,
                    0,
                )
            }
            else -> throw IllegalArgumentException("FilterOptionsContent: kind $kind is not written")
        }
    }
}
