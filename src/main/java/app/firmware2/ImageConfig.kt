package app.firmware2

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Everything the image upload needs to turn a picked picture into the device's raster: the source,
 * the chosen screen preset, and the options BitmapDither.processBitmap applies (scaling, 黑白 or
 * 黑白红, dithering, the five sliders 亮度 / 对比度 / 饱和度 / 扩散 / 阈值, rotation).
 *
 * The field order is the order of the compiled copy's arguments that Java and compiled-form callers
 * pass (see [copy] in the companion): 0 sourceBitmap, 1 selectedPreset, 2 scaleMode, 3 isThreeColor,
 * 4 ditherAlgorithm, 5..8 brightness, contrast, saturation, diffusion, 9 threshold, 10
 * rotationDegrees.
 *
 * Defaults: the sliders' neutral values (brightness 0, contrast and saturation 100 %, full
 * diffusion, threshold 128, as the template editor's image defaults), Atkinson dithering (picking
 * Atkinson sets saturation and diffusion back to 100 / 100, any other algorithm to 50 / 75), the
 * first scaling option and 黑白.
 */
data class ImageConfig(
    val sourceBitmap: ImageBitmap? = null,
    val selectedPreset: FirmwareImageUploadPreset? = null,
    val scaleMode: ScaleMode = ScaleMode.FIT,
    val isThreeColor: Boolean = false,
    val ditherAlgorithm: DitherAlgorithm = DitherAlgorithm.ATKINSON,
    /** Percent of 255 added to every channel, -100..100. */
    val brightness: Float = 0f,
    /** Percent, 100 = unchanged. */
    val contrast: Float = 100f,
    /** Percent, 100 = unchanged, 0 = grey. */
    val saturation: Float = 100f,
    /** Percent of the quantisation error passed on to the neighbours. */
    val diffusion: Float = 100f,
    /** 0..255: darker pixels become black. */
    val threshold: Int = 128,
    /** Quarter turns in degrees; Java callers read it as a field. */
    @JvmField val rotationDegrees: Int = 0,
) {
    fun hasPreset(): Boolean = selectedPreset != null

    /** Width of the visible panel of the selected screen; 0 without a preset. */
    fun contentWidth(): Int = selectedPreset?.screenSize?.width ?: 0

    /** Height of the visible panel of the selected screen; 0 without a preset. */
    fun contentHeight(): Int = selectedPreset?.screenSize?.height ?: 0

    /** Width of the raster the device receives; 0 without a preset. */
    fun deviceWidth(): Int = selectedPreset?.uploadWidthPx ?: 0

    /** Height of the raster the device receives; 0 without a preset. */
    fun deviceHeight(): Int = selectedPreset?.uploadHeightPx ?: 0

    companion object {
        /**
         * The copy with a mask that the Java and compiled-form callers use (Kotlin's own
         * copy$default is synthetic and cannot be called from source): a set bit i keeps field i of
         * [config] and ignores the argument given for it.
         */
        @JvmStatic
        fun copy(
            config: ImageConfig?,
            sourceBitmap: ImageBitmap?,
            selectedPreset: FirmwareImageUploadPreset?,
            scaleMode: ScaleMode?,
            isThreeColor: Boolean,
            ditherAlgorithm: DitherAlgorithm?,
            brightness: Float,
            contrast: Float,
            saturation: Float,
            diffusion: Float,
            threshold: Int,
            rotationDegrees: Int,
            mask: Int,
        ): ImageConfig {
            val c = config!!
            return ImageConfig(
                if (mask and 1 != 0) c.sourceBitmap else sourceBitmap,
                if (mask and 2 != 0) c.selectedPreset else selectedPreset,
                if (mask and 4 != 0) c.scaleMode else scaleMode!!,
                if (mask and 8 != 0) c.isThreeColor else isThreeColor,
                if (mask and 16 != 0) c.ditherAlgorithm else ditherAlgorithm!!,
                if (mask and 32 != 0) c.brightness else brightness,
                if (mask and 64 != 0) c.contrast else contrast,
                if (mask and 128 != 0) c.saturation else saturation,
                if (mask and 256 != 0) c.diffusion else diffusion,
                if (mask and 512 != 0) c.threshold else threshold,
                if (mask and 1024 != 0) c.rotationDegrees else rotationDegrees,
            )
        }
    }
}
