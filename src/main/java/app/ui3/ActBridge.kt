/*
 * Bundles a drag state with a FloatMetrics value into one comparable record.
 */
package app.ui3

import app.editor.TemplateEditorElementDragState

data class ActBridge(
    val drag: TemplateEditorElementDragState,
    val metrics: FloatMetrics
)
