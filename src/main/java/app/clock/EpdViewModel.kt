package app.clock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.StateMachineLambda
import app.activation.ProvisionState
import app.events.CountdownConfig
import app.firmware2.ImageConfig
import app.update.StateFlowHolder
import app.update.generateUuid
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
    override val mutableStatus = MutableStateFlow("")
    override val mutableProgress = MutableStateFlow<Any?>(null)
    val resultFlow = MutableStateFlow(CountdownConfig())
    val errorFlow = MutableStateFlow<Any?>(null)
    val selectedFlow = MutableStateFlow<Any?>(null)
    val chartFlow = MutableStateFlow(CountdownConfig())
    val draftFlow = MutableStateFlow(CountdownConfig())
    val previewFlow = MutableStateFlow<Any?>(null)
    val noticeFlow = MutableStateFlow<Any?>(null)
    val savedFlow = MutableStateFlow(CountdownConfig())
    override val epdState = MutableStateFlow(ImageConfig())
    val pendingFlow = MutableStateFlow<Any?>(null)
    val sendingFlow = MutableStateFlow(false)
    val doneFlow = MutableStateFlow<Any?>(null)
    val stopFlow = MutableStateFlow(false)

    /**
     * Launched in a second init after every flow is declared, because initializers run in textual
     * order and an earlier launch would see uninitialized fields.
     */
    init {
        // The job is tied to viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = StateMachineLambda(this, null, 5))
    }
}
