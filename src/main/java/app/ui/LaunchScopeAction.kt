/*
 * Each call launches a new SuspendActionLambda for the list state on the scope and returns without
 * waiting for it.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches one SuspendActionLambda step on the scope; kind selects the step.
internal class LaunchScopeAction(
    val scope: CoroutineScope,
    val controller: LazyListState,
    val kind: Int,
) : () -> Unit {

    override operator fun invoke() {
        // Kinds 0 and 1 keep their number, kind 2 launches step 3, and every other kind launches
        // step 4.
        when (kind) {
            0 -> scope.launch(block = SuspendActionLambda(0, 0, controller))
            1 -> scope.launch(block = SuspendActionLambda(1, 0, controller))
            2 -> scope.launch(block = SuspendActionLambda(3, 0, controller))
            else -> scope.launch(block = SuspendActionLambda(4, 0, controller))
        }
    }
}
