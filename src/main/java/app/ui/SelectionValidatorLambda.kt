/*
 * Clears a selected item when it is no longer in the current item list, setting the selection to
 * null. The suspend function neither suspends nor uses its scope argument.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** 已选项不在列表中时清除选择 */
class SelectionValidatorLambda(
    private val items: List<String>,
    private val selectionState: MutableState<String?>,
    private val switchIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (switchIndex) {
            0 -> {
                // An empty items list clears any non-null selection, and a null selection is left
                // unchanged whatever the list holds.
                if (selectionState.value != null && !items.contains(selectionState.value)) {
                    selectionState.value = null
                }
            }
            else -> {
                if (selectionState.value != null && !items.contains(selectionState.value)) {
                    selectionState.value = null
                }
            }
        }
    }
}
