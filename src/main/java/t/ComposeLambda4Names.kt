// MinFlingVelocityDp is internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

/** foundation's snapping constants (t.j_2): a = MinFlingVelocityDp, as its Float. */
object j_2 {
    val a: Float get() = androidx.compose.foundation.gestures.snapping.MinFlingVelocityDp.value
}
