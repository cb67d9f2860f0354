package layout

import app.ui.CoroutineTaskKinds

/** Kind 4 of app.ui.CoroutineTaskLambda: a selection's larger end (TextRange.max). */
object TextRanges {
    fun maxIndex(@Suppress("UNUSED_PARAMETER") range: Long): Int = CoroutineTaskKinds.notWritten(4, "the text field's selection")
}
