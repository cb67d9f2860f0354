/*
 * Handles activation-code entry. activate runs a native check of the code; on success it saves the
 * code, publishes it in the settings flow, sets the container's activated preference and refreshes
 * device data, and on failure it puts a localized message in errorMessage. activateFromBytes
 * checks a raw QR payload's length and prefix, reports malformed payloads through the same error
 * flow, and passes the extracted code to activate with the QR flag set.
 */
package app.activation2

import app.i18n.Localizer
import app.update.AppContainer
import app.update.generateUuid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import qbsg.top.activation.ActivationManager
import settings.AppSettings

class ActivationViewModel(deviceId: String) {

    init {
        generateUuid()
    }

    val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageState: StateFlow<String?> = errorMessage.asStateFlow()

    val activated = MutableStateFlow(false)
    val activatedState: StateFlow<Boolean> = activated.asStateFlow()

    fun activate(code: String, isFromQrCode: Boolean) {
        val container = AppContainer.instance
        val settingsRepository = container.settingsRepository
        // Every branch below depends on this native result alone; when it is false, nothing is
        // saved or refreshed.
        val didLocalSuccess = ActivationManager.INSTANCE.nativeActivate(code)
        if (didLocalSuccess) {
            val settings = settingsRepository.provider
            settings.saveString("activation_code", code)
            @Suppress("UNCHECKED_CAST")
            val settingsState = settingsRepository.secondary as MutableStateFlow<AppSettings>
            // Copying the current settings replaces only savedActivationCode, so observers of the
            // settings flow receive the new code and keep the other fields.
            settingsState.value = settingsState.value.copy(savedActivationCode = code)
            container.preferences.mutableActivated.value = true
        }
        if (didLocalSuccess) {
            // This runs only after the code is stored and the activated flag is set.
            container.deviceRepository.refresh()
        }
        if (!didLocalSuccess) {
            // The QR flag only chooses which message key is shown, and a rejected code is handled
            // the same way in both cases.
            val messageKey = if (isFromQrCode) "二维码不属于本设备" else "激活码无效或不属于本设备"
            errorMessage.value = Localizer.translateDefault(messageKey)
        }
    }

    fun activateFromBytes(bytes: ByteArray?) {
        // The minimum length is the prefix plus the whole code, so the slicing below always has
        // enough bytes.
        if (bytes == null || bytes.size < 71) {
            errorMessage.value = Localizer.translateDefault("二维码不是激活码")
            return
        }
        // 4-byte "qbsg" prefix followed by a 67-byte activation code
        val prefix = bytes.take(4).joinToString("") { it.toInt().toChar().toString() }
        if (prefix != "qbsg") {
            errorMessage.value = Localizer.translateDefault("二维码不是激活码")
            return
        }
        // Bytes after the 71st are ignored; for example, a 90-byte payload passes indices 4 to 70
        // and drops the last 19.
        val payload = bytes.drop(4).take(67).joinToString("") { it.toInt().toChar().toString() }
        activate(payload, true)
    }
}
