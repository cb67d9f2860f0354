package app.editor

import androidx.compose.ui.graphics.Color

/**
 * needsSwatchBorder is set per option and is not derived from swatchColor.
 */
private data class TemplateEditorRectangleColorOption(
    val value: String,
    val label: String,
    val swatchColor: Color,
    val needsSwatchBorder: Boolean,
)
