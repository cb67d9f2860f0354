package app.lambda

import androidx.compose.runtime.Composer

/** A composable lambda (runtime's ComposableLambda, [real]) as app.compose.ErrorBoundaryContent names it. */
class ActionFunction(@JvmField val real: Any)

object ComposableLambdaFactory {
    /** rememberComposableLambda(key, tracked = true, block) with the caller's composer. */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ActionFunction =
        ActionFunction(compose.ComposableLambdaKt.rememberComposableLambda(key, block, composer))
}
