/*
 * Groups a drag state, float metrics and an optional tip in one value.
 */
package app.ui3

import app.editor.TemplateEditorElementDragState

data class RelBridge(
    val drag: TemplateEditorElementDragState,
    val metrics: FloatMetrics,
    val tip: String?,
)
