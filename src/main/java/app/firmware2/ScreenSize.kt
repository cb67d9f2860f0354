package app.firmware2

/**
 * The e-paper screens the image and canvas pickers offer: the visible panel size. The raster the
 * device receives can be larger (FirmwareImageUploadPreset.uploadWidthPx/uploadHeightPx: the 2.13
 * panel of 212x104 takes a 250x128 buffer).
 *
 * label() is the text the chips show and the key they localize ("2.13寸 212x104", ...); the order is
 * the order of the canvas-size presets (CanvasSizeOptions) and of the screen lists in ScreenConfigs.
 */
enum class ScreenSize(val title: String, val width: Int, val height: Int) {
    SCREEN_213("2.13寸", 212, 104),
    SCREEN_213H("2.13高分", 250, 128),
    SCREEN_29("2.9寸", 296, 128),
    SCREEN_42("4.2寸", 400, 300),
    SCREEN_75("7.5寸", 800, 480),
    SCREEN_42CAL("4.2寸日历", 280, 100),
    SCREEN_75CAL("7.5寸日历", 400, 180),
    ;

    fun label(): String = "$title ${width}x$height"
}
