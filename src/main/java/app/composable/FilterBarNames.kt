package app.composable

import androidx.compose.runtime.Composer

/** rememberComposableLambda(key, true, block) (LambdaFactory.create; adapter compose.ComposableLambdaKt). */
object LambdaFactory {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer) = compose.ComposableLambdaKt.rememberComposableLambda(key, block, composer)
}
