package app.ble.connection

import kotlin.coroutines.Continuation

/** The holder of TaskLambda's runner type. */
object BleConnection {
    /**
     * TaskLambda's runner: four suspend tasks in their compiled form (a `suspend fun x()` is
     * `x(Continuation): Any?` on the JVM, returning COROUTINE_SUSPENDED when it suspends), which
     * TaskLambda calls with itself as the continuation. No first-commit file implements it.
     */
    interface Provider {
        fun runPrimaryTask(continuation: Continuation<Any?>): Any?

        fun runSecondaryTask(continuation: Continuation<Any?>): Any?

        fun runTertiaryTask(continuation: Continuation<Any?>): Any?

        fun runDefaultTask(continuation: Continuation<Any?>): Any?
    }
}
