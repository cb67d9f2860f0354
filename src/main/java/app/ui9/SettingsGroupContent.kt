/*
 * Holds the values for three settings rows; when invoked with a SettingsGroupBuilder, it registers
 * an image row, a focus row and an update row, in that order.
 */
package app.ui9

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import app.action.TokenProvider
import app.update.UpdateStatus

class SettingsGroupContent(
    val context: Painter,
    val imageState: State<*>,
    val onQualityChange: State<*>,
    val toggleState: State<*>,
    val focusRequester: TokenProvider,
    val inputState: State<*>,
    val updateStatus: UpdateStatus,
    val statusIndex: Int,
    val onUpdateClick: () -> Unit
) : (SettingsGroupBuilder) -> Unit {

    /**
     * Each lambda captures this object's properties as they are, and nothing here reads or changes
     * them before passing them on.
     */
    override fun invoke(builder: SettingsGroupBuilder) {
        builder.addItem {
            ImageSettingItem(context, imageState, onQualityChange, toggleState)
        }
        builder.addItem {
            FocusSettingItem(focusRequester, inputState)
        }
        builder.addItem {
            UpdateSettingItem(updateStatus, statusIndex, onUpdateClick)
        }
    }
}
