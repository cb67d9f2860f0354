package app.state

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

// Names app/ble/connection/GattCoroutine.kt kind 2 takes from this package.

/** The counter kind 2 watches: app.ui.StateCounter's MutableIntState (its kind 0 adds one). */
typealias ListCursor = androidx.compose.runtime.MutableIntState

/** Kind 2's third slot (and kind 4's flag): Compose's MutableState. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

object SnapshotFlows {
    /** Compose's snapshotFlow over a Function0 (kind 2 hands it StateCounter kind 2, the counter's value). */
    fun observe(block: Function0<Any?>): Flow<Any?> = snapshotFlow { block.invoke() }
}
