package layout

import androidx.compose.ui.text.TextRange

/** Kind 4 of app.ui.CoroutineTaskLambda: a selection's larger end (TextRange.max). */
object TextRanges {
    fun maxIndex(range: TextRange): Int = range.max
}
