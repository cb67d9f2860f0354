package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 TextButton as app.editor.ImageBlock (the editor's progress dialogs' 取消) calls it:
 * onClick, modifier, enabled, shape, colors, contentPadding and content, as
 * app.ble.connection.o1_2.x; R8 dropped elevation, border and interactionSource (bits 5, 6 and 8
 * of every caller's mask): compose.ButtonKt.TextButton's nine-value form, which takes the
 * compiled content as it comes.
 */
object o1_2 {
    fun x(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = compose.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, null, null, contentPadding, content, composer, changed, default)
}
