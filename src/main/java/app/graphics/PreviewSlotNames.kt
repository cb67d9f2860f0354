package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap

/** A decoded picture (app.ble.ui.PreviewSlot kind 0). */
typealias BitmapResult = ImageBitmap

/** A colour (app.ble.ui.PreviewSlot kind 1's argument, its .value the packed colour). */
typealias ColorValue = Color
