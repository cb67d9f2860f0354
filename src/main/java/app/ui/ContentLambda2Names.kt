package app.ui

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.CompletionException

// Names app/ui/ContentLambda2.kt takes from the first commit's `kotlinx.coroutines.future.FutureKt`.

/**
 * `FutureKt.c(deferred, value, exception)`: the R8 name of kotlinx-coroutines' private
 * `asDeferred$lambda$5` (javap of 1.9.0), the stage's whenComplete handler of `CompletionStage.asDeferred()`:
 * the deferred completes with the value, or exceptionally with the exception (a CompletionException's
 * cause in its place); a throw from the deferred's completion goes to handleCoroutineException. Every
 * member it calls is public.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun completeDeferred(deferred: CompletableDeferred<Any?>, value: Any?, exception: Throwable?): Any =
    try {
        if (exception == null) {
            deferred.complete(value)
        } else {
            deferred.completeExceptionally((exception as? CompletionException)?.cause ?: exception)
        }
    } catch (e: Throwable) {
        handleCoroutineException(EmptyCoroutineContext, e)
        Unit
    }
