package i2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** ImageVector.Builder's constructor with default bits (i2.e_2(...)) and its addPath (i2.e_2.d). */
object e_2 {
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

    fun d(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?, default: Int): ImageVector.Builder =
        compose.ImageVector.addPath(builder, pathData, fill, default)
}

/** PathBuilder's constructor (i2.g_2(0)). */
object g_2 {
    operator fun invoke(@Suppress("UNUSED_PARAMETER") unused: Int): PathBuilder = PathBuilder()
}
