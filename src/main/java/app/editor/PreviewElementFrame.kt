/*
 * Holds one element item together with its absX and absY integer coordinates.
 */
package app.editor

data class PreviewElementFrame(
    val item: TemplateEditorElementItem,
    val absX: Int,
    val absY: Int,
)
