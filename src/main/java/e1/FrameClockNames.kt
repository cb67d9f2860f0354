package e1

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/** MonotonicFrameClockKt (e1.c1_2): a = the frame clock of a coroutine context. */
object c1_2 {
    fun a(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
