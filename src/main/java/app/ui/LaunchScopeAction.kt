package app.ui

import app.lazy.ScanController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches one SuspendActionLambda step on the scope; kind selects the step.
internal class LaunchScopeAction(
    val scope: CoroutineScope,
    val controller: ScanController,
    val kind: Int,
) : () -> Unit {

    /**
     * Every call launches a new coroutine, and nothing stops several from running at once. Kinds 0
     * and 1 map to steps 0 and 1, kind 2 maps to step 3, and any other kind maps to step 4.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> scope.launch(block = SuspendActionLambda(controller, null, 0))
            1 -> scope.launch(block = SuspendActionLambda(controller, null, 1))
            2 -> scope.launch(block = SuspendActionLambda(controller, null, 3))
            else -> scope.launch(block = SuspendActionLambda(controller, null, 4))
        }
    }
}
