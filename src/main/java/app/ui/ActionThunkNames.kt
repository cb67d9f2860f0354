package app.ui

/** compose-runtime's states under ActionThunk's names: a settable one and a read one. */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>

typealias StateReader = androidx.compose.runtime.State<Any?>

/** ActionThunk kind 13: a recorder of each element of a set. */
fun interface ChangeRecorder {
    fun record(value: Any?)
}

/** ActionThunk kind 12: an action run when the tracker's counter reads zero. */
fun interface ScheduledAction {
    operator fun invoke()
}
