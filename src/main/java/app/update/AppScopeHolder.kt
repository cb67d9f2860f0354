package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import qbsg.top.MainApp

/** The process-wide scope that the object graph's long-lived work runs in. */
object AppScopeHolder {
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}

fun getMainApp(): MainApp = MainApp.instance
