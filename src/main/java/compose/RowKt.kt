// rowMeasurePolicy is @PublishedApi internal in foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Adapter for foundation-layout rowMeasurePolicy (androidx.compose.foundation.layout.RowKt), a
 * @Composable that compiled-form Kotlin (explicit composer) cannot call. Java calls
 * RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed) directly.
 */
object RowKt {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) with the caller's composer. */
    @JvmStatic
    fun rowMeasurePolicy(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = {
            androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment)
        }
        return ((body as Any) as (Composer, Int) -> MeasurePolicy).invoke(composer, 0)
    }
}
