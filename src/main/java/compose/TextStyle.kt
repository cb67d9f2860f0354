package compose

import androidx.compose.ui.text.font.FontWeight

/**
 * Adapter for androidx.compose.ui.text.TextStyle.copy, whose JVM name is mangled for its
 * Color/TextUnit parameters (copy-p1EtxEg$default). The code calls it as
 * g3.p0_2.a(style, color, fontSize, fontWeight, ..., default); only color (bit 0), fontSize (bit 1)
 * and fontWeight (bit 2) are ever given there, every other bit of `default` is set, so those keep
 * the style's own values and are not taken here.
 */
object TextStyle {
    /** style.copy(color, fontSize, fontWeight) with the given `default` bits keeping the style's own values. */
    @JvmStatic
    fun copy(
        style: androidx.compose.ui.text.TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        default: Int,
    ): androidx.compose.ui.text.TextStyle {
        var result = style
        if (default and 1 == 0) result = result.copy(color = androidx.compose.ui.graphics.Color(color.toULong()))
        if (default and 2 == 0) result = result.copy(fontSize = TextKt.textUnit(fontSize))
        if (default and 4 == 0) result = result.copy(fontWeight = fontWeight)
        return result
    }
}
