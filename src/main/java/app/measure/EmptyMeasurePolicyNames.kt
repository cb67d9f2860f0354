// Constraints' packed value is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

// app.compose.EmptyMeasurePolicy's names (foundation 1.11.1's text.EmptyMeasurePolicy).

/**
 * compose-ui's MeasurePolicy in its compiled form: measure takes the scope first and the Constraints
 * as their packed Long (`measure-3p2s80s`), which a Java class implements here.
 */
interface BoxMeasurePolicy : MeasurePolicy {
    fun measure(
        measureScope: androidx.compose.ui.layout.MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): androidx.compose.ui.layout.MeasureResult

    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): androidx.compose.ui.layout.MeasureResult = measure(this, measurables, constraints.value)
}
