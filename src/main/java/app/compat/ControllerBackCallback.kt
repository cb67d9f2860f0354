package app.compat

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import app.navigation.NavigationController

/**
 * R8's app.compat.h0_2: the OnBackPressedCallback a NavigationController built over a
 * NavigationEventInfo holds in its state (activity-compose's BackHandlerCompat callback). It starts
 * disabled and hands each back event of the OnBackPressedDispatcher to the controller's own
 * handlers, as BackCallbackAdapter does for the navigation-event dispatcher.
 */
internal class ControllerBackCallback(val controller: NavigationController) : OnBackPressedCallback(false) {

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        controller.handleStart()
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        controller.handleProgress(backEvent)
    }

    override fun handleOnBackPressed() {
        controller.handleBack()
    }

    override fun handleOnBackCancelled() {
        controller.handleCancel()
    }
}
