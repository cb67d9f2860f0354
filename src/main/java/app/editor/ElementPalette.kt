package app.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.ui3.ActBridge
import app.ui3.ElementTreeDrag
import app.ui3.LocalElementTreeDrag
import app.ui3.ProjectTabLayout
import app.ui3.TemplateEditorKt
import app.ui3.elementTreeDrag

/**
 * The element palette under the editor's preview (BleScanContent kind 1 places it under the
 * divider, in [shape]): the first commit's tree panel layout, ElementPanelContent in
 * EditorCanvasContent's box (whose place it keeps and whose pointer input, TapGestureHandler, runs
 * TextStateCollector kind 0: the drag's tracking and its hand-over on release; the drop place is
 * TreeDrag.kt's, around the box): scrolled as one, the layer tree (ElementListPanel with PanelContent kind 8: the
 * first commit's rows, ElementItemList, TemplateEditorKt.stringList, childList, treeNode; a group
 * as its chip, elementChip) from the canvas down, with the drag's drop place in it, and under the
 * rows what LocalElementListFooter gives (the editor's selected element and preview card);
 * 添加元素 at its bottom end (FabMenu = MoreActionsMenu), whose adds go to [onCreate] (the view
 * model's createElement) and whose 图片 opens the picker; a row's handle drags its element to
 * another place (ElementTreeDrag), its copy drawn over the rest (ElementTreePanel:
 * selectionOverlay while held; ElementLayer: dropTarget once let go, until the drop is applied).
 * GUESS: its background, the theme's surface.
 */
fun ElementPalette(shape: RoundedCornerShape, viewModel: ProjectEditorViewModel, onCreate: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { ElementPaletteBody(shape, viewModel, onCreate, modifier) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun ElementPaletteBody(shape: RoundedCornerShape, viewModel: EditorViewModel, onCreate: Function1<*, *>, modifier: Modifier) {
    val uiState = viewModel.uiState.collectAsState().value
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
    val picker = rememberImagePicker(viewModel)
    // A drag let go is dropped a few frames later (debouncedSave).
    LaunchedEffect(tree.released.value) { debouncedSave(tree.released, viewModel) }
    CompositionLocalProvider(LocalElementTreeDrag provides tree) {
        // EditorCanvasContent's box (its place and size kept by SettingsFilterCallback 2, its pointer
        // input TapGestureHandler: TextStateCollector kind 0, the drag's tracking), in the palette's
        // place and shape; the drop place is found around it (elementTreeDrag).
        Box(modifier.clip(shape).background(MaterialTheme.colorScheme.surface).elementTreeDrag(viewModel, tree)) {
            EditorCanvasContent(
                viewModel, panelState.dragMetrics, tree.dropGroup, panelState.boxPlace, panelState.boxSize, tree.released,
                false, RoundedCornerShape(0.dp), treeDrag, metrics, "", releasedCopy, panelState.addMenuExpanded,
                onCreate as Function1<Any?, Any?>, app.ui4.MimeTypePicker(picker, 4) as Function0<Any?>, act, emptySet<Any?>(), panelState.elements,
                panelState.listPlace, panelState.rowPlaces, selected?.name ?: "",
                (selected?.let { PathActionLambda(viewModel, it.path, 2) } ?: {}) as Function0<Any?>, panelState.label,
            ).invoke(currentComposer, 0)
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
 * box's place and size (SettingsFilterCallback 2), the title panel's label, the tree's rows
 * with the selected path, and the drag's measured copy (TextStateCollector kind 0's, which no file
 * writes: the drag's own layout stands for it).
 */
private class PanelStates {
    val addMenuExpanded = mutableStateOf(false)
    val rowPlaces = mutableStateOf<Any?>(emptyMap<Any?, Any?>())
    val listPlace = mutableStateOf(Offset.Zero)
    val boxPlace = mutableStateOf<Any?>(Offset.Zero)
    val boxSize = mutableStateOf<Any?>(androidx.compose.ui.unit.IntSize.Zero)
    val label = mutableStateOf<Any?>(null)
    val dragMetrics = mutableStateOf<app.ui3.FloatMetrics?>(null)
    val elements = mutableStateOf(EditorState(emptyList(), ""))
}
