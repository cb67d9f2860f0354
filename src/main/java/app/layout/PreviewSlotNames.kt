@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

// foundation-layout's names as app.ble.ui.PreviewSlot calls them (sizes in dp as raw Floats).

/** Arrangement: spacedBy(dp), TOP = Top. */
object Arrangements {
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = compose.Arrangement.spacedBy(space)

    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
}

/** RowKt.rowMeasurePolicy. */
object RowLayouts {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        compose.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** ColumnKt.columnMeasurePolicy. */
object ColumnLayouts {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        compose.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** padding(horizontal, vertical) and Spacer(modifier). */
object LayoutModifiers {
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = compose.PaddingKt.padding(modifier, horizontal, vertical)

    fun spacer(composer: Composer, modifier: Modifier) = compose.SpacerKt.Spacer(modifier, composer, 0)
}

/** SizeKt: FILL_MAX_SIZE = fillMaxSize(), size, fillMaxWidth(fraction), height. */
object SizeModifiers {
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    fun size(modifier: Modifier, size: Float): Modifier = compose.SizeKt.size(modifier, size)

    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    fun height(modifier: Modifier, height: Float): Modifier = compose.SizeKt.height(modifier, height)
}

/** RowScope.weight(weight, fill)'s element (LayoutWeightElement, internal to foundation-layout). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "FunctionName")
fun WeightModifier(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)
