package app.state

import android.util.Log
import app.ble.coroutine.BleScanner
import app.ota.SuotaManager
import app.update.AppContainer
import app.update.AppScopeHolder
import app.update.getMainApp
import qbsg.top.ble.BleManager
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.SimulatedBleManager

/**
 * The small lambdas MainApp hands EpdSessionManager: 10 its log (logcat and the log sheet), 11 the batch scanner, started, over
 * the simulated or the real devices, 12 the OTA manager bound to a facade.
 */
class NodeState(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> {
            Log.i("EpdSessionManager", p1 as String)
            // The line also goes to the device log sheet (AppContainer.logState, the first commit's
            // LogController: log() adds it on the main thread); the container is published after
            // EpdSessionManager is built, so earlier lines reach logcat only.
            if (AppContainer.isInitialized()) AppContainer.instance.logState.value.log(p1)
            Unit
        }
        11 -> BleScanner(
            if (p1 as Boolean) SimulatedBleManager() else BleManager(getMainApp()),
            AppScopeHolder.appScope
        ).also { it.start() }
        12 -> SuotaManager(AppScopeHolder.appScope, p1 as BleManagerFacade)
        else -> throw NoWhenBranchMatchedException()
    }
}
