package app.clock

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.StateMachineLambda
import app.activation.ProvisionState
import app.events.CountdownConfig
import app.firmware2.ImageConfig
import app.update.StateFlowHolder
import app.update.generateUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EpdViewModel : ViewModel(), StateFlowHolder, ProvisionState {
    init {
        // Called at construction; its return value is discarded.
        generateUuid()
    }

    /**
     * Status starts empty and progress starts null.
     */
    val mutableStatus = MutableStateFlow("")
    val mutableProgress = MutableStateFlow<Any?>(null)
    override fun mutableStatus(): MutableStateFlow<String> = mutableStatus
    override fun mutableProgress(): MutableStateFlow<Any?> = mutableProgress

    /**
     * The small (16 px) countdown: the edited config, its validation error, its send failure and
     * the config last applied; then the same four for the large (24 px) one.
     */
    val resultFlow = MutableStateFlow(CountdownConfig())
    val errorFlow = MutableStateFlow<Any?>(null)
    val selectedFlow = MutableStateFlow<Any?>(null)
    val chartFlow = MutableStateFlow(CountdownConfig())
    val sendFlow = MutableStateFlow(CountdownConfig())
    val savedFlow = MutableStateFlow<Any?>(null)
    val progressFlow = MutableStateFlow<Any?>(null)
    val layoutFlow = MutableStateFlow(CountdownConfig())
    val epdState = MutableStateFlow(ImageConfig())
    override fun stateFlow(): MutableStateFlow<ImageConfig> = epdState
    val pendingFlow = MutableStateFlow<ImageBitmap?>(null)
    val sendingFlow = MutableStateFlow(false)
    val doneFlow = MutableStateFlow<Any?>(null)
    val stopFlow = MutableStateFlow(false)

    /**
     * Launched in a second init after every flow is declared, because initializers run in textual
     * order and an earlier launch would see uninitialized fields.
     */
    init {
        // The job is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = StateMachineLambda(this, null, 5) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * A new device model is shown (CountdownScreen's LaunchedEffect; SuspendDispatchLambda kind
     * 12): both editors start from the countdowns the device last applied (a default config with
     * no device), and every error and failure text is cleared.
     */
    fun onDeviceChanged(device: ClockDeviceModel?) {
        val config = device?.config?.value ?: CountdownConfig()
        val send = device?.time?.value ?: CountdownConfig()
        resultFlow.value = config
        chartFlow.value = config
        sendFlow.value = send
        layoutFlow.value = send
        errorFlow.value = null
        selectedFlow.value = null
        savedFlow.value = null
        progressFlow.value = null
    }
}
