package app.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** ImageVector.Builder's constructor with default bits and its addPath (adapter compose.ImageVector). */
object ImageVectorBuilder {
    operator fun invoke(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        default: Int,
    ): ImageVector.Builder = compose.ImageVector.Builder(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, default,
    )

    fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?, default: Int): ImageVector.Builder =
        compose.ImageVector.addPath(builder, pathData, fill, default)
}

/** A new PathBuilder (PathCommands(0)). */
@Suppress("FunctionName")
fun PathCommands(@Suppress("UNUSED_PARAMETER") unused: Int): PathBuilder = PathBuilder()

/** PathFillType's default, NonZero. */
object PathDefaults {
    val fillType: androidx.compose.ui.graphics.PathFillType get() = androidx.compose.ui.graphics.PathFillType.NonZero
}
