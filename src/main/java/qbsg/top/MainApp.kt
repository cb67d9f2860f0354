/*
 * Builds the app-wide object graph once, when the process starts. `onCreate` creates the token
 * provider and `StateHolder`, a `ProjectStore` with seeded activation and device-id flows, the
 * firmware update view model, an `EpdSessionManager` wired with function-typed dependencies, and a
 * `Repository` with its login state. These are published as `AppContainer.instance`. After
 * publishing, it loads and observes a second `ProjectStore` and optionally checks for firmware.
 * The `isInitialized` guard skips all of this when a container already exists.
 */
package qbsg.top

import android.app.Application
import app.action.StateHolder
import app.action.StateMachineLambda
import app.core.TokenProvider
import app.ui5.DefaultProvider
import app.project.ProjectStore
import app.render.LabelRenderer
import app.state.NodeState
import app.stream.Repository
import app.update.AppContainer
import app.update.AppScopeHolder
import app.update.EpdSessionManager
import app.update.FirmwareUpdateViewModel
import app.update.getMainApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import login.LoginState
import app.ota.OtaManager
import kotlinx.coroutines.CoroutineScope
import qbsg.top.ble.BleManagerFacade
import scan.Scanner

class MainApp : Application() {

    companion object {
        /**
         * This is set as the first step of `onCreate`, and reading it before then throws.
         */
        lateinit var instance: MainApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // If a container already exists, the whole build is skipped, so existing instances and
        // their flows are kept rather than duplicated.
        if (!AppContainer.isInitialized()) {
            val defaultScope = AppScopeHolder.appScope
            val application = getMainApp()
            val tokenProvider = TokenProvider(application)
            val stateHolder = StateHolder(tokenProvider)
            val projectStore = ProjectStore()
            projectStore.stateHolder = stateHolder
            projectStore.mutableActivated = MutableStateFlow(false)
            projectStore.activated = projectStore.mutableActivated.asStateFlow()
            // The device id starts as a fixed dash string and the activation flag starts as false,
            // and these values stay visible until something writes new ones.
            projectStore.mutableDeviceId = MutableStateFlow("--------")
            projectStore.deviceId = projectStore.mutableDeviceId.asStateFlow()
            val defaultProvider = DefaultProvider(20)
            val appScope = AppScopeHolder.appScope
            val firmwareUpdateViewModel = FirmwareUpdateViewModel(
                appScope,
                stateHolder,
                defaultProvider
            )

            val lambda = NodeState(10)
            val defaultProvider2 = DefaultProvider(21)
            val lambda2 = NodeState(11)
            val lambda3 = NodeState(12)
            val application2 = getMainApp()
            val labelRenderer = LabelRenderer(application2)
            // Each dependency is passed as a value cast to a function type. At runtime such a cast
            // checks only the function's arity interface, because its parameter types are erased.
            val epdSessionManager = EpdSessionManager(
                scope = appScope,
                settings = stateHolder.settings,
                enabledProvider = okio.internal.a_2(14, projectStore) as () -> Boolean,
                logger = lambda as (String) -> Unit,
                facadeProvider = defaultProvider2 as () -> BleManagerFacade,
                scannerFactory = lambda2 as (Boolean) -> Scanner,
                otaManagerFactory = lambda3 as (BleManagerFacade) -> OtaManager,
                config = labelRenderer
            )
            val repository = Repository()
            repository.scope = appScope
            repository.stateHolder = stateHolder
            val loginStateFlow = MutableStateFlow<LoginState>(LoginState.Checking)
            repository.mutableLoginState = loginStateFlow
            repository.loginState = loginStateFlow.asStateFlow()
            // An empty token moves the login state straight to `LoggedOut`. Otherwise the state
            // stays `Checking` while a coroutine is launched on the app scope.
            if (stateHolder.authToken().length == 0) {
                loginStateFlow.value = LoginState.LoggedOut
            } else {
                appScope.launch(
                    block = StateMachineLambda(
                        repository,
                        null,
                        22
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            val projectStore2 = ProjectStore(2)
            // The container is published before the second store loads and the firmware check
            // runs, so those steps start with `AppContainer.instance` already set.
            AppContainer.instance = AppContainer(
                stateHolder,
                projectStore,
                firmwareUpdateViewModel,
                epdSessionManager,
                repository,
                projectStore2
            )
            projectStore2.load()
            projectStore2.observe()
            // The update check runs only when the autoCheckUpdate setting is on.
            if (stateHolder.settings.value.autoCheckUpdate) {
                firmwareUpdateViewModel.checkFirmware(false)
            }
            return
        }
    }
}
