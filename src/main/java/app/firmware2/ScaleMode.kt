package app.firmware2

/**
 * How the source image is fitted to the screen (the 适应尺寸 / 拉伸填满 / 居中裁剪 options).
 * BitmapDither.processBitmap switches on the ordinal: 0 fits with white borders, 1 stretches,
 * 2 scales to cover and crops the centre.
 */
enum class ScaleMode {
    FIT,
    STRETCH,
    CENTER_CROP,
}
