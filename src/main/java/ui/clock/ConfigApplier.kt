/*
 * Click callback that sends one edited countdown config to the device and records the outcome in
 * the ViewModel. Kind 0 renders at 16 rows and uses errorFlow, selectedFlow and chartFlow; any
 * other kind renders at 24 and uses savedFlow, progressFlow and layoutFlow. Nothing happens when
 * there is no device or lockedFlag is true. On success both message flows are cleared and the
 * config is stored as applied. SessionException and RenderException messages go to the first
 * message flow, and any other Exception goes to the second. Because configFlow is a State, the
 * value current at click time is sent, not the value at construction.
 */
package ui.clock

import androidx.compose.runtime.State
import app.clock.ClockDeviceModel
import app.clock.EpdViewModel
import app.events.CountdownConfig
import app.events.RenderException
import app.events.SessionException

/**
 * 将倒计时配置发送到设备，并更新对应的错误状态与已应用的配置。
 */
class ConfigApplier(
    private val settings: ClockDeviceModel?,
    private val uiState: EpdViewModel,
    private val lockedFlag: State<Boolean>,
    private val configFlow: State<CountdownConfig>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val selectedFlow = uiState.selectedFlow
                val errorFlow = uiState.errorFlow
                val device = settings
                if (device == null) {
                    return
                }
                // A busy device drops the click instead of queuing it, and no message is set.
                if (lockedFlag.value) {
                    return
                }
                try {
                    // The row count passed here matches the 16-row preview that ClockScreens
                    // renders for this section.
                    device.sendCountdown(configFlow.value, 16)
                    errorFlow.value = null
                    selectedFlow.value = null
                    uiState.chartFlow.value = configFlow.value
                } catch (exception: SessionException) {
                    errorFlow.value = exception.message
                } catch (exception: RenderException) {
                    errorFlow.value = exception.message
                } catch (exception: Exception) {
                    selectedFlow.value = exception.message
                }
            }

            else -> {
                val savedFlow = uiState.savedFlow
                val progressFlow = uiState.progressFlow
                val device = settings
                if (device == null) return
                if (lockedFlag.value) return
                try {
                    device.sendCountdown(configFlow.value, 24)
                    savedFlow.value = null
                    progressFlow.value = null
                    uiState.layoutFlow.value = configFlow.value
                } catch (exception: SessionException) {
                    savedFlow.value = exception.message
                } catch (exception: RenderException) {
                    savedFlow.value = exception.message
                } catch (exception: Exception) {
                    progressFlow.value = exception.message
                }
            }
        }
    }
}
