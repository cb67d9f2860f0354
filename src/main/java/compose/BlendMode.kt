package compose

/**
 * Adapter for the inline class androidx.compose.ui.graphics.BlendMode: its members are mangled
 * (toString-impl), so Java reaches them here with the raw Int.
 */
object BlendMode {
    /** BlendMode.toString (toString-impl) of a raw BlendMode value. */
    @JvmStatic
    fun toString(value: Int): String = blendModeOf(value).toString()

    internal fun blendModeOf(value: Int): androidx.compose.ui.graphics.BlendMode {
        val c = androidx.compose.ui.graphics.BlendMode.Companion
        return listOf(
            c.Clear, c.Src, c.Dst, c.SrcOver, c.DstOver, c.SrcIn, c.DstIn, c.SrcOut, c.DstOut,
            c.SrcAtop, c.DstAtop, c.Xor, c.Plus, c.Modulate, c.Screen, c.Overlay, c.Darken,
            c.Lighten, c.ColorDodge, c.ColorBurn, c.Hardlight, c.Softlight, c.Difference,
            c.Exclusion, c.Multiply, c.Hue, c.Saturation, c.Color, c.Luminosity,
        ).firstOrNull { it.hashCode() == value } ?: c.SrcOver
    }
}
