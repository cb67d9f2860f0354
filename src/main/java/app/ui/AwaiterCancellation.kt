package app.ui

import app.project.FrameAwaiter
import app.project.ProjectStore
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * The cancellation handler [ProjectStore.subscribe] hands back for one frame awaiter (kind 11 is
 * the only kind the code names): the awaiter is cancelled, and the pending-awaiter count drops by
 * one unless the awaiters were dispatched since, which moved the 4-bit generation above the low
 * 27 count bits on.
 */
class AwaiterCancellation(
    val awaiter: FrameAwaiter<*>,
    val clock: ProjectStore,
    val generation: Ref.IntRef,
    val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        awaiter.cancel()
        val counter = clock.mutableTemplates as AtomicInteger
        var current: Int
        var next: Int
        do {
            current = counter.get()
            next = if ((current ushr 27 and 0xf) == generation.element) current - 1 else current
        } while (!counter.compareAndSet(current, next))
    }
}
