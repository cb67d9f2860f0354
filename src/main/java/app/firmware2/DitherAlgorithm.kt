package app.firmware2

/**
 * The dithering choices of the image upload. Ordinals matter: BitmapDither.processBitmap and the
 * chip labels (无抖动, Floyd-Steinberg, Atkinson, Bayer, Stucki, Jarvis) switch on them.
 * NONE is a plain threshold.
 */
enum class DitherAlgorithm {
    NONE,
    FLOYD_STEINBERG,
    ATKINSON,
    BAYER,
    STUCKI,
    JARVIS,
}
