// columnMeasurePolicy is @PublishedApi internal in foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Adapter for foundation-layout columnMeasurePolicy (androidx.compose.foundation.layout.ColumnKt),
 * a @Composable that compiled-form Kotlin cannot call. Java calls
 * ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed) directly.
 */
object ColumnKt {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) with the caller's composer. */
    @JvmStatic
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = {
            androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
        }
        return ((body as Any) as (Composer, Int) -> MeasurePolicy).invoke(composer, 0)
    }
}
