package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Collects one capture of a morph scene: the content, content hash, label and placed bounds of
 * every node (keyed by node key), the root offset of the morph host and the size of the captured
 * content. LogPollTask turns it into a MorphSnapshot.
 */
class StateHolder {
    /** Root-relative top-left of the morph host (PositionTrackingCallback mode 0); null until placed. */
    val lastValue = mutableStateOf<Offset?>(null)
    /** Size of the captured content (PositionTrackingCallback mode 1); null until placed. */
    val currentValue = mutableStateOf<IntSize?>(null)
    val contents: MutableMap<Any, @Composable () -> Unit> = LinkedHashMap()
    val contentHashes: MutableMap<Any, Int> = LinkedHashMap()
    val labels: MutableMap<Any, String?> = LinkedHashMap()
    /** Bounds reported by PlacementReporter, relative to the morph host. */
    val nodes = mutableStateMapOf<Any, CapturedMorphNode>()
}
