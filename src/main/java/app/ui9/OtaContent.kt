@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.clock.ClockDeviceModel
import app.clock.EpdViewModel
import app.events.CommandSessionBase
import app.ota.BaseOtaSetupState
import app.print.PrintViewModel
import app.print.UploadViewModel
import app.ui.SectionContent
import app.update.ConnectionType
import app.update.StateFlowHolder

/**
 * The ready device's settings page in compiled form (ScreenContentLambda kinds 0-2 restart it;
 * DeviceListScreen calls it):
 * by its protocol, a clock's sections on its EpdViewModel (SectionContent kind 3:
 * ClockScreens.TimeSettingsSection) or a sign's on its UploadViewModel (kind 4:
 * SettingsScreens.SettingsDetails), with the OTA state, 固件升级's action ([onUpgrade]), the
 * sections' second action ([onCancel]) and their confirmations ([onWarning]: title, text,
 * error, confirm). GUESS: [onThird] and [onSelect] have no use that any file shows; they are
 * kept for the restart only.
 */
fun OtaContent(
    holder: StateFlowHolder,
    phase: DeviceScreenPhaseState,
    type: ConnectionType,
    session: CommandSessionBase,
    ota: BaseOtaSetupState,
    onUpgrade: Function0<Any?>,
    onCancel: Function0<Any?>,
    onThird: Function0<Any?>,
    onSelect: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    onWarning: Function4<Any?, Any?, Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1318839541)
    val body: @Composable () -> Unit = {
        when (type) {
            ConnectionType.PINGPING ->
                SectionContent(holder as EpdViewModel, session as ClockDeviceModel, ota, onUpgrade, onCancel, onWarning, phase)
                    .invoke(currentComposer, 0)
            ConnectionType.QINGWU ->
                SectionContent(holder as UploadViewModel, session as PrintViewModel, ota, phase, onUpgrade, onCancel, onWarning)
                    .invoke(currentComposer, 0)
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        ScreenContentLambda(holder, phase, type, session, ota, onUpgrade, onCancel, onThird, onSelect, onWarning, changed, 0)
            as (Composer, Int) -> Unit,
    )
}
