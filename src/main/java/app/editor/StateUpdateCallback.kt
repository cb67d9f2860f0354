/*
 * Stores each new string in the Compose state first, then passes it to the callback.
 */
package app.editor

import androidx.compose.runtime.MutableState

class StateUpdateCallback(
    private val callback: (String) -> Unit,
    private val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        state.value = p1
        callback(p1)
    }
}
