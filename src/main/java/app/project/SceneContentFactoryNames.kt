package app.project

import androidx.compose.ui.text.style.TextAlign

/**
 * TextStyle.copy as R8 left it for material3's Tab label (TabKt.Tab$lambda$0$0, 1.5.0-alpha18:
 * `copy(textAlign = TextAlign.Center)`, mask 16744447): the constant folded in, the other
 * arguments kept but unused, as every bit but 15 (textAlign) asks for the style's own value.
 */
object TextStyle {
    @JvmStatic
    fun copy(
        style: androidx.compose.ui.text.TextStyle,
        @Suppress("UNUSED_PARAMETER") color: Long,
        @Suppress("UNUSED_PARAMETER") fontSize: Long,
        @Suppress("UNUSED_PARAMETER") fontWeight: Any?,
        @Suppress("UNUSED_PARAMETER") fontStyle: Any?,
        @Suppress("UNUSED_PARAMETER") letterSpacing: Long,
        @Suppress("UNUSED_PARAMETER") background: Long,
        @Suppress("UNUSED_PARAMETER") textDecoration: Any?,
        mask: Int,
    ): androidx.compose.ui.text.TextStyle =
        if (mask and (1 shl 15) == 0) style.copy(textAlign = TextAlign.Center) else style
}
