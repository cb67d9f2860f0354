package panels

import androidx.compose.runtime.Composer
import status.StatusInfo

/**
 * StatusPanel(info, onAction) as app/ui/ComposeLambda4.kt's default kind calls it in compiled
 * form: what the panel draws is in no file (StatusInfo is named only by the kind's cast).
 */
object StatusPanelKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StatusPanel(info: StatusInfo, onAction: (Any?) -> Any?, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("ComposeLambda4's default kind is not written: panels.StatusPanel's body is in no file")
}
