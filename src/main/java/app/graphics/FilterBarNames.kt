package app.graphics

import androidx.compose.ui.graphics.SolidColor

/** A Color as its packed Long (value), as app.ui.FilterBarContent reads the content colour. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /** Color.Black, the material icons' fill (tinted when drawn). */
        @JvmField
        val defaultFill: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
    }
}

/** SolidColor(color) with a packed Color (adapter compose.SolidColor). */
fun SolidColorBrush(color: Long): SolidColor = compose.SolidColor.create(color)
