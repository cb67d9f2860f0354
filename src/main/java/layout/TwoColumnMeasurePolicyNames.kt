// Constraints' packed value and its constructor from a Long are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

// app.ble.connection.TwoColumnMeasurePolicy's names (material3's SegmentedButtonContentMeasurePolicy).

/** compose-ui's MeasureScope (layout.MeasureScope). */
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

/** compose-ui's Measurable (layout.Measurable). */
typealias Measurable = androidx.compose.ui.layout.Measurable

/** compose-ui's Placeable (layout.Placeable). */
typealias Placeable = androidx.compose.ui.layout.Placeable

/** compose-ui's MeasureResult (layout.MeasureResult). */
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult

/**
 * compose-ui's MultiContentMeasurePolicy (layout.MeasurePolicy) in its compiled form: measure takes
 * the scope as its first argument and the Constraints as their packed Long (`measure-3p2s80s`).
 */
interface MeasurePolicy : MultiContentMeasurePolicy {
    fun measure(measureScope: MeasureScope, measurables: List<List<Measurable>>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints.value)
}
