package lambda

import androidx.compose.runtime.internal.ComposableLambda
import runtime.ComposerImpl

/** rememberComposableLambda(key, true, block) with ActivationListContent's composer. */
object ComposableLambdaFactory {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: ComposerImpl): ComposableLambda = compose.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.composer, 54)
}
