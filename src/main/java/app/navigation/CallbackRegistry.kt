package app.navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.navigationevent.NavigationEventDispatcher

/**
 * Only one dispatcher is ever used, and navigationDispatcher wins when both are given.
 */
internal class CallbackRegistry(
    val navigationDispatcher: NavigationEventDispatcher?,
    val backDispatcher: OnBackPressedDispatcher?
) {

    init {
        if (navigationDispatcher == null && backDispatcher == null) {
            throw IllegalArgumentException(
                "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
            )
        }
    }

    fun addCallback(host: NavigationController) {
        if (navigationDispatcher != null) {
            // Only controllers built with a NavigationEventInfo hold a BackCallbackAdapter. Any
            // other kind throws ClassCastException here.
            navigationDispatcher.addHandler(host.backHandler as BackCallbackAdapter)
            return
        }

        if (backDispatcher != null) {
            val rawToken = host.state as OnBackPressedCallback

            // The recovered code inlined its activity version's addCallback here (a
            // navigation-event handler made for rawToken, kept in its handler list and added to the
            // dispatcher's navigation-event dispatcher); the served addCallback registers it.
            backDispatcher.addCallback(rawToken)
            return
        }

        // This cannot run, because init rejects the case where both dispatchers are null.
        throw IllegalStateException("Unreachable")
    }

    fun removeCallback(controller: NavigationController) {
        if (navigationDispatcher != null) {
            (controller.backHandler as BackCallbackAdapter).remove()
            return
        }

        if (backDispatcher != null) {
            val rawToken = controller.state as OnBackPressedCallback

            // The recovered code inlined its activity version's OnBackPressedCallback.remove() here
            // (every AutoCloseable the callback holds closed, through R8's backport of close() for
            // older APIs, then each of its navigation-event handlers removed); the served remove()
            // cancels its registrations.
            rawToken.remove()
            return
        }

        throw IllegalStateException("Unreachable")
    }
}
