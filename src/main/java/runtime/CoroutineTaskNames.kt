package runtime

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Names of app.ui.CoroutineTaskLambda: compose-runtime's states and the Recomposer's internals. */
typealias SettableState<T> = MutableState<T>
/** app.compose.ActionCoroutine's states. */
typealias MutableValue<T> = MutableState<T>
typealias IntState = MutableIntState
typealias FloatState = MutableFloatState
typealias FrameClock = MonotonicFrameClock

private const val RUN = "Recomposer.runRecomposeAndApplyChanges (its private state)"

/** Kind 1: the Recomposer, whose fields the loop reads are private. */
abstract class RecomposeRunner private constructor() {
    val lock: Any get() = CoroutineTaskKinds.notWritten(1, RUN)
    val closeCause: Throwable? get() = CoroutineTaskKinds.notWritten(1, RUN)
    val state: MutableStateFlow<Any?> get() = CoroutineTaskKinds.notWritten(1, RUN)
    var runnerJob: Job?
        get() = CoroutineTaskKinds.notWritten(1, RUN)
        set(@Suppress("UNUSED_PARAMETER") value) = CoroutineTaskKinds.notWritten(1, RUN)
    val info: Any get() = CoroutineTaskKinds.notWritten(1, RUN)
    fun pendingContinuation(): Any? = CoroutineTaskKinds.notWritten(1, RUN)
    fun knownCompositions(): List<Any?> = CoroutineTaskKinds.notWritten(1, RUN)

    companion object {
        val running: MutableStateFlow<Any?> get() = CoroutineTaskKinds.notWritten(1, RUN)
    }
}

enum class RunnerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

object RuntimeErrors {
    fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

object RuntimeChecks {
    fun failIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

object RunnerInfo {
    fun removeRunning(@Suppress("UNUSED_PARAMETER") info: Any?): Unit = CoroutineTaskKinds.notWritten(1, RUN)
}

class ScopeSet(val items: List<Any?>)

abstract class TrackedComposition private constructor() {
    val scopeSet: ScopeSet get() = CoroutineTaskKinds.notWritten(1, RUN)
}

abstract class RecomposeEntry private constructor() {
    fun invalidate(): Unit = CoroutineTaskKinds.notWritten(1, RUN)
}

abstract class RecomposeBlock private constructor()

/** Kind 2: snapshotFlow's manager (compose-runtime 1.11.1's SnapshotFlowManager; see tracking.ReadTracker). */
typealias StateReadObserver = androidx.compose.runtime.SnapshotFlowManager

/** Kind 3: the text field's writeable changes (compose-runtime's snapshotFlow). */
object StateFlows {
    fun changesOf(source: () -> Any?): Flow<Any?> = androidx.compose.runtime.snapshotFlow(source)
}
