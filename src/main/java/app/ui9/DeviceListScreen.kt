@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.clock.EpdViewModel
import app.firmware.DeviceViewModel
import app.ota.BaseOtaSetupState
import app.update.AppContainer
import app.update.ConnectionType
import app.update.StateFlowHolder

/**
 * The active device's panel in compiled form (HeaderLambda restarts it): [device]'s active device
 * as a DeviceScreenPhaseState, its protocol (the connection's device type) and its command
 * session, handed with [holder] (the protocol's screen view model), the OTA state and the callbacks
 * to OtaContent; nothing shows until the device is identified and its session is made.
 * GUESS: that the body only looks these up (no file shows more of it).
 */
fun DeviceListScreen(
    device: DeviceViewModel,
    holder: StateFlowHolder,
    onUpgrade: Function0<Any?>,
    onCancel: Function0<Any?>,
    ota: BaseOtaSetupState,
    onThird: Function0<Any?>,
    onSelect: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    onWarning: Function4<Any?, Any?, Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-520489383)
    val body: @Composable () -> Unit = {
        val active = device.activeDevice.collectAsState().value
        val info = active?.let { device.connections.collectAsState().value[it.address]?.device }
        val session = active?.let { AppContainer.instance.epdSessionManager.epdSessions.collectAsState().value[it.address] }
        val type = info?.deviceType
        // [holder] is made by the caller for the device it last composed; when the focus moves to a
        // device of the other protocol, nothing shows until the caller hands that protocol's holder.
        if (active != null && session != null && type != null && (holder is EpdViewModel) == (type == ConnectionType.PINGPING)) {
            val phase = DeviceScreenPhaseState(active.address, active.name, active.firmware, active.screenSize, active.selectPhase)
            OtaContent(holder, phase, type, session, ota, onUpgrade, onCancel, onThird, onSelect, onWarning, currentComposer, 0)
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        HeaderLambda(device, holder, onUpgrade, onCancel, ota, onThird, onSelect, onWarning, changed) as (Composer, Int) -> Unit,
    )
}
