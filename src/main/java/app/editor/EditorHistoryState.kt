/*
 * Holds undo entries, a current position and the last saved file.
 */
package app.editor

data class EditorHistoryState(
    val entries: List<EditorHistoryEntry> = emptyList(),
    val currentIndex: Int = 0,
    val lastSavedFile: String? = null,
)
