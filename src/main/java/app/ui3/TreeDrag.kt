package app.ui3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementDragState
import app.editor.TemplateEditorElementItem
import app.activation.animateDropLock
import app.compose.ActionCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The layer tree's drag: the tree panel's place ([panel], what each row's HandleDispatcher reads
 * as its start) and each row's element and place by path, which the drop looks up.
 */
class ElementTreeDrag {
    val panel = StateHolder()
    val rows = HashMap<String, Pair<TemplateEditorElementItem, LayoutCoordinates>>()

    /**
     * The drag once its pointer has let go (RelBridge: the drag, its copy's metrics and the group
     * it drops into), until debouncedSave applies the drop a few frames later; null otherwise.
     */
    val released = mutableStateOf<RelBridge?>(null)

    /**
     * The group the let-go drag drops into (EditorCanvasContent's bodyState, which TextStateCollector
     * kind 0 hands on as the RelBridge's tip), written on release.
     */
    val dropGroup = mutableStateOf<String?>(null)

    /**
     * The drop lock (the first commit's FirmwareTask.animateDropLock): the hit under the pointer,
     * the drop target locked for a moment once the drop place moved to it, and the count of the
     * locks run out; ActionCoroutine kind 1 clears the three at the drag's end.
     */
    val hit = mutableStateOf<DropRect?>(null)
    val lockedDropTargetKey = mutableStateOf<DropLockKey?>(null)
    val refreshingDragTarget = mutableStateOf(0)

    /**
     * Where a drop at [pointer] (in the panel) puts the dragged element: the row under it gives
     * the place, as a DropRect (its parent and the row's index there, counted without the dragged
     * element): a group's middle half takes it in, else the row's upper half before it and the
     * lower half after it; the canvas row takes it in. Null off the rows.
     */
    fun dropAt(viewModel: ProjectEditorViewModel, pointer: Offset, drag: TemplateEditorElementDragState): DropRect? {
        val panelCoordinates = panel.cachedState ?: return null
        if (!panelCoordinates.isAttached) return null
        for ((path, entry) in rows.entries.toList()) {
            val (item, coordinates) = entry
            if (!coordinates.isAttached) {
                rows.remove(path)
                continue
            }
            // The dragged element and its own children take no drop.
            if (ProjectTabLayout.pathMatches(drag.draggedPath, path)) continue
            val box = panelCoordinates.localBoundingBoxOf(coordinates)
            if (!box.contains(pointer)) continue
            val depth = ProjectTabLayout.splitPath(path).size
            fun rect(parent: String, index: Int, kind: TargetKind) = DropRect(
                box.left.toInt(), box.top.toInt(), box.width.toInt(), box.height.toInt(),
                path, parent, index, item.children.size, kind, depth, path.isEmpty(),
            )
            val fraction = (pointer.y - box.top) / box.height.coerceAtLeast(1f)
            if (path.isEmpty() || (item.type == "group" && fraction in 0.25f..0.75f)) {
                return rect(path, 0, TargetKind.INSIDE)
            }
            val parent = ProjectTabLayout.splitPath(path).dropLast(1).joinToString("/")
            val siblings = viewModel.findElement(parent)?.children.orEmpty().filter { it.path != drag.draggedPath }
            val index = siblings.indexOfFirst { it.path == path }
            if (index < 0) continue
            return if (fraction < 0.5f) rect(parent, index, TargetKind.BEFORE) else rect(parent, index, TargetKind.AFTER)
        }
        return null
    }
}

/** The layer tree's drag, for its rows (null outside a tree: no handle, no drop place). */
val LocalElementTreeDrag = staticCompositionLocalOf<ElementTreeDrag?> { null }

/**
 * A press on a tree row's drag handle (HandleDispatcher): the element at [path] starts a drag in
 * the view model, with its place and the handle's in the tree panel ([panel]), the row's size
 * ([row]) and the handle's centre in it; it drops where it was until the pointer moves. The canvas
 * (the root, path "") is not dragged.
 */
fun onHandleDragged(
    owner: ProjectEditorViewModel,
    path: String,
    panel: LayoutCoordinates?,
    row: LayoutCoordinates?,
    handle: LayoutCoordinates,
    position: Offset,
    pointerId: Long,
) {
    if (panel == null || row == null || !panel.isAttached || !row.isAttached || !handle.isAttached) return
    val segments = ProjectTabLayout.splitPath(path)
    if (segments.isEmpty()) return
    val element = owner.findElement(path) ?: return
    val parent = segments.dropLast(1).joinToString("/")
    val index = owner.findElement(parent)?.children.orEmpty().indexOfFirst { it.path == element.path }
    if (index < 0) return
    val center = Offset(handle.size.width / 2f, handle.size.height / 2f)
    val pointer = panel.localPositionOf(handle, position)
    val iconCenter = panel.localPositionOf(handle, center)
    val iconInRow = row.localPositionOf(handle, center)
    val width = row.size.width.toFloat()
    val height = row.size.height.toFloat()
    owner.setDragState(
        TemplateEditorElementDragState(
            element.path, element, parent, index, parent, index,
            iconCenter.x - pointer.x, iconCenter.y - pointer.y, iconCenter.x, iconCenter.y,
            pointer.x, pointer.y, pointerId, width, height, iconInRow.x, iconInRow.y, width, height,
        ),
    )
}

/**
 * The tree panel's side of a drag, around EditorCanvasContent's box (whose TextStateCollector kind 0
 * tracks the drag's icon centre, consumes the pointer and hands the drag over on release as
 * [ElementTreeDrag.released], which debouncedSave drops): its place goes to [tree] (the rows'
 * HandleDispatcher start), and while the view model holds a drag of a pointer, that pointer's moves
 * carry it (the pointer; the hit, DropRect by ElementTreeDrag.dropAt, logged as the drag log's hits,
 * moves the drop place through the first commit's animateDropLock), and on its release the drop's
 * group goes to [ElementTreeDrag.dropGroup] and the drop lock is released by the first commit's
 * ActionCoroutine kind 1. It sees each event ahead of the box's kind 0 (an ancestor, on the Initial pass).
 */
fun Modifier.elementTreeDrag(viewModel: ProjectEditorViewModel, tree: ElementTreeDrag): Modifier =
    onGloballyPositioned(CoordsSetter(tree.panel, 0)).pointerInput(viewModel, tree) {
        coroutineScope {
        awaitPointerEventScope {
            while (true) {
                // Ahead of the tree's scrolling (the Initial pass), which then sees the moves consumed.
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val drag = viewModel.uiState.value.elementDragState ?: continue
                val change = event.changes.firstOrNull { it.id.value == drag.pointerId } ?: continue
                if (!change.pressed) {
                    // Let go: TextStateCollector kind 0 hands it over once (debouncedSave applies it).
                    if (tree.released.value == null) {
                        logDrag("drop element=${drag.draggedPath} parent=${drag.preDropGroupPath} dataIndex=${drag.preDropIndex}")
                        tree.dropGroup.value = drag.preDropGroupPath
                        launch { ActionCoroutine(null, tree.lockedDropTargetKey, tree.hit, tree.refreshingDragTarget, 1).run(this) }
                    }
                    continue
                }
                val pointer = change.position
                val target = tree.dropAt(viewModel, pointer, drag)
                if (target != null && target != tree.hit.value) {
                    logDrag("hit element=${target.path} area=${target.kind.label} parent=${target.parent} dataIndex=${target.dataIdx} childCount=${target.childCount}")
                }
                tree.hit.value = target
                val moved = drag.copy(pointerXPx = pointer.x, pointerYPx = pointer.y)
                viewModel.setDragState(moved)
                launch { animateDropLock(target, tree.lockedDropTargetKey, tree.refreshingDragTarget, moved, viewModel) }
            }
        }
        }
    }
