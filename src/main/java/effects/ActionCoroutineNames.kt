package effects

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 10 is what app.compose.ActionCoroutine kind 0 launches beside the text drag
 * (StartupCoroutine kind 0): foundation's text-field tap effect over the pointer scope and a
 * tracker (tracking.GestureTracker), which no file holds; it throws "not written".
 */
class EffectLambda(
    @JvmField val state: Any?,
    @JvmField val tracker: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        throw IllegalStateException("not written: effects.EffectLambda kind $kind (foundation's text-field tap effect, in no file)")
}
