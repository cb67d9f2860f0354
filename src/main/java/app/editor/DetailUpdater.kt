/*
 * Writes a save-progress detail into the editor's UI state, doing nothing when isPreviewActive
 * returns false for the stored sessionId.
 */
package app.editor

class DetailUpdater(
    private val editor: ProjectEditorViewModel,
    private val sessionId: Long,
) {
    fun applyDetail(detail: String) {
        // Only update while the token still matches.
        if (!editor.isPreviewActive(sessionId)) {
            return
        }
        editor.mutableUiState.value =
            editor.mutableUiState.value.copy(saveProgressDetail = detail)
    }
}
