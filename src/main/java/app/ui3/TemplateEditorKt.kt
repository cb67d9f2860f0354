package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementDragState
import app.editor.TemplateEditorElementItem
import app.i18n.localizedString
import kotlin.math.roundToInt

/** The template editor's composables, called with an explicit composer (compiled form). */
object TemplateEditorKt {
    /** A section showing an integer value; a null value shows nothing. */
    @JvmStatic
    fun integerSection(value: Int?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { if (value != null) Text(value.toString()) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * 重命名 (DispatchLambda kind 0, the argument order of ScreenComposablesKt.CreateTemplateDialog):
     * the name field, prefilled with [name]; 确定 hands the trimmed name to [onRename].
     */
    @JvmStatic
    fun renameDialog(changed: Int, onDismissRequest: () -> Any?, onCancel: () -> Any?, onRename: (Any?) -> Any?, composer: Composer, name: String) {
        val body: @Composable () -> Unit = {
            val text = rememberSaveable(name) { mutableStateOf(name) }
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                title = { Text(localizedString("重命名")) },
                text = { OutlinedTextField(text.value, { text.value = it }, singleLine = true, label = { Text(localizedString("名称")) }) },
                confirmButton = {
                    TextButton(onClick = { onRename(text.value.trim()) }, enabled = text.value.isNotBlank()) { Text(localizedString("确定")) }
                },
                dismissButton = { TextButton(onClick = { onCancel() }) { Text(localizedString("取消")) } },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * One element of the layer tree (SwitchableLambda re-runs it): its row ([itemRow]), or for a
     * group with children [treeItem] with its children one level in (dragContentLambda's column
     * of [childList]). [path] is the
     * element's own path, [key] its row key; [alpha] is the row's opacity, [dragEnabled] gives
     * the row its drag handle, [ghost] marks a row that is only drawn (the dragged copy), [depth]
     * the element's level.
     */
    @JvmStatic
    fun treeNode(
        viewModel: ProjectEditorViewModel, item: TemplateEditorElementItem, key: Any?, path: String, selected: Boolean,
        color: Long, alpha: Float, dragEnabled: Boolean, ghost: Boolean, tip: String?, depth: Int?, modifier: Modifier,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1549412375)
        val body: @Composable () -> Unit = {
            if (item.type == "group" && item.children.isNotEmpty()) {
                // A group with children: treeItem, its children in its content.
                treeItem(
                    viewModel, path, key, path, selected, item, true, alpha, color, tip ?: "无",
                    (dragContentLambda(viewModel, item, item.path, alpha, dragEnabled && !ghost, (depth ?: 0) + 1) as Any) as ComposableLambda,
                    modifier, currentComposer, 0, 0,
                )
            } else {
                itemRow(viewModel, item, key, path, selected, color, alpha, dragEnabled, ghost, tip, depth, modifier, currentComposer, 0, 0, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            SwitchableLambda(viewModel, item, key, path, selected, color, alpha, dragEnabled, ghost, tip, depth, modifier, changed) as (Composer, Int) -> Unit,
        )
    }

    /**
     * A group of the layer tree (ScreenLambda re-runs it): its row ([itemRow]; [key] the path it
     * selects, [label] the element's path) and, while [expanded], [content] under it (the
     * children's column). [tip] is the row handle's tooltip (无: none). Default: [modifier] none
     * (bit 11).
     */
    @JvmStatic
    fun treeItem(
        viewModel: ProjectEditorViewModel, key: String, value: Any?, label: String, selected: Boolean, item: TemplateEditorElementItem,
        expanded: Boolean, alpha: Float, color: Long, tip: String, content: ComposableLambda, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(-1095612848)
        val groupModifier = if (default and (1 shl 11) != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            Column(groupModifier) {
                itemRow(viewModel, item, value, label, selected, color, alpha, true, false, tip, null, Modifier.fillMaxWidth(), currentComposer, 0, 0, 0)
                if (expanded) {
                    Box { content.invoke(this, currentComposer, 0) }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ScreenLambda(viewModel, key, value, label, selected, item, expanded, alpha, color, content, modifier, changed, default) as (Composer, Int) -> Unit,
        )
    }

    /**
     * One row of the layer tree (ParameterizedLambda re-runs it; ConfiguredLambda draws it full
     * width): the row, its background the selection's colour or [color], a tap selects the
     * element; inside, SwitchRowContent's row of the type icon ([addButton]) and the name with
     * its drag handle ([elementItem]). The row's place is registered with the tree's drag
     * (LocalElementTreeDrag) for the drop. Defaults: [alpha] 1 (bit 6), [dragEnabled] false
     * (bit 7), [ghost] false (bit 8), [tip] null (bit 9), [modifier] none (bit 11).
     */
    @JvmStatic
    fun itemRow(
        viewModel: ProjectEditorViewModel, item: TemplateEditorElementItem, key: Any?, path: String, selected: Boolean,
        color: Long, alpha: Float, dragEnabled: Boolean, ghost: Boolean, tip: String?, depth: Int?, modifier: Modifier?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(1306574322)
        val rowAlpha = if (default and (1 shl 6) != 0) 1f else alpha
        // The canvas (the root, path "") and the drop place have no handle.
        val rowDrag = if (default and (1 shl 7) != 0) false else dragEnabled && path.isNotEmpty() && !item.isDropPlace
        val rowGhost = if (default and (1 shl 8) != 0) false else ghost
        val rowTip = if (default and (1 shl 9) != 0) null else tip
        val rowModifier = if (default and (1 shl 11) != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            val tree = if (rowGhost) null else LocalElementTreeDrag.current
            val rowHolder = remember { StateHolder() }
            val background = if (selected) MaterialTheme.colorScheme.secondaryContainer else Color(color.toULong())
            val click = if (rowGhost || item.isDropPlace) Modifier else Modifier.clickable { viewModel.selectElement(path) }
            Box(
                rowModifier
                    .onGloballyPositioned { coordinates ->
                        CoordsSetter(rowHolder, 0).invoke(coordinates)
                        if (!item.isDropPlace) tree?.rows?.put(path, item to coordinates)
                    }
                    .background(background)
                    .then(click)
                    .padding(horizontal = 8.dp),
            ) {
                val handler = if (rowDrag && tree != null) {
                    remember(viewModel, path, tree) { HandleDispatcher(viewModel, path, tree.panel, rowHolder, 0) }
                } else null
                SwitchRowContent(rowAlpha, item, key, selected, depth, viewModel, path, rowDrag, handler, false, rowTip ?: "无")
                    .invoke(currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ParameterizedLambda(viewModel, item, key, path, selected, color, alpha, dragEnabled, ghost, tip, depth, modifier, changed, changed1, default) as (Composer, Int) -> Unit,
        )
    }

    /**
     * A tree row's type icon (ToolbarContentLambda re-runs it): TreeNodeContent's card for the
     * element's type at [alpha], in the selection's colours when [selected]; [onPlaced] (bit 5,
     * default none) gets the card's place.
     */
    @JvmStatic
    fun addButton(
        element: TemplateEditorElementItem, key: Any?, selected: Boolean, alpha: Float, depth: Int?, onPlaced: Function1<Any?, Any?>?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(-734381920)
        val placed: (LayoutCoordinates) -> Unit = if (default and (1 shl 5) != 0 || onPlaced == null) ({ }) else ({ onPlaced.invoke(it) })
        TreeNodeContent(placed, alpha, selected, element).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(ToolbarContentLambda(element, key, selected, alpha, depth, onPlaced, changed, default) as (Composer, Int) -> Unit)
    }

    /**
     * A tree row's name and, with a [handler], its menu ([itemMenu]) and drag handle
     * ([tooltipButton], shown when [dragEnabled]), as WeightedLabelLambda lays them out
     * (LabeledTextFieldLambda re-runs it). [path] is the element's path, [tip] the handle's
     * tooltip.
     */
    @JvmStatic
    fun elementItem(
        viewModel: ProjectEditorViewModel, element: TemplateEditorElementItem, path: String, key: Any?, checked: Boolean, alpha: Float,
        dragEnabled: Boolean, depth: Int?, handler: Function3<Any?, Any?, Any?, Any?>?, required: Boolean, tip: String,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(-2068219741)
        // WeightedLabelLambda: the name, then (with a handle) the row's menu and its handle.
        val body: @Composable () -> Unit = {
            WeightedLabelLambda(alpha, element, handler == null, viewModel, path, dragEnabled, tip, handler).invoke(currentComposer, 0)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            LabeledTextFieldLambda(viewModel, element, path, key, checked, alpha, dragEnabled, depth, handler, required, tip, changed, changed1, default) as (Composer, Int) -> Unit,
        )
    }

    /**
     * A tree row's menu (WeightedLabelLambda's menu box): 更多操作 opens 重命名 ([renameDialog]; the
     * element renamed) and 删除 (PathActionLambda kind 2, as the element fields' 删除).
     */
    @JvmStatic
    fun itemMenu(viewModel: ProjectEditorViewModel, element: TemplateEditorElementItem, path: String, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val open = remember { mutableStateOf(false) }
            val renaming = remember { mutableStateOf(false) }
            Box(modifier, contentAlignment = Alignment.Center) {
                IconButton(onClick = { open.value = true }) {
                    Icon(Icons.Filled.MoreVert, localizedString("更多操作"), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                DropdownMenu(open.value, { open.value = false }) {
                    DropdownMenuItem({ Text(localizedString("重命名")) }, {
                        open.value = false
                        renaming.value = true
                    })
                    DropdownMenuItem({ Text(localizedString("删除")) }, {
                        open.value = false
                        app.editor.PathActionLambda(viewModel, path, 2).invoke()
                    })
                }
            }
            if (renaming.value) {
                renameDialog(0, { renaming.value = false }, { renaming.value = false }, { name ->
                    renaming.value = false
                    viewModel.renameElement(path, name as String)
                }, currentComposer, element.name)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * A tree row's drag handle (WeightedLabelLambda's second box; ValueLambda re-runs it): shown
     * when [enabled] with a [handler]; a press on it (dropPressLoop) hands the handler its place,
     * and the tree's drag (LocalElementTreeDrag) follows the pointer from there. [tooltip] is
     * shown on a long press, 无 (what the rows pass) for none. [value] is the element's path.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun tooltipButton(value: Any?, enabled: Boolean, tooltip: String, handler: Function3<Any?, Any?, Any?, Any?>?, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-412539862)
        val body: @Composable () -> Unit = {
            if (enabled && handler != null) {
                val handleHolder = remember { StateHolder() }
                @Suppress("UNCHECKED_CAST")
                val onPress = handler as (Offset, LayoutCoordinates, Long) -> Unit
                val handle: @Composable () -> Unit = {
                    Icon(
                        Icons.Filled.DragHandle, null,
                        modifier.onGloballyPositioned(CoordsSetter(handleHolder, 1))
                            .pointerInput(handler) { awaitEachGesture(dropPressLoop(handleHolder, onPress)) }
                            .padding(6.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                if (tooltip == "无") {
                    handle()
                } else {
                    TooltipBox(TooltipDefaults.rememberPlainTooltipPositionProvider(), { PlainTooltip { Text(tooltip) } }, rememberTooltipState()) { handle() }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ValueLambda(value, enabled, tooltip, handler, modifier, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * The dragged element's copy under the pointer (MetricsLambda re-runs it): its row ([itemRow]
     * as a ghost) at the size and icon place [metrics] gives (ProjectTabLayout.layoutDrag), placed
     * so that the handle stays where the pointer holds it.
     */
    @JvmStatic
    fun dropIndicator(
        viewModel: ProjectEditorViewModel, drag: TemplateEditorElementDragState, metrics: FloatMetrics, key: String, selected: Boolean,
        path: String, color: Long, modifier: Modifier, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1745063002)
        val body: @Composable () -> Unit = {
            val density = LocalDensity.current
            val left = drag.pointerXPx + drag.pointerToIconCenterOffsetXPx - metrics.iconCx
            val top = drag.pointerYPx + drag.pointerToIconCenterOffsetYPx - metrics.iconCy
            Box(
                modifier.offset { IntOffset(left.roundToInt(), top.roundToInt()) }
                    .size(with(density) { metrics.widthPx.toDp() }, with(density) { metrics.heightPx.toDp() })
                    .shadow(6.dp, RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surface),
            ) {
                itemRow(viewModel, drag.draggedElement, key, path, selected, color, 1f, false, true, null, 0, Modifier.fillMaxSize(), currentComposer, 0, 0, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            MetricsLambda(viewModel, drag, metrics, key, selected, path, color, modifier, changed, 0) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The dragged element's copy while the pointer holds it (the tree panel's drag layer;
     * SwitchableContentLambda re-runs it): [drag] pairs the drag with its copy's metrics
     * (ActBridge; UpdateConfig in the first commit's callers), drawn by [dropIndicator] under
     * [key], its row selected when [selected], on [color].
     */
    @JvmStatic
    fun selectionOverlay(
        viewModel: ProjectEditorViewModel, drag: ActBridge, key: String, selected: Boolean, color: Long, modifier: Modifier,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1629403431)
        dropIndicator(viewModel, drag.drag, drag.metrics, key, selected, drag.drag.draggedPath, color, modifier, restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            SwitchableContentLambda(viewModel, drag, key, selected, color, modifier, changed, 0) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The dragged element's copy once the pointer has let it go (MultiLambda kinds 0 and 1 re-run
     * it): [released] is the drag, its copy's metrics and the group it drops into (RelBridge, held
     * for the frames before the drop is applied, debouncedSave); the copy stays where it was let
     * go, its row drawn as selected while [enabled], on [color].
     */
    @JvmStatic
    fun dropTarget(
        viewModel: ProjectEditorViewModel, released: RelBridge, key: String, enabled: Boolean, color: Long, modifier: Modifier,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1143586297)
        dropIndicator(viewModel, released.drag, released.metrics, key, enabled, released.drag.draggedPath, color, modifier, restart, 0)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            MultiLambda(viewModel, released, key, enabled, color, modifier, changed, 0) as (Composer, Int) -> Unit,
        )
    }
}

/**
 * A group's children in the layer tree (dragContentLambda's column), each a [TemplateEditorKt.treeNode]
 * keyed by its path: selected when it is the editor's selected element; the place a drag would drop
 * at (the view model's drag placeholder) is UpgradeRiskContent kind 3's empty row. [parentPath] is the
 * group's path, [alpha] and [dragEnabled] pass on, [depth] is the children's level.
 */
@Composable
fun childList(
    viewModel: ProjectEditorViewModel,
    items: List<TemplateEditorElementItem>,
    parentPath: String,
    alpha: Float,
    dragEnabled: Boolean,
    depth: Int?,
) {
    val state = viewModel.uiState.collectAsState().value
    val selectedPath = state.selectedElementPath ?: ""
    val drag = state.elementDragState
    for (child in items) {
        key(child.path, child.isDropPlace) {
            if (child.isDropPlace && drag != null) {
                // The drop place: UpgradeRiskContent kind 3, the dragged element's row at opacity 0.
                Box(Modifier.fillMaxWidth()) {
                    app.ui.UpgradeRiskContent(viewModel, drag, child.path, child.path, false).invoke(currentComposer, 0)
                }
            } else {
                TemplateEditorKt.treeNode(
                    viewModel, child, child.path, child.path, child.path == selectedPath,
                    compose.Color.Transparent, alpha, dragEnabled, false, null, depth, Modifier.fillMaxWidth(), currentComposer, 0,
                )
            }
        }
    }
}

/**
 * The drop place of a drag (TemplateEditorUtils.withDragPlaceholder: the dragged element and its
 * children under render keys of the placeholder prefix).
 */
internal val TemplateEditorElementItem.isDropPlace: Boolean
    get() = isDragPlaceholder || renderKey?.startsWith("__template_editor_drag_placeholder__:") == true
