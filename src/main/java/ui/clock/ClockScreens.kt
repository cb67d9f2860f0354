/*
 * Builds two Compose screens for a clock device: a countdown editor with small and large sections,
 * and a grouped list of time and display actions handed to the OTA setup dialogs. CountdownScreen
 * reads eight ViewModel flows and compares each edited config with the one last applied. It passes
 * StateSetterAction and ConfigApplier instances, keyed by kind 0 or 1, to CountdownEditor as its
 * callbacks, so edits and sends land in the matching section's flows. Controls are enabled only
 * while a device exists and its busy flow is false. TimeSettingsSection maps each action to a
 * ProvisionController call and keeps a local flag that opens a ghosting-mode option dialog.
 */
package ui.clock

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BlurOn
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material.icons.filled.FontDownload
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material.icons.filled.Sync
import androidx.compose.ui.unit.dp
import app.clock.ClockDeviceModel
import app.clock.EpdViewModel
import app.i18n.StringResources
import app.ota.BaseOtaSetupState
import app.activation.ProvisionController
import app.activation.ProvisionState
import app.render.LabelRenderer
import app.render.LocalLabelRenderer
import app.ui.navigation.LocalNavigationBarMetrics
import app.ui3.ButtonContent
import app.widgets.ComposeWidgets
import app.device.actions.OtaDialogs
import app.device.actions.DeviceActionGroupList
import kotlinx.coroutines.flow.MutableStateFlow

object ClockScreens {
    /**
     * Each lambda passes a fixed number to ButtonContent and invokes the result with this RowScope
     * and the current composer; as object fields they are created once and reused on every
     * recomposition.
     */
    val smallCountdownLambda: @Composable RowScope.() -> Unit = { ButtonContent(23).invoke(this, currentComposer, 0) }
    val largeCountdownLambda: @Composable RowScope.() -> Unit = { ButtonContent(24).invoke(this, currentComposer, 0) }
    val bottomBarLambda: @Composable RowScope.() -> Unit = { ButtonContent(25).invoke(this, currentComposer, 0) }

    @Composable
    fun CountdownScreen(viewModel: EpdViewModel, device: ClockDeviceModel?) {
        val labelRenderer: LabelRenderer = LocalLabelRenderer.current
        // Small section state: resultFlow holds the edited config, while errorFlow and
        // selectedFlow hold the two message slots ConfigApplier fills for kind 0; the three
        // large-section flows below play the same roles for kind 1.
        val smallConfig = viewModel.resultFlow.collectAsState()
        val smallError = viewModel.errorFlow.collectAsState()
        val smallFailure = viewModel.selectedFlow.collectAsState()
        val largeConfig = viewModel.sendFlow.collectAsState()
        val largeError = viewModel.savedFlow.collectAsState()
        val largeFailure = viewModel.progressFlow.collectAsState()
        // chartFlow and layoutFlow hold the config most recently sent without error, since
        // ConfigApplier writes them only after sendCountdown returns.
        val smallApplied by viewModel.chartFlow.collectAsState()
        val largeApplied by viewModel.layoutFlow.collectAsState()
        // Keyed on device, so a new device swaps in its own busy flow; with no device a fresh
        // false flow keeps collectAsState working, and enabled still stays false through the null
        // check.
        val busyFlow = remember(device) { device?.busy ?: MutableStateFlow(false) }
        val isLoading = busyFlow.collectAsState()
        val enabled = !isLoading.value && device != null
        // Runs once per distinct device value, including a change to null, so the ViewModel sees
        // every switch.
        LaunchedEffect(device) {
            viewModel.onDeviceChanged(device)
        }
        // 当前编辑的配置与设备上已应用的配置不同
        val smallChanged = smallConfig.value != smallApplied
        // For example, after the large config is applied, any edit makes largeChanged true until a
        // later apply succeeds and layoutFlow equals sendFlow again.
        val largeChanged = largeConfig.value != largeApplied
        // Used by the trailing Spacer so the last button can scroll clear of the navigation bar.
        val bottomPadding = LocalNavigationBarMetrics.current.height
        // Each edited config is rendered by the label renderer into its preview (16 px rows for
        // the small section, 24 for the large). Until the first render completes, there is none.
        val smallPrepared = produceState<ImageBitmap?>(null) {
            snapshotFlow { smallConfig.value }.collect { value = labelRenderer.renderToHolder(it.text, 16, it.thickness, it.scale) }
        }
        val largePrepared = produceState<ImageBitmap?>(null) {
            snapshotFlow { largeConfig.value }.collect { value = labelRenderer.renderToHolder(it.text, 24, it.thickness, it.scale) }
        }

        // The outer column scrolls, and the inner column pads the sections and spaces them 16 dp
        // apart.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                ComposeWidgets.TitleLambda(StringResources.localize("小字体倒计时")) {
                    // Kind 0 wires edits and applies to the small-section flows. The apply action
                    // sends the edited config; the rendered preview is only shown.
                    CountdownEditor(
                        config = smallConfig.value,
                        error = smallError.value,
                        failure = smallFailure.value,
                        enabled = enabled,
                        changed = smallChanged,
                        onConfigChange = StateSetterAction(viewModel, 0),
                        onApply = ConfigApplier(device, viewModel, isLoading, smallConfig, 0),
                        preview = smallPrepared.value,
                        maxChars = 8,
                        buttonContent = smallCountdownLambda
                    )
                }
                // Wired like the small section, but kind 1 routes edits and results to the
                // large-section flows, the send uses 24 rows, and input is capped at 4 characters
                // instead of 8.
                ComposeWidgets.TitleLambda(StringResources.localize("大字体倒计时")) {
                    CountdownEditor(
                        config = largeConfig.value,
                        error = largeError.value,
                        failure = largeFailure.value,
                        enabled = enabled,
                        changed = largeChanged,
                        onConfigChange = StateSetterAction(viewModel, 1),
                        onApply = ConfigApplier(device, viewModel, isLoading, largeConfig, 1),
                        preview = largePrepared.value,
                        maxChars = 4,
                        buttonContent = largeCountdownLambda
                    )
                }
                // Enabled under the same condition as the editors; the safe call does nothing when
                // there is no device.
                Button(
                    onClick = { device?.stopCountdown() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                        contentColor = MaterialTheme.colorScheme.onTertiaryContainer
                    ),
                    content = bottomBarLambda
                )
            }
            // Bottom padding sits inside the scrolling column, so it scrolls with the content
            // rather than staying fixed.
            Spacer(modifier = Modifier.height(bottomPadding))
        }
    }

    @JvmStatic
    @Composable
    fun TimeSettingsSection(
        state: ProvisionState,
        controller: ProvisionController,
        isActivating: BaseOtaSetupState,
        progress: () -> Unit,
        resetActivation: () -> Unit,
        otaWarningDialog: (
            String,
            String,
            Exception?,
            () -> Unit
        ) -> Unit,
        ensureShowDialog: String,
        onCommand: String,
        isAsRefreshing: Boolean,
        onCommandClick: (Boolean) -> Unit
    ) {
        // Remembered across recompositions. The ghosting action sets it, and choosing a mode or
        // dismissing the dialog clears it.
        val showGhostingDialog = remember { mutableStateOf(false) }
        val colorScheme = MaterialTheme.colorScheme
        // All labels are localized on each composition and captured by the action list built
        // below.
        val timeSettingsTitle = StringResources.localize("时间设置")
        val syncTimeTitle = StringResources.localize("同步时间")
        val syncTimeDescription = StringResources.localize("将手机当前时间同步至设备")
        val hourFormatTitle = StringResources.localize("12/24小时制")
        val hourFormatDescription = StringResources.localize("切换12小时或24小时时钟格式")
        val displayTitle = StringResources.localize("显示控制")
        val invertTitle = StringResources.localize("反转颜色")
        val invertDescription = StringResources.localize("反转黑白颜色，长期使用会导致屏幕老化或残影烧屏，请谨慎使用")
        val refreshTitle = StringResources.localize("刷新屏幕")
        val refreshDescription = StringResources.localize("全刷一次屏幕，重新渲染当前模式内容")
        val ghostingTitle = StringResources.localize("残影设置")
        val ghostingDescription = StringResources.localize("设置屏幕残影显示模式")
        val rotateTitle = StringResources.localize("旋转屏幕")
        val rotateDescription = StringResources.localize("旋转屏幕方向并刷新显示")
        val fontTitle = StringResources.localize("字体设置")
        val switchFontTitle = StringResources.localize("切换字体")
        val switchFontDescription = StringResources.localize("在可用字体样式之间循环切换")

        // Three groups are added in this order: time settings with two actions, display with four,
        // and font with one. Every action's click calls a controller method, except ghosting,
        // which only opens the local dialog. Colors come from the scheme read at the start of this
        // composition.
        val actionGroups = DeviceActionGroupList().apply {
            addGroup(timeSettingsTitle) {
                addAction(syncTimeTitle, syncTimeDescription, Icons.Filled.Sync, colorScheme.primary, colorScheme.onPrimary) { controller.syncTime() }
                addAction(hourFormatTitle, hourFormatDescription, Icons.Filled.Schedule, colorScheme.primary, colorScheme.onPrimary) { controller.toggleHourFormat() }
            }
            addGroup(displayTitle) {
                addAction(invertTitle, invertDescription, Icons.Filled.Brightness6, colorScheme.tertiary, colorScheme.onTertiary) { controller.invertColors() }
                addAction(rotateTitle, rotateDescription, Icons.Filled.ScreenRotation, colorScheme.tertiary, colorScheme.onTertiary) { controller.rotateScreen() }
                addAction(refreshTitle, refreshDescription, Icons.Filled.Refresh, colorScheme.surfaceVariant, colorScheme.onSurfaceVariant) { controller.refreshScreen() }
                addAction(ghostingTitle, ghostingDescription, Icons.Filled.BlurOn, colorScheme.secondary, colorScheme.onSecondary) { showGhostingDialog.value = true }
            }
            addGroup(fontTitle) {
                addAction(switchFontTitle, switchFontDescription, Icons.Filled.FontDownload, colorScheme.secondary, colorScheme.onSecondary) { controller.nextFont() }
            }
        }.groups

        // Forwards every parameter unchanged, together with the built action groups, so the OTA
        // setup UI renders these groups.
        OtaDialogs.showOtaSetup(
            state,
            controller,
            isActivating,
            actionGroups,
            progress,
            resetActivation,
            otaWarningDialog,
            ensureShowDialog,
            onCommand,
            isAsRefreshing,
            onCommandClick
        )
        // Choosing a mode sends it to the controller before hiding the dialog; dismissing hides it
        // without changing the mode.
        if (showGhostingDialog.value) {
            OtaDialogs.showOptionDialog(
                onSelect = { mode ->
                    controller.setGhostingMode(mode)
                    showGhostingDialog.value = false
                },
                onDismiss = { showGhostingDialog.value = false }
            )
        }
    }
}
