/*
 * Filters and transforms upstream values before passing them to the delegate, with kind choosing
 * the conversion; returning without emitting drops a value. Each branch casts its input, so a
 * value of the wrong type throws.
 */
package app.firmware

import app.editor.TemplateEditorUiState
import app.editor.resetProjectState
import app.firmware2.ImageConfig
import settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState

class DispatchingCollector(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val first = value as BleConnectionInfo?
                val second = (first?.state as? DeviceConnectionState.Connected)?.session
                delegate.emit(second)
            }

            1 -> {
                val imageConfig = value as ImageConfig
                // Passes an ImageConfig on only when it has both a source bitmap and a preset;
                // kind 2 applies the same test.
                if (imageConfig.sourceBitmap == null || !imageConfig.hasPreset()) {
                    return
                } else {
                    delegate.emit(value)
                }
            }

            2 -> {
                val imageConfig = value as ImageConfig
                if (imageConfig.sourceBitmap == null || !imageConfig.hasPreset()) {
                    return
                } else {
                    delegate.emit(value)
                }
            }

            3 -> {
                // Matches the lowercased second element of the pair and checks "29" first, so
                // "E29B" gives "2.9"; a string that matches none of the cases emits nothing.
                val screenSize = ((value as Pair<*, *>).second as String).lowercase()
                val result = when {
                    screenSize.contains("29") -> "2.9"
                    screenSize.contains("23") -> "2.13"
                    screenSize.contains("42") -> "4.2"
                    else -> null
                }
                if (result != null) {
                    delegate.emit(result)
                }
            }

            4 -> {
                // Forwards the result of resetProjectState instead of the incoming state.
                val templateEditorUiState = (value as TemplateEditorUiState).resetProjectState()
                delegate.emit(templateEditorUiState)
            }
            else -> {
                // Any kind other than 0 to 4 reads the simulated-devices flag from AppSettings.
                val appSettings = value as AppSettings
                val result = appSettings.simulatedDevicesEnabled
                delegate.emit(result)
            }
        }
    }
}
