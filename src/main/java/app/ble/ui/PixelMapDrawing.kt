package app.ble.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PixelMap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the rendered countdown (FontConfigPanel's preview) pixel by pixel, each pixel as one
 * square cell stretched to fill the canvas, so the device's raster shows crisp at any size.
 * Fully transparent pixels are left out and the box's white background shows through.
 */
fun DrawScope.drawPixelMap(pixelMap: PixelMap) {
    if (pixelMap.width <= 0 || pixelMap.height <= 0) return
    val cellWidth = size.width / pixelMap.width
    val cellHeight = size.height / pixelMap.height
    val cell = Size(cellWidth, cellHeight)
    for (y in 0 until pixelMap.height) {
        for (x in 0 until pixelMap.width) {
            val color = pixelMap[x, y]
            if (color.alpha == 0f) continue
            drawRect(color, Offset(x * cellWidth, y * cellHeight), cell)
        }
    }
}
