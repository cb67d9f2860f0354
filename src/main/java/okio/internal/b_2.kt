package okio.internal

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

/**
 * Small one-argument lambdas of the app that R8 merged into this class; kind picks the body. Kind
 * 13: a slide's offset, the full size (GUESS from its use, as app/editor/ListRenderLambda.kt reads
 * it: the scan list's scroll-to-top button slides in from below by its own height and out the same way).
 * Kind 5: foundation's `ProgressSemanticsKt.progressSemantics$lambda$1` (javap 1.11.1: an
 * indeterminate progress bar, `ProgressBarRangeInfo.Indeterminate`), app.ble.connection.ProgressIndicatorKt's
 * inlined `progressSemantics()`.
 * Kind 2: foundation 1.11.1's `text.EmptyMeasurePolicy.placementBlock` (javap: returns Unit), the
 * empty placement of app.compose.EmptyMeasurePolicy: places nothing.
 */
class b_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        13 -> arg as Int
        2 -> Unit
        5 -> {
            (arg as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
            Unit
        }
        else -> throw IllegalStateException("okio.internal.b_2 kind $kind is not written")
    }
}
