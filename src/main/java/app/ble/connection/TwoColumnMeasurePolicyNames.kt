// Constraints' constructor from a packed Long is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.Animations

// TwoColumnMeasurePolicy's names (material3 1.5.0-alpha18's SegmentedButtonContentMeasurePolicy).

/** material3's SegmentedButtonDefaults, as TwoColumnMeasurePolicy reads it. */
typealias SegmentedButtonDefaults = androidx.compose.material3.SegmentedButtonDefaults

/** SegmentedButtonDefaults.itemSpacing: SegmentedButtonDefaults.IconSize (javap). */
internal val SegmentedButtonDefaults.itemSpacing: Dp get() = IconSize

/**
 * SegmentedButton.borderWidth: SegmentedButtonKt's private IconSpacing (8 dp in its static
 * initializer, javap; only a synthetic access$ bridge reads it), its value written here.
 */
internal object SegmentedButton {
    val borderWidth: Dp = 8.dp
}

/** The label column's start: the icon size and spacing in pixels (PlacementBlock's). */
internal fun placementOffset(density: Density): Int =
    with(density) { SegmentedButtonDefaults.IconSize.roundToPx() + SegmentedButton.borderWidth.roundToPx() }

/** Density.roundToPx of a Dp, called with the Dp as argument. */
internal fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()

/** Measurable.measure with the Constraints as their packed Long. */
internal fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** Animations.defaultSpec: the Int VectorConverter the policy's Animatable is built with. */
internal val Animations.defaultSpec: TwoWayConverter<Int, AnimationVector1D> get() = Int.VectorConverter

/** Animatable.valueState: its target value (R8 inlined getTargetValue into its state's read). */
internal val Animatable<Int, AnimationVector1D>.valueState: State<Int>
    get() {
        val animatable = this
        return object : State<Int> {
            override val value: Int get() = animatable.targetValue
        }
    }
