package placement

import androidx.compose.ui.layout.Placeable
import app.ble.connection.TwoColumnMeasurePolicy
import app.ble.connection.placementOffset

/**
 * The placement block of app.ble.connection.TwoColumnMeasurePolicy: material3 1.5.0-alpha18's
 * `SegmentedButtonContentMeasurePolicy.measure_3p2s80s$lambda$6` (javap), a private lambda written
 * here as the library's: the icon column (first) at x 0, the label column (fourth) after the icon
 * size and spacing plus the animated offset (the policy's (second) animatable's value, else the
 * target offset third), each child centred in the height (fifth).
 */
internal class PlacementBlock(
    val first: List<Placeable>,
    val second: TwoColumnMeasurePolicy,
    val third: Int,
    val fourth: List<Placeable>,
    val fifth: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            first.forEach { it.place(0, (fifth - it.height) / 2) }
            val offset = placementOffset(scope) + (second.animatable?.value ?: third)
            fourth.forEach { it.place(offset, (fifth - it.height) / 2) }
        }
    }
}
