package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda of one value (runtime's ComposableLambdaImpl, made by `composableLambdaInstance`; `new ActionFunction(key,
 * tracked, block)` in app.ui.runtime.SlotHost: a context-menu slot over its item body): invoked
 * with the value, the composer and the changed flags.
 */
class ActionFunction(key: Int, tracked: Boolean, block: Any) : app.functions.Function3 {
    @JvmField val real: ComposableLambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? = real.invoke(obj, obj2 as Composer, obj3 as Int)
}
