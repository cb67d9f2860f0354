package ui.widgets

import app.ui2.z_2

/**
 * Plain value holder. Equality compares alpha and animationSpec.
 */
data class Fade(
    val alpha: Float,
    val animationSpec: z_2
)
