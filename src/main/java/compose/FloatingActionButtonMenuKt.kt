package compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adapter for material3 1.5's FloatingActionButtonMenu(expanded, button, modifier,
 * horizontalAlignment, content) (the callers' form y4_2.a: expanded, button, modifier, a null
 * horizontalAlignment and content, then composer and changed). material3 1.4.0 has no FAB menu, so
 * (GUESS, per the lead's rule for 1.5-only calls) it is the nearest 1.4.0 arrangement: a column,
 * aligned at the end unless an alignment is given, whose items (content, receiving the column's
 * ColumnScope) show above the button while expanded.
 */
object FloatingActionButtonMenuKt {
    @JvmStatic
    fun FloatingActionButtonMenu(
        expanded: Boolean,
        button: Any,
        modifier: Modifier?,
        horizontalAlignment: Alignment.Horizontal?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val buttonContent = button as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST")
        val items = content as @Composable ColumnScope.() -> Unit
        val alignment = horizontalAlignment ?: Alignment.End
        val body: @Composable () -> Unit = {
            Column(modifier ?: Modifier, Arrangement.spacedBy(8.dp), alignment) {
                AnimatedVisibility(expanded) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = alignment) { items() }
                }
                buttonContent()
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
