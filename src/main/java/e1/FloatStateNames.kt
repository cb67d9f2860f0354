package e1

/** MutableFloatState (p1_2) and its constructor (ParcelableSnapshotMutableFloatState: mutableFloatStateOf). */
typealias p1_2 = androidx.compose.runtime.MutableFloatState

fun p1_2(value: Float): androidx.compose.runtime.MutableFloatState = androidx.compose.runtime.mutableFloatStateOf(value)
