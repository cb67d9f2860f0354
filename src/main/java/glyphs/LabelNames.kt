package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import vector.VectorIcon

/** The title icon app.ui9.ComposeContentLambda kind 0 draws (padded, in the primary colour). */
object HeaderGlyphs {
    // GUESS: the icon (the 模板 tab's title).
    @JvmStatic
    fun headerIcon(): VectorIcon = VectorIcon(Icons.Filled.Dashboard)
}
