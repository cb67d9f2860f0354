package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

// UpdateTask kind 0's arguments. Only that use survives (no launcher of kind 0 is left), so the
// members are the ones it reads (GUESS for the types beyond that).

/** The item whose [scale] UpdateTask kind 0 animates to 1 (enter) or 0 (exit). */
class ScaledItem(@JvmField val scale: Animatable<Float, AnimationVector1D>)

/** Holds the specs; kind 0 casts [specs] to [ScaleSpecs]. */
class ScaleSettings(@JvmField val specs: Any?)

/** The enter and exit animation specs of kind 0. */
class ScaleSpecs(
    @JvmField val enterSpec: AnimationSpec<Float>,
    @JvmField val exitSpec: AnimationSpec<Float>
)
