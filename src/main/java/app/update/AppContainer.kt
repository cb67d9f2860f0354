package app.update

import app.action.StateHolder
import app.project.ProjectStore
import app.stream.Repository

/**
 * The object graph MainApp builds once per process. The app's code reaches the same six objects
 * under several names; each of those names is one of the six below.
 */
class AppContainer(
    val stateHolder: StateHolder,
    val preferences: ProjectStore,
    val updateManager: FirmwareUpdateViewModel,
    val epdSessionManager: EpdSessionManager,
    val repository: Repository,
    val projectStore: ProjectStore
) {
    val settingsRepository: StateHolder get() = stateHolder
    val projectRepository: ProjectStore get() = projectStore
    val accountRepository: Repository get() = repository
    val auth: Repository get() = repository
    val session: Repository get() = repository
    val services: Repository get() = repository
    val templateStore: ProjectStore get() = projectStore
    val deviceRepository: EpdSessionManager get() = epdSessionManager
    val deviceManager: EpdSessionManager get() = epdSessionManager
    val deviceController: EpdSessionManager get() = epdSessionManager
    val sessionManager: EpdSessionManager get() = epdSessionManager
    val controller: EpdSessionManager get() = epdSessionManager

    /** The log panel's lines and toggles (BleLogSheetContent): the first commit's LogController, made on first use. */
    internal val logState: Lazy<app.ui7.LogController> = lazy { app.ui7.LogController() }

    companion object {
        lateinit var instance: AppContainer

        fun isInitialized(): Boolean = ::instance.isInitialized
    }
}
