package app.ui4

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Decodes encoded image bytes (PNG, JPEG, ...) into an ImageBitmap for display. Bytes that do not
 * decode give null, so callers show no picture instead of failing.
 */
fun decodeBitmap(bytes: ByteArray): ImageBitmap? =
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
