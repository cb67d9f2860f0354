package app.firmware

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stream.Repository
import app.update.generateUuid
import kotlinx.coroutines.launch

/**
 * The account page's view model (LoginScreenKt, StateUpdateLambda, PerformLogin): its page state
 * is the sign-in state. FirmwareScreen's catalog view model is FirmwareManager, another class.
 */
class FirmwareViewModel : ViewModel() {
    val deviceId = generateUuid()
    val loading = mutableStateOf(false)
    val events = mutableIntStateOf(0)
    val pageState = mutableStateOf<LoginState>(login.LoginState.Checking)
    val message = mutableStateOf("")

    fun setLoading(v: Boolean) { loading.value = v }
    fun setMessage(msg: String) { message.value = msg }
    fun setPageState(v: LoginState) { pageState.value = v }

    fun loadFirmware(repository: Repository) {
        // Repeated calls during a load are ignored; the flag is set before launching, so a second
        // call right after the first also returns.
        if (loading.value) return
        setLoading(true); setPageState(login.LoginState.Checking)
        viewModelScope.launch { AccountSyncTask(repository, this@FirmwareViewModel, 0) }
    }

    fun loadFirmwareIfAllowed(repository: Repository) {
        if (loading.value) return
        // With a blank user token no sync starts: the page switches to LoggedOut (ItemList) and loading stays
        // false.
        if (repository.account.getUserToken().isBlank()) { setPageState(login.LoginState.LoggedOut) }
        else { setLoading(true); setPageState(login.LoginState.Checking); viewModelScope.launch { AccountSyncTask(repository, this@FirmwareViewModel, 1) } }
    }

    /**
     * The account page's start (LoginContent's LaunchedEffect keyed on the repository; the
     * compiled form, SuspendDispatchLambda kind 16, runs loadFirmwareIfAllowed there): syncs the
     * signed-in account's info, or shows the sign-in page when no token is stored.
     */
    fun attach(repository: Repository) = loadFirmwareIfAllowed(repository)

}
