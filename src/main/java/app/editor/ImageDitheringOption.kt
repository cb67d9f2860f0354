/*
 * Value and display-label pair for one image dithering choice.
 */
package app.editor

data class TemplateEditorImageDitheringOption(
    val value: String,
    val label: String
)
