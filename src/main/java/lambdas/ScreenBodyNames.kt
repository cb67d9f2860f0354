package lambdas

/**
 * rememberComposableLambda(key, true, block) over the wrapped composer (app.ui.ScreenBodyContent's
 * ComposableLambdaFactory.remember; adapter compose.ComposableLambdaKt).
 */
object ComposableLambdaFactory {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: runtime.Composer): androidx.compose.runtime.internal.ComposableLambda =
        compose.ComposableLambdaKt.rememberComposableLambda(key, block, composer.real).also { composer.sync() }
}
