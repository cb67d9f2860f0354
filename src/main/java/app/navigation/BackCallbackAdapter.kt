package app.navigation

import app.compat.a_2
import v1.p_2
import w4.b_2
import w4.d_2

/**
 * Forwards the callback events of [d_2] to the matching handlers of [controller].
 */
internal class BackCallbackAdapter(
    val controller: NavigationController,
    streamVersion: p_2
) : d_2() {

    init {
        a = streamVersion
        // Starts false, so isEnabled() returns false until this flag is set, whatever the h0_2
        // flag holds.
        b = false
    }

    override
    fun a() {
        controller.handleStart()
    }

    override
    fun b() {
        controller.handleBack()
    }

    override
    fun c(backEvent: b_2) {
        val event = a_2(backEvent)
        controller.handleProgress(event)
    }

    override
    fun d(navigationEvent: b_2) {
        controller.handleCancel()
    }
}
