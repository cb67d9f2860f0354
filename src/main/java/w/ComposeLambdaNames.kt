// LayoutWeightElement is internal to foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** RowScope (w.v1_2) and FlowRowScope (w.n0_2), as app/ui/ComposeLambda.kt names them. */
typealias v1_2 = androidx.compose.foundation.layout.RowScope

typealias n0_2 = androidx.compose.foundation.layout.FlowRowScope

/** RowKt (w.t1_2): a = rowMeasurePolicy. */
object t1_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        compose.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** LayoutWeightElement's constructor (w.e1_2(weight, fill)): a row child's weight. */
fun e1_2(weight: Float, fill: Boolean): Modifier = androidx.compose.foundation.layout.LayoutWeightElement(weight, fill)

/** PaddingValues (jc kind 1). */
typealias p1_2 = androidx.compose.foundation.layout.PaddingValues

/** RowScopeInstance, the scope a Row hands its content (jc kind 1). */
object w1_2 {
    @JvmField val a: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance

    /** a(modifier, fill) = RowScope's weight(1f, fill), the weight R8 folded in (SetupContentAction kind 1's buttons). */
    @JvmStatic
    fun a(modifier: Modifier, fill: Boolean): Modifier = with(a) { modifier.weight(1f, fill) }
}
