// DefaultDraggableAnchors is internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

import androidx.compose.foundation.gestures.DraggableAnchors

/** DefaultDraggableAnchors(keys, positions) (s.f0_2). */
fun f0_2(keys: List<Any?>, positions: FloatArray): DraggableAnchors<Any?> =
    androidx.compose.foundation.gestures.DefaultDraggableAnchors(keys, positions)
