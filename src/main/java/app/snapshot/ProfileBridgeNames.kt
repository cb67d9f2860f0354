// Snapshot.currentThreadSnapshot, makeCurrentNonObservable and restoreNonObservable are
// Kotlin-internal (@PublishedApi, public in the jar): Snapshot.withoutReadObservation inlines them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.snapshot

import androidx.compose.runtime.snapshots.Snapshot

/** compose-runtime's `Snapshot.withoutReadObservation` in its inlined steps. */
object Snapshots {
    fun current(): Snapshot? = Snapshot.currentThreadSnapshot

    fun enterUnobserved(snapshot: Snapshot?): Snapshot? = Snapshot.makeCurrentNonObservable(snapshot)

    fun exitUnobserved(snapshot: Snapshot?, previous: Snapshot?, observer: ((Any) -> Unit)?) {
        Snapshot.restoreNonObservable(snapshot, previous, observer)
    }
}
