package app.ui7

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.SuspendDispatchLambda

internal class LogController {
    val logBuffer = SnapshotStateList<String>()
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val visible: MutableState<Boolean> = mutableStateOf(true)
    val selectedIndex = mutableIntStateOf(-1)
    val scope = CoroutineScope(Dispatchers.Main.immediate)

    fun log(log: String) {
        // Dispatchers.Main.immediate runs the add at once when already on the main thread, else
        // queues it there, so buffer writes stay on the main thread.
        // The launched body is the first commit's SuspendDispatchLambda kind 10: the add, keeping at
        // most 600 lines (the oldest dropped first, the selection moved with it).
        scope.launch(block = SuspendDispatchLambda(this, log, null, 10) as suspend CoroutineScope.() -> Unit)
    }

}
