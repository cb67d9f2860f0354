package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.update.AppContainer

/**
 * The click of app.ble.ui.BleCompositionLambda kind 0's text button, remembered on the app
 * container, the text and the read state. What it does with the container, the text and its three
 * states is in no file (no caller in the program makes that kind), so it throws "not written".
 */
class ButtonClickAction(
    val appContainer: AppContainer,
    val text: String,
    val firstState: MutableState<*>,
    val readState: State<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        throw IllegalStateException("not written: ButtonClickAction (BleCompositionLambda kind 0's click)")
    }
}
