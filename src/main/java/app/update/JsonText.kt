package app.update

/**
 * Only \", \\, \n and \r are decoded. Other escapes and a trailing lone backslash are kept as they
 * are. Pairs are read left to right, so backslash, backslash, n gives a backslash then n, not a
 * newline.
 */
fun unescapeJson(s: String): String {
    val builder = StringBuilder(s.length)
    var index = 0
    while (index < s.length) {
        val ch = s[index]
        val next = if (ch == '\\' && index + 1 < s.length) s[index + 1] else null
        val replacement = when (next) {
            '"' -> '"'
            '\\' -> '\\'
            'n' -> '\n'
            'r' -> '\r'
            else -> null
        }
        if (replacement != null) {
            builder.append(replacement)
            index += 2
        } else {
            builder.append(ch)
            index++
        }
    }
    return builder.toString()
}

// Index of the bracket closing the one at start, skipping quoted strings; last index of s if unmatched
fun findClosingIndex(s: String, start: Int, open: Char, close: Char): Int {
    val length = s.length
    var index = start
    var escaped = false
    var inString = false
    var depth = 0
    val matched: String
    // Escapes are tracked only inside strings, and brackets inside strings never change depth. For
    // example, with {"a":"}"} and start 0, the result is 9, not 6.
    while (true) {
        if (index >= length) {
            matched = s.substring(start)
            break
        }
        val ch = s[index]
        if (escaped) {
            escaped = false
        } else if (ch == '\\' && inString) {
            escaped = true
        } else if (ch == '"') {
            inString = !inString
        } else if (!inString) {
            if (ch == open) {
                depth++
            } else if (ch == close && --depth == 0) {
                matched = s.substring(start, index + 1)
                break
            }
        }
        index++
    }
    // A match gives (index - start) + start = index. No match gives length - 1.
    return matched.lastIndex + start
}

// Index of the quote ending the string that opens at start; last index of s if unterminated
fun findStringEnd(start: Int, s: String): Int {
    var escaped = false
    // The search starts after the opening quote. A backslash hides the next character, so \" does
    // not end the string.
    for (index in start + 1 until s.length) {
        val ch = s[index]
        if (escaped) {
            escaped = false
        } else if (ch == '\\') {
            escaped = true
        } else if (ch == '"') {
            return index
        }
    }
    return s.lastIndex
}

fun jsonObjectOf(vararg entries: Pair<String, Any?>): String {
    val builder = StringBuilder("{")
    var index = 0
    for ((key, value) in entries) {
        if (index > 0) {
            builder.append(',')
        }
        builder.append('"')
        builder.append(escapeJson(key))
        builder.append("\":")
        builder.append(
            when (value) {
                null -> "null"
                is Boolean -> value.toString()
                is Number -> value.toString()
                else -> "\"" + escapeJson(value.toString()) + "\""
            }
        )
        index++
    }
    return builder.append('}').toString()
}
fun escapeJson(s: String): String =
    s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")

// Percent-encodes every byte outside the unreserved set A-Z a-z 0-9 - _ . ~
fun urlEncode(s: String): String {
    val builder = StringBuilder()
    for (byte in s.encodeToByteArray()) {
        // Byte is signed, so the mask maps UTF-8 bytes above 0x7F to 128..255 before the range
        // checks.
        val code = byte.toInt() and 0xff
        if (code in 48..57 || code in 65..90 || code in 97..122 || code == 45 || code == 95 || code == 46 ||
            code == 126
        ) {
            builder.append(code.toChar())
        } else {
            builder.append('%')
            // padStart keeps two hex digits for codes below 16, so a newline gives %0A, a space
            // gives %20, and a UTF-8 lead byte 0xE4 gives %E4.
            builder.append(code.toString(16).uppercase().padStart(2, '0'))
        }
    }
    return builder.toString()
}
