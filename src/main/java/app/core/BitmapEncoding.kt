package app.core

import android.graphics.Bitmap

// The raster packing the device receives over the EPD channel (EpdUploadLambda): one bit a pixel,
// most significant bit first, a trailing partial byte left-aligned and padded with zeros. The
// boolean picks the plane, as PrintViewModel.encodeBitmap's invertBitmap does: false is the
// black/white plane (a bit is 1 where red is non-zero, so white is 1 and black is 0), true is the
// red plane of 黑白红 screens (a bit is 1 only for pure red, green and blue both zero).
// AppHelpers forwards its encodeBitmapRows / encodeBitmapColumns here.

private fun planeBit(pixel: Int, redPlane: Boolean): Int {
    val red = (pixel shr 16) and 0xFF
    return if (redPlane) {
        if (red > 0 && ((pixel shr 8) and 0xFF) == 0 && (pixel and 0xFF) == 0) 1 else 0
    } else {
        if (red > 0) 1 else 0
    }
}

private class BitPacker(size: Int) {
    val bytes = ByteArray((size + 7) / 8)
    private var index = 0

    fun add(bit: Int) {
        if (bit != 0) {
            bytes[index / 8] = (bytes[index / 8].toInt() or (0x80 ushr (index % 8))).toByte()
        }
        index++
    }
}

private fun pixelsOf(bitmap: Any): IntArray {
    val image = bitmap as Bitmap
    val pixels = IntArray(image.width * image.height)
    image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
    return pixels
}

/**
 * Row by row from the top, each row left to right. [inverted] = true encodes the red plane.
 * [bitmap] must be an android Bitmap.
 */
fun encodeBitmapRows(bitmap: Any, inverted: Boolean): ByteArray {
    val image = bitmap as Bitmap
    val width = image.width
    val height = image.height
    val pixels = pixelsOf(bitmap)
    val packer = BitPacker(width * height)
    for (y in 0 until height) {
        for (x in 0 until width) {
            packer.add(planeBit(pixels[y * width + x], inverted))
        }
    }
    return packer.bytes
}

/**
 * Column by column for the rotated-scan presets (2.13 and 2.9), from the rightmost column, each
 * column top to bottom, as PrintViewModel.encodeBitmap scans those widths. [reverseY] = true
 * encodes the red plane. [bitmap] must be an android Bitmap.
 */
fun encodeBitmapColumns(bitmap: Any, reverseY: Boolean): ByteArray {
    val image = bitmap as Bitmap
    val width = image.width
    val height = image.height
    val pixels = pixelsOf(bitmap)
    val packer = BitPacker(width * height)
    for (x in width - 1 downTo 0) {
        for (y in 0 until height) {
            packer.add(planeBit(pixels[y * width + x], reverseY))
        }
    }
    return packer.bytes
}
