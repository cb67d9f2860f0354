/*
 * A two-argument suspend lambda that takes a CoroutineScope and runs BitmapDither.processBitmap on
 * its ImageConfig once. invoke builds a fresh instance through create and starts it with a Unit
 * result. State 0 means not yet started, and 1 means processBitmap has already been called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.clock

import app.firmware2.BitmapDither
import app.firmware2.ImageConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class DelayedSendLambda(
    private val session: ImageConfig,
    completion: Continuation<Any?>?,
    private val variant: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Variants 0 and 1 are kept, any other value becomes 2
        val nextVariant = if (variant == 0 || variant == 1) variant else 2
        return DelayedSendLambda(session, completion as Continuation<Any?>, nextVariant)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as DelayedSendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return if (this.state != 0) {
            if (this.state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // This is a resume after processBitmap suspended, so it rethrows a failure or returns
            // the delivered value.
            value.getOrThrow()
        } else {
            value.getOrThrow()
            this.state = 1
            val result = BitmapDither.processBitmap(session)
            // A suspension is passed up so the caller waits, and any other value is returned
            // directly.
            if (result == suspended) {
                suspended
            } else {
                result
            }
        }
    }
}
