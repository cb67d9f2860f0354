/*
 * Project name, description, canvas size text, background and element tree, all fields shared with
 * the editor UI state.
 */
package app.editor

data class ProjectInfo(
    val name: String?,
    val description: String?,
    val canvasSizeText: String,
    val canvasBackground: String?,
    val rootElement: TemplateEditorElementItem?,
    val rootElements: List<TemplateEditorElementItem>
)
