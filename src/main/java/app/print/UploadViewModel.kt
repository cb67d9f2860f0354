package app.print

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import app.activation.ProvisionState
import app.events.CountdownConfig
import app.firmware2.ImageConfig
import app.update.StateFlowHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The QINGWU device screen's state (the twin of app.clock.EpdViewModel for PINGPING), made by
 * StateMapper kind 13. Its source is lost; the members are the ones its callers use
 * (ApplyConfigAction, ConfigResetLambda, SuspendDispatchLambda kinds 13 and 17, SectionContent,
 * SettingsScreens.SettingsDetails as its ProvisionState).
 *
 * The countdown editors: for the small (16 px) one deviceList is the edited config, lastError the
 * validation error, selectedEpd the send failure and taskList the config last applied; for the
 * large (24 px) one progressFlow, imagePath, previewUrl and historyList. (SettingsScreens'
 * CountdownSettingsState names the same eight smallSelected, smallAuxiliary, smallExtra,
 * smallApplied, largeSelected, largeAuxiliary, largeExtra, largeApplied.)
 */
class UploadViewModel : ViewModel(), StateFlowHolder, ProvisionState {
    /** Status starts empty and progress starts null. */
    val mutableStatus = MutableStateFlow("")
    val mutableProgress = MutableStateFlow<Any?>(null)
    override fun mutableStatus(): MutableStateFlow<String> = mutableStatus
    override fun mutableProgress(): MutableStateFlow<Any?> = mutableProgress

    val deviceList = MutableStateFlow(CountdownConfig())
    val lastError = MutableStateFlow<Any?>(null)
    val selectedEpd = MutableStateFlow<Any?>(null)
    val taskList = MutableStateFlow(CountdownConfig())
    val progressFlow = MutableStateFlow(CountdownConfig())
    val imagePath = MutableStateFlow<Any?>(null)
    val previewUrl = MutableStateFlow<Any?>(null)
    val historyList = MutableStateFlow(CountdownConfig())

    /** The image to send and its screen preset (SuspendDispatchLambda kind 17 sets the preset). */
    val uploadState = MutableStateFlow(ImageConfig())
    override fun stateFlow(): MutableStateFlow<ImageConfig> = uploadState

    /**
     * The render of uploadState's image (StateCollector tag 4, EpdViewModel's sendingFlow and
     * pendingFlow): isBusy while it runs, resultCode the processed bitmap (null without one).
     */
    val isBusy = MutableStateFlow(false)
    val resultCode = MutableStateFlow<ImageBitmap?>(null)

    /** ConfigResetLambda's other kind sets it, SectionContent shows it (EpdViewModel.stopFlow). */
    val isConnected = MutableStateFlow(false)
    val connected: MutableStateFlow<Boolean> get() = isConnected
}
