@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** foundation-layout's Arrangement (R8's w.i_2): c = Top, g = spacedBy(dp). */
object i_2 {
    val a: Arrangement.Horizontal get() = Arrangement.Start

    val c: Arrangement.Vertical get() = Arrangement.Top

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = compose.Arrangement.spacedBy(space)
}

/** RowKt (w.t1_2): a = rowMeasurePolicy. */
object t1_2 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        compose.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** ColumnKt (w.t_2): a = columnMeasurePolicy. */
object t_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        compose.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** BoxKt (w.o_2): d = maybeCachedBoxMeasurePolicy. */
object o_2 {
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** SizeKt (w.y1_2): field c = fillMaxSize(), c(m, f) = fillMaxWidth(f), m(m, dp) = size(dp). */
object y1_2 {
    val c: Modifier get() = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    fun m(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}

/**
 * R8's merged layout functions (w.c_2): k = aspectRatio, A = padding(horizontal, vertical),
 * b = FlowRow (compiled form with the caller's changed and default bits).
 */
object c_2 {
    /** padding(all) in dp. */
    fun z(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** Spacer(modifier). */
    fun h(composer: Composer, modifier: Modifier) = compose.SpacerKt.Spacer(modifier, composer, 0)

    fun k(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)

    fun A(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        compose.PaddingKt.padding(modifier, horizontal, vertical)

    fun b(
        modifier: Modifier,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        itemVerticalAlignment: Alignment.Vertical?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body = compose.asComposable<Function3<FlowRowScope, Composer, Int, Unit>>(content)
        compose.FlowLayoutKt.FlowRow(
            modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment ?: Alignment.Top,
            maxItemsInEachRow, maxLines, body, composer, changed, default,
        )
    }
}
