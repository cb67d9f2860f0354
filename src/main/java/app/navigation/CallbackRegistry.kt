package app.navigation

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import app.compat.a0_2
import app.compat.b0_2
import app.compat.g0_2
import app.compat.h0_2
import i7.g_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Only one dispatcher is ever used, and navigationDispatcher wins when both are given.
 */
internal class CallbackRegistry(
    val navigationDispatcher: g_2?,
    val backDispatcher: g0_2?
) {

    init {
        if (navigationDispatcher == null && backDispatcher == null) {
            throw IllegalArgumentException(
                "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
            )
        }
    }

    fun addCallback(host: NavigationController) {
        if (navigationDispatcher != null) {
            // Only controllers built with a p_2 hold a BackCallbackAdapter. Any other kind throws
            // ClassCastException here.
            g_2.d(navigationDispatcher, host.backHandler as BackCallbackAdapter)
            return
        }

        if (backDispatcher != null) {
            val rawToken = host.state as h0_2

            val callback = b0_2(rawToken, null)

            val handle = a0_2(rawToken, callback)

            // The handle is kept in rawToken.a so that setEnabled and removeCallback can reach it
            // later.
            rawToken.a.add(handle)

            g_2.d(backDispatcher.a(), handle)
            return
        }

        // This cannot run, because init rejects the case where both dispatchers are null.
        throw IllegalStateException("Unreachable")
    }

    fun removeCallback(controller: NavigationController) {
        if (navigationDispatcher != null) {
            (controller.backHandler as BackCallbackAdapter).e()
            return
        }

        if (backDispatcher != null) {
            val rawToken = controller.state as h0_2

            val activeHandler = rawToken.a
            val listeners = rawToken.c

            // Release every attached resource before the entries are dropped.
            for (lifecycleCallback in listeners) {
                // Any other type throws IllegalArgumentException. The later listeners are then not
                // released and neither list is cleared.
                when (lifecycleCallback) {

                    is AutoCloseable -> {
                        lifecycleCallback.close()
                    }

                    is ExecutorService -> {
                        val ctx = lifecycleCallback

                        // The common pool is shared by the whole process, so it is never shut down
                        // here.
                        val common = ForkJoinPool.commonPool()
                        if (ctx !== common) {
                            var terminated = ctx.isTerminated
                            if (!terminated) {
                                ctx.shutdown()
                                var interruptedFlag = false

                                // The loop blocks until the executor terminates. The first
                                // interrupt escalates to shutdownNow, and later interrupts only
                                // repeat the wait.
                                while (!terminated) {
                                    try {
                                        terminated = ctx.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        if (!interruptedFlag) {
                                            ctx.shutdownNow()
                                            interruptedFlag = true
                                        }
                                    }
                                }

                                if (interruptedFlag) {
                                    // This restores the interrupt status that the catch block
                                    // swallowed.
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }

                    is TypedArray -> {
                        lifecycleCallback.recycle()
                    }

                    is MediaMetadataRetriever -> {
                        lifecycleCallback.release()
                    }

                    is MediaDrm -> {
                        lifecycleCallback.release()
                    }

                    else -> throw IllegalArgumentException()
                }
            }

            // Listeners are dropped only after all of them have been released.
            listeners.clear()

            val size = activeHandler.size
            for (index in 0 until size) {
                (activeHandler[index] as a0_2).e()
            }

            activeHandler.clear()
            return
        }

        throw IllegalStateException("Unreachable")
    }
}
