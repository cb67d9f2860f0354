package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A label slot showing one fixed text, merged into one class; kind picks the content. Kind 12 is
 * the label of one scale-mode segmented button (SegmentedOptionsLambda kind 0: 适应尺寸, 拉伸填满,
 * 居中裁剪, already localized by the caller). Other kinds join this class as their callers are
 * written.
 */
class LabelContent(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            12 -> Text(text)
            else -> throw IllegalArgumentException("LabelContent: kind $kind is not written")
        }
    }
}
