package compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Adapter for foundation BasicText(String, ...) (androidx.compose.foundation.text.BasicTextKt
 * BasicText-RWo7tUw), a @Composable whose JVM name is mangled for its TextOverflow parameter. The
 * callers' form passes text, modifier, style, overflow (as its Int), softWrap, maxLines, minLines
 * (R8 dropped onTextLayout, color and autoSize, always defaulted); `default` bits are the full
 * BasicText's: modifier 1, style 2, onTextLayout 3, overflow 4, softWrap 5, maxLines 6, minLines 7.
 */
object BasicTextKt {
    @JvmStatic
    fun BasicText(
        text: String,
        modifier: Modifier?,
        style: TextStyle?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            BasicText(
                text = text,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                style = if (default and (1 shl 2) != 0 || style == null) TextStyle.Default else style,
                overflow = if (default and (1 shl 4) != 0) androidx.compose.ui.text.style.TextOverflow.Clip else TextKt.textOverflow(overflow),
                softWrap = if (default and (1 shl 5) != 0) true else softWrap,
                maxLines = if (default and (1 shl 6) != 0) Int.MAX_VALUE else maxLines,
                minLines = if (default and (1 shl 7) != 0) 1 else minLines,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
