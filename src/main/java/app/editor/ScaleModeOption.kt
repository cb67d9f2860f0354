/*
 * Value and display-label pair for one image scale mode choice.
 */
package app.editor

data class TemplateEditorImageScaleModeOption(
    val value: String,
    val label: String
)
