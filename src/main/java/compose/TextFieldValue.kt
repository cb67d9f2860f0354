package compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/**
 * Adapter for ui-text's TextFieldValue.copy(annotatedString, selection, composition) (JVM name
 * `copy-3r_uNRQ`, mangled for the inline-class TextRange): the selection as the packed Long Java
 * holds (start in the high, end in the low 32 bits, as app.project.TextRangeFactory packs it); the
 * `default` bits 1 (text) and 4 (composition) keep the value's own.
 */
object TextFieldValue {
    @JvmStatic
    fun copy(
        value: androidx.compose.ui.text.input.TextFieldValue,
        text: AnnotatedString?,
        selection: Long,
        default: Int,
    ): androidx.compose.ui.text.input.TextFieldValue {
        val range = TextRange((selection shr 32).toInt(), selection.toInt())
        return if (default and 4 != 0) {
            value.copy(if (default and 1 != 0) value.annotatedString else text!!, range)
        } else {
            value.copy(if (default and 1 != 0) value.annotatedString else text!!, range, null)
        }
    }
}
