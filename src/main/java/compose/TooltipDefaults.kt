package compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Adapter for material3 TooltipDefaults.rememberTooltipPositionProvider-Hu5FAss, a @Composable whose
 * JVM name is mangled. The callers' form (app.ble.connection.ld.a(position, changed, composer))
 * passes the anchor position as its Int; the spacing takes the library default (R8 folded the
 * default mask).
 */
@OptIn(ExperimentalMaterial3Api::class)
object TooltipDefaults {
    @JvmStatic
    fun rememberTooltipPositionProvider(position: Int, changed: Int, composer: Composer): PopupPositionProvider {
        val body: @Composable () -> PopupPositionProvider = {
            androidx.compose.material3.TooltipDefaults.rememberTooltipPositionProvider(anchorPosition(position))
        }
        return ((body as Any) as (Composer, Int) -> PopupPositionProvider).invoke(composer, 0)
    }

    /** A TooltipAnchorPosition from its Int value (Above 1, Below 2, Left 3, Right 4, Start 5, End 6). */
    @JvmStatic
    fun anchorPosition(value: Int): TooltipAnchorPosition = when (value) {
        1 -> TooltipAnchorPosition.Above
        2 -> TooltipAnchorPosition.Below
        3 -> TooltipAnchorPosition.Left
        4 -> TooltipAnchorPosition.Right
        5 -> TooltipAnchorPosition.Start
        else -> TooltipAnchorPosition.End
    }
}
