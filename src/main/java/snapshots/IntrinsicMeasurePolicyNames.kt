// Snapshot's current-thread snapshot and its non-observable switch are @PublishedApi internal in compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package snapshots

import androidx.compose.runtime.snapshots.Snapshot

/**
 * compose-runtime's `Snapshot.withoutReadObservation` pieces, inlined into app.compose.IntrinsicMeasurePolicy
 * (as into foundation's text field measure policy): `currentThreadSnapshot`, `makeCurrentNonObservable`,
 * `restoreNonObservable`.
 */
object Snapshots {
    fun current(): Snapshot? = Snapshot.currentThreadSnapshot

    fun makeNonObservable(snapshot: Snapshot?): Snapshot? = Snapshot.makeCurrentNonObservable(snapshot)

    fun restoreObservable(snapshot: Snapshot?, previous: Snapshot?, observer: ((Any) -> Unit)?) =
        Snapshot.restoreNonObservable(snapshot, previous, observer)
}
