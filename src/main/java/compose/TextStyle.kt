package compose

import androidx.compose.ui.text.font.FontWeight

/**
 * Adapter for androidx.compose.ui.text.TextStyle.copy, whose JVM name is mangled for its
 * Color/TextUnit parameters (copy-p1EtxEg$default). The code calls it as
 * g3.p0_2.a(style, color, fontSize, fontWeight, ..., default); only color (bit 0), fontSize (bit 1),
 * fontWeight (bit 2) and fontFamily (bit 5) are ever given there, every other bit of `default` is
 * set, so those keep the style's own values and are not taken here.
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

    /**
     * The longer form app.project.p0_2.a(style, color, fontSize, fontWeight, fontFamily,
     * letterSpacing, baselineShift, ..., default) (the activation dialog's monospace MAC field):
     * as [copy] above, plus fontFamily (bit 5); the other two arguments always have their bits set.
     */
    @JvmStatic
    fun copy(
        style: androidx.compose.ui.text.TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: androidx.compose.ui.text.font.FontFamily?,
        @Suppress("UNUSED_PARAMETER") letterSpacing: Long,
        @Suppress("UNUSED_PARAMETER") baselineShift: Long,
        @Suppress("UNUSED_PARAMETER") unused: Any?,
        default: Int,
    ): androidx.compose.ui.text.TextStyle {
        var result = copy(style, color, fontSize, fontWeight, default)
        if (default and (1 shl 5) == 0) result = result.copy(fontFamily = fontFamily)
        return result
    }

    /**
     * TextStyle(color, fontSize, fontWeight, ..., letterSpacing, ..., textAlign, ..., lineHeight, ...)
     * (the synthetic default constructor) in the form R8 left: color (bit 0), fontSize (bit 1),
     * fontWeight (bit 2), letterSpacing (bit 7), textAlign as its Int (bit 15), lineHeight (bit 17)
     * and one more argument that is null at every call and whose bit is always set (not used).
     * TextAlign's Int values run Left 1 .. End 6, the order of TextAlign.values().
     * Every parameter whose bit is set in `default` keeps TextStyle's default.
     */
    @JvmStatic
    fun create(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: Int,
        lineHeight: Long,
        @Suppress("UNUSED_PARAMETER") unused: Any?,
        default: Int,
    ): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
        color = if (default and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
        fontSize = if (default and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else TextKt.textUnit(fontSize),
        fontWeight = if (default and 4 != 0) null else fontWeight,
        letterSpacing = if (default and (1 shl 7) != 0) androidx.compose.ui.unit.TextUnit.Unspecified else TextKt.textUnit(letterSpacing),
        textAlign = if (default and (1 shl 15) != 0) androidx.compose.ui.text.style.TextAlign.Unspecified else (androidx.compose.ui.text.style.TextAlign.values().getOrNull(textAlign - 1) ?: androidx.compose.ui.text.style.TextAlign.Unspecified),
        lineHeight = if (default and (1 shl 17) != 0) androidx.compose.ui.unit.TextUnit.Unspecified else TextKt.textUnit(lineHeight),
    )
}
