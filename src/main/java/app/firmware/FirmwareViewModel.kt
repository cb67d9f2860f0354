package app.firmware

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collect.ListCursor
import app.ui.Repository
import kotlinx.coroutines.launch

class FirmwareViewModel : ViewModel() {
    val deviceId = generateUuid()
    val loading = mutableStateOf(false)
    val events = ListCursor(0)
    val pageState = mutableStateOf<LoginState>(UpdateConfig)
    val message = mutableStateOf("")

    fun setLoading(v: Boolean) { loading.value = v }
    fun setMessage(msg: String) { message.value = msg }
    fun setPageState(v: LoginState) { pageState.value = v }

    fun loadFirmware(repository: Repository) {
        // Repeated calls during a load are ignored; the flag is set before launching, so a second
        // call right after the first also returns.
        if (loading.value) return
        setLoading(true); setPageState(UpdateConfig)
        viewModelScope.launch { AccountSyncTask(repository, this@FirmwareViewModel, 0) }
    }

    fun loadFirmwareIfAllowed(repository: Repository) {
        if (loading.value) return
        // With a blank user token no sync starts: the page switches to ItemList and loading stays
        // false.
        if (repository.account.getUserToken().isBlank()) { setPageState(ItemList) }
        else { setLoading(true); setPageState(UpdateConfig); viewModelScope.launch { AccountSyncTask(repository, this@FirmwareViewModel, 1) } }
    }

}
