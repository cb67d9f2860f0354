/*
 * Holds one Compose lambda class whose integer branch picks which of 25 UI fragments `invoke`
 * runs, with four untyped capture slots carrying that fragment's inputs. Several constructors fill
 * the slots in different orders, and each branch casts the slots back in the order its matching
 * constructor used. Most branches take a `Composer` and a changed-flags `Int`, then either run
 * their body or skip to the end of their group. Branch 4 instead handles a pointer drag: it moves
 * a dragged item and picks the nearest other item. Click handlers built inside the branches are
 * stored with `rememberedValue`/`updateRememberedValue`, so the order of remember and `changed`
 * calls must stay fixed between recompositions.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.FontDownload
import androidx.compose.material.icons.filled.Key
import app.i18n.StringResources
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.editor.ProjectEditorViewModel
import app.editor.ClosedState
import app.events.CountdownConfig
import androidx.compose.material3.DatePickerState
import app.editor.EditorSection
import app.editor.EditorDialogs
import app.editor.EditorPanels
import app.editor.FontPanels
import app.fonts.FontBundle
import app.project.ProjectEntry
import app.template.TemplateItem
import app.device.DeviceInfo
import app.device.DeviceScreens
import app.device.PreviewOptions
import app.preview.PreviewScreens
import app.device.DeviceViews
import app.dialog.DialogButtons
import app.ble.ui.SettingsScreenContent
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.BoxScope
import app.ui7.LogState
import app.ui7.LogPanel
import androidx.compose.ui.text.font.FontFamily
import app.ble.coroutine.TaskState
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.TaskStatus
import kotlinx.coroutines.CoroutineScope
import app.badge.BadgeLayout
import app.badge.BadgeStyle
import app.task.QueuedTask
import app.task.TaskQueue
import app.task.isBusy
import app.task.message
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.internal.minimizedAlignment
import androidx.compose.material3.outlineCutout
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.layoutId

/**
 * Composable lambda body selected by [branch].
 */
class ComposableBlock : Function2<Any?, Any?, Any?> {
    /**
     * Selects the arm of the `when` in `invoke`. The values 0 through 24 have their own arms, and
     * any other value, including a negative one, falls to the `else` arm, which shows the project
     * panel.
     */
    @JvmField val branch: Int
    /**
     * The four capture slots have no fixed meaning. Each branch casts them to its own types, so a
     * constructor that puts a value in the wrong slot fails with a `ClassCastException` only when
     * `invoke` runs.
     */
    @JvmField val captured1: Any?
    @JvmField val captured2: Any?
    @JvmField val captured3: Any?
    @JvmField val captured4: Any?

    constructor(flags: Int, branch: Int, captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?) {
        // The `flags` argument is accepted but never stored. The slots are filled in plain
        // positional order.
        this.branch = branch
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
    }

    /**
     * This constructor is fixed to branch 1. The menu state goes into `captured1` and the three
     * callbacks into `captured2`..`captured4`, which matches the casts at the top of branch 1.
     */
    constructor(
        onParkingSign: Function0<Any?>,
        onFontGhosting: Function0<Any?>,
        onCalibration: Function0<Any?>,
        menuExpanded: MutableState<Any?>,
    ) {
        branch = 1
        captured2 = onParkingSign
        captured3 = onFontGhosting
        captured4 = onCalibration
        captured1 = menuExpanded
    }

    /**
     * The parameter order (1, 4, 2, 3) differs from the slot numbers, so callers must pass by
     * slot, not by position. `flags` is ignored here too.
     */
    constructor(
        captured1: Any?,
        captured4: Any?,
        captured2: Function0<Any?>,
        captured3: Function0<Any?>,
        flags: Int,
        branch: Int,
    ) {
        this.branch = branch
        this.captured1 = captured1
        this.captured4 = captured4
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Plain positional constructor with no flags. The branch is the last argument.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?, branch: Int) {
        this.branch = branch
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
    }

    /**
     * Fixed to branch 23. The items list goes into `captured3` and `onDismiss` into `captured2`,
     * which branch 23 reads back in the same crossed order. `flags` is dropped.
     */
    constructor(bundle: Any?, items: List<*>, onDismiss: Function0<Any?>, onSelect: Function1<Any?, Any?>, flags: Int) {
        branch = 23
        captured1 = bundle
        captured3 = items
        captured2 = onDismiss
        captured4 = onSelect
    }

    /**
     * Fixed to branch 11. The controller goes into `captured3` and `onDismiss` into `captured2`,
     * matching the casts in that branch.
     */
    constructor(mode: ClosedState, controller: ProjectEditorViewModel, onDismiss: Function0<Any?>, selection: MutableState<Any?>) {
        branch = 11
        captured1 = mode
        captured3 = controller
        captured2 = onDismiss
        captured4 = selection
    }

    /**
     * Fixed to branch 9. The title goes into `captured3`, the modifier into `captured4` and
     * `onBack` into `captured2`.
     */
    constructor(controller: ProjectEditorViewModel, title: String, modifier: Modifier, onBack: Function0<Any?>, flags: Int) {
        branch = 9
        captured1 = controller
        captured3 = title
        captured4 = modifier
        captured2 = onBack
    }

    /**
     * Every branch except 4 casts arg1 to Composer. Branch 4 instead casts arg1 to p2.w_2 and arg2
     * to a2.b_2. The result is always Unit, whichever branch ran.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Shared locals used by several arms. `TopStart` is the box alignment for branches 6 and
        // 19. The bare `Modifier` is the start of the tab and container modifiers.
        // `Composer.Empty` is the sentinel that `rememberedValue` returns when a slot has never
        // been written.
        val center = Alignment.TopStart
        val modifier = Modifier
        val empty = Composer.Empty
        // Each arm ends without a value, and the method returns `Unit` after the `when`. Arms that
        // call `skipToGroupEnd` keep the output from the last composition instead of emitting
        // anything new.
        when (branch) {
            0 -> {
                val queue = captured1 as TaskQueue
                val onPause = captured2 as Function0<Any?>
                val onResume = captured3 as Function0<Any?>
                val onCancel = captured4 as Function0<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // For flags of 2 the low two bits equal 2, so the first argument is false and the
                // composer may skip. For 0 or 3 it is true and the body runs. The same test guards
                // every composable arm that reads `arg2`.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A running task that still reports "queued..." is waiting for its turn.
                    val hasWaitingTask = (queue.tasks as List<*>).any {
                        val task = it as QueuedTask
                        task.status == TaskStatus.RUNNING && task.message == "\u6392\u961f\u4e2d..."
                    }
                    // `waiting` can only be true while the queue is not busy, so `visible` is
                    // simply `busy` whenever a task is running. Example: `busy` false with one
                    // matching task gives `waiting` true, and the panel stays shown.
                    val waiting = !queue.isBusy() && hasWaitingTask
                    val busy = queue.isBusy()
                    val visible = waiting || busy
                    // The slide offset function is built once on first composition and reused.
                    // Enter and exit each take their own remembered slot, so these two remember
                    // calls must keep their order.
                    var enterOffset = composer.rememberedValue()
                    if (enterOffset === empty) {
                        enterOffset = okio.internal.b_2(13)
                        composer.updateRememberedValue(enterOffset)
                    }
                    // The enter transition slides in vertically and fades in over 400 ms. The exit
                    // below mirrors it with a slide out and a 400 ms fade out.
                    val enter = compose.EnterExitTransitionKt.slideInVertically(enterOffset as (Int) -> Int).plus(compose.EnterExitTransitionKt.fadeIn(tween(400), 2))
                    var exitOffset = composer.rememberedValue()
                    if (exitOffset === empty) {
                        exitOffset = okio.internal.b_2(13)
                        composer.updateRememberedValue(exitOffset)
                    }
                    // The content lambda is remembered under a fixed key. It receives `busy` and
                    // the three callbacks, so the panel body sees the latest busy state on each
                    // recomposition.
                    compose.AnimatedVisibilityKt.AnimatedVisibility(
                        visible, null, enter,
                        compose.EnterExitTransitionKt.slideOutVertically(exitOffset as (Int) -> Int).plus(compose.EnterExitTransitionKt.fadeOut(tween(400), 2)), null,
                        compose.ComposableLambdaKt.rememberComposableLambda(-1894026409, true, TaskPanelContent(busy, onPause, onResume, queue, onCancel), composer, 54),
                        composer, 200064, 18,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branch 1 lays out three menu rows. Each click handler is rebuilt only when its own
            // callback changes. `menuExpanded` is not part of the key, so a different state
            // instance alone does not rebuild a handler.
            1 -> {
                val onParkingSign = captured2 as Function0<Any?>
                val onFontGhosting = captured3 as Function0<Any?>
                val onCalibration = captured4 as Function0<Any?>
                val menuExpanded = captured1 as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val parkingIcon = Icons.Filled.DirectionsCar
                    val parkingLabel = StringResources.stringResource("\u505c\u8f66\u724c", arrayOf<Any>(), composer)
                    val parkingChanged = composer.changed(onParkingSign)
                    var parkingClick = composer.rememberedValue()
                    if (parkingChanged || parkingClick === empty) {
                        // The final integer selects the `DismissCallback` variant. Each row passes
                        // a distinct value (2, 3 and 4 here, and 5 and 6 in branch 2), so rows
                        // cannot share one handler object.
                        parkingClick = DismissCallback(onParkingSign, menuExpanded, 2)
                        composer.updateRememberedValue(parkingClick)
                    }
                    BleScreens.CommandLabel(parkingIcon, parkingLabel, parkingClick as Function0<Any?>, composer, 0)
                    val fontIcon = Icons.Filled.FontDownload
                    val fontLabel = StringResources.stringResource("\u5b57\u4f53\u4e0e\u6b8b\u5f71", arrayOf<Any>(), composer)
                    val fontChanged = composer.changed(onFontGhosting)
                    var fontClick = composer.rememberedValue()
                    if (fontChanged || fontClick === empty) {
                        fontClick = DismissCallback(onFontGhosting, menuExpanded, 3)
                        composer.updateRememberedValue(fontClick)
                    }
                    BleScreens.CommandLabel(fontIcon, fontLabel, fontClick as Function0<Any?>, composer, 0)
                    val calibrationIcon = Icons.Filled.Build
                    val calibrationLabel = StringResources.stringResource("\u5c40\u5237\u6821\u51c6", arrayOf<Any>(), composer)
                    val calibrationChanged = composer.changed(onCalibration)
                    var calibrationClick = composer.rememberedValue()
                    if (calibrationChanged || calibrationClick === empty) {
                        calibrationClick = DismissCallback(onCalibration, menuExpanded, 4)
                        composer.updateRememberedValue(calibrationClick)
                    }
                    BleScreens.CommandLabel(calibrationIcon, calibrationLabel, calibrationClick as Function0<Any?>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // `onSyncTime` is a one-argument function, unlike the other two callbacks. That is
                // why its row is wrapped in `ValueForwarder` rather than `DismissCallback`.
                val onSyncTime = captured1 as Function1<Any?, Any?>
                val onActivate = captured2 as Function0<Any?>
                val onCustomHex = captured3 as Function0<Any?>
                val menuExpanded = captured4 as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val syncIcon = Icons.Filled.AccessTime
                    val syncLabel = StringResources.stringResource("\u540c\u6b65\u65f6\u95f4", arrayOf<Any>(), composer)
                    val syncChanged = composer.changed(onSyncTime)
                    var syncClick = composer.rememberedValue()
                    if (syncChanged || syncClick === empty) {
                        syncClick = ValueForwarder(onSyncTime, menuExpanded, 1)
                        composer.updateRememberedValue(syncClick)
                    }
                    BleScreens.CommandLabel(syncIcon, syncLabel, syncClick as Function0<Any?>, composer, 0)
                    val activateIcon = Icons.Filled.Key
                    val activateLabel = StringResources.stringResource("\u6fc0\u6d3b\u8bbe\u5907", arrayOf<Any>(), composer)
                    val activateChanged = composer.changed(onActivate)
                    var activateClick = composer.rememberedValue()
                    if (activateChanged || activateClick === empty) {
                        activateClick = DismissCallback(onActivate, menuExpanded, 5)
                        composer.updateRememberedValue(activateClick)
                    }
                    BleScreens.CommandLabel(activateIcon, activateLabel, activateClick as Function0<Any?>, composer, 0)
                    val hexIcon = Icons.Filled.Code
                    val hexLabel = StringResources.stringResource("\u81ea\u5b9a\u4e49 Hex", arrayOf<Any>(), composer)
                    val hexChanged = composer.changed(onCustomHex)
                    var hexClick = composer.rememberedValue()
                    if (hexChanged || hexClick === empty) {
                        hexClick = DismissCallback(onCustomHex, menuExpanded, 6)
                        composer.updateRememberedValue(hexClick)
                    }
                    BleScreens.CommandLabel(hexIcon, hexLabel, hexClick as Function0<Any?>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val onValue = captured1 as Function1<Any?, Any?>
                val onAction = captured2 as Function0<Any?>
                val firstState = captured3 as MutableState<Any?>
                val secondState = captured4 as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The change checks are joined with `or` rather than `||`, so every `changed`
                    // call runs. Short-circuiting would skip a slot read and shift every later
                    // remembered value.
                    val callbacksChanged = composer.changed(onValue) or composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (callbacksChanged || onClick === empty) {
                        // ClickAction kind 1 is StateUpdateLambda kind 1 (the same slots): onValue
                        // gets firstState's list, secondState is hidden, then onAction runs.
                        onClick = StateUpdateLambda(onValue, onAction, firstState, secondState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // Only the click handler and the content slot are supplied. The `null`,
                    // `false` and trailing flag values leave the other `Button` parameters at
                    // their defaults.
                    compose.ButtonKt.Button(
                        onClick as () -> Unit, null, false, null, null, null, null, null,
                        MenuComponents.moreButtonContent, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Branch 4 ignores the composer contract. `items` maps item index to that item's
                // layout coordinates, and `dragOffset` accumulates how far the dragged item has
                // moved.
                val items = captured1 as SnapshotStateMap<Any?, Any?>
                val dragOffset = captured2 as MutableState<Any?>
                val draggedIndex = captured3 as State<Any?>
                val targetIndex = captured4 as MutableState<Any?>
                val change = arg1 as PointerInputChange
                val drag = arg2 as Offset
                // Consuming the change marks this pointer event as handled, so other pointer
                // handlers that check consumption do not act on the same movement.
                change.consume()
                // The offset is cumulative across drag events. For example, a stored (5, 0) plus a
                // drag of (3, 4) stores (8, 4).
                val offset = (dragOffset.value as Offset) + drag
                dragOffset.value = offset
                // If the dragged index has no coordinates in the map, the branch stops here and
                // `targetIndex` keeps its previous value.
                val dragged = items[(draggedIndex.value as Number).toInt()] as LayoutCoordinates?
                if (dragged != null) {
                    // The dragged item's top-left corner is taken in root coordinates, so its
                    // center can be compared with the other items' centers in the same space.
                    val draggedOrigin = dragged.localToRoot(Offset.Zero)
                    // The center is the drag offset plus half the size. For a width of 200, a
                    // height of 80 and an offset of (10, 20), the center works out to (110, 60).
                    val halfWidth = dragged.size.width / 2.0f
                    val centerX = (dragOffset.value as Offset).x + halfWidth
                    val halfHeight = dragged.size.height / 2.0f
                    val centerY = (dragOffset.value as Offset).y + halfHeight
                    // Adding the root origin places the center in root space. With an origin of
                    // (100, 300) and the local center (110, 60), `dragCenter` is (210, 360).
                    val dragCenter = draggedOrigin + Offset(centerX, centerY)
                    // Every entry except the dragged item's own key is collected, so the dragged
                    // item can never be chosen as its own target.
                    val others = ArrayList<Any?>()
                    for (entry in items.entries) {
                        if (((entry as Map.Entry<*, *>).key as Number).toInt() != (draggedIndex.value as Number).toInt()) {
                            others.add(entry)
                        }
                    }
                    // Pick the other item whose center is closest to the dragged item's center.
                    val candidates = others.iterator()
                    var nearest: Any?
                    if (!candidates.hasNext()) {
                        nearest = null
                    } else {
                        nearest = candidates.next()
                        // With exactly one other item, that item is returned without any distance
                        // being computed.
                        if (candidates.hasNext()) {
                            val first = (nearest as Map.Entry<*, *>).value as LayoutCoordinates
                            val firstOrigin = first.localToRoot(Offset.Zero)
                            val firstDx = dragCenter.x - (first.size.width / 2.0f + firstOrigin.x)
                            val firstDy = dragCenter.y - (first.size.height / 2.0f + firstOrigin.y)
                            // Squared distances are compared, because skipping the square root
                            // keeps the same ordering. For example, dx 3 and dy 4 give 25.
                            var bestDistance = firstDy * firstDy + firstDx * firstDx
                            do {
                                val candidate = candidates.next()
                                val bounds = (candidate as Map.Entry<*, *>).value as LayoutCoordinates
                                val origin = bounds.localToRoot(Offset.Zero)
                                val dx = dragCenter.x - (bounds.size.width / 2.0f + origin.x)
                                val dy = dragCenter.y - (bounds.size.height / 2.0f + origin.y)
                                val distance = dy * dy + dx * dx
                                // The comparison is strict, so on a tie the entry met first in
                                // items.entries order stays the nearest.
                                if (java.lang.Float.compare(bestDistance, distance) > 0) {
                                    bestDistance = distance
                                    nearest = candidate
                                }
                            } while (candidates.hasNext())
                        }
                    }
                    val nearestEntry = nearest as Map.Entry<*, *>?
                    targetIndex.value = if (nearestEntry != null) (nearestEntry.key as Number).toInt() else -1
                }
            }
            5 -> {
                // Branch 5 builds the confirm button of a date dialog. Its handler is rebuilt when
                // the picker state, the confirm callback or the config changes, but not when
                // `dialogVisible` changes.
                val pickerState = captured1 as DatePickerState
                val onConfirm = captured2 as Function1<Any?, Any?>
                val config = captured3 as CountdownConfig
                val dialogVisible = captured4 as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val inputsChanged = composer.changed(pickerState) or composer.changed(onConfirm) or composer.changed(config)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        // ClickAction kind 3 is StateUpdateLambda kind 3: the picked date into the
                        // config, then the dialog hidden.
                        val click = StateUpdateLambda(pickerState, onConfirm, config, dialogVisible, 3)
                        composer.updateRememberedValue(click)
                        onClick = click
                    }
                    // `TextButton` gets only the click handler and the shared confirm content. The
                    // remaining parameters keep their defaults through the `null` and `false`
                    // arguments.
                    compose.ButtonKt.TextButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        DialogButtons.confirmContent, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                // Branch 6 emits a box-layout node by hand. It records the node's coordinates in
                // `sizeState` and attaches a context menu that reads them back.
                val container = captured1 as Modifier
                val sizeState = captured2 as MutableState<Any?>
                val content = captured3 as ComposableLambda
                val overlay = captured4 as BasicTextContextMenuProvider
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onPlaced = composer.rememberedValue()
                    if (onPlaced === empty) {
                        // The positioning callback is remembered without keys. It writes the
                        // latest coordinates into `sizeState` after every placement of the box.
                        onPlaced = { coordinates: LayoutCoordinates -> sizeState.value = coordinates }
                        composer.updateRememberedValue(onPlaced)
                    }
                    val boxModifier = container.onGloballyPositioned(onPlaced as (LayoutCoordinates) -> Unit)
                    // The box aligns its children to `TopStart`. Passing `true` makes the children
                    // receive the box's minimum constraints.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(center, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // The node calls must stay in this order and stay balanced with `endNode`. A
                    // new node is created on first insertion, and the existing one is reused on
                    // recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The updaters push the measure policy, composition locals, key hash and
                    // materialized modifier into the node. `reconcile` runs before the modifier is
                    // set.
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // `content` runs between `startReusableNode` and `endNode`, so the nodes it
                    // emits become children of this box.
                    content.invoke(composer, 0)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        // The menu gets a function rather than a value, so it reads the
                        // coordinates stored at the moment it asks, not those from composition
                        // time.
                        onDismiss = { sizeState.value as LayoutCoordinates? }
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The context menu is emitted inside the same node as `content`. It is
                    // composed after the content.
                    compose.BasicTextContextMenuProvider.ContextMenu(overlay, onDismiss as Function0<LayoutCoordinates?>, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Branch 7 draws one tab for each entry in `tabs`. Only one tab is selected, the
                // one whose position equals `selectedIndex`.
                val tabs = captured1 as List<*>
                val scope = captured2 as CoroutineScope
                val pagerState = captured3 as LazyListState
                val selectedIndex = captured4 as State<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each tab is matched to selectedIndex by its position in tabs, not by any
                    // field of EditorSection.
                    tabs.forEachIndexed { index, item ->
                        val tab = item as EditorSection
                        val selected = (selectedIndex.value as Number).toInt() == index
                        // Each loop pass takes its own remembered slot by position. A tab keeps
                        // its click handler only while the tab count and order stay the same.
                        val inputsChanged = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            // TabClickAction kind 5 (no file holds it), written here: the tab scrolls the
                            // list to its own section (animated: GUESS, as ComposeLambda3's tabs).
                            onClick = { scope.launch { pagerState.animateScrollToItem(index) }; Unit }
                            composer.updateRememberedValue(onClick)
                        }
                        // Every tab gets a fixed height of 40 dp. Its label content is remembered
                        // under a fixed key with the section and its selected flag.
                        compose.TabKt.Tab(
                            selected, onClick as Function0<Unit>, compose.SizeKt.height(modifier, 40f), false,
                            compose.ComposableLambdaKt.rememberComposableLambda(1629224903, true, SettingsScreenContent(tab, selected, 3), composer, 54), 0L, 0L, composer, 24960, 488,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val info = captured1 as DeviceInfo
                val first = captured2 as Function0<Any?>
                val second = captured3 as Function0<Any?>
                val third = captured4 as Function0<Any?>
                val composer = arg1 as Composer
                // Branches like this one do not read `arg2`. The callee always receives
                // `updateChangedFlags(1)`, whatever flags the caller passed in.
                DeviceScreens.infoCard(info, first, second, third, composer, updateChangedFlags(1))
            }
            9 -> {
                val controller = captured1 as ProjectEditorViewModel
                // The slot order matches the branch-9 constructor: title from `captured3`,
                // modifier from `captured4` and `onBack` from `captured2`.
                val title = captured3 as String
                val headerModifier = captured4 as Modifier
                val onBack = captured2 as Function0<Any?>
                val composer = arg1 as Composer
                DeviceScreens.controllerHeader(controller, title, headerModifier, onBack, composer, updateChangedFlags(1))
            }
            10 -> {
                // The grid shape, controller, selection callback and modifier are passed straight
                // through in slot order.
                val gridShape = captured1 as RoundedCornerShape
                val controller = captured2 as ProjectEditorViewModel
                val onSelect = captured3 as Function1<Any?, Any?>
                val gridModifier = captured4 as Modifier
                val composer = arg1 as Composer
                DeviceViews.deviceGrid(gridShape, controller, onSelect, gridModifier, composer, updateChangedFlags(1))
            }
            11 -> {
                val mode = captured1 as ClosedState
                val controller = captured3 as ProjectEditorViewModel
                val onDismiss = captured2 as Function0<Any?>
                val selection = captured4 as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The mode is keyed by its enum ordinal and the controller by instance.
                    // `selection` is left out of the key.
                    val inputsChanged = composer.changed(mode.ordinal) or composer.changedInstance(controller) or composer.changed(onDismiss)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === empty) {
                        // ClickAction kind 9 is StateUpdateLambda kind 9 (mode, controller, then
                        // onDismiss into its fourth slot and selection into its third).
                        val click = StateUpdateLambda(mode, controller, onDismiss, selection, 9)
                        composer.updateRememberedValue(click)
                        onClick = click
                    }
                    // The confirm button for branch 11 uses the mode-confirm content and defaults
                    // for every other parameter.
                    compose.ButtonKt.TextButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        DeviceViews.modeConfirmContent, composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val controller = captured1 as ProjectEditorViewModel
                val options = captured2 as PreviewOptions
                val title = captured3 as String
                val previewModifier = captured4 as Modifier
                val composer = arg1 as Composer
                // Unlike its neighbouring branches, this one passes 3073 to updateChangedFlags
                // rather than 1.
                PreviewScreens.previewPanel(controller, options, title, previewModifier, composer, updateChangedFlags(3073))
            }
            13 -> {
                // `badge` may be `null`. Its presence decides which of two replace groups is
                // emitted.
                val badge = captured1 as Function2<Any?, Any?, Any?>?
                val icon = captured2 as ImageVector
                val description = captured3 as String
                val iconModifier = captured4 as Modifier
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (badge == null) {
                        // Each path has its own group key. Switching between the badged and plain
                        // forms replaces the group instead of reusing the other path's slots.
                        composer.startReplaceGroup(-1768489308)
                        compose.IconKt.Icon(icon, description, iconModifier, 0L, composer, 0, 8)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1768281267)
                        // Both slot lambdas are remembered under fixed keys and adapted to the
                        // `BoxScope` receiver form that `BadgedBox` takes.
                        compose.BadgeKt.BadgedBox(
                            compose.ComposableLambdaKt.rememberComposableLambda(1665622689, true, badgeContent(badge), composer, 54) .let { compose.asComposable<Function3<BoxScope, Composer, Int, Unit>>(it) }, null,
                            compose.ComposableLambdaKt.rememberComposableLambda(-1940217889, true, iconContent(icon, description, iconModifier), composer, 54) .let { compose.asComposable<Function3<BoxScope, Composer, Int, Unit>>(it) },
                            composer, 390, 2,
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val entry = captured1 as LogState
                val rowModifier = captured2 as Modifier
                val value = captured3 as FontFamily
                val onChange = captured4 as Function1<Any?, Any?>
                val composer = arg1 as Composer
                // The log state, row modifier, font family and change callback are passed in slot
                // order. The caller's flags are again replaced by `updateChangedFlags(1)`.
                LogPanel(entry, rowModifier, value, onChange, composer, updateChangedFlags(1))
            }
            15 -> {
                // material3 1.5's FloatingActionButtonMenuItem row: it reads the internal
                // tokens.FabMenuBaselineTokens (y4_2) and the item's private measure lambda
                // (MeasureBlock kind 12); no caller in the program constructs it.
                throw IllegalStateException("ComposableBlock kind 15 is not written")
            }
            16 -> {
                // material3's MenuDefaults.Label restart (i6_2 = MenuDefaults; the adapter
                // compose.MenuDefaults).
                val scope = captured1 as androidx.compose.material3.MenuDefaults
                val alignment = captured2 as Alignment
                val padding = captured3 as androidx.compose.foundation.layout.PaddingValues
                val content = captured4 as ComposableLambda
                val composer = arg1 as Composer
                // This arm passes 385 to `updateChangedFlags` instead of 1. Every other arm that
                // calls `updateChangedFlags` passes 1, except branch 12, which passes 3073.
                compose.MenuDefaults.Label(scope, alignment, padding, content, composer, updateChangedFlags(385))
            }
            17 -> {
                // material3 DropdownMenu's popup content: DropdownMenuContent (compose.MenuKt) with
                // the transform origin state held in z0.n0_2's field c; z0.n0_2 is not identified
                // (z0/ComposableBlockNames.kt), and no caller in the program constructs the kind.
                val columnModifier = captured1 as Modifier
                // The unchecked cast to `MutableTransitionState<Boolean>` is not verified at
                // runtime for the type argument. Only the outer class is checked.
                val transition = captured2 as MutableTransitionState<Boolean>
                val holder = captured3 as z0.n0_2
                val content = captured4 as ComposableLambda
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike branch 18, this arm respects the skip test and passes flags 0. Branch
                    // 18 always calls with `updateChangedFlags(1)`.
                    compose.MenuKt.DropdownMenuContent(columnModifier, transition, holder.c, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                // Same content as branch 17, except that the transform origin state comes directly
                // from `captured3` and the skip test is bypassed.
                val columnModifier = captured1 as Modifier
                val transition = captured2 as MutableTransitionState<Boolean>
                val state = captured3 as MutableState<TransformOrigin>
                val content = captured4 as ComposableLambda
                val composer = arg1 as Composer
                compose.MenuKt.DropdownMenuContent(columnModifier, transition, state, content, composer, updateChangedFlags(1))
            }
            19 -> {
                // Branch 19 emits a box node tagged "Container". It draws an outline whose cutout
                // size is read from `surfaceState` and gets its alignment value from
                // `colors.minimizedAlignment`.
                val surfaceState = captured1 as MutableState<Any?>
                val colors = captured2 as TextFieldLabelPosition
                val padding = captured3 as PaddingValues
                val content = captured4 as Function2<Any?, Any?, Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The layout id lets an enclosing custom layout find this child by the tag
                    // "Container". Renaming the tag would break that lookup.
                    val containerModifier = modifier.layoutId("Container")
                    // A property reference is passed instead of the current value, so
                    // `outlineCutout` reads the size each time it calls it. The cast relies on the
                    // state holding a `Size`.
                    val valueRef = surfaceState::value
                    val shapeColor = colors.minimizedAlignment
                    val drawModifier = containerModifier.outlineCutout(valueRef as () -> Size, shapeColor, padding)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(center, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(drawModifier)
                    val factory = ComposeUiNode.Constructor
                    // Node emission follows the same create-or-reuse, updater and `endNode` order
                    // as branch 6, with no positioning callback and no context menu.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // `content` is called as a plain `Function2` with flags 0 inside the node, so
                    // everything it emits becomes a child of the container.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val title = captured1 as String
                // `message` comes from `captured4`, and the two callbacks from `captured2` and
                // `captured3`. Constructors feeding branch 20 must follow this slot order.
                val message = captured4 as String
                val onConfirm = captured2 as Function0<Any?>
                val onDismiss = captured3 as Function0<Any?>
                val composer = arg1 as Composer
                EditorDialogs.confirmDialog(title, message, onConfirm, onDismiss, composer, updateChangedFlags(1))
            }
            21 -> {
                // Same slot layout as branch 20, with a template item in place of the title.
                val template = captured1 as TemplateItem
                val message = captured4 as String
                val onConfirm = captured2 as Function0<Any?>
                val onDismiss = captured3 as Function0<Any?>
                val composer = arg1 as Composer
                EditorDialogs.templateDialog(template, message, onConfirm, onDismiss, composer, updateChangedFlags(1))
            }
            22 -> {
                // Style, dismiss callback, layout and change callback are read from slots 1 to 4
                // in order and passed unchanged.
                val style = captured1 as BadgeStyle
                val onDismiss = captured2 as Function0<Any?>
                val layout = captured3 as BadgeLayout
                val onChange = captured4 as Function1<Any?, Any?>
                val composer = arg1 as Composer
                EditorPanels.badgePanel(style, onDismiss, layout, onChange, composer, updateChangedFlags(1))
            }
            23 -> {
                val bundle = captured1 as FontBundle
                // This crossed slot order is the one the branch-23 constructor writes.
                val items = captured3 as List<*>
                val onDismiss = captured2 as Function0<Any?>
                val onSelect = captured4 as Function1<Any?, Any?>
                val composer = arg1 as Composer
                FontPanels.bundlePanel(bundle, items, onDismiss, onSelect, composer, updateChangedFlags(1))
            }
            24 -> {
                val image = captured1 as Painter
                val firstState = captured2 as MutableState<Any?>
                val secondState = captured3 as MutableState<Any?>
                val thirdState = captured4 as MutableState<Any?>
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The handler is rebuilt if any of the three states changes identity. The
                    // image itself is not part of the key.
                    val statesChanged = composer.changed(firstState) or composer.changed(secondState) or composer.changed(thirdState)
                    var onClick = composer.rememberedValue()
                    if (statesChanged || onClick === empty) {
                        // StatesAction kind 1 is ActivationCounterAction mode 1 (three states, the
                        // same order): five taps within 2 s set the third state.
                        onClick = ActivationCounterAction(firstState, secondState, thirdState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The image panel receives the remembered counter action as its click handler,
                    // with fixed flags of 512.
                    FontPanels.imagePanel(image, onClick as Function0<Any?>, composer, 512)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The fallback arm casts `captured1` to `ProjectEntry`. Any unlisted branch value
                // reaches it, and a wrong slot type fails here at runtime.
                val project = captured1 as ProjectEntry
                val panelModifier = captured4 as Modifier
                val onOpen = captured2 as Function0<Any?>
                val onDelete = captured3 as Function0<Any?>
                val composer = arg1 as Composer
                EditorPanels.projectPanel(project, panelModifier, onOpen, onDelete, composer, updateChangedFlags(1))
            }
        }
        // The result is `Unit` for every branch, so callers cannot tell which arm ran.
        return Unit
    }

    /**
     * BadgeContent kind 0 (no file holds it), written here: BadgedBox's badge slot runs the
     * caller's badge content (branch 13).
     */
    private fun badgeContent(badge: Function2<Any?, Any?, Any?>): (BoxScope, Composer, Int) -> Unit = { _, badgeComposer, badgeChanged ->
        if (badgeComposer.shouldExecute((badgeChanged and 17) != 16, badgeChanged and 1)) {
            badge.invoke(badgeComposer, 0)
        } else {
            badgeComposer.skipToGroupEnd()
        }
    }

    /**
     * IconContent kind 12 (no file holds it), written here: BadgedBox's content slot draws the
     * same Icon as branch 13's path without a badge.
     */
    private fun iconContent(icon: ImageVector, description: String, iconModifier: Modifier): (BoxScope, Composer, Int) -> Unit = { _, iconComposer, iconChanged ->
        if (iconComposer.shouldExecute((iconChanged and 17) != 16, iconChanged and 1)) {
            // The icon call uses the same arguments as branch 13's plain path, so the badged and
            // unbadged icons look the same apart from the badge.
            compose.IconKt.Icon(icon, description, iconModifier, 0L, iconComposer, 0, 8)
        } else {
            iconComposer.skipToGroupEnd()
        }
    }
}
