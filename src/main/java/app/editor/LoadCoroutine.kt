/*
 * Runs one suspending load step on the view model as a hand-built coroutine state machine. Kind 0
 * calls loadEntries, kind 1 calls checkVersion, and any other kind calls collectCustomFonts on the
 * current project. invoke builds a fresh instance through create and starts it with a successful
 * Unit result. So label starts at 0 on each invoke, and only resumption advances it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.editor

import app.collect.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(
    val owner: ProjectEditorViewModel,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return LoadCoroutine(owner, continuation, kind) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LoadCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0, 1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // label moves to 1 before the call, so a later resume lands in the branch
                        // that only rethrows a failure.
                        label = 1
                        val task = if (kind == 0) owner.loadEntries(this) else owner.checkVersion(this)
                        if (task === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached when the call finished without suspending or after a successful resume;
                // kinds 0 and 1 yield Unit.
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        label = 1
                        // No continuation is passed, and the returned value is handed back as the
                        // coroutine's result.
                        return owner.collectCustomFonts(owner.currentProject)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
