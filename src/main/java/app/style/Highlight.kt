/*
 * Pairs a BloomStyle with a stroke width and alpha. The one-argument constructor defaults these to
 * 0.8 dp and 1.0, and the companion wraps each BloomStroke preset that way, so
 * Highlight.STYLE_GLOW carries BloomStroke.STYLE_GLOW.
 */
package app.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Highlight(
    val width: Dp,
    val alpha: Float,
    val style: BloomStyle
) {
    constructor(style: BloomStyle) : this(
        width = 0.8.dp,
        alpha = 1.0f,
        style = style
    )

    override fun toString(): String {
        return "Highlight(width=$width, alpha=$alpha, style=$style)"
    }

    companion object {
        val STYLE_SUBTLE: Highlight = Highlight(BloomStroke.STYLE_SUBTLE)
        val STYLE_MEDIUM: Highlight = Highlight(BloomStroke.STYLE_MEDIUM)
        val STYLE_STRONG: Highlight = Highlight(BloomStroke.STYLE_STRONG)
        val STYLE_SOFT: Highlight = Highlight(BloomStroke.STYLE_SOFT)
        val STYLE_BOLD: Highlight = Highlight(BloomStroke.STYLE_BOLD)
        val STYLE_GLOW: Highlight = Highlight(BloomStroke.STYLE_GLOW)
    }
}
