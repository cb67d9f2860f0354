package app.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The filter pages' reset effect, launched keyed by an option list (FirmwareCatalogPage: kind 0
 * the authors, kind 1 the sizes): a selection that is no longer among the options is cleared, so
 * the filter falls back to "any". The completion slot of the compiled coroutine is not used.
 */
class SelectionResetEffect(
    @JvmField val options: List<*>,
    @JvmField val selected: MutableState<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        // The clearing is the first commit's SelectionValidatorLambda (the same check for every kind).
        SelectionValidatorLambda(options as List<String>, selected as MutableState<String?>, kind).invoke(scope as CoroutineScope)
    }
}
