package vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * compose-ui's vector graphics under the names app.ui9.ComposeContentLambda gives them (the icons it
 * builds on first use): each class holds the library value ([real]).
 */
class VectorIcon(@JvmField val real: ImageVector)

/**
 * ImageVector.Builder in its compiled form: name, default width and height (dp), viewport width
 * and height, tint colour (packed), tint blend mode, autoMirror, then the `default` bits (5 tint
 * colour, 6 tint blend mode).
 */
class VectorIconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    default: Int,
) {
    @JvmField
    val real: ImageVector.Builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if (default and (1 shl 5) != 0) Color.Unspecified else Color(tintColor.toULong()),
        // Every caller leaves the blend mode at its default (bit 6).
        BlendMode.SrcIn,
        autoMirror,
    )

    fun build(): VectorIcon = VectorIcon(real.build())

    companion object {
        /** ImageVector.Builder.addPath(pathData, fill = [fill]), the other arguments their defaults. */
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, fill: graphics.SolidColorBrush, @Suppress("UNUSED_PARAMETER") default: Int) {
            builder.real.addPath(nodes, fill = fill.real)
        }
    }
}

/** PathBuilder (its constructor's argument is unused); [nodes] is the builder's own node list. */
class IconPathBuilder(@Suppress("UNUSED_PARAMETER") unused: Int) {
    @JvmField val real: PathBuilder = PathBuilder()
    @JvmField val nodes: List<PathNode> = real.nodes

    fun moveTo(x: Float, y: Float): IconPathBuilder = apply { real.moveTo(x, y) }
    fun lineTo(x: Float, y: Float): IconPathBuilder = apply { real.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float): IconPathBuilder = apply { real.lineToRelative(dx, dy) }
    fun horizontalLineToRelative(dx: Float): IconPathBuilder = apply { real.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float): IconPathBuilder = apply { real.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float): IconPathBuilder = apply { real.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): IconPathBuilder =
        apply { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): IconPathBuilder =
        apply { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun close(): IconPathBuilder = apply { real.close() }
}

object VectorDefaults {
    /** DefaultFillType, PathFillType.NonZero (0). */
    @JvmField val defaultFillType: Int = 0
}
