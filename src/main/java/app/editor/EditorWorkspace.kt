package app.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlinx.coroutines.flow.update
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.ReceiverDispatcher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.geometry.Offset
import app.ui3.ActBridge
import app.ui3.ElementTreeDrag
import app.ui3.LocalElementTreeDrag
import app.ui3.ProjectTabLayout
import app.ui3.TemplateEditorKt
import app.ui3.elementTreeDrag
import qbsg.top.template.editor.LibEditor

/**
 * The editor's workspace inside EditorScreen: the top bar (the first commit's ComposeLambda kinds
 * 10 and 11: back, title, project settings; undo, redo, save), the canvas (the first commit's element canvas), and under it the first
 * commit's tree panel layout, ElementPanelContent: the layer tree (the first commit's rows), the selected element's fields and
 * the preview card under them, the add menu (the first commit's FabMenu) and the tree drag's copy.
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
    val tree = remember { ElementTreeDrag() }
    // The tree panel's state (ElementPanelContent makes the first commit's TreeState of it): the
    // rows from the canvas down (the drag's drop place among them while a drag runs) and the
    // selected path; the drag held (its copy's metrics, act) or let go (tree.released).
    val treeDrag = uiState.elementDragState
    val treeRoot = (uiState.rootElement ?: emptyRoot()).let { if (treeDrag != null) it.copy(children = uiState.rootElements) else it }
    val panelState = remember { PanelStates() }
    panelState.elements.value = EditorState(listOf(treeRoot), uiState.selectedLayerId)
    val metrics = treeDrag?.let { ProjectTabLayout.layoutDrag(it, null, null) }
    val act = if (treeDrag != null && metrics != null) ActBridge(treeDrag, metrics) else null
    // The let-go row's copy (ElementLayer's), until the drop is applied.
    val rel = tree.released.value
    val releasedCopy: List<Any?> = if (act != null && rel != null) {
        listOf { composer: androidx.compose.runtime.Composer, _: Int ->
            TemplateEditorKt.dropTarget(viewModel, rel, rel.drag.draggedPath, false, compose.Color.Transparent, Modifier, composer, 0)
        }
    } else {
        emptyList()
    }
    // 添加元素's adds (addElement, ReceiverDispatcher 26, which adds to the selected group) and
    // its 图片 picker.
    val addElement = remember(viewModel) {
        ReceiverDispatcher(1, viewModel, ProjectEditorViewModel::class.java, "addElement", "addElement(Ljava/lang/String;)V", 0, 26)
    }
    val picker = rememberImagePicker(viewModel)
    // The top bar's state: the editor state it reads, 项目设置's flag (kind 10 sets it; EditorScreen's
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
    // A drag let go is dropped a few frames later (debouncedSave).
    LaunchedEffect(tree.released.value) { debouncedSave(tree.released, viewModel) }
    Column(Modifier.fillMaxSize()) {
        // The top bar: the first commit's ComposeLambda kind 10 (返回, the project's title and
        // subtitle, 项目设置 beside them) and kind 11 (撤销, 恢复, 保存) at the row's end, over the
        // editor state (GUESS: the two rows' layout, no file holds it).
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                app.ui.ComposeLambda(onBack, barState, settingsState, 10).invoke(this, currentComposer, 0)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                app.ui.ComposeLambda(viewModel, onSave, barState, 11).invoke(this, currentComposer, 0)
            }
        }
        EditorCanvas(uiState, currentViewModel, Modifier.weight(1f).fillMaxWidth())
        // Under the canvas: the first commit's tree panel layout, ElementPanelContent (as
        // EditorCanvasContent places it, in a BoxWithConstraints whose place it keeps and whose
        // pointer input is the tree's drag: EditorCanvasContent's TapGestureHandler is out, the
        // drag is TreeDrag.kt's): scrolled as one, the layer tree (ElementListPanel with
        // PanelContent kind 8: the first commit's rows, ElementItemList, TemplateEditorKt.stringList,
        // childList, treeNode; a group as its chip, elementChip) from the canvas down, with the
        // drag's drop place in it, and under the rows the selected element's fields and the
        // preview card (LocalElementListFooter); 添加元素 at its bottom end (FabMenu =
        // MoreActionsMenu); a row's handle drags its element to another place (ElementTreeDrag),
        // its copy drawn over the rest (ElementTreePanel: selectionOverlay while held;
        // ElementLayer: dropTarget once let go, until the drop is applied).
        val footer: @Composable () -> Unit = {
            if (selected != null && selected.path.isNotBlank()) {
                ElementPanel(viewModel, uiState, selected)
            }
            // The card waits while the project opens or saves.
            DevicePreviewCard(viewModel, uiState.isOpeningProject || uiState.isSavingProject) { onOpenTool("connect", "") }
        }
        CompositionLocalProvider(LocalElementTreeDrag provides tree, app.ui7.LocalElementListFooter provides footer) {
            BoxWithConstraints(
                Modifier.fillMaxWidth().height(canvasHeight * 0.55f)
                    .onGloballyPositioned(app.ble.ui.SettingsFilterCallback(2, panelState.boxPlace, panelState.boxSize) as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)
                    .elementTreeDrag(viewModel, tree),
            ) {
                ElementPanelContent(
                    false, RoundedCornerShape(0.dp), treeDrag, viewModel, metrics, "", releasedCopy, panelState.addMenuExpanded,
                    addElement as Function1<Any?, Any?>, app.ui4.MimeTypePicker(picker, 4) as Function0<Any?>, act, emptySet(), panelState.elements,
                    tree.released, panelState.listPlace, panelState.rowPlaces, selected?.name ?: "",
                    (selected?.let { PathActionLambda(viewModel, it.path, 2) } ?: {}) as Function0<Any?>, panelState.label,
                    panelState.boxPlace as androidx.compose.runtime.MutableState<Offset>,
                ).invoke(this, currentComposer, 0)
            }
        }
    }
}

/**
 * 图片 of the add menu (ElementPanelContent's image item hands it on, MimeTypePicker 4): the
 * picker, whose picture (read by FilePickerCallback 0) goes to EditorActionHandler kind 1, which
 * adds it to the selected group under its file name without the extension (图片 when only an
 * extension is left).
 */
@Composable
private fun rememberImagePicker(viewModel: EditorViewModel): androidx.activity.compose.ManagedActivityResultLauncher<String, android.net.Uri?> {
    val context = androidx.compose.ui.platform.LocalContext.current
    return androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.GetContent(),
        app.ui4.FilePickerCallback(context, EditorActionHandler(viewModel, 1) as (ByteArray, String) -> Unit, 0),
    )
}

/**
 * The holders ElementPanelContent reads and writes (EditorCanvasContent's): the add menu's
 * expanded flag, the rows' places (StateUpdater 26), the list panel's place (StateUpdater 25), the
 * box's place and size (SettingsFilterCallback 2), the title panel's label and the tree's rows
 * with the selected path.
 */
private class PanelStates {
    val addMenuExpanded = mutableStateOf(false)
    val rowPlaces = mutableStateOf<Any?>(emptyMap<Any?, Any?>())
    val listPlace = mutableStateOf(Offset.Zero)
    val boxPlace = mutableStateOf<Any?>(Offset.Zero)
    val boxSize = mutableStateOf<Any?>(androidx.compose.ui.unit.IntSize.Zero)
    val label = mutableStateOf<Any?>(null)
    val elements = mutableStateOf(EditorState(emptyList(), ""))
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
 * The canvas: the first commit's element canvas (ElementCanvasKt.elementCanvas, drawn by
 * SelectionOverlayDrawer, its gestures SimulationLoop's): a tap selects the deepest element under
 * it (the canvas itself when none), the selected element moves by a drag and resizes by its
 * corner handles, and a drag elsewhere pans the canvas, a pinch zooms it (the transform is the
 * preview canvas fields of the editor's state).
 */
@Composable
private fun EditorCanvas(
    uiState: TemplateEditorUiState,
    currentViewModel: () -> EditorViewModel,
    modifier: Modifier,
) {
    val root = uiState.rootElement ?: emptyRoot()
    val transform: (Float, Float, Float) -> Unit = remember {
        { scale, x, y ->
            currentViewModel().mutableUiState.update {
                it.copy(previewCanvasScalePercent = scale, previewCanvasOffsetXPercent = x, previewCanvasOffsetYPercent = y)
            }
        }
    }
    val pan: (Float, Float) -> Unit = remember {
        { x, y -> transform(currentViewModel().uiState.value.previewCanvasScalePercent, x, y) }
    }
    val tap: (Float, Float) -> Unit = remember {
        { x, y ->
            // The canvas's own hit test (findElementPath): the deepest element under the point.
            val vm = currentViewModel()
            val current = vm.uiState.value.rootElement
            if (current != null) {
                val hit = current.findElementPath(0, 0, 0, 0, current.width, current.height, x, y)?.last()
                vm.selectElement(hit ?: "")
            }
        }
    }
    val move: (String, Int, Int) -> Unit = remember { { path, x, y -> currentViewModel().moveElement(path, x, y) } }
    val resize: (String, Float, Float, Float, Float) -> Unit = remember {
        { path, anchorX, anchorY, x, y ->
            // The corners are in the template's coordinates; the element's box is set in its
            // group's (the group's place taken off).
            val vm = currentViewModel()
            val frames = elementFrames(path, vm.uiState.value.rootElement)
            val group = frames.getOrNull(frames.size - 2)
            val groupX = group?.absX ?: 0
            val groupY = group?.absY ?: 0
            vm.resizeElement(
                path, minOf(anchorX, x) - groupX, minOf(anchorY, y) - groupY,
                maxOf(anchorX, x).coerceAtLeast(minOf(anchorX, x) + 1f) - groupX, maxOf(anchorY, y).coerceAtLeast(minOf(anchorY, y) + 1f) - groupY,
            )
        }
    }
    val end: () -> Unit = remember { { currentViewModel().refresh() } }
    elementCanvas(
        RoundedCornerShape(12.dp), root, uiState.selectedLayerId, uiState.previewCanvasWidth.coerceAtLeast(1f),
        uiState.previewCanvasHeight.coerceAtLeast(1f), uiState.previewCanvasScalePercent, uiState.previewCanvasOffsetXPercent,
        uiState.previewCanvasOffsetYPercent, uiState.previewCanvasImage, pan, transform, tap, move, resize, end,
        modifier.padding(12.dp), currentComposer, 0,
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
    // buildEditorSections's kinds: 1 image, 2 QR code, 3 rectangle, any other text (the
    // companion's names do not follow them).
    val kind = when (element.type) {
        "image" -> 1
        "qrcode" -> 2
        "rectangle" -> 3
        "text" -> 4
        else -> 0
    }
    val provider: EditorPanelContentProvider = listOf(
        EditorPanelProvider.NONE, EditorPanelProvider.TEXT, EditorPanelProvider.IMAGE, EditorPanelProvider.QRCODE, EditorPanelProvider.SHAPE,
    )[kind]
    val sections = provider.buildEditorSections(viewModel, snapshot, uiState) {
        pendingImage.value = snapshot.path
        picker.launch("image/*")
    }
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
