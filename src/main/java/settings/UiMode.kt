package settings

/** UI style of the settings; CYBERPUNK always draws dark. */
enum class UiMode { MATERIAL, CYBERPUNK }
