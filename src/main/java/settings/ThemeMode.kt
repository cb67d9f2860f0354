package settings

/** Light/dark choice of the settings; SYSTEM follows the system flag. */
enum class ThemeMode { SYSTEM, LIGHT, DARK }
