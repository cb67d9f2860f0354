// Java callers name this file class ScreenComponentsKt (ScreenComponentsKt.PresetScreen, .FontConfigPanel, ...).
@file:JvmName("ScreenComponentsKt")

package app.ble.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import app.device.actions.AnimatedVisibilityContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.i18n.StringResources
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.events.CommandSessionBase
import app.events.CountdownConfig
import app.events.getDateMillis
import app.events.getStartOfDayMillis
import app.i18n.localizedString
import app.ui.navigation.LocalNavigationBarMetrics
import app.fetch.ImageHistoryViewModel
import app.firmware2.ImageConfig
import app.update.StateFlowHolder
import qbsg.top.ble.data.BleScanState
import app.firmware.DevicesViewModel
import java.util.Calendar
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceScanDialog(
    viewModel: DevicesViewModel,
    onDismissRequest: () -> Unit
) {
    // The sheet opens straight to full height; a drag from there dismisses it rather than stopping
    // at a half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Every flow below except the scan-error state comes from this inner model's manager; the
    // outer viewModel supplies only startScan, the scan errors and the scan requests.
    val ble = viewModel.devicesViewModel
    // The State objects are kept as well as the delegated values because DeviceSheetContent takes
    // the State holders and reads them itself. Its reads then recompose only where the value is
    // used.
    val scanStateState = ble.manager.scanState.collectAsState()
    val scanState by scanStateState
    val connectionsState = ble.manager.connections.collectAsState()
    val connections by connectionsState
    val activeDeviceState = ble.manager.activeDevice.collectAsState()
    val scannedDevices by ble.manager.scannedDevices.collectAsState()
    val scanErrorState = viewModel.scanState.collectAsState()
    // rememberSaveable keeps these toggles and the query across configuration changes. The
    // states themselves go to the sheet, which writes the toggles and the query.
    // showAllDevices is the "筛选NRF设备" toggle: true keeps only NRF- devices.
    val showAllDevicesState = rememberSaveable { mutableStateOf(false) }
    var showAllDevices by showAllDevicesState
    val searchActiveState = rememberSaveable { mutableStateOf(false) }
    var searchActive by searchActiveState
    val searchQueryState = rememberSaveable { mutableStateOf("") }
    var searchQuery by searchQueryState
    // This is true only for the exact Scanning state; every other scan state, errors included,
    // counts as not scanning.
    val isScanning = scanState == BleScanState.Scanning
    // The list state is created here, outside the sheet content, so the scroll position lives as
    // long as this dialog does.
    val listState = rememberLazyListState()
    // The requester is shared with the sheet's search field. The search effect below focuses that
    // field through it.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so a scan starts once each time the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.startScan()
    }
    // The scan's requests (the view model's scanEvents, which the error rows' 去授权 / 开启蓝牙 emit):
    // missing permissions and Bluetooth off go to the system's dialogs (SwitchedSuspendLambda 13,
    // BluetoothRequestCollector 1); granted or enabled, the scan starts again (BleDeviceCallback 3, 4).
    @Suppress("UNCHECKED_CAST")
    val permissions = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), BleDeviceCallback(viewModel, 3) as (Map<String, Boolean>) -> Unit)
    @Suppress("UNCHECKED_CAST")
    val bluetooth = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), BleDeviceCallback(viewModel, 4) as (androidx.activity.result.ActivityResult) -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = app.action.SwitchedSuspendLambda(viewModel, permissions, bluetooth, null, 13) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    // This runs each time searchActive changes, but it only acts on the switch to true. Compose's
    // requestFocus throws if the requester is not yet attached to a focus target.
    LaunchedEffect(searchActive) {
        if (searchActive) {
            focusRequester.requestFocus()
        }
    }
    // Back first leaves the search mode before the sheet handles it
    BackHandler(enabled = searchActive) {
        // The query is cleared as well as the mode. Otherwise the filter would keep applying an
        // invisible query, and the next search would open prefilled.
        searchActive = false
        searchQuery = ""
    }

    // The five inputs are plain values captured by the lambda, so the derived state is rebuilt
    // whenever any key changes. The sheet receives a State it can read lazily.
    val filteredDevices = remember(scannedDevices, connections, showAllDevices, searchActive, searchQuery) {
        derivedStateOf {
            filterScannedDevices(scannedDevices, connections, showAllDevices, searchActive, searchQuery)
        }
    }

    // Dismissal by swipe, scrim tap or back, once search mode is off, goes to the caller's
    // onDismissRequest. The sheet does not close itself.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        // The sheet content draws its own handle (MainScreen.sheetHeader).
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The toggle and query states are passed as MutableState, so the sheet writes them
        // directly. Those writes change the keys of filteredDevices above, and the list is
        // filtered again.
        DeviceSheetContent(
            deviceList = filteredDevices,
            showSearch = searchActiveState,
            showNrfFiltered = showAllDevicesState,
            scanController = viewModel,
            isScanning = isScanning,
            searchQuery = searchQueryState,
            focusRequester = focusRequester,
            listState = listState,
            deviceStates = connectionsState,
            selectedDevice = activeDeviceState,
            scanState = scanStateState,
            lastError = scanErrorState,
            coroutineScope = scope
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontConfigPanel(
    config: CountdownConfig,
    onConfigChange: (CountdownConfig) -> Unit,
    currentFontPath: String?,
    currentImagePath: String?,
    spanUtils: ImageBitmap?,
    showBackdrop: Boolean,
    snackbarAlign: Int,
) {
    // The four config fields are read into locals named thickness, spacing, width and height. The
    // last three are the target's day, month and year, and the date code below uses those names.
    val thickness = config.thickness
    val spacing = config.targetDay
    val width = config.targetMonth
    val height = config.targetYear

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // This flag is declared inside the Column, so it is remembered at that position. It is
        // reset to false whenever the panel leaves composition.
        var showDatePicker by remember { mutableStateOf(false) }
        // The target is recomputed only when year, month or day change. It seeds the date picker's
        // initial selection.
        val targetMillis = remember(height, width, spacing) { getDateMillis(height, width, spacing) }
        // Whole days until the target date, -1 once it has passed
        val daysLeft = remember(height, width, spacing) {
            val now = getStartOfDayMillis()
            val diff = getDateMillis(height, width, spacing) - now
            if (diff >= 0L) diff / 86400000 else -1L
        }

        // The preview appears only when a rendered bitmap is passed. Its box takes the bitmap's
        // own width-to-height ratio and is capped at 96 dp tall.
        if (spanUtils != null) {
            // Converting to a pixel map copies every pixel, so it is done once per bitmap rather
            // than on each draw.
            val pixelMap = remember(spanUtils) { spanUtils.toPixelMap() }
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .heightIn(max = 96.dp)
                    .aspectRatio(pixelMap.width.toFloat() / pixelMap.height)
                    .background(Color.White, RectangleShape)
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // The pixel map is drawn onto the white box; any part the bitmap leaves
                    // transparent shows that white through.
                    drawPixelMap(pixelMap)
                }
            }
        }

        // Every input in this panel is disabled when showBackdrop is false. The label's upper
        // character bound comes from snackbarAlign.
        OutlinedTextField(
            value = config.text,
            onValueChange = ConfigUpdater(2, onConfigChange, config),
            modifier = Modifier.fillMaxWidth(),
            enabled = showBackdrop,
            readOnly = false,
            label = { Text(StringResources.format("倒计时文本(1-%s 字)", snackbarAlign)) },
            supportingText = { currentFontPath?.let { Text(it) } },
            isError = currentFontPath != null,
            singleLine = true
        )

        // Each part is zero-padded, so a year of 987 becomes "0987" and a month of 3 becomes "03".
        // A passed target (-1) is shown as 0 days left.
        val dateText = height.toString().padStart(4, '0') + "-" + width.toString().padStart(2, '0') + "-" +
            spacing.toString().padStart(2, '0') + " (" +
            localizedString("\u5269\u4f59 %s \u5929", if (daysLeft >= 0L) daysLeft else 0L) + ")"
        // The field is read-only and its onValueChange does nothing. The date can change only
        // through the picker dialog opened by the trailing button.
        OutlinedTextField(
            value = dateText,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = showBackdrop,
            readOnly = true,
            label = { Icon(Icons.Filled.DateRange, contentDescription = null) },
            trailingIcon = {
                IconButton(onClick = { showDatePicker = true }, enabled = showBackdrop) {
                    Icon(Icons.Filled.Edit, contentDescription = null)
                }
            },
            supportingText = { currentImagePath?.let { Text(it) } },
            isError = currentImagePath != null,
            singleLine = false
        )

        if (showDatePicker) {
            // The state is created only while the dialog is shown, so each opening starts from the
            // current target rather than the last pick.
            val datePickerState = rememberDatePickerState(initialSelectedDateMillis = targetMillis)
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        datePickerState.selectedDateMillis?.let { millis ->
                            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                                timeInMillis = millis
                            }
                            // Calendar.MONTH counts from 0, hence the +1. If nothing is selected,
                            // the config is left as it is, but the dialog still closes.
                            onConfigChange(
                                config.copy(
                                    targetYear = calendar.get(Calendar.YEAR),
                                    targetMonth = calendar.get(Calendar.MONTH) + 1,
                                    targetDay = calendar.get(Calendar.DAY_OF_MONTH)
                                )
                            )
                        }
                        showDatePicker = false
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showDatePicker = false }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                }
            ) {
                DatePicker(state = datePickerState)
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = localizedString("\u5b57\u4f53\u7c97\u7ec6\uff08Thickness\uff09\uff1a%s", thickness),
                style = MaterialTheme.typography.labelLarge
            )
            // Thickness is an integer shown as a float over 0 to 255. Turning the slider's float
            // back into a config value is left to ConfigUpdater selector 0.
            Slider(
                value = thickness.toFloat(),
                onValueChange = ConfigUpdater(0, onConfigChange, config),
                enabled = showBackdrop,
                valueRange = 0.0f..255.0f
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Multiplying by 100, truncating and dividing cuts the label to two decimals: 1.237
            // becomes 123, then 1.23. It truncates rather than rounds.
            Text(
                text = localizedString(
                    "\u5b57\u4f53\u7f29\u653e\uff08Scale\uff09\uff1a%s",
                    (config.scale * 100).toInt() / 100.0f
                ),
                style = MaterialTheme.typography.labelLarge
            )
            // Scale runs from 0.5 to 2.0, and updates go through ConfigUpdater selector 1.
            Slider(
                value = config.scale,
                onValueChange = ConfigUpdater(1, onConfigChange, config),
                enabled = showBackdrop,
                valueRange = 0.5f..2.0f
            )
        }
    }
}

@Composable
fun InfoCard(
    title: String,
    address: String,
    rssi: String,
    lastSeen: String,
    txPower: String,
    onViewClick: () -> Unit,
    trailing: Modifier = Modifier
) {
    // The caller's modifier is the base, and 16 dp of outer padding is added to it. The clickable
    // Column inside adds another 16 dp, so only the inner area responds to taps.
    Surface(
        modifier = trailing.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.tertiaryContainer
    ) {
        Column(modifier = Modifier.clickable(onClick = onViewClick).padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = address)
            Text(text = rssi)
            Text(text = lastSeen)
            Text(text = txPower)
        }
    }
}

@Composable
fun ActionRow(icon: ImageVector, label: String, allowedChars: String, value: String?, onAction: () -> Unit) {
    // The row fills its parent and centres the column, so it is meant to occupy a whole screen or
    // pane.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
            // An empty description string omits both the text and its 8 dp spacer.
            if (allowedChars.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = allowedChars,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // The button appears only when a label is given: value is the button's text, and
            // onAction is its click.
            if (value != null) {
                Spacer(modifier = Modifier.height(24.dp))
                Button(
                    onClick = onAction,
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
                ) {
                    Text(text = value)
                }
            }
        }
    }
}

@Composable
fun PresetScreen(
    viewModel: StateFlowHolder,
    presetsFlow: CommandSessionBase?,
    screenPresets: List<Any>,
    selectedTemplate: ImageHistoryViewModel,
    onPickImage: () -> Unit,
    onRequestCreateTemplate: () -> Unit
) {
    // The device's config (its screen preset and 黑白/黑白红), the edited one, the dithered preview,
    // whether it is being rendered, and the config last sent.
    // The State objects themselves go on to the compiled-form content below.
    val deviceSpecState = (viewModel.stateFlow() as StateFlow<ImageConfig>).collectAsState()
    val deviceSpec by deviceSpecState
    val specState = selectedTemplate.previewState.collectAsState()
    val spec by specState
    val imageState = selectedTemplate.currentThumbnail.collectAsState()
    val image by imageState
    val overlaysState = selectedTemplate.loading.collectAsState()
    val savedSpec by selectedTemplate.lastSentConfig.collectAsState()
    // With no uploader, a constant false flow stands in, so canSend stays false and the progress
    // card stays hidden. Remembering it by presetsFlow keeps the same flow across recompositions.
    val isUploading by remember(presetsFlow) {
        presetsFlow?.busyState ?: MutableStateFlow(false)
    }.collectAsState()
    // Unsent changes need a loaded source bitmap and a spec that differs, by equals, from the
    // config last sent.
    val hasChanges = spec.sourceBitmap != null && spec != savedSpec
    // Sending needs all four conditions: an uploader, no upload in progress, a rendered preview
    // and a chosen preset. The send button's visibility follows this flag.
    val canSend = presetsFlow != null && !isUploading && image != null && spec.hasPreset()
    // The preview box takes the preset's content proportions; a content area of 296 by 128, for
    // example, gives 2.3125. Until a preset is chosen it falls back to 4:1.
    val aspectRatio = if (spec.hasPreset()) spec.contentWidth().toFloat() / spec.contentHeight() else 4.0f

    // The spec is reapplied only when the preset or the colour mode changes; other deviceSpec
    // fields do not retrigger it.
    LaunchedEffect(deviceSpec.selectedPreset, deviceSpec.isThreeColor) {
        // Applying the device config pushes the device's preset and colour mode into the editor's
        // spec.
        selectedTemplate.applyDeviceConfig(deviceSpec)
    }
    LaunchedEffect(selectedTemplate) {
        // Restoring runs once per editor instance, when this screen first composes with it.
        selectedTemplate.restore()
    }

    val scrollState = rememberScrollState()
    val density = LocalDensity.current
    // The app bar the root screen keeps free at the bottom (LocalNavigationBarMetrics).
    val bottomInset = LocalNavigationBarMetrics.current.height
    val surfaceColor = MaterialTheme.colorScheme.surface
    // Int.toDp treats the number as pixels, so these are 16 px and 200 px converted to dp, not 16
    // dp and 200 dp.
    val horizontalPadding = with(density) { 16.toDp() }
    val previewMaxHeight = with(density) { 200.toDp() }

    // Children of this Box are stacked in order, so the send button and the progress card are
    // drawn above the scrolling content.
    Box(modifier = Modifier.fillMaxSize()) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // CropPanelContent is the compiled-form content (the sections and the preview card):
            // built from the values, then invoked with this scope and the current composer.
            CropPanelContent(
                density,
                aspectRatio,
                horizontalPadding.value,
                previewMaxHeight.value,
                scrollState,
                surfaceColor.value.toLong(),
                bottomInset.value,
                onRequestCreateTemplate,
                selectedTemplate,
                onPickImage,
                screenPresets,
                viewModel,
                deviceSpecState,
                specState,
                imageState,
                overlaysState
            ).invoke(this, currentComposer, 0)
        }
        // The lambda returns the button's full height, so the button slides in from just below its
        // resting place and leaves the same way.
        AnimatedVisibility(
            visible = canSend,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut()
        ) {
            // AnimatedPanelContent is the compiled-form send button (bottom inset, whether there
            // are changes, whether sending is possible, the preview and spec states, the uploader
            // and the editor), invoked with this scope and the current composer.
            AnimatedPanelContent(
                bottomInset.value,
                hasChanges,
                canSend,
                imageState,
                // collectAsState's state is a snapshot MutableState; the send action takes it as one.
                specState as MutableState<*>,
                presetsFlow,
                selectedTemplate
            ).invoke(this, currentComposer, 0)
        }
        // While sending: the progress card with its cancel (the uploader's reset).
        val progress by remember(presetsFlow) { presetsFlow?.progressState ?: MutableStateFlow(0) }.collectAsState()
        // The progress card shows only while an upload runs. Its cancel calls reset on the
        // uploader, if there is one.
        AnimatedVisibility(visible = isUploading, modifier = Modifier.align(Alignment.BottomCenter)) {
            AnimatedVisibilityContent(bottomInset.value, progress, { presetsFlow?.reset() }, isUploading).invoke(this, currentComposer, 0)
        }
    }
}

@Composable
fun LabeledSlider(
    title: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    steps: Boolean = true,
    onValueChange: (Float) -> Unit
) {
    // The title gets a fixed 44 dp and the value 32 dp; the slider takes whatever width remains
    // through weight(1f).
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, modifier = Modifier.width(44.dp), style = MaterialTheme.typography.bodySmall)
        // The parameter named steps is passed through as the slider's enabled flag.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = steps,
            valueRange = range
        )
        // The readout truncates, so 127.9 shows as "127".
        Text(
            text = value.toInt().toString(),
            modifier = Modifier.width(32.dp),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpDialog(onDismissRequest: () -> Unit, topBarBehavior: (Any) -> Unit) {
    // Like the scan dialog, this sheet opens fully expanded, with no handle and no window insets
    // of its own.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        // The sheet content draws its own handle (MainScreen.sheetHeader).
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The sheet's content is BleLogSheetContent selector 0 (ColumnScope content in compiled
        // form), handed the callback.
        @Suppress("UNCHECKED_CAST")
        BleLogSheetContent(0, topBarBehavior as Function1<Any?, Any?>).invoke(this, currentComposer, 0)
    }
}

@Composable
fun TitledText(title: String, content: String) {
    // The title is drawn at half the on-tertiary-container colour, and the content sits in a
    // rounded chip tinted at 12 percent of it.
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.5f),
            style = MaterialTheme.typography.labelSmall
        )
        Surface(
            shape = RoundedCornerShape(6.dp),
            color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.12f)
        ) {
            Text(text = content)
        }
    }
}

@Composable
fun ConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Both flags live only while the dialog is in composition. Each new showing starts unchecked,
    // with a fresh 10-second count.
    var acknowledged by remember { mutableStateOf(false) }
    val countdown = remember { mutableStateOf(10) }
    // Confirming needs the checkbox ticked and the count at 0. Reading through readIntValue still
    // subscribes this scope, so it recomposes each second.
    val canConfirm = acknowledged && readIntValue(countdown) == 0

    // One decrement per second, so the count reaches 0 after about 10 s. The loop is cancelled
    // with the effect if the dialog leaves composition early.
    LaunchedEffect(Unit) {
        while (countdown.value > 0) {
            delay(1000)
            countdown.value -= 1
        }
    }

    // Back presses and outside taps are turned off, and onDismissRequest does nothing. The dialog
    // closes only when the caller reacts to one of the two buttons.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Card {
            Column(modifier = Modifier.padding(24.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = acknowledged, onCheckedChange = { acknowledged = it })
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    TextButton(
                        enabled = canConfirm,
                        onClick = onConfirm
                    ) {
                        // While the count runs, the confirm label carries the seconds left, for
                        // example "OK (3)"; at 0 it is just the system OK text.
                        val remaining = readIntValue(countdown)
                        val okText = stringResource(android.R.string.ok)
                        Text(if (remaining > 0) "$okText ($remaining)" else okText)
                    }
                }
            }
        }
    }
}

/**
 * A plain read of the state's value. Calling it during composition records the read, as reading
 * value directly would.
 */
fun readIntValue(state: MutableState<Int>)= state.value

/**
 * The send button's icon (BadgedFilterContent's FloatingActionButton, the picture screen's "send
 * to device" action). GUESS: the code names only the slot; the send arrow stands for it.
 */
val actionIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null) }

/** The colour-mode segmented buttons' labels (SegmentedOptionsLambda kind 1): 黑白, then 黑白红. */
val firstModeLabel: @Composable () -> Unit = { Text(localizedString("黑白")) }
val secondModeLabel: @Composable () -> Unit = { Text(localizedString("黑白红")) }

/** The devices panel header's 7-dp status dot (app.ui.ReselectLambda kind 2's Surface): it has no content. */
val surfaceContent: @Composable () -> Unit = {}

@Composable
fun ProgressCard(
    visible: Boolean,
    progressPercentage: Int,
    onCancel: () -> Unit,
    modifierFactory: Modifier
) {
    // The percentage becomes a fraction, and the unsent share is its complement clamped to 0..1.
    // For example, 40 gives 0.6, 150 gives 0.0 and -10 gives 1.0.
    val progress = progressPercentage / 100f
    val clamped = (1.0f - progress.coerceIn(0f, 1f)).coerceIn(0f, 1f)
    // The caller's modifier comes first; padding, full width and a fixed 56 dp height are added
    // after it.
    Surface(
        modifier = modifierFactory.padding(16.dp).fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.tertiaryContainer,
        shadowElevation = 6.dp
    ) {
        // The first commit's compiled card content (SendProgressContent): the part not yet sent
        // shaded, 正在发送到设备 N% and, while shown, the 取消 button.
        SendProgressContent(clamped, progressPercentage, onCancel, visible).invoke(currentComposer, 0)
    }
}

@Composable
fun DeviceInfoRow(icon: ImageVector, label: String, value: String) {
    // The clip comes before the background so the 8 percent white fill has rounded corners.
    // Padding after the background keeps the fill under the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White.copy(alpha = 0.08f), RectangleShape)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 44 dp icon tile is clipped the same way, with a slightly stronger 12 percent white
        // fill behind the 24 dp icon.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.12f), RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White.copy(alpha = 0.9f)
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        // The text column takes all the width left after the tile and spacer. Its BasicText styles
        // use fixed white colours rather than the theme's.
        Column(modifier = Modifier.weight(1f)) {
            BasicText(
                text = label,
                style = TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(4.dp))
            BasicText(
                text = value,
                style = TextStyle(color = Color.White.copy(alpha = 0.65f), fontSize = 13.sp, lineHeight = 18.sp)
            )
        }
    }
}

/**
 * The leading icon of the screen size chips (ScreenContentLambda kind 0's FilterChip, through
 * ComposableBlock kind 0, shown while the chip is selected): the chips' check mark, as the other
 * selected-chip icons (DeviceComposables.expandedDeviceContent) draw it. GUESS: no file holds its body.
 */
@JvmField
val sheetContent: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit = DeviceComposables.expandedDeviceContent

/**
 * The label of app.ble.ui.BleCompositionLambda kind 0's text button, the log sheet's 发送 HEX 命令
 * dialog's confirm (its click app.actions.ButtonClickAction sends the command). GUESS: the word 发送.
 */
@JvmField
val lambdaSlotAc: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(localizedString("发送")) }

/**
 * The composable app.activation.ProvisionScreenContent kind 1 restarts: this file's ActionRow (an
 * icon, a title, a text, a button label and the button's action, the same five in the same
 * file class), with the restart's composer.
 */
fun infoHeader(
    icon: app.graphics.ImageVector, title: String, subtitle: String, description: String?,
    action: app.functions.Action, composer: runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // The five arguments map in order onto ActionRow. The subtitle becomes the optional text, and
    // the description becomes the button label, so a null description hides the button. The body
    // is then run with the given composer and a changed value of 1.
    val body: @Composable () -> Unit = { ActionRow(icon.real, title, subtitle, description) { action.invoke() } }
    ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, 1)
    composer.sync()
}
