package o1

import androidx.compose.runtime.Composer

/** ComposableLambdaKt (o1.l_2): d = rememberComposableLambda(key, tracked = true, block). */
object l_2 {
    @JvmStatic
    fun d(key: Int, block: Any, composer: Composer) = compose.ComposableLambdaKt.rememberComposableLambda(key, block, composer)
}
