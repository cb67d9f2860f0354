package app.update

import app.firmware.FirmwareCallbacks
import app.firmware.SessionListViewModel
import app.ota.BaseOtaState
import qbsg.top.ble.BleManagerFacade
import template.TemplateProjectSession

// Members that the first commit's UpdateScreen calls under names no file holds, on the classes its
// arguments are (HomeScreenContent hands them on).

/** A firmware the user opens in the picker's list goes to the upgrade (FirmwareCallbacks.events). */
fun FirmwareCallbacks.onItemChanged(bytes: ByteArray, name: String) {
    events?.invoke(bytes, name)
}

/** The firmware picker closes (BooleanSetLambda kind 1: the busy flag drops). */
fun SessionListViewModel.navigateUp() {
    app.ui4.BooleanSetLambda(this, 1).invoke()
}

/** The editing session ends (UpdateScreen's editor close): it leaves the list of editing sessions. */
fun SessionListViewModel.openTemplate(session: TemplateProjectSession) {
    sessions.value = sessions.value.filterNot { it.tempId == session.tempId }
}

/** The OTA panel's close: the SuotaManager's progress clears once [state] has ended (SwitchLambda 18). */
fun BleManagerFacade?.write(state: BaseOtaState) {
    app.editor.SwitchLambda(18, androidx.compose.runtime.mutableStateOf(state.isNotRunning), this).invoke()
}
