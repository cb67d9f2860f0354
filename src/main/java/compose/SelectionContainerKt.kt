package compose

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Adapter for foundation SelectionContainer(modifier, content)
 * (androidx.compose.foundation.text.selection.SelectionContainerKt), a @Composable compiled-form
 * code cannot call. The callers' form (s0.d1_2.b) passes modifier (null = Modifier) and content.
 */
object SelectionContainerKt {
    @JvmStatic
    fun SelectionContainer(modifier: Modifier?, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val inner = content as @Composable () -> Unit
        val body: @Composable () -> Unit = { SelectionContainer(modifier ?: Modifier, inner) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
