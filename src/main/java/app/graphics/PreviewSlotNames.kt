package app.graphics

import androidx.compose.ui.graphics.ImageBitmap

/** A decoded picture (app.ble.ui.PreviewSlot kind 0). */
typealias BitmapResult = ImageBitmap
