package k3

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight

/** material-icons' AutoMirrored.Filled.Redo cache (k3.n_2.c). */
object n_2 {
    @JvmField
    var c: ImageVector? = null
}

/** FontWeight.Companion (k3.y_2): i = SemiBold. */
object y_2 {
    val i: FontWeight get() = FontWeight.SemiBold
}
