package app.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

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
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0, 1 -> {
                val current = selected.value
                if (current != null && current !in options) {
                    selected.value = null
                }
            }
            else -> throw IllegalArgumentException("SelectionResetEffect: kind $kind is not written")
        }
    }
}
