package app.ble.connection

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * A merged click lambda. Kind 6 is a 主题色 row's click (app.ui.MultiLambda's default kind, as
 * AboutScreen.kt's themeSelector wrote it): a long-press haptic, then the colour handed to the
 * theme-colour callback. No file makes another kind.
 */
class ConnectionCallback(
    val haptic: HapticFeedback,
    val onColor: Function1<*, *>,
    val color: Any?,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind != 6) throw IllegalStateException("ConnectionCallback kind $kind is not written: no file builds it")
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        @Suppress("UNCHECKED_CAST")
        (onColor as (Color) -> Unit).invoke(color as Color)
    }
}
