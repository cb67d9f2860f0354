package app.compose.input

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * ui-text's TextFieldValue(text, selection, composition) in the `$default` form R8 left in
 * app/update/ValueFactory.java case 8 (the mask first, the constant null composition dropped): bit 1
 * defaults the text to "", bit 2 the selection to TextRange.Zero (the selection otherwise the packed
 * Long, start in the high and end in the low 32 bits), composition stays null.
 */
object InputResult {
    @JvmStatic
    fun create(default: Int, text: String?, selection: Long): TextFieldValue = TextFieldValue(
        if (default and 1 != 0) "" else text!!,
        if (default and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()),
    )
}
