// Constraints' packed value is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.unit.Constraints

// app.compose.IntrinsicMeasurePolicy's names (foundation 1.11.1's `CoreTextFieldKt$CoreTextField$8$1$1$2`).

/** compose-ui's IntrinsicMeasureScope (layout.IntrinsicScope). */
typealias IntrinsicScope = IntrinsicMeasureScope

/** compose-ui's FirstBaseline / LastBaseline alignment lines. */
object Baselines {
    val first: HorizontalAlignmentLine get() = FirstBaseline
    val last: HorizontalAlignmentLine get() = LastBaseline
}

/**
 * compose-ui's MeasurePolicy in the compiled form the text field's policy has: measure takes the scope
 * first and the Constraints as their packed Long (`measure-3p2s80s`); its one intrinsic (R8's
 * `intrinsicHeight`) is the policy's maxIntrinsicWidth override.
 */
interface BoxMeasurePolicy : androidx.compose.ui.layout.MeasurePolicy {
    fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    fun intrinsicHeight(measureScope: IntrinsicScope, measurables: List<Measurable>, width: Int): Int

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints.value)

    @Suppress("UNCHECKED_CAST")
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        intrinsicHeight(this, measurables as List<Measurable>, height)
}
