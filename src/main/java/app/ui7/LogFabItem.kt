package app.ui7

import i2.f_2

/**
 * Data-class equality also compares the onClick lambda, not just label.
 */
internal data class LogFabItem(
    val label: String,
    val icon: f_2,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
