// ProvideContentColorTextStyle is internal in material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Adapter for material3 internal ProvideContentColorTextStyle-3J-VO9M
 * (androidx.compose.material3.internal.ProvideContentColorTextStyleKt, mangled for its Color
 * parameter). Compiled-form callers pass contentColor (raw Long of Color), textStyle and the
 * content as a compiled composable lambda, then composer and changed.
 */
object ProvideContentColorTextStyleKt {
    @JvmStatic
    fun ProvideContentColorTextStyle(
        contentColor: Long,
        textStyle: TextStyle,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            androidx.compose.material3.internal.ProvideContentColorTextStyle(
                contentColor = Color(contentColor.toULong()),
                textStyle = textStyle,
                content = (content as Any) as @Composable () -> Unit,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
