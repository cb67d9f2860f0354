package app.setup

import androidx.compose.runtime.MutableState

/**
 * A click that writes the state it holds, chosen by [kind]: kind 1 sets the flag (SetupContentAction
 * kind 1's 获取激活码 opens the activation-code dialog).
 */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> state.value = true
            else -> throw IllegalStateException("StateAction kind $kind is not written")
        }
    }
}
