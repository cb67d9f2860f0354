package fields

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Turns the general-purpose field string into its "(AI)value" text. The work is ZXing's
 * FieldParser.parseFieldsInGeneralPurpose, which is package-private, so it is reached by
 * reflection; its NotFoundException passes through unchanged. An empty string gives null.
 */
object Text {
    private val parse: Method by lazy {
        Class.forName("com.google.zxing.oned.rss.expanded.decoders.FieldParser")
            .getDeclaredMethod("parseFieldsInGeneralPurpose", String::class.java)
            .apply { isAccessible = true }
    }

    @JvmStatic
    fun of(raw: String): String? {
        try {
            return parse.invoke(null, raw) as String?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
