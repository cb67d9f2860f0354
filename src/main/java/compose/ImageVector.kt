package compose

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Adapters for androidx.compose.ui.graphics.vector.ImageVector.Builder: its constructor (Dp,
 * Color and BlendMode parameters) and addPath (addPath-oIyEayM) are mangled, so Java reaches them
 * here with raw Float/Long/Int values. `default` carries the caller's default bits.
 */
object ImageVector {
    /**
     * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
     * tintColor, tintBlendMode, autoMirror) with default bits 0 name, 3/4 viewport, 5 tintColor,
     * 6 tintBlendMode, 7 autoMirror (the code passes 96: tint and blend mode defaulted).
     */
    @JvmStatic
    fun Builder(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        default: Int,
    ): androidx.compose.ui.graphics.vector.ImageVector.Builder =
        androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = if (default and 1 != 0) "" else name,
            defaultWidth = defaultWidth.dp,
            defaultHeight = defaultHeight.dp,
            viewportWidth = if (default and 8 != 0) defaultWidth else viewportWidth,
            viewportHeight = if (default and 16 != 0) defaultHeight else viewportHeight,
            tintColor = if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
            tintBlendMode = if (default and 64 != 0) BlendMode.SrcIn else blendModeOf(tintBlendMode),
            autoMirror = if (default and 128 != 0) false else autoMirror,
        )

    /**
     * builder.addPath(pathData, fill = fill) with the values material icons' materialPath passes
     * (R8 folded them out of the call): fill type NonZero, name "", fillAlpha 1, no stroke,
     * strokeAlpha 1, strokeLineWidth 1, cap Butt, join Bevel, miter 1. The trim values keep their
     * defaults (the code's mask 14336 = bits 11..13).
     */
    @JvmStatic
    fun addPath(
        builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
        pathData: List<PathNode>,
        fill: Brush?,
        default: Int,
    ): androidx.compose.ui.graphics.vector.ImageVector.Builder =
        builder.addPath(
            pathData = pathData,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = fill,
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
        )

    private fun blendModeOf(value: Int): BlendMode {
        val c = BlendMode.Companion
        return listOf(
            c.Clear, c.Src, c.Dst, c.SrcOver, c.DstOver, c.SrcIn, c.DstIn, c.SrcOut, c.DstOut,
            c.SrcAtop, c.DstAtop, c.Xor, c.Plus, c.Modulate, c.Screen, c.Overlay, c.Darken,
            c.Lighten, c.ColorDodge, c.ColorBurn, c.Hardlight, c.Softlight, c.Difference,
            c.Exclusion, c.Multiply, c.Hue, c.Saturation, c.Color, c.Luminosity,
        ).firstOrNull { it.hashCode() == value } ?: c.SrcIn
    }
}
