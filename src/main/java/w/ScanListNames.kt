package w

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Names app/ui/BleScanContent.kt calls in package w (foundation-layout).

/** PaddingValues(start, top, end, bottom), the factory of the interface p1_2 names. */
fun p1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * WindowInsetsHolder (b_2.e(composer) = its current(composer)) as kind 1 reads it: c = the ime
 * insets, whose e() gives their pixel Insets (d = bottom).
 */
object b_2 {
    fun e(composer: Composer): InsetsHolder {
        var insets = androidx.core.graphics.Insets.NONE
        val body: @Composable () -> Unit = {
            val ime = WindowInsets.ime
            val density = LocalDensity.current
            insets = androidx.core.graphics.Insets.of(
                ime.getLeft(density, LayoutDirection.Ltr), ime.getTop(density),
                ime.getRight(density, LayoutDirection.Ltr), ime.getBottom(density),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
        return InsetsHolder(ImeInsets(insets))
    }
}

/** WindowInsetsHolder's fields kind 1 reads: c = ime. */
class InsetsHolder(@JvmField val c: ImeInsets)

/** AndroidWindowInsets: e() = its insets. */
class ImeInsets(private val insets: androidx.core.graphics.Insets) {
    fun e(): androidx.core.graphics.Insets = insets
}
