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

/** The editing session ends (GUESS: UpdateScreen's editor branch hands it back to the list). */
fun SessionListViewModel.openTemplate(session: TemplateProjectSession) {
    removeSession(session)
}

/** The OTA panel's close: the SuotaManager's progress clears once [state] has ended (SwitchLambda 18). */
fun BleManagerFacade?.write(state: BaseOtaState) {
    app.editor.SwitchLambda(18, androidx.compose.runtime.mutableStateOf(state.isNotRunning), this).invoke()
}
