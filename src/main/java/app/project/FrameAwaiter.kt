package app.project

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * One caller waiting for the next frame in the frame-clock part of [ProjectStore] (Compose's
 * BroadcastFrameClock.FrameAwaiter, which is private to the library): [resume] runs `onFrame` with
 * the frame time and resumes the caller with its result, [fail] resumes it with an error, and after
 * [cancel] neither does anything.
 */
class FrameAwaiter<R>(onFrame: (Long) -> R, continuation: CancellableContinuation<R>) {
    private var onFrame: ((Long) -> R)? = onFrame
    private var continuation: CancellableContinuation<R>? = continuation

    fun cancel() {
        onFrame = null
        continuation = null
    }

    fun resume(timeNanos: Long) {
        val onFrame = onFrame ?: return
        continuation?.resume(onFrame(timeNanos))
    }

    fun fail(cause: Throwable) {
        continuation?.resumeWithException(cause)
    }
}
