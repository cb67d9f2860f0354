// DefaultPositionThreshold is internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c0

/** PagerState (c0.d_2: app/ui/ComposeLambda4.kt kind 1's pager). */
typealias d_2 = androidx.compose.foundation.pager.PagerState

/** foundation's pager constants (c0.m0_2): a_3 = DefaultPositionThreshold (56 dp), as its Float. */
object m0_2 {
    val a_3: Float get() = androidx.compose.foundation.pager.DefaultPositionThreshold.value
}
