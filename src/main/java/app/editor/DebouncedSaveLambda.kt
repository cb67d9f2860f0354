/*
 * Defers applying an element drop by three frames, then applies it once, and only if the pending
 * change was not replaced in the meantime.
 */
package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.viewModelScope
import app.ui3.RelBridge
import kotlinx.coroutines.launch

internal suspend fun debouncedSave(
    changeIdState: MutableState<RelBridge?>,
    owner: ProjectEditorViewModel
) {
    val id = changeIdState.value ?: return
    // Let three frames pass before checking whether the change is still pending.
    repeat(3) {
        withFrameNanos { }
    }
    // Equality with the captured id means no newer change arrived, and clearing the state makes
    // later calls return early.
    if (changeIdState.value == id) {
        changeIdState.value = null
        val pe = owner.uiState.value.elementDragState ?: return
        owner.viewModelScope.launch {
            owner.applyElementDrop(pe)
        }
    }
}
