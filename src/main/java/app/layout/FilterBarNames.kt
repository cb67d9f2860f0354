package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** columnMeasurePolicy(arrangement, alignment) with the caller's composer (adapter compose.ColumnKt). */
object ColumnPolicies {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        compose.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** padding(horizontal, vertical) in whole dp. */
object Paddings {
    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}

/** Arrangement.spacedBy(dp). */
object Spacing {
    @JvmStatic
    fun gap(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
