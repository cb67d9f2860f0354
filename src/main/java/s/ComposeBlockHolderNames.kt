// DefaultDraggableAnchors is package-private in foundation; the public DraggableAnchors { } builder
// makes one from the same keys and positions.
package s

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig

/** DefaultDraggableAnchors(keys, positions) (s.f0_2), built through DraggableAnchors { }. */
@Suppress("UNCHECKED_CAST")
fun f0_2(keys: List<Any?>, positions: FloatArray): DraggableAnchors<Any?> =
    DraggableAnchors<Any> {
        val config = this as DraggableAnchorsConfig<Any?>
        keys.forEachIndexed { i, key -> with(config) { key at positions[i] } }
    } as DraggableAnchors<Any?>
