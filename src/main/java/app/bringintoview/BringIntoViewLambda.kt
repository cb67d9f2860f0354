package app.bringintoview

import e1.j1_2
import app.project.b
import app.project.o0_2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.ui.util.h0_2
import app.ui.util.x_2

/**
 * Returns a block that formats [value] and stores the text, with the cursor at its end, in [state].
 */
internal fun updateFormattedText(
    value: Long?,
    receiver: x_2,
    viewModel: h0_2,
    contentPicker: Locale,
    state: j1_2<l3.x_2>
): suspend CoroutineScope.() -> Unit = {
    if (value != null) {
        val text = receiver.a(value, viewModel.c, contentPicker)

        // A null value leaves state unchanged. Empty text uses o0_2.b. Otherwise the cursor
        // collapses at the end, so length 5 gives b(5, 5).
        state.setValue(
            l3.x_2(
                4,
                text,
                if (text.isEmpty()) o0_2.b else b(text.length, text.length)
            )
        )
    }
}
