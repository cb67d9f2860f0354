package q6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.ui.graphics.vector.ImageVector

/** material-icons (q6.y_2): e = AutoMirrored.Filled.Undo's cache, x() = AutoMirrored.Filled.ArrowBack. */
object y_2 {
    @JvmField
    var e: ImageVector? = null

    fun x(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Filled.RotateRight (app.ui.ComposableSingletons kind 15, 右转90°). */
    fun A(): ImageVector = Icons.Filled.RotateRight
}
