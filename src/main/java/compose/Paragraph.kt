package compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Adapter for androidx.compose.ui.text.Paragraph, whose paint with a Brush is mangled
 * (paint-hn5TExg). The code calls it with six arguments (R8 dropped blendMode, which takes its
 * default).
 */
object Paragraph {
    /** Paragraph.paint(canvas, brush, alpha, shadow, textDecoration, drawStyle). */
    @JvmStatic
    fun paint(
        paragraph: androidx.compose.ui.text.Paragraph,
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: DrawStyle?,
    ) {
        paragraph.paint(canvas, brush, alpha, shadow, textDecoration, drawStyle)
    }
}
