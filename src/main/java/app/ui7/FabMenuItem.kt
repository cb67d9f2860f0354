package app.ui7

import i2.f_2

/**
 * Immutable entry whose equality compares all four fields, onClick included.
 */
internal data class FabMenuItem(
    val label: String,
    val icon: f_2,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
