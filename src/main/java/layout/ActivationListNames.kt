// maybeCachedBoxMeasurePolicy is @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import runtime.ComposerImpl

/** A Column's measure policy (layout.ColumnPolicy), for runtime.Updaters.set. */
class ColumnPolicy(@JvmField val policy: MeasurePolicy)

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment) (layout.Columns.measurePolicy). */
object Columns {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: ui.HorizontalAlignment, composer: ComposerImpl, changed: Int): ColumnPolicy =
        ColumnPolicy(compose.ColumnKt.columnMeasurePolicy(arrangement, alignment.alignment, composer.composer, changed))
}

/** Box's measure policy (layout.Boxes.measurePolicy): an alignment and propagateMinConstraints. */
object Boxes {
    @JvmStatic
    fun measurePolicy(alignment: ui.BoxAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment.alignment, propagateMinConstraints)
}

/** Arrangement.spacedBy in dp (layout.Arrangements). */
object Arrangements {
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = compose.Arrangement.spacedBy(space)
}

/** Modifier.padding(horizontal, vertical) in dp; `default` bit 0 horizontal, 1 vertical (layout.PaddingModifiers). */
object PaddingModifiers {
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        compose.PaddingKt.padding(modifier, horizontal, vertical, default)
}

/** fillMaxWidth, size and heightIn in dp (layout.Sizes); heightIn's `default` bit 0 min, 1 max. */
object Sizes {
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = compose.SizeKt.size(modifier, size)

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.heightIn(if (default and 1 != 0) Dp.Unspecified else Dp(min), if (default and 2 != 0) Dp.Unspecified else Dp(max))
}
