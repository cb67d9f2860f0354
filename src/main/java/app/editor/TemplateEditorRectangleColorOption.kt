/*
 * Describes a rectangle colour choice by value, label, swatch colour and swatch-border flag.
 */
package app.editor

import androidx.compose.ui.graphics.Color

public data class TemplateEditorRectangleColorOption(
    @JvmField
    val value: String,
    val label: String,
    val swatchColor: Color,
    val needsSwatchBorder: Boolean,
)
