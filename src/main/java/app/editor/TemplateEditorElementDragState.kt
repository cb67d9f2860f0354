/*
 * Captures one element drag in the template editor: which element moves and where it came from,
 * the group and index recorded before the drop, the pointer and drag icon positions in pixels, and
 * the dragged item's measured sizes.
 */
package app.editor

data class TemplateEditorElementDragState(
    val draggedPath: String,
    val draggedElement: TemplateEditorElementItem,
    val sourceParentPath: String,
    val sourceIndex: Int,
    val preDropGroupPath: String,
    val preDropIndex: Int,
    val pointerToIconCenterOffsetXPx: Float,
    val pointerToIconCenterOffsetYPx: Float,
    val dragIconCenterXPx: Float,
    val dragIconCenterYPx: Float,
    val pointerXPx: Float,
    val pointerYPx: Float,
    val pointerId: Long,
    val draggedItemWidthPx: Float,
    val draggedItemHeightPx: Float,
    val dragIconCenterInItemXPx: Float,
    val dragIconCenterInItemYPx: Float,
    val draggedClickableWidthPx: Float,
    val draggedClickableHeightPx: Float
)
