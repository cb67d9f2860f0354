package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/** app.ui.CoroutineTaskLambda's default kind: animation-core's Animatable and its result. */
typealias FloatAnimator = Animatable<Float, AnimationVector1D>
typealias AnimationSettings = AnimationSpec<Float>
typealias AnimationOutcome = AnimationResult<*, *>
typealias AnimationEnd = AnimationEndReason
