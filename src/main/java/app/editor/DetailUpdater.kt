package app.editor

private class DetailUpdater(
    private val editor: ProjectEditorViewModel,
    private val sessionId: Long,
) {
    /**
     * A stale sessionId drops the detail, so work from an older session cannot overwrite current
     * state.
     */
    fun applyDetail(detail: String) {
        // Only update while the token still matches.
        if (!editor.matchesPreviewToken(sessionId)) {
            return
        }
        editor.uiState.value =
            editor.uiState.value.copy(saveProgressDetail = detail)
    }
}
