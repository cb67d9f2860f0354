// LogController is internal to the module; so is this handler's state parameter.
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.ui7

import kotlinx.coroutines.launch

class CanvasActionHandler(
    private val state: LogController,
    private val action: Int,
) : () -> Unit {
    /**
     * Action 0 toggles visible, 1 toggles loading, any other value launches refresh.
     */
    override fun invoke() {
        when (action) {
            0 -> state.visible.value = !state.visible.value
            1 -> state.loading.value = !state.loading.value
            else -> state.scope.launch { state.refresh() }
        }
    }
}
