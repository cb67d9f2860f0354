package app.firmware2

/**
 * One image as three channel arrays (0..255 each, row-major, width x height entries), the form
 * BitmapDither adjusts and dithers in place.
 */
class PixelBuf(
    val red: IntArray,
    val green: IntArray,
    val blue: IntArray,
    val width: Int,
    val height: Int,
)
