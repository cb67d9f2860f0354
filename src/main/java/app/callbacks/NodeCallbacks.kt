@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import androidx.compose.material3.LocalShapes
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.FilledTextFieldTokens
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.node.currentValueOf
import app.ble.connection.DeviceViewModel

/**
 * Cache-draw callbacks of modifier nodes, chosen by [kind] (R8 merged them into one class).
 * Only kind 9 is in the code: [app.ble.connection.DeviceViewModel]'s draw node (the text field
 * indicator line, material3's IndicatorLineNode), which clips the node's shape to a bottom strip
 * as tall as the animated width and fills it with the animated color over the content.
 */
class NodeCallbacks(
    val kind: Int,
    val owner: Any?,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = when (kind) {
        9 -> with(scope) {
            val node = owner as DeviceViewModel
            val strokeWidth = node.sizeAnimation.value.toPx()
            // Without a shape of its own the node takes the filled text field's container shape.
            val shape = node.shape ?: node.currentValueOf(LocalShapes).fromToken(FilledTextFieldTokens.ContainerShape)
            val outline = Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@with)) }
            val strip = Path().apply { addRect(Rect(0f, size.height - strokeWidth, size.width, size.height)) }
            val clip = outline and strip
            onDrawWithContent {
                drawContent()
                drawPath(clip, SolidColor(node.colorAnimation!!.value))
            }
        }
        else -> throw IllegalArgumentException("NodeCallbacks: kind $kind is not in the code")
    }
}
