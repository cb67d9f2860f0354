package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.firmware2.DitherAlgorithm
import app.i18n.StringResources

/**
 * Chip label slots, merged into one class; kind picks the content. Kind 13 labels one dither
 * algorithm chip (SegmentedOptionsLambda's else kind) with the names DitherAlgorithm documents:
 * 无抖动 (localized), Floyd-Steinberg, Atkinson, Bayer, Stucki, Jarvis. Other kinds join this class
 * as their callers are written.
 */
class ChipLabelContent(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
) : Function2<Composer, Int, Unit> {

    // Called as a composable lambda (rememberComposableLambda's compiled form).
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content() {
        when (kind) {
            13 -> Text(
                when (value as DitherAlgorithm) {
                    DitherAlgorithm.NONE -> StringResources.get("无抖动")
                    DitherAlgorithm.FLOYD_STEINBERG -> "Floyd-Steinberg"
                    DitherAlgorithm.ATKINSON -> "Atkinson"
                    DitherAlgorithm.BAYER -> "Bayer"
                    DitherAlgorithm.STUCKI -> "Stucki"
                    DitherAlgorithm.JARVIS -> "Jarvis"
                }
            )
            else -> throw IllegalArgumentException("ChipLabelContent: kind $kind is not written")
        }
    }
}
