// SuspendLambda is Kotlin-internal in the stdlib (public in the jar), as in app/action/SwitchedSuspendLambda.kt.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ble.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs one of [runner]'s tasks, chosen by [caseIndex].
 */
class TaskLambda(
    val runner: BleConnection.Provider,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * label tracks progress: 0 before the task starts, 1 once it has been started; invokeSuspend
     * reads it to tell a first call from a resumption.
     */
    var label = 0

    /**
     * Builds a fresh instance with the same runner and caseIndex, so each invoke runs with its own
     * label starting at 0.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = TaskLambda(runner, completion as Continuation<Any?>, caseIndex)

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>,
    ): Any? = (create(scope, completion) as TaskLambda).invokeSuspend(Result.success(Unit))

    /**
     * On the first call the task is started, and COROUTINE_SUSPENDED is passed up if it suspends;
     * a later resume with label 1 only rethrows any failure, then finishes with Unit.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            outcome.getOrThrow()
            // label is set before step so that a resume arriving after suspension takes the else
            // branch.
            label = 1
            if (step() === suspended) return suspended
        } else {
            check(label == 1) { "call to 'resume' before 'invoke' with coroutine" }
            outcome.getOrThrow()
        }
        return Unit
    }

    /** Starts the task of [runner] that belongs to [caseIndex]. */
    private fun step(): Any? =
        when (caseIndex) {
            // For example, caseIndex 5 runs runPrimaryTask, while unlisted values such as 1 or 6
            // fall through to runDefaultTask.
            0, 5, 9 -> runner.runPrimaryTask(this)
            2, 4 -> runner.runSecondaryTask(this)
            3, 7 -> runner.runTertiaryTask(this)
            else -> runner.runDefaultTask(this)
        }
}
