package d1

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/**
 * material3 motion tokens (d1.s0_2): b is MotionTokens.EasingEmphasizedDecelerateCubicBezier, the
 * easing of the first keyframe of material3's circularIndeterminateRotationAnimationSpec
 * (app.ble.connection.IndexedLambda kind 16, javap). MotionTokens is internal to material3; the
 * token is the public CubicBezierEasing(0.05, 0.7, 0.1, 1.0) (its value in the served jar).
 */
object s0_2 {
    val b: Easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f)

    /**
     * a = EasingEmphasizedAccelerateCubicBezier (0.3, 0, 0.8, 0.15), d = EasingStandardCubicBezier
     * (0.2, 0, 0, 1): the easings of material3 1.5.0-alpha18's WavyProgressIndicatorKt
     * Decreasing / IncreasingAmplitudeAnimationSpec (javap; app.ble.connection.ProgressIndicatorKt's
     * IndicatorSpecSlow / IndicatorSpecFast).
     */
    @JvmField val a: Easing = CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f)

    @JvmField val d: Easing = CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f)
}
