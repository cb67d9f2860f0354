package app.ui7

import androidx.compose.runtime.withFrameNanos
import app.ui3.TreeState
import kotlinx.coroutines.CoroutineScope

class LogPollTask(
    val store: StateHolder<String, String>,
    val sink: MorphController,
    val limit: Int,
    val scope: CoroutineScope,
    val request: TreeState
) {
    suspend fun run() {
        repeat(2) { withFrameNanos { } }
        var attempts = 0
        // Wait frame by frame until every pending key is in the store, at most 10 frames
        while (true) {
            val pBytes = store.pending
            val c = store.currentValue.value != null &&
                pBytes.isNotEmpty() &&
                pBytes.keys.all { it in store.store }
            // After 10 extra frames it proceeds anyway, so pending keys may be missing from the
            // snapshot.
            if (c || attempts >= 10) break
            withFrameNanos { }
            attempts++
        }
        val b = store.currentValue.value
        // The maps are copied with toMap, so later store changes leave the snapshot unchanged; a
        // null current value gives 0.
        val snapshot = SnapshotData(
            store.store.e().c, store.pending.toMap(), store.cache.toMap(), store.listeners.toMap(),
            b?.a ?: 0L
        )
        sink.update(snapshot, limit, scope)
    }
}
