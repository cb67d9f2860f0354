package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 VerticalDivider (y0.o1_2.z; adapter compose.DividerKt): ElementPanelContent's title panel. */
object o1_2 {
    fun z(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        compose.DividerKt.VerticalDivider(modifier, thickness, color, composer, changed, default)
}
