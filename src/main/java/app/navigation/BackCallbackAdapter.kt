package app.navigation

import androidx.activity.BackEventCompat
import androidx.navigationevent.NavigationEvent
import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInfo

/**
 * Forwards the callback events of [NavigationEventHandler] to the matching handlers of [controller].
 */
internal class BackCallbackAdapter(
    val controller: NavigationController,
    streamVersion: NavigationEventInfo
    // Starts false, so isEnabled() returns false until this flag is set, whatever the
    // OnBackPressedCallback's flag holds.
) : NavigationEventHandler<NavigationEventInfo>(streamVersion, false) {

    override
    fun onBackCancelled() {
        controller.handleCancel()
    }

    override
    fun onBackCompleted() {
        controller.handleBack()
    }

    override
    fun onBackProgressed(backEvent: NavigationEvent) {
        val event = BackEventCompat(backEvent.touchX, backEvent.touchY, backEvent.progress, backEvent.swipeEdge)
        controller.handleProgress(event)
    }

    // The start event is not passed on: the controller's start handler takes none.
    override
    fun onBackStarted(navigationEvent: NavigationEvent) {
        controller.handleStart()
    }
}
