package a9

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

/**
 * R8's merged one-capture lambdas (a9.y0_2): kind 10 is material3 1.5.0-alpha18's
 * `WavyProgressIndicatorKt.LinearWavyProgressIndicator_1YwxWKA$lambda$0$0` (javap: the determinate
 * bar's semantics, its progress with NaN read as 0, coerced into 0..1),
 * app.ble.connection.ProgressIndicatorKt.LinearIndicator's.
 */
class y0_2(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 10) {
            @Suppress("UNCHECKED_CAST")
            val value = (captured as () -> Float).invoke()
            val progress = if (value.isNaN()) 0f else value
            (arg as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo(progress.coerceIn(0f, 1f), 0f..1f)
            return Unit
        }
        throw IllegalStateException("a9.y0_2 kind $kind is not written")
    }
}
