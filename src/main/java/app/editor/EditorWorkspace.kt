package app.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect
import qbsg.top.template.editor.LibEditor

/**
 * The editor's workspace inside EditorScreen: the first commit's editor body, BleScanContent kind
 * 1 (the preview canvas over the element palette, split by a draggable divider, under two
 * floating toolbars: the top bar's ComposeLambda kinds 10 and 11, back, title and project
 * settings; undo, redo, save), over the editor state. What no first-commit piece holds stays here:
 * the footer under the palette's tree (the selected element's panel and the preview card), 项目设置's
 * dialog (EditorScreen's) and 保存's call.
 */
@Composable
fun EditorWorkspace(
    uiState: TemplateEditorUiState,
    viewModel: EditorViewModel,
    currentLayers: () -> List<TemplateEditorElementItem>,
    currentViewModel: () -> EditorViewModel,
    canvasWidth: Dp,
    canvasHeight: Dp,
    onOpenTool: (String, String) -> Unit,
    onBack: () -> Unit,
    onShowInfo: () -> Unit,
    onExit: (Boolean) -> Unit,
) {
    val selected = viewModel.findElement(uiState.selectedLayerId)
    // The toolbars' state: the editor state they read, 项目设置's flag (kind 10 sets it; EditorScreen's
    // dialog opens) and 保存 (kind 11; no completion).
    val barState = remember { mutableStateOf<Any?>(uiState) }
    barState.value = uiState
    val settingsState = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(settingsState.value) {
        if (settingsState.value == true) {
            settingsState.value = false
            onShowInfo()
        }
    }
    val onSave = remember(viewModel) { { _: Any? -> viewModel.saveAndRenderPreview(null); Unit } }
    // The divider's drag reads the split fraction and the view model through these.
    val split = rememberUpdatedState(uiState.editorSplitCenterPercent) as MutableState<Float>
    val model = rememberUpdatedState(viewModel) as MutableState<EditorViewModel>
    val body = remember(viewModel, onBack) {
        app.ui.BleScanContent(split, model, barState, viewModel, null, onBack, settingsState, onSave)
    }
    // Under the palette's tree rows: the selected element's fields and the preview card.
    val footer: @Composable () -> Unit = {
        if (selected != null && selected.path.isNotBlank()) {
            ElementPanel(viewModel, uiState, selected)
        }
        // The card waits while the project opens or saves.
        DevicePreviewCard(viewModel, uiState.isOpeningProject || uiState.isSavingProject) { onOpenTool("connect", "") }
    }
    CompositionLocalProvider(app.ui7.LocalElementListFooter provides footer) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            body.invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The preview card (浏览图, ShowPreviewCard) for the active device: its screen sizes, rotation and
 * 发送 through the device's session and image settings (the same view models as its 图片模式).
 */
@Composable
private fun DevicePreviewCard(viewModel: EditorViewModel, busy: Boolean, onOpenConnectSheet: () -> Unit) {
    val container = app.update.AppContainer.instance
    val active = (container.deviceRepository.facade?.activeDevice ?: remember { kotlinx.coroutines.flow.MutableStateFlow(null) })
        .collectAsState().value
    val mac = active?.address
    val session = container.epdSessionManager.epdSessions.collectAsState().value[mac]
    val holder: app.update.StateFlowHolder? = when (session) {
        null -> null
        is app.clock.ClockDeviceModel -> viewModel<app.clock.EpdViewModel>(key = "epd:$mac")
        else -> viewModel<app.print.UploadViewModel>(key = "upload:$mac")
    }
    ShowPreviewCard(
        viewModel, holder, active?.name, mac, busy, active?.deviceType, mac, session, onOpenConnectSheet,
        Modifier.fillMaxWidth().padding(8.dp),
    )
}

/**
 * The selected element's panel: the first commit's sections, each in its card (ComposeLambda kind
 * 13: the title, then the content): 位置 (ComposeLambda kind 5: X, Y, width and height), then the
 * sections EditorPanelProvider builds for the element's kind (an image's 图片 and 抖动, a QR
 * code's 二维码 and 样式, a rectangle's 样式, a text's 文字, 样式 and 格式); under them the layer
 * order and 删除, which no section holds. 更换图片 (the image section's) hands the picked picture
 * to ImageBlock kind 0.
 */
@Composable
private fun ElementPanel(viewModel: EditorViewModel, uiState: TemplateEditorUiState, element: TemplateEditorElementItem) {
    val snapshot = TemplateEditorElementSnapshot(element.path.normalizePath(), element)
    val root = uiState.rootElement ?: emptyRoot()
    val context = androidx.compose.ui.platform.LocalContext.current
    // 更换图片: the image's path waits in pendingImage while the picker runs; its picture (read by
    // FilePickerCallback 0) goes to the first commit's ImageBlock kind 0, which stores it for the
    // image at that path (CoroutineTaskLambda 10, EditorSaveTask) and clears the path.
    val pendingImage = remember { mutableStateOf<Any?>(null) }
    val picker = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.GetContent(),
        app.ui4.FilePickerCallback(context, ImageBlock(pendingImage, viewModel) as (ByteArray, String) -> Unit, 0),
    )
    // buildEditorSections's kinds (ItemBuilder.build): 1 image, 2 QR code, 3 rectangle, any other text (the
    // companion's names do not follow them).
    val kind = when (element.type) {
        "image" -> 1
        "qrcode" -> 2
        "rectangle" -> 3
        "text" -> 4
        else -> 0
    }
    val provider: ItemBuilder = listOf(
        EditorPanelProvider.NONE, EditorPanelProvider.TEXT, EditorPanelProvider.IMAGE, EditorPanelProvider.QRCODE, EditorPanelProvider.SHAPE,
    )[kind]
    @Suppress("UNCHECKED_CAST")
    val sections = provider.build(viewModel, snapshot, uiState) {
        pendingImage.value = snapshot.path
        picker.launch("image/*")
    } as List<EditorSection>
    Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // GUESS: the position section's title.
        SectionCard("位置", "position") {
            app.ui.ComposeLambda(snapshot, viewModel, root, 5).invoke(null, currentComposer, 0)
        }
        EditorComponents.SectionList(sections, Modifier, currentComposer, 0)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f))
            // The layer order among its siblings (IndexedCallback 1: one up, 2: one down). GUESS:
            // the two labels.
            val siblings = viewModel.findElement(element.path.joinPathSegments())?.children.orEmpty()
            val layer = LayerInfo(siblings.indexOfFirst { it.path == element.path }, siblings.size)
            TextButton(onClick = { app.ui3.IndexedCallback(layer, viewModel, element.path, 1).invoke() }, enabled = layer.index < layer.count - 1) { Text("上移") }
            TextButton(onClick = { app.ui3.IndexedCallback(layer, viewModel, element.path, 2).invoke() }, enabled = layer.index > 0) { Text("下移") }
            TextButton(onClick = { PathActionLambda(viewModel, element.path, 2).invoke() }) { Text("删除") }
        }
    }
}

/** One section in an outlined card, drawn by ComposeLambda kind 13 (its title, then [content]). */
@Composable
private fun SectionCard(title: String, key: String, content: @Composable () -> Unit) {
    val card = androidx.compose.runtime.internal.rememberComposableLambda(key.hashCode(), true, content)
    androidx.compose.material3.OutlinedCard(Modifier.fillMaxWidth()) {
        app.ui.ComposeLambda(card, app.i18n.StringResources.localized(title), null, 13).invoke(null, currentComposer, 0)
    }
}
