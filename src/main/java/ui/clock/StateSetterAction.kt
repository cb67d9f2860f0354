/*
 * Editor callback that writes new input into ViewModel flows. Kind 0 sets resultFlow and kind 1
 * sets sendFlow; both clear that section's two message flows, so stale errors vanish on edit. Any
 * other kind sets stopFlow. Input of the wrong type fails the cast and throws ClassCastException.
 */
package ui.clock

import app.clock.EpdViewModel
import app.events.CountdownConfig

/**
 * 将输入数据写入到 ViewModel 的 Flow 状态中，用于 Compose 的回调封装。
 */
class StateSetterAction(
    private val state: EpdViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                state.resultFlow.value = input as CountdownConfig
                state.errorFlow.value = null
                state.selectedFlow.value = null
            }

            1 -> {
                state.sendFlow.value = input as CountdownConfig
                state.savedFlow.value = null
                state.progressFlow.value = null
            }

            else -> {
                state.stopFlow.value = input as Boolean
            }
        }
    }
}
