package settings

import b2.h0_2
import app.state.g_2

/**
 * Fifteen entries in fixed order. Each long goes through h0_2.d before being wrapped in a
 * ColorValue.
 */
val presetSeedColors: List<ColorValue> = listOf(
    ColorValue(h0_2.d(0xFF6750A4L)),
    ColorValue(h0_2.d(0xFFB94073L)),
    ColorValue(h0_2.d(0xFFBA1A1AL)),
    ColorValue(h0_2.d(0xFF944A00L)),
    ColorValue(h0_2.d(0xFF8C5300L)),
    ColorValue(h0_2.d(0xFF795900L)),
    ColorValue(h0_2.d(0xFF5E6400L)),
    ColorValue(h0_2.d(0xFF4A672DL)),
    ColorValue(h0_2.d(0xFF006D39L)),
    ColorValue(h0_2.d(0xFF006874L)),
    ColorValue(h0_2.d(0xFF00639BL)),
    ColorValue(h0_2.d(0xFF335BBCL)),
    ColorValue(h0_2.d(0xFF5355A9L)),
    ColorValue(h0_2.d(0xFF7D524AL)),
    ColorValue(h0_2.d(0xFF5F6162L))
)

fun AppSettings.isDarkMode(systemInDarkTheme: Boolean): Boolean {
    // CYBERPUNK always forces dark and overrides themeMode.
    if (uiMode == UiMode.CYBERPUNK) return true
    return when (themeMode) {
        // SYSTEM defers to the caller's flag. LIGHT and DARK ignore it.
        SettingsSink.SYSTEM -> systemInDarkTheme
        SettingsSink.LIGHT -> false
        SettingsSink.DARK -> true
    }
}

/**
 * This when is used as an expression, so it must cover every PaletteStyle. SPRITZ maps to Neutral,
 * not to a same-named style.
 */
fun toPaletteStyle(paletteStyle: PaletteStyle): g_2 {
    return when (paletteStyle) {
        PaletteStyle.TONAL_SPOT -> g_2.TonalSpot
        PaletteStyle.SPRITZ -> g_2.Neutral
        PaletteStyle.VIBRANT -> g_2.Vibrant
        PaletteStyle.EXPRESSIVE -> g_2.Expressive
        PaletteStyle.RAINBOW -> g_2.Rainbow
        PaletteStyle.FRUIT_SALAD -> g_2.FruitSalad
        PaletteStyle.MONOCHROME -> g_2.Monochrome
        PaletteStyle.FIDELITY -> g_2.Fidelity
        PaletteStyle.CONTENT -> g_2.Content
    }
}
