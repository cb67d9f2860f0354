package app.i18n

/** One source string's translations; a null falls back to the source string. */
data class Brand(val traditionalChinese: String?, val english: String?)
