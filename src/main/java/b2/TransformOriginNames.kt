package b2

import androidx.compose.ui.graphics.TransformOrigin

/**
 * TransformOrigin (b2.f1_2): ui.widgets.ScopeLambda kinds 0, 7 and 8 (compose-animation's
 * `TransformOriginVectorConverter` and scaleIn's origin); `f1_2(packed)` is its
 * constructor over a packed value.
 */
typealias f1_2 = TransformOrigin
