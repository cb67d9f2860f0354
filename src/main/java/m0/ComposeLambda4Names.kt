package m0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The label lambda of app/ui/ComposeLambda4.kt kind 7's chips (m0.r_2 kind 4 over an
 * options.SortOption): GUESS, the option's label as the chip's text.
 */
@Suppress("UNCHECKED_CAST")
fun r_2(kind: Int, option: Any?): Any = when (kind) {
    4 -> {
        val body: @Composable () -> Unit = { Text((option as options.SortOption).label) }
        body as (Composer, Int) -> Unit
    }
    else -> throw IllegalStateException("m0.r_2 kind $kind is not written")
}
