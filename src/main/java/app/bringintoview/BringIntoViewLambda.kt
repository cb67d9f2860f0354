// CalendarModel and DateInputFormat are internal to material3; this library copy uses them as the original did.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bringintoview

import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that formats [value] and stores the text, with the cursor at its end, in [state].
 */
internal fun updateFormattedText(
    value: Long?,
    receiver: CalendarModel,
    viewModel: DateInputFormat,
    contentPicker: Locale,
    state: MutableState<TextFieldValue>
): suspend CoroutineScope.() -> Unit = {
    if (value != null) {
        val text = receiver.formatWithPattern(value, viewModel.patternWithoutDelimiters, contentPicker)

        // A null value leaves state unchanged. Empty text uses TextRange.Zero. Otherwise the cursor
        // collapses at the end, so length 5 gives TextRange(5, 5).
        state.value =
            TextFieldValue(
                text,
                if (text.isEmpty()) TextRange.Zero else TextRange(text.length, text.length)
            )
    }
}
