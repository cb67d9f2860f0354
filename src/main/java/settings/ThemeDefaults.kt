/*
 * Supplies theme defaults and pure mappings from stored settings: a fixed list of preset seed
 * colors, dark-mode resolution, and conversion of the app's palette style to the materialkolor
 * one. isDarkMode checks the UI mode first and otherwise defers to isDarkTheme, so callers must
 * pass in the current system dark flag themselves.
 */
package settings

import androidx.compose.ui.graphics.Color
import com.materialkolor.PaletteStyle as KolorPaletteStyle

object ThemeDefaults {
/**
 * Fifteen entries in fixed order. Each long goes through Color(Long), which boxes it as a Color.
 */
@JvmField
val presetSeedColors: List<Color> = listOf(
    Color(0xFF6750A4L),
    Color(0xFFB94073L),
    Color(0xFFBA1A1AL),
    Color(0xFF944A00L),
    Color(0xFF8C5300L),
    Color(0xFF795900L),
    Color(0xFF5E6400L),
    Color(0xFF4A672DL),
    Color(0xFF006D39L),
    Color(0xFF006874L),
    Color(0xFF00639BL),
    Color(0xFF335BBCL),
    Color(0xFF5355A9L),
    Color(0xFF7D524AL),
    Color(0xFF5F6162L)
)

@JvmStatic
fun AppSettings.isDarkMode(systemInDarkTheme: Boolean): Boolean {
    // Cyberpunk mode forces dark whatever themeMode says, so LIGHT still yields true here.
    if (uiMode == UiMode.CYBERPUNK) return true
    return isDarkTheme(themeMode, systemInDarkTheme)
}

@JvmStatic
fun isDarkTheme(themeMode: ThemeMode, systemInDarkTheme: Boolean): Boolean {
    return when (themeMode) {
        ThemeMode.SYSTEM -> systemInDarkTheme
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
}

@JvmStatic
fun toPaletteStyle(paletteStyle: PaletteStyle): KolorPaletteStyle {
    return when (paletteStyle) {
        PaletteStyle.TONAL_SPOT -> KolorPaletteStyle.TonalSpot
        // SPRITZ has no materialkolor style of the same name and maps to Neutral.
        PaletteStyle.SPRITZ -> KolorPaletteStyle.Neutral
        PaletteStyle.VIBRANT -> KolorPaletteStyle.Vibrant
        PaletteStyle.EXPRESSIVE -> KolorPaletteStyle.Expressive
        PaletteStyle.RAINBOW -> KolorPaletteStyle.Rainbow
        PaletteStyle.FRUIT_SALAD -> KolorPaletteStyle.FruitSalad
        PaletteStyle.MONOCHROME -> KolorPaletteStyle.Monochrome
        PaletteStyle.FIDELITY -> KolorPaletteStyle.Fidelity
        PaletteStyle.CONTENT -> KolorPaletteStyle.Content
    }
}
}
