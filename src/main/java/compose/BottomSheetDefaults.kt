package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Adapter for material3 BottomSheetDefaults.DragHandle (DragHandle-lgZ2HuY(modifier, width,
 * height, shape, color, composer, changed, default)), a @Composable whose JVM name is mangled.
 * The callers' form (y0.z_2.a.a, the `{ BottomSheetDefaults.DragHandle() }` default lambda)
 * passes width, height, changed, color, shape, composer, modifier in that order and no `default`
 * argument: R8 folded the constant mask, which defaults every parameter, so the library defaults
 * are used here for all of them.
 */
object BottomSheetDefaults {
    @JvmStatic
    fun DragHandle(
        width: Float,
        height: Float,
        changed: Int,
        color: Long,
        shape: Shape?,
        composer: Composer,
        modifier: Modifier?,
    ) {
        val body: @Composable () -> Unit = { androidx.compose.material3.BottomSheetDefaults.DragHandle() }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
