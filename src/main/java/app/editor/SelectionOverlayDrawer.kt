/*
 * Draws the editor preview into a DrawScope. It fits the canvas into the view using scale and
 * offset percentages, then paints the optional image and a border inside that rectangle. It
 * outlines the non-selected element frames, and finally outlines the last frame as the selection
 * with square handles. Frames whose item path is blank are skipped. Drawing order matters, because
 * later rectangles paint over earlier ones.
 */
package app.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class SelectionOverlayDrawer(
    val canvasWidth: Float,
    val canvasHeight: Float,
    val scalePercent: Float,
    val offsetXPercent: Float,
    val offsetYPercent: Float,
    val image: ImageBitmap?,
    val color: Color,
    val shape: TemplateEditorElementItem,
    val elements: List<PreviewElementFrame>,
    val selectionColor: Color,
    val handleColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope): Unit {
        val viewWidth = scope.size.width
        val viewHeight = scope.size.height
        // computeBounds turns the view size, the canvas size and the scale and offset percentages
        // into the rectangle where the canvas appears, and all later drawing is placed relative to
        // it.
        val rect = computeBounds(
            viewWidth,
            viewHeight,
            canvasWidth,
            canvasHeight,
            scalePercent,
            offsetXPercent,
            offsetYPercent
        )
        val bounds = rect.size
        val origin = rect.topLeft
        if (image != null) {
            // The image is stretched over the bounds, never collapsing below one pixel.
            scope.drawImage(
                image = image,
                srcOffset = IntOffset(0, 0),
                srcSize = IntSize(
                    image.width,
                    image.height
                ),
                dstOffset = IntOffset(
                    origin.x.roundToInt(),
                    origin.y.roundToInt()
                ),
                dstSize = IntSize(
                    bounds.width.roundToInt().coerceAtLeast(1),
                    bounds.height.roundToInt().coerceAtLeast(1)
                )
            )
        }
        // Drawn after the image so the border stays visible; its width is a fixed 1dp.
        scope.drawRect(
            color = color,
            topLeft = rect.topLeft,
            size = rect.size,
            style = Stroke(
                width = with(scope) { 1.dp.toPx() }
            )
        )
        // The value from sizeOf, computed from the shape and the canvas dimensions, is passed to
        // every toModify call, so all frames are mapped the same way.
        val sizeIcon = sizeOf(
            shape = shape,
            originalWidth = canvasWidth,
            originalHeight = canvasHeight
        )
        // Every frame but the last one is outlined with the handle color.
        val unselected = elements.dropLast(1).filter { !it.item.path.isBlank() }
        // With fewer than two frames, dropLast leaves the list empty and no unselected outline is
        // drawn.
        var i = 0
        val n = unselected.size
        while (i < n) {
            val element = unselected[i]
            val rect2 = toModify(
                element,
                rect,
                sizeIcon
            )
            // Unselected outlines are 1.5dp wide, thinner than the 2dp selection outline drawn
            // afterwards over any overlap.
            scope.drawRect(
                color = handleColor,
                topLeft = rect2.topLeft,
                size = rect2.size,
                style = Stroke(
                    width = with(scope) { 1.5.dp.toPx() }
                )
            )
            i++
        }
        val selected = elements.lastOrNull()
        // The selection outline and its handles are drawn only when a last frame exists and its
        // path is not blank.
        if (selected != null && !selected.item.path.isBlank()) {
            val rx = toModify(
                selected,
                rect,
                sizeIcon
            )
            scope.drawRect(
                color = selectionColor,
                topLeft = rx.topLeft,
                size = rx.size,
                style = Stroke(
                    width = with(scope) { 2.dp.toPx() }
                )
            )
            val handle = with(scope) { handleSize.toPx() }
            // handleIndices decides which handles the selected frame gets, and handlePoint gives
            // each handle's centre on the mapped rectangle rx.
            val it = handleIndices(selected).iterator()
            while (it.hasNext()) {
                val idx = it.next()
                // With a 12px handle at point (100, 50), the square spans 94 to 106 horizontally
                // and 44 to 56 vertically.
                val point = handlePoint(rx, idx)
                // Each handle is a filled square centred on its point, then outlined.
                scope.drawRect(
                    color = Color.White,
                    topLeft = Offset(
                        x = point.x - handle / 2.0f,
                        y = point.y - handle / 2.0f
                    ),
                    size = Size(
                        width = handle,
                        height = handle
                    )
                )
                scope.drawRect(
                    color = selectionColor,
                    topLeft = Offset(
                        x = point.x - handle / 2.0f,
                        y = point.y - handle / 2.0f
                    ),
                    size = Size(
                        width = handle,
                        height = handle
                    ),
                    style = Stroke(
                        width = with(scope) { 1.5.dp.toPx() }
                    )
                )
            }
        }
    }
}
