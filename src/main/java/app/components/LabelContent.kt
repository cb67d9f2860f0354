package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A label slot showing one fixed text, merged into one class; kind picks the content. Kind 12 is
 * the label of one scale-mode segmented button (SegmentedOptionsLambda kind 0: 适应尺寸, 拉伸填满,
 * 居中裁剪, already localized by the caller). Other kinds join this class as their callers are
 * written.
 */
class LabelContent(
    @JvmField val text: String,
    @JvmField val kind: Int,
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
            12 -> Text(text)
            else -> throw IllegalArgumentException("LabelContent: kind $kind is not written")
        }
    }
}
