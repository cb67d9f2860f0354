package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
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
import app.source.ListLambdaSource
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
                // The name field: app.editor.TextEditorAction mode 1 (label lambdaSlot3).
                text = {
                    val onValueChange: (String) -> Unit = { text.value = it }
                    @Suppress("UNCHECKED_CAST")
                    app.editor.TextEditorAction(text.value, onValueChange as Function1<Any?, Any?>).invoke(currentComposer, 0)
                },
                // 确定, enabled while the name is not blank: app.editor.ActionLambda kind 1 (lambdaSlot0).
                confirmButton = {
                    val onConfirm: () -> Any? = { onRename(text.value.trim()) }
                    app.editor.ActionLambda(text.value, onConfirm).invoke(currentComposer, 0)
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
     * A group of the layer tree (ScreenLambda re-runs it), drawn as a chip ([elementChip]: its row,
     * [key] the path it selects, [label] the element's path) and, while [expanded], [content] under
     * it (the children's column). [tip] is the row handle's tooltip (无: none). Default: [modifier]
     * none (bit 11).
     */
    @JvmStatic
    fun treeItem(
        viewModel: ProjectEditorViewModel, key: String, value: Any?, label: String, selected: Boolean, item: TemplateEditorElementItem,
        expanded: Boolean, alpha: Float, color: Long, tip: String, content: ComposableLambda, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(-1095612848)
        val groupModifier = if (default and (1 shl 11) != 0 || modifier == null) Modifier else modifier
        // The group through the chip form ([elementChip]: its row, and while expanded the children
        // under it); the children's column (dragContentLambda) takes a box's scope.
        val body: @Composable () -> Unit = {
            val children: @Composable ColumnScope.() -> Unit = { Box { content.invoke(this, currentComposer, 0) } }
            elementChip(
                viewModel, item.label, value, label, selected, item, !item.disabled, alpha, color, tip,
                if (expanded) (children as Any) as ComposableLambda else null, groupModifier, currentComposer, 0, 0,
            )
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
                // The first commit's handle: DragIndicatorLambda kind 1 (Filled.DragIndicator on a
                // chip, at the row's icon size), pressed through DropRunner (dropPressLoop) for each
                // gesture by the first commit's PointerScopeHandler kind 1.
                @Suppress("UNCHECKED_CAST")
                val handle: @Composable () -> Unit = {
                    app.editor.DragIndicatorLambda(
                        modifier.onGloballyPositioned(CoordsSetter(handleHolder, 1))
                            .pointerInput(handler, remember(handleHolder, handler) { app.compose.PointerScopeHandler(1, handleHolder, handler) }),
                        1,
                    ).invoke(currentComposer, 0)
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
     * The dragged element's copy under the pointer (MetricsLambda re-runs it): its chip
     * ([elementChip] through DialogLambda kind 0) at the size and icon place [metrics] gives
     * (ProjectTabLayout.layoutDrag), placed so that the handle stays where the pointer holds it;
     * a group's copy lists its rows under it (TitleLambda's CardContent: ElementItemList, outside
     * the tree stringOptions).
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
            val element = drag.draggedElement
            val group = element.type == "group" && element.elements.isNotEmpty()
            val width = with(density) { metrics.widthPx.toDp() }
            val height = with(density) { metrics.heightPx.toDp() }
            // A group's copy takes its rows under it (GUESS: as its chip in the tree shows them).
            Box(
                modifier.offset { IntOffset(left.roundToInt(), top.roundToInt()) }
                    .then(if (group) Modifier.requiredWidth(width).heightIn(min = height) else Modifier.size(width, height))
                    .shadow(6.dp, RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The copy is the element's chip, outside the tree (no tap, no handle): a group's
                // with its rows under it (TitleLambda: CardContent, ElementItemList), another's
                // alone (DialogLambda kind 0).
                if (group) {
                    TitleLambda(element, true, viewModel, key, path, selected, 1f).invoke(currentComposer, 0)
                } else {
                    DialogLambda(element, viewModel, key, path, selected, 1f, 0).invoke(currentComposer, 0)
                }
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
    /**
     * An element of the layer tree as a chip (ChipLambda re-runs it; TitleLambda and DialogLambda
     * kinds 0 and 1 draw it, treeItem draws a group through it): its row, ButtonContentLambda (the
     * row's place kept for the drag, a tap selects the element, its background the selection's
     * colour or [color]; [active] false, the drop place, takes no tap and has no handle; a row
     * outside the tree, as the dragged copy, neither), and [content] under it (a group's children:
     * CardContent, or treeItem's column). With [content] the row is [actionElementItem] (the type
     * icon, [addButton], in its leading slot; the name, menu and handle); without, the type icon
     * and name centred as a morph node keyed by [key] (TableRenderer, IconLambda kind 0). [label]
     * is the element's name and [placeholder] the handle's tooltip (the row always passes 无).
     * [path] is the element's path, [alpha] the row's opacity. Defaults: [color] transparent (bit
     * 8), [placeholder] none (bit 9), [modifier] none (bit 11).
     */
    @JvmStatic
    fun elementChip(
        viewModel: ProjectEditorViewModel, label: String, key: Any?, path: String, selected: Boolean, element: TemplateEditorElementItem,
        active: Boolean, alpha: Float, color: Long, placeholder: String?, content: Function3<*, *, *, *>?, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(-1410322862)
        val chipColor = if (default and (1 shl 8) != 0) Color.Transparent.value.toLong() else color
        val chipModifier = if (default and (1 shl 11) != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            val tree = LocalElementTreeDrag.current
            val rowHolder = remember { StateHolder() }
            val panelHolder = tree?.panel ?: remember { StateHolder() }
            val background = if (selected) MaterialTheme.colorScheme.secondaryContainer.value.toLong() else chipColor
            val editable = active && tree != null
            val rowModifier = Modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
                if (active) tree?.rows?.put(path, element to coordinates)
            }
            // The row's leading slot: the element's type icon.
            val icon: @Composable RowScope.() -> Unit = {
                addButton(element, key, selected, alpha, null, null, currentComposer, 0, 1 shl 5)
            }
            Column(chipModifier) {
                ButtonContentLambda(
                    rowModifier, rowHolder, editable, selected, viewModel, path, background, content == null, key, element, alpha,
                    panelHolder, (icon as Any) as ComposableLambda,
                ).invoke(currentComposer, 0)
                if (content != null) invokeSlot(content, this, currentComposer)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ChipLambda(viewModel, label, key, path, selected, element, active, alpha, color, placeholder, content, modifier, changed, default) as (Composer, Int) -> Unit,
        )
    }

    /**
     * A chip row's body (SearchFieldLambda re-runs it; ButtonContentLambda draws it): [slot] in
     * its leading place (the type icon), then [elementItem]'s name, menu and drag handle; the
     * canvas (the root, path "") has neither menu nor handle, as the tree's rows.
     */
    @JvmStatic
    fun actionElementItem(
        viewModel: ProjectEditorViewModel, element: TemplateEditorElementItem, path: String, key: Any?, checked: Boolean, alpha: Float,
        dragEnabled: Boolean, depth: Int?, handler: Function3<*, *, *, *>?, required: Boolean, tip: String, slot: Function3<*, *, *, *>?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(1917407215)
        val body: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().height(ProjectTabLayout.packRowHeight), verticalAlignment = Alignment.CenterVertically) {
                if (slot != null) invokeSlot(slot, this, currentComposer)
                Box(Modifier.weight(1f)) {
                    @Suppress("UNCHECKED_CAST")
                    elementItem(
                        viewModel, element, path, key, checked, alpha, dragEnabled && path.isNotEmpty(), depth,
                        handler.takeIf { path.isNotEmpty() } as Function3<Any?, Any?, Any?, Any?>?, required, tip, currentComposer, 0, 0, 0,
                    )
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            SearchFieldLambda(viewModel, element, path, key, checked, alpha, dragEnabled, depth, handler, required, tip, slot, changed, changed1, default) as (Composer, Int) -> Unit,
        )
    }

    /**
     * One row of a list source (DialogLambda kind 2 re-runs it; stringOptions draws it): the
     * element at [index] of [source]'s rows, as a tree row without a handle ([treeNode]), under
     * [key], selected when [selected], at [alpha].
     */
    @JvmStatic
    fun sourceItem(
        viewModel: ProjectEditorViewModel, source: ListLambdaSource, key: String, alpha: Float, selected: Boolean, index: Int?,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-228193364)
        val item = source.items.getOrNull(index ?: -1)
        if (item != null) {
            treeNode(
                viewModel, item, key, item.path, selected, Color.Transparent.value.toLong(), alpha, false, true, null,
                ProjectTabLayout.splitPath(item.path).size, Modifier.fillMaxWidth(), restart, 0,
            )
        }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            DialogLambda(viewModel, source, key, alpha, selected, index, changed) as (Composer, Int) -> Unit,
        )
    }

    /**
     * A group's rows in the layer tree (ListLambda kind 0 re-runs it; ElementItemList draws it in
     * the tree): [items] under [parentPath], each with its handle ([childList]). [selected]: the
     * group is the selected element (GUESS: the rows do not show it).
     */
    @JvmStatic
    fun stringList(viewModel: ProjectEditorViewModel, items: List<*>, parentPath: String, selected: Boolean, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1569123520)
        @Suppress("UNCHECKED_CAST")
        val rows = items as List<TemplateEditorElementItem>
        val body: @Composable () -> Unit = {
            childList(viewModel, rows, parentPath, 1f, true, rows.firstOrNull()?.let { ProjectTabLayout.splitPath(it.path).size } ?: 0)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ListLambda(viewModel, items, parentPath, selected, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * A group's rows outside the tree (ListLambda kind 1 re-runs it; ElementItemList draws it
     * there, as in the dragged copy): each row of [items] (a ListLambdaSource of [parentPath])
     * through [sourceItem] (DialogLambda kind 2), without handles.
     */
    @JvmStatic
    fun stringOptions(viewModel: ProjectEditorViewModel, items: List<*>, parentPath: String, selected: Boolean, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1817233911)
        @Suppress("UNCHECKED_CAST")
        val source = ListLambdaSource(parentPath, items as List<TemplateEditorElementItem>)
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth()) {
                for ((index, item) in source.items.withIndex()) {
                    key(item.path) {
                        DialogLambda(viewModel, source, item.path, 1f, false, index, 0).invoke(currentComposer, 0)
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ListLambda(viewModel, items, parentPath, selected, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * The drop places of the tree's drag (GroupedStepAction kinds 2 and 3 re-run it; ElementLayer's
     * list, drawn over the tree panel): each DropRect of [items] as a box at its place in the
     * panel, tinted by ProjectTabLayout's colours: into a group blue, before or after an element
     * red, no drop amber (GUESS: which colour marks which place).
     */
    @JvmStatic
    fun zoneOverlay(items: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val density = LocalDensity.current
            Box(modifier) {
                for (zone in items.filterIsInstance<DropRect>()) {
                    val tint = when (zone.kind) {
                        TargetKind.INSIDE -> ProjectTabLayout.borderAccentBlue
                        TargetKind.BEFORE, TargetKind.AFTER -> ProjectTabLayout.borderAccentRed
                        TargetKind.NONE -> ProjectTabLayout.borderAccentUnmatched
                    }
                    Box(
                        Modifier.offset { IntOffset(zone.left, zone.top) }
                            .size(with(density) { zone.width.toDp() }, with(density) { zone.height.toDp() })
                            .background(tint),
                    )
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** A text button's label (ToolbarItemLambda kind 11; no caller builds that kind). GUESS: the word. */
    @JvmField
    val lambdaSlot1: @Composable RowScope.() -> Unit = { Text(localizedString("确定")) }

    /**
     * A text button's content (app.editor.ActionLambda kind 1, the button enabled only when its
     * text is not blank). GUESS: the word.
     */
    @JvmField
    val lambdaSlot0: @Composable RowScope.() -> Unit = { Text(localizedString("确定")) }

    /** A text field's label slot (app.editor.TextEditorAction mode 1): 名称 (FontActionHandler kind 14). */
    @JvmField
    val lambdaSlot3: ComposableLambda = app.editor.EditorLabels.nameLabel
}

/**
 * A group's children in the layer tree (dragContentLambda's column), each a [TemplateEditorKt.treeNode] (an unselected leaf [ConfiguredLambda]'s row)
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
            } else if (!(child.type == "group" && child.children.isNotEmpty()) && child.path != selectedPath) {
                // An unselected leaf: the first commit's ConfiguredLambda, its row full width.
                ConfiguredLambda(viewModel, child, child.path, child.path, alpha, dragEnabled, depth, 0).invoke(currentComposer, 0)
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
    get() = disabled

/**
 * A group's rows under its chip (CardContent kind 0's column; the dragged group's copy): in the
 * tree (LocalElementTreeDrag) [TemplateEditorKt.stringList], with handles; outside it
 * [TemplateEditorKt.stringOptions]. [parentPath] is the group's path, [selected] whether it is the
 * selected element.
 */
fun ElementItemList(viewModel: ProjectEditorViewModel, items: List<*>, parentPath: String, selected: Boolean, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        if (LocalElementTreeDrag.current != null) {
            TemplateEditorKt.stringList(viewModel, items, parentPath, selected, currentComposer, 0)
        } else {
            TemplateEditorKt.stringOptions(viewModel, items, parentPath, selected, currentComposer, 0)
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The indent of a group's rows under its chip (CardContent kind 0), in dp: ProjectTabLayout's. */
object ElemItemDimens {
    @JvmField
    val startPadding: Float = ProjectTabLayout.dragPadding.value

    @JvmField
    val bottomPadding: Float = ProjectTabLayout.rowEdgePadding.value
}

/**
 * A slot (a composable lambda with its scope) drawn with [composer]: a ComposableLambda is a
 * Function2 first, so Kotlin's cast to a three-argument function would refuse it.
 */
@Suppress("UNCHECKED_CAST")
private fun invokeSlot(slot: Function3<*, *, *, *>, scope: Any, composer: Composer) {
    if (slot is ComposableLambda) slot.invoke(scope, composer, 0)
    else (slot as Function3<Any?, Composer, Int, Any?>).invoke(scope, composer, 0)
}
