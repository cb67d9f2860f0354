/*
 * Describes one alignment choice by its stored value, icon and accessibility description.
 */
package app.editor

import androidx.compose.ui.graphics.vector.ImageVector

internal data class TemplateEditorAlignmentOption(
    val value: String,
    val icon: ImageVector,
    val contentDescription: String,
)
