/*
 * A JSON object reader that keeps the raw text and scans it again on each lookup instead of
 * building a tree. findRawValue walks the top-level members to find a key's unparsed value text.
 * The typed getters trim and convert that text, falling back to a default, an empty object or
 * array, or, for getString, an exception. As a MatchCallback it also tests whether a matched span
 * equals the raw text.
 */
package app.json

import android.text.TextUtils
import app.action.TypedHolder
import app.update.findClosingIndex as findMatchingBracket
import app.update.findStringEnd as findClosingQuote
import app.update.unescapeJson

class JsonObject(
    val raw: String,
    // Construction variant; every variant keeps the text as given.
    variant: Int
) : MatchCallback {
    override fun result(): Any {
        return this
    }

    override fun filter(
        sequence: CharSequence,
        i: Int,
        i2: Int,
        v: MatchState
    ): Boolean {
        // On an exact match it keeps the low two flag bits, sets bit value 4 and returns false;
        // any other span returns true.
        if (TextUtils.equals(sequence.subSequence(i, i2), raw)) {
            v.flags = v.flags and 3 or 4
            return false
        }
        return true
    }

    /**
     * Returns the value text exactly as written, quotes and brackets included, for the first
     * top-level key that equals key after unescaping. It returns null for text that is not an
     * object, a missing key or a broken structure. For {"a": [1,2], "b": 3} and key b, the array
     * is skipped whole and "3" is returned.
     */
    fun findRawValue(key: String): String? {
        val raw = this.raw.trim()
        if (!raw.startsWith('{')) {
            return null
        }
        var i = 1
        while (i < raw.length) {
            while (i < raw.length && (raw[i] == ',' || raw[i].isWhitespace())) {
                i++
            }
            if (i >= raw.length) {
                return null
            }
            if (raw[i] == '}') {
                return null
            }
            if (raw[i] != '"') {
                return null
            }
            val keyEnd = findClosingQuote(i, raw)
            val currentKey = unescapeJson(raw.substring(i + 1, keyEnd))
            i = keyEnd + 1
            while (i < raw.length && raw[i].isWhitespace()) {
                i++
            }
            if (i >= raw.length) {
                return null
            }
            if (raw[i] != ':') {
                return null
            }
            i++
            while (i < raw.length && raw[i].isWhitespace()) {
                i++
            }
            if (i >= raw.length) {
                return null
            }
            var valueStartChar = i
            var valueEnd: Int
            when (raw[i]) {
                '"' -> valueEnd = findClosingQuote(i, raw) + 1
                '{' -> valueEnd = findMatchingBracket(raw, i, '{', '}') + 1
                '[' -> valueEnd = findMatchingBracket(raw, i, '[', ']') + 1
                else -> {
                    // Bare values such as numbers end at the next comma or closing brace, so
                    // trailing spaces stay in the result.
                    valueEnd = i
                    while (valueEnd < raw.length && raw[valueEnd] != ',' && raw[valueEnd] != '}') {
                        valueEnd++
                    }
                }
            }
            if (currentKey == key) {
                return raw.substring(valueStartChar, valueEnd)
            }
            i = valueEnd
        }
        return null
    }

    fun parseString(key: String): String? {
        // A missing key gives an empty string, which fails the length check and returns null.
        val raw = findRawValue(key).orEmpty()
        val trimmed = raw.trim()
        if (trimmed.length >= 2 && trimmed.startsWith('"') && trimmed.endsWith('"')
        ) {
            return unescapeJson(
                trimmed.substring(1, trimmed.length - 1)
            )
        }
        return null
    }

    fun getString(key: String): String {
        return parseString(key) ?: throw Exception("Missing: $key")
    }

    fun optObject(key: String): JsonObject? {
        val string = findRawValue(key) ?: return null
        val trim = string.trim()
        return if (trim.startsWith('{')) JsonObject(trim, 1) else null
    }

    fun getObject(key: String): JsonObject {
        return optObject(key) ?: JsonObject("{}", 1)
    }

    fun optArray(key: String): TypedHolder? {
        val string = findRawValue(key) ?: return null
        val trim = string.trim()
        return if (trim.startsWith('[')) TypedHolder(trim) else null
    }

    fun getArray(key: String): TypedHolder {
        return optArray(key) ?: TypedHolder("[]")
    }

    /**
     * Missing or non-numeric values return i here, while getLong falls back to 0.
     */
    fun getInt(i: Int, key: String): Int {
        return findRawValue(key).orEmpty().trim().toIntOrNull() ?: i
    }

    fun getLong(key: String): Long {
        return findRawValue(key).orEmpty().trim().toLongOrNull() ?: 0L
    }

    fun getFloat(key: String, f: Float): Float {
        val trim = findRawValue(key)?.trim() ?: return f
        return trim.toFloatOrNull() ?: f
    }

    fun getDouble(key: String, d: Double): Double {
        val trim = findRawValue(key)?.trim() ?: return d
        return trim.toDoubleOrNull() ?: d
    }

    /**
     * Only the bare literals true and false convert; anything else, including a quoted "true",
     * returns z.
     */
    fun getBoolean(key: String, z: Boolean): Boolean {
        val trim = findRawValue(key)?.trim() ?: return z
        return when (trim) {
            "true" -> true
            "false" -> false
            else -> null
        } ?: z
    }
}
