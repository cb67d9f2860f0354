// material3's SegmentedButtonContentMeasurePolicy is internal to the library (a public class in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import kotlinx.coroutines.CoroutineScope

/**
 * y0.t9 = material3's SegmentedButtonContentMeasurePolicy(scope, animationSpec) (javap of 1.5.0-alpha13:
 * a public JVM class, internal in Kotlin), the policy of ContentLambda3 kind 3, which is material3's
 * `SegmentedButtonContent$lambda$0$0(icon, content, FiniteAnimationSpec)`: the icon and the label laid out
 * as one Layout of height IntrinsicSize.Min, the label sliding over by the icon's width.
 */
class t9 private constructor(policy: MultiContentMeasurePolicy) : MultiContentMeasurePolicy by policy {
    @Suppress("UNCHECKED_CAST")
    constructor(scope: CoroutineScope, spec: Any?) : this(SegmentedButtonContentMeasurePolicy(scope, spec as AnimationSpec<Int>))
}
