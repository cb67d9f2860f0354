package app.editor

/**
 * Position defaults to 0,0 and children to empty; width and height must be given.
 */
data class TemplateEditorElementItem(
    val id: String,
    val path: String,
    val type: String,
    val name: String,
    val x: Int = 0,
    val y: Int = 0,
    val width: Int,
    val height: Int,
    val children: List<TemplateEditorElementItem> = emptyList(),
    val editorData: TemplateEditorElementData? = null,
    val renderKey: String? = null,
    val isDragPlaceholder: Boolean = false
)
