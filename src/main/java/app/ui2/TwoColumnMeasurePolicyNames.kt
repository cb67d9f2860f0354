package app.ui2

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter

// app.ble.connection.TwoColumnMeasurePolicy's names (material3's SegmentedButtonContentMeasurePolicy).

/** animation-core's Animatable over an Int (app.ui2.Animatable: the policy's content offset). */
typealias Animatable = androidx.compose.animation.core.Animatable<Int, AnimationVector1D>

/** animation-core's AnimationSpec<Int> (app.ui2.AnimationSpec: the policy's animationSpec). */
typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<Int>

/** Animatable(initialValue, converter), the library's constructor with its other values left at their defaults. */
fun Animatable(initialValue: Int, animationSpec: TwoWayConverter<Int, AnimationVector1D>): Animatable =
    androidx.compose.animation.core.Animatable(initialValue, animationSpec)
