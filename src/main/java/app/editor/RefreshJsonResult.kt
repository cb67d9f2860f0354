/*
 * Holds a refreshed project's JSON, its info, and its undo, redo and unsaved-change flags.
 */
package app.editor

data class RefreshJsonResult(val json: String, val info: ProjectInfo, val canUndo: Boolean, val canRedo: Boolean, val hasUnsavedChanges: Boolean)
