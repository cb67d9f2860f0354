package lazy

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

/** app.compose.IntrinsicMeasurePolicy's layout result (ui-text's TextLayoutResult). */
typealias LayoutState = TextLayoutResult

/** TextLayoutResult(layoutInput, multiParagraph, size) with the size packed: width high, height low 32 bits. */
fun LayoutState(input: TextLayoutInput, paragraphs: MultiParagraph, size: Long): TextLayoutResult =
    TextLayoutResult(input, paragraphs, IntSize((size shr 32).toInt(), size.toInt()))
