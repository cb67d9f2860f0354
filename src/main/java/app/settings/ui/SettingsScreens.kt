/*
 * Builds the countdown settings screen and the device settings details screen with Compose.
 * CountdownSettings collects the upload state's flows into State values and compares each
 * section's selection with its applied value. It renders previews asynchronously and passes all of
 * it to the two card composables, which delegate to ScaffoldContent variants 0 and 1.
 * SettingsDetails fills a DeviceActionGroupList from a remembered block, hands the groups to
 * OtaDialogs.showOtaSetup, and adds an option dialog while showDialog is true. SettingsPanel runs
 * CountdownSettings inside a restart group, calling the composable through the Composer convention
 * directly.
 */
@file:JvmName("SettingsScreens")

package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.activation.ProvisionController
import app.activation.ProvisionState
import app.print.PrintViewModel as CountdownController
import app.print.UploadViewModel as CountdownSettingsState
import app.render.LocalLabelRenderer
import app.i18n.localizedString as localized
import app.ui.navigation.LocalNavigationBarMetrics
import app.ota.BaseOtaSetupState
import app.ui3.ButtonContent
import app.settings.actions.ProvisionChoiceAction
import app.widgets.ComposeWidgets.TitleLambda as SettingsCard
import app.device.actions.DeviceActionGroupList
import app.device.actions.OtaDialogs
import app.device.actions.ToggleStateAction
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every flow of state is read through collectAsState, so an emission on any of them recomposes
 * this whole function. The controller may be null; then the apply button and both cards see
 * canApply as false.
 */
@Composable
fun CountdownSettings(state: CountdownSettingsState, controller: CountdownController?) {
    val fontRenderer = LocalLabelRenderer.current
    val smallSelected = state.deviceList.collectAsState()
    val smallAuxiliary = state.lastError.collectAsState()
    val smallExtra = state.selectedEpd.collectAsState()
    val largeSelected = state.progressFlow.collectAsState()
    val largeAuxiliary = state.imagePath.collectAsState()
    val largeExtra = state.previewUrl.collectAsState()
    val smallApplied = state.taskList.collectAsState()
    val largeApplied = state.historyList.collectAsState()
    // Remembered per controller, so a new controller yields its own busy flow. With a null
    // controller a MutableStateFlow holding false is used, so collectAsState always has a flow and
    // busy reads false.
    val busyFlow = remember(controller) { controller?.busy ?: MutableStateFlow(false) }
    val busy = busyFlow.collectAsState()
    // Both conditions are needed: with busy false but a null controller, canApply is still false.
    val canApply = !busy.value && controller != null
    // Keyed on the controller: observe(state) starts when this enters composition. It is cancelled
    // and restarted when the controller instance changes, and nothing runs while it is null.
    LaunchedEffect(controller) {
        controller?.observe(state)
    }
    // A section counts as changed when its selection is not equal (by equals) to the applied list
    // value: deviceList against taskList for small, and progressFlow against historyList for
    // large.
    val smallChanged = smallSelected.value != smallApplied.value
    val largeChanged = largeSelected.value != largeApplied.value
    // The trailing Spacer uses the navigation bar height, so the last content can scroll clear of
    // the bar.
    val bottomSpacing = LocalNavigationBarMetrics.current.height
    // No preview at first. The producer runs on entering composition and whenever the selection
    // changes, and replaces it with the rendered text (16 px rows small, 24 large).
    val smallPreview = produceState<ImageBitmap?>(null, smallSelected.value) {
        value = fontRenderer.renderToHolder(smallSelected.value.text, 16, smallSelected.value.thickness, smallSelected.value.scale)
    }
    val largePreview = produceState<ImageBitmap?>(null, largeSelected.value) {
        value = fontRenderer.renderToHolder(largeSelected.value.text, 24, largeSelected.value.thickness, largeSelected.value.scale)
    }
    // The outer column scrolls. The inner one adds 16 dp padding and 16 dp gaps between the two
    // cards and the button, while the bottom Spacer sits outside that padding.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Titles go through localized on every composition, so they follow the current
            // language.
            SettingsCard(localized("\u5c0f\u5b57\u4f53\u5012\u8ba1\u65f6")) {
                SmallCountdownCard(
                    state, canApply, smallChanged, controller, busy,
                    smallSelected, smallAuxiliary, smallExtra, smallPreview
                )
            }
            SettingsCard(localized("\u5927\u5b57\u4f53\u5012\u8ba1\u65f6")) {
                LargeCountdownCard(
                    state, canApply, largeChanged, controller, busy,
                    largeSelected, largeAuxiliary, largeExtra, largePreview
                )
            }
            // The click callback is remembered per controller and rebuilt only when the controller
            // changes. Unlike the cards' upload buttons, this button ignores the changed flags and
            // depends only on canApply.
            Button(
                onClick = remember(controller) { ActionCallback(controller, 0) },
                modifier = Modifier.fillMaxWidth(),
                enabled = canApply,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                    contentColor = MaterialTheme.colorScheme.onTertiaryContainer
                )
            ) {
                CountdownApplyLabel()
            }
        }
        Spacer(Modifier.height(bottomSpacing))
    }
}

/**
 * The clear button's label: ButtonContent 25 (the Delete icon, then 清除倒计时文本), the label
 * ClockScreens' stop button shows too; the click sends "fa", "e2" (ActionCallback variant 0).
 */
@Composable
fun CountdownApplyLabel() {
    // ButtonContent(25) yields a function that is invoked at once with a null RowScope, the
    // current composer and changed flags 0.
    ButtonContent(25).invoke(null, currentComposer, 0)
}

/**
 * The upload buttons' labels of the two countdown cards (ScaffoldContent variants 0 / 1):
 * ButtonContent 23 / 24, the Add icon then 上传小字体倒计时 / 上传大字体倒计时, as ClockScreens'
 * smallCountdownLambda / largeCountdownLambda (GUESS: the same labels on both screens).
 */
@Suppress("UNCHECKED_CAST")
@JvmField
val settingsBlockA = ButtonContent(23) as Function3<RowScope, Composer, Int, Unit>

@Suppress("UNCHECKED_CAST")
@JvmField
val settingsBlockB = ButtonContent(24) as Function3<RowScope, Composer, Int, Unit>

/**
 * The 小字体倒计时 card's body: ScaffoldContent variant 0 (the font config panel over the
 * selection, its error and failure texts and the preview, then the upload button, enabled when
 * canApply and changed; the upload prints the selection at row 16 while not busy).
 */
@Composable
fun SmallCountdownCard(
    state: CountdownSettingsState, canApply: Boolean, changed: Boolean, controller: CountdownController?, busy: State<*>,
    selected: State<*>, auxiliary: State<*>, extra: State<*>, preview: State<*>
) {
    // ScaffoldContent returns a composable function object that is invoked right away with the
    // current composer. The final argument 0 selects the small-section behaviour.
    ScaffoldContent(state, canApply, changed, controller, busy, selected, auxiliary, extra, preview, 0).invoke(currentComposer, 0)
}

/**
 * The 大字体倒计时 card's body: ScaffoldContent variant 1 (the same with the large-section flows,
 * 4 characters, row 24).
 */
@Composable
fun LargeCountdownCard(
    state: CountdownSettingsState, canApply: Boolean, changed: Boolean, controller: CountdownController?, busy: State<*>,
    selected: State<*>, auxiliary: State<*>, extra: State<*>, preview: State<*>
) {
    // The same call as the small card with variant 1, which selects the large-section behaviour.
    ScaffoldContent(state, canApply, changed, controller, busy, selected, auxiliary, extra, preview, 1).invoke(currentComposer, 0)
}

/**
 * Composes the device settings page. It resolves the localized strings, builds the action groups
 * through the remembered block, and shows the OTA setup with those groups. It then overlays the
 * option dialog while showDialog is true.
 */
@Composable
fun SettingsDetails(
    provisionState: ProvisionState,
    provisionController: ProvisionController,
    otaSetupState: BaseOtaSetupState,
    currentValue: String?,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    otaWarningDialog: (String, String, Exception?, () -> Unit) -> Unit,
    primaryText: String,
    secondaryText: String,
    showPresetPicker: Boolean,
    onContentChange: (Boolean) -> Unit
) {
    // One State object survives recompositions. It is shared with TimeSettingsGroups,
    // ProvisionChoiceAction and ToggleStateAction, and while it is true the option dialog below is
    // composed.
    val showDialog = remember { mutableStateOf(false) }
    val colorScheme = MaterialTheme.colorScheme
    // Each string is resolved on every composition and also used as a remember key below, so a
    // change in any resolved text rebuilds the block.
    val timeSettingsTitle = localized("\u65f6\u95f4\u8bbe\u7f6e")
    val syncTimeTitle = localized("\u540c\u6b65\u65f6\u95f4")
    val syncTimeHint = localized("\u5c06\u624b\u673a\u5f53\u524d\u65f6\u95f4\u540c\u6b65\u81f3\u8bbe\u5907")
    val hourFormatTitle = localized("12/24\u5c0f\u65f6\u5236")
    val hourFormatHint = localized("\u5207\u636212\u5c0f\u65f6\u621624\u5c0f\u65f6\u65f6\u949f\u683c\u5f0f")
    val displayTitle = localized("\u663e\u793a\u63a7\u5236")
    val invertTitle = localized("\u53cd\u8f6c\u989c\u8272")
    val invertHint = localized("\u53cd\u8f6c\u9ed1\u767d\u989c\u8272\uff0c\u957f\u671f\u4f7f\u7528\u4f1a\u5bfc\u81f4\u5c4f\u5e55\u8001\u5316\u6216\u6b8b\u5f71\u70e7\u5c4f\uff0c\u8bf7\u8c28\u614e\u4f7f\u7528")
    val fontColorTitle = localized("\u5207\u6362\u5b57\u4f53\u989c\u8272")
    val fontColorHint = localized("\u5faa\u73af\u5207\u6362\u6587\u5b57\u989c\u8272\u65b9\u6848")
    val rotateTitle = localized("\u65cb\u8f6c\u5c4f\u5e55")
    val rotateHint = localized("\u65cb\u8f6c\u5c4f\u5e55\u65b9\u5411\u5e76\u5237\u65b0\u663e\u793a")
    val refreshTitle = localized("\u5237\u65b0\u5c4f\u5e55")
    val refreshHint = localized("\u5168\u5237\u4e00\u6b21\u5c4f\u5e55\uff0c\u91cd\u65b0\u6e32\u67d3\u5f53\u524d\u6a21\u5f0f\u5185\u5bb9")
    val ghostingTitle = localized("\u6b8b\u5f71\u8bbe\u7f6e")
    val ghostingHint = localized("\u8bbe\u7f6e\u5c4f\u5e55\u6b8b\u5f71\u663e\u793a\u6a21\u5f0f")
    val fontSettingsTitle = localized("\u5b57\u4f53\u8bbe\u7f6e")
    val switchFontTitle = localized("\u5207\u6362\u5b57\u4f53")
    val switchFontHint = localized("\u5728\u53ef\u7528\u5b57\u4f53\u6837\u5f0f\u4e4b\u95f4\u5faa\u73af\u5207\u6362")
    // The block is rebuilt whenever currentValue, colorScheme, the controller or any title or hint
    // changes. showDialog is not a key because the same remembered State object is passed each
    // time.
    val block = remember(
        currentValue, timeSettingsTitle, syncTimeTitle, syncTimeHint, colorScheme, provisionController,
        hourFormatTitle, hourFormatHint, displayTitle, invertTitle, invertHint, fontColorTitle, fontColorHint,
        rotateTitle, rotateHint, refreshTitle, refreshHint, ghostingTitle, ghostingHint,
        fontSettingsTitle, switchFontTitle, switchFontHint
    ) {
        TimeSettingsGroups(
            currentValue, timeSettingsTitle, displayTitle, fontSettingsTitle, syncTimeTitle, syncTimeHint,
            colorScheme, hourFormatTitle, hourFormatHint, provisionController, invertTitle, invertHint,
            fontColorTitle, fontColorHint, rotateTitle, rotateHint, refreshTitle, refreshHint,
            ghostingTitle, ghostingHint, showDialog, switchFontTitle, switchFontHint
        )
    }
    // A new list is created on every composition, not remembered, and filled by running the block.
    // Its groups therefore always come from the block as it stands now.
    val mockProvider = DeviceActionGroupList()
    block(mockProvider)
    // The groups just filled are passed on together with all the caller's callbacks and flags
    // unchanged.
    OtaDialogs.showOtaSetup(
        provisionState,
        provisionController,
        otaSetupState,
        mockProvider.groups,
        onPrimaryAction,
        onSecondaryAction,
        otaWarningDialog,
        primaryText,
        secondaryText,
        showPresetPicker,
        onContentChange
    )
    // The dismiss action has no keys because showDialog is the same object for the function's
    // lifetime. onSelect is rebuilt only when provisionController changes.
    if (showDialog.value) {
        val onSelect = remember(provisionController) { ProvisionChoiceAction(provisionController, showDialog, 1) }
        val onDismiss = remember { ToggleStateAction(showDialog as androidx.compose.runtime.MutableState<Any?>, 21) as () -> Unit }
        OtaDialogs.showOptionDialog(onDismiss, onSelect)
    }
}

/**
 * A sign's countdown page in compiled form (ContentWrapper variant 1 shows it as the page's
 * content, variant 0 restarts it): [CountdownSettings] on the sign's UploadViewModel with its
 * PrintViewModel as the controller. GUESS: that this two-argument panel is that page (the only
 * page of a sign's with these two arguments).
 */
fun SettingsPanel(upload: app.print.UploadViewModel, print: app.print.PrintViewModel, composer: Composer, changed: Int) {
    // A restart group with a fixed key wraps the body, and the body lambda is invoked with that
    // group's composer and changed value 1.
    val restart = composer.startRestartGroup(1559128190)
    val body: @Composable () -> Unit = { CountdownSettings(upload, print) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    // endRestartGroup returns a scope only when the group can be recomposed. ContentWrapper is
    // then registered with the same arguments and changed flags, so recomposition reruns this
    // panel.
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(ContentWrapper(upload, print, changed) as (Composer, Int) -> Unit)
}
