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
{
    /** The name a chip of the layer tree shows (TitleLambda, DialogLambda: elementChip's label). */
    @JvmField
    val label: String = name

    /**
     * A chip drawn inactive (elementChip's active is its negation): the drag's drop place
     * (TemplateEditorUtils.withDragPlaceholder: the placeholder, or an element under a render key
     * of its prefix), which takes no tap and has no handle.
     */
    @JvmField
    val disabled: Boolean = isDragPlaceholder || renderKey?.startsWith("__template_editor_drag_placeholder__:") == true

    /** The elements a group's chip lists under it (CardContent: ElementItemList's rows). */
    @JvmField
    val elements: List<TemplateEditorElementItem> = children
}
