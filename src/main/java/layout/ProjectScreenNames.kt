// maybeCachedBoxMeasurePolicy is @PublishedApi internal in compose-foundation's layout, and
// BoxScopeInstance (the Box's scope) internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import measure.BoxMeasurePolicy

/** The names app.editor.ProjectScreen gives compose-foundation's layout, as classes Java can name. */

/** Modifier.fillMaxSize() (SizeModifiers.FILL_MAX_SIZE). */
class FillModifier(real: androidx.compose.ui.Modifier) : ui.Modifier(real)

object BoxMeasurePolicies {
    /** A Box's measure policy (BoxKt.maybeCachedBoxMeasurePolicy). */
    @JvmStatic
    fun measurePolicy(alignment: ui.BoxAlignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
        BoxMeasurePolicy(androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment.alignment, propagateMinConstraints))

    /** foundation's Box(modifier), with no content. */
    @JvmStatic
    fun box(modifier: ui.Modifier, composer: runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = { androidx.compose.foundation.layout.Box(modifier.real) }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }
}

/** A Box's scope (BoxScopeInstance). */
object BoxScope {
    fun matchParentSize(): ui.Modifier =
        ui.Modifier(with(androidx.compose.foundation.layout.BoxScopeInstance) { androidx.compose.ui.Modifier.matchParentSize() })

    fun align(modifier: ui.Modifier, alignment: ui.BoxAlignment): ui.Modifier =
        ui.Modifier(with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.real.align(alignment.alignment) })
}

object SpacingModifiers {
    /** Modifier.offset(offset): [offset] gives the IntOffset in a Density. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun offset(modifier: ui.Modifier, offset: Function1<*, *>): ui.Modifier =
        ui.Modifier(modifier.real.offset(offset as Density.() -> IntOffset))

    /** Modifier.padding(start, top, end, bottom dp); `default` bits 0-3 leave a side at 0. */
    @JvmStatic
    fun padding(modifier: ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): ui.Modifier =
        ui.Modifier(
            modifier.real.padding(
                if (default and 1 != 0) 0.dp else start.dp, if (default and 2 != 0) 0.dp else top.dp,
                if (default and 4 != 0) 0.dp else end.dp, if (default and 8 != 0) 0.dp else bottom.dp,
            ),
        )

    /** Modifier.padding(all dp). */
    @JvmStatic
    fun paddingAll(modifier: ui.Modifier, all: Float): ui.Modifier = ui.Modifier(modifier.real.padding(all.dp))
}
