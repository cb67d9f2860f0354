package app.firmware

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.importTemplateZip
import app.ota.SuotaManager
import app.update.AppContainer
import app.update.getMainApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import qbsg.top.ble.BleManagerFacade
import template.TemplateProjectSession
import app.update.generateUuid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionListViewModel : ViewModel() {
    val sessionTag: String = generateUuid()
    val busyState = MutableStateFlow(false)
    val busyFlow: StateFlow<Boolean> = busyState.asStateFlow()
    val sessions = MutableStateFlow<List<TemplateProjectSession>>(emptyList())
    val sessionsFlow: StateFlow<List<TemplateProjectSession>> = sessions.asStateFlow()

    // "导入本地" (Content's project launcher): stores the picked template zip in the project store.
    // importTemplateZip throws with the message to show (not a template, unreadable); it is shown
    // as a toast (GUESS: the first commit does not say where it goes).
    fun importProject(uri: Uri, fileName: String) {
        viewModelScope.launch {
            try {
                importTemplateZip(AppContainer.instance.projectRepository, uri, fileName)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(getMainApp(), e.message ?: "未知错误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A firmware opened in FirmwareScreen, held while the 危险操作 risk page asks to go on. */
    val pendingFirmware = MutableStateFlow<Pair<BleManagerFacade?, ByteArray>?>(null)

    // Content's firmware events (a firmware opened in FirmwareScreen): the risk page shows first
    // ([pendingFirmware]); [fileName] is not needed by the upgrade.
    fun startFirmwareUpdate(bleManager: BleManagerFacade?, firmware: ByteArray, fileName: String) {
        pendingFirmware.value = bleManager to firmware
    }

    // The risk page's 继续: upgrades the targeted device (else the active one) through the
    // manager's SuotaManager. Nothing happens without a manager, a SuotaManager or a device.
    fun confirmFirmwareUpdate() {
        val (bleManager, firmware) = pendingFirmware.value ?: return
        pendingFirmware.value = null
        val ota = bleManager?.otaManager as? SuotaManager ?: return
        val address = bleManager.targetSessionMac.value ?: bleManager.activeDevice.value?.address ?: return
        val name = bleManager.connections.value[address]?.device?.name
        ota.start(firmware, address, name)
    }

    // Drops entries matching the session's temp id or project id, then appends the session.
    fun openSession(session: TemplateProjectSession) {
        // This is a retry loop for concurrent updates. A match on either id replaces the old
        // entry, and the session always ends up last in the list.
        while (true) {
            val current = sessions.value
            val newList = current.filterNot {
                it.tempId == session.tempId || it.projectId == session.projectId
            } + session
            if (sessions.compareAndSet(current, newList)) {
                break
            }
        }
    }
}
