package app.compose

import callbacks.ControllerCallback
import callbacks.WrappedCallback
import defaults.DefaultCallback
import drag.DragGestureLambda
import gestures.DragDefaults
import gestures.awaitGestures
import kotlinx.coroutines.CoroutineScope
import pointer.PointerScope

class StartupCoroutine(
    val controller: ProjectController,
    val state: PointerScope,
    val index: Int
) {
    /**
     * index picks the handler. 0 tracks the pointer, 1 awaits controller gestures, and any other
     * value awaits a drag gesture built from controller actions and events.
     */
    suspend fun run(scope: CoroutineScope) {
        when (index) {
            0 -> trackPointer(state, controller)
            1 -> awaitGestures(state, ControllerGesture(controller, null, 0))
            else -> {
                val startAction = ControllerAction(controller, 0)
                val firstEvent = ControllerEvent(controller, 0)
                val secondEvent = ControllerEvent(controller, 1)
                val callback = ControllerCallback(24, controller)
                val slop = DragDefaults.slop
                val wrappedAction = WrappedCallback(11, startAction)
                val wrappedEvent = kotlinx.serialization.modules.a_2(22, firstEvent)
                val defaultCallback = DefaultCallback(1)
                awaitGestures(
                    state,
                    DragGestureLambda(defaultCallback, wrappedAction, callback, secondEvent, wrappedEvent, null, 1),
                )
            }
        }
    }
}
