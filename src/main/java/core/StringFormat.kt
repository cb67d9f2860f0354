package core

import app.i18n.Brand

object StringFormat {
    /** A translation table row, keyed by the simplified Chinese source string. */
    fun entry(traditionalChinese: String, english: String, simplifiedChinese: String): Pair<String, Brand> =
        simplifiedChinese to Brand(traditionalChinese, english)
}
