package settings

/** Palette style of the settings; ThemeDefaults.toPaletteStyle maps it to MaterialKolor's. */
enum class PaletteStyle { TONAL_SPOT, SPRITZ, VIBRANT, EXPRESSIVE, RAINBOW, FRUIT_SALAD, MONOCHROME, FIDELITY, CONTENT }
