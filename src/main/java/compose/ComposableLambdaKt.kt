package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Adapter for runtime rememberComposableLambda (androidx.compose.runtime.internal.ComposableLambdaKt),
 * a @Composable that compiled-form Kotlin cannot call. Java calls
 * ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed) directly.
 */
object ComposableLambdaKt {
    /** rememberComposableLambda(key, tracked, block) with the caller's composer. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda {
        val body: @Composable () -> ComposableLambda = { rememberComposableLambda(key, tracked, block) }
        return ((body as Any) as (Composer, Int) -> ComposableLambda).invoke(composer, 0)
    }

    /** rememberComposableLambda(key, tracked = true, block), as the three-argument callers pass it. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(key, true, block, composer, 0)
}

/**
 * A compiled composable lambda seen as the composable function type [T]. Kotlin's checked cast to
 * a function type counts a ComposableLambda (Function2 to Function21 at once) as arity 2 and fails
 * for any other arity, so slots with a receiver or parameters take this unchecked cast instead.
 */
@Suppress("UNCHECKED_CAST")
fun <T> asComposable(lambda: Any?): T = lambda as T

/**
 * A lazy list's item content from a compiled item lambda (Function4<LazyItemScope, Int, Composer,
 * Int, Unit>): the library's composableLambdaInstance(key, tracked, block), typed as the item
 * content the lazy DSL takes. Kotlin callers that construct `ComposableLambdaImpl(key, tracked,
 * block)` for an item content (its constructor is internal) import this under that name.
 */
fun lazyItemContent(key: Int, tracked: Boolean, block: Any): @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit =
    asComposable(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block))
