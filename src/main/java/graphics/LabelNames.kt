package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor of a packed colour (the fill app.ui9.ComposeContentLambda's icons are built with). */
class SolidColorBrush(color: Long) {
    @JvmField val real: SolidColor = SolidColor(Color(color.toULong()))
}

object Palette {
    /** Color.Black, the material icons' fill (tinted when drawn). */
    @JvmField val iconFill: Long = Color.Black.value.toLong()
}
