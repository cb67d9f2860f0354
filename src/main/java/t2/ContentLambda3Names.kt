// createMeasurePolicy and combineAsVirtualLayouts are @PublishedApi internal in compose-ui (the
// inline Layout(contents, ...) calls them).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.layoutId

/**
 * Names from app/ble/connection/ContentLambda3.kt: p0_2 = MeasurePolicy, u0_2 =
 * MultiContentMeasurePolicy, v0_2 = createMeasurePolicy, x_2.m = Modifier.layoutId, x_2.g =
 * combineAsVirtualLayouts (the contents of a multi-content Layout as one), members in ElementPanelNames.kt.
 */
typealias p0_2 = MeasurePolicy

typealias u0_2 = MultiContentMeasurePolicy

fun v0_2(policy: MultiContentMeasurePolicy): MeasurePolicy = androidx.compose.ui.layout.createMeasurePolicy(policy)

internal fun layoutIdModifier(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

/** combineAsVirtualLayouts, its @Composable () -> Unit as the compiled (Composer, Int) -> Unit it is (x_2.g). */
@Suppress("UNCHECKED_CAST")
internal fun combineContents(contents: List<*>): Function2<Composer, Int, Unit> =
    androidx.compose.ui.layout.combineAsVirtualLayouts(contents as List<@androidx.compose.runtime.Composable () -> Unit>) as Any as Function2<Composer, Int, Unit>
