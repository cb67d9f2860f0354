/*
 * Waits two frames, then checks once per frame that the store has a current value and non-empty
 * contents whose keys all appear in its nodes. It then copies the store's four maps into a
 * MorphSnapshot and passes it to update with the limit and scope.
 */
package app.ui7

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

class LogPollTask(
    val store: StateHolder,
    val sink: MorphController,
    val limit: Int,
    val scope: CoroutineScope,
    val request: Any?
) {
    suspend fun run() {
        repeat(2) { withFrameNanos { } }
        var attempts = 0
        // Wait frame by frame until every pending key is in the store, at most 10 frames
        while (true) {
            val pBytes = store.contents
            val c = store.currentValue.value != null &&
                pBytes.isNotEmpty() &&
                pBytes.keys.all { it in store.nodes }
            // After ten failed checks the wait ends anyway, so keys may still be missing, and a
            // null current value becomes IntSize.Zero.
            if (c || attempts >= 10) break
            withFrameNanos { }
            attempts++
        }
        val b = store.currentValue.value
        val snapshot = MorphSnapshot(
            store.nodes.toMap(), store.contents.toMap(), store.contentHashes.toMap(), store.labels.toMap(),
            b ?: IntSize.Zero
        )
        sink.update(snapshot, limit, scope)
    }
}
