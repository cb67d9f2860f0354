/*
 * Supplies two composable bodies through one Function3, and the constructor used decides which one
 * invoke runs. Variant 0 walks AdvancedSetupState.commands. For each command it builds a
 * remembered layout callback, a pointer handler, an optional edit action and a select action, then
 * draws a toolbar whose actions are bound to the shared MutableState fields. Variant 1 is called
 * per pager page with the page number and draws either the firmware catalog on page 0 or the
 * download list on page 1, with FirmwareManager methods bound as remembered callbacks. Both
 * branches call rememberedValue in a fixed order on every pass, which Compose needs so each
 * callback keeps the same slot.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.LayoutCoordinates
import app.ble.coroutine.ActivateDeviceCommand
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.CustomHexCommand
import app.ble.coroutine.FontAndGhosting
import app.ble.coroutine.ParkingPlateCommand
import app.ble.coroutine.PartialRefresh
import app.callbacks.CommandCallbacks
import app.action.DispatchLambda
import app.callbacks.ManagerStateCallbacks
import app.action.StateSetter
import app.firmware.FirmwareCatalogGroupState
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import app.firmware.FirmwareManager

// Variant 0 renders the command items of a FlowRow, variant 1 renders the firmware pager pages.
internal class FirmwareScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke. The first constructor sets 1 and the second sets 0; any value
     * other than 0 takes the pager branch.
     */
    @JvmField val variant: Int
    /**
     * The fields are shared by both variants and hold different types in each. For example,
     * selectedId is an SnapshotStateMap<Any?, Any?> in variant 0 and an State<Any?> in variant 1. The casts in invoke must
     * match the constructor that set variant, or they throw.
     */
    @JvmField val state: Any?
    @JvmField val viewModel: Any?
    @JvmField val progress: Any?
    @JvmField val selection: Any?
    @JvmField val catalogState: Any?
    @JvmField val listState: State<Any?>
    /**
     * In variant 1, errorState, loadingState and enabledState are read on page 0 as the cover map,
     * the loading flag and the enabled flag, and listState as the catalog group list, so their
     * values must have those types.
     */
    @JvmField val errorState: State<Any?>
    /**
     * Must hold a non-null Boolean in variant 1, since page 0 casts its value straight to Boolean.
     */
    @JvmField val loadingState: State<Any?>
    @JvmField val enabledState: State<Any?>
    /**
     * Typed Any? because each constructor stores a different state type here, and invoke casts it
     * to the type its own constructor stored.
     */
    @JvmField val selectedId: Any?
    @JvmField val selectedIndex: MutableState<Any?>
    /**
     * Holds the active command index in variant 0; in variant 1 its value is the download list
     * shown on page 1.
     */
    @JvmField val activeIndex: State<Any?>
    /**
     * Holds the previewed command index in variant 0; in variant 1 it is bound into the
     * StateUpdater used as the preview callback on page 1.
     */
    @JvmField val previewIndex: MutableState<Any?>

    /**
     * Builds the pager variant. Here selectedId is the State whose value page 0 reads as the
     * nullable status string.
     */
    constructor(
        state: Map<*, *>?,
        viewModel: FirmwareManager,
        progress: Function0<Any?>,
        selection: LazyListState,
        catalogState: Function0<Any?>?,
        listState: State<Any?>,
        errorState: State<Any?>,
        loadingState: State<Any?>,
        enabledState: State<Any?>,
        selectedId: State<Any?>,
        selectedIndex: MutableState<Any?>,
        activeIndex: State<Any?>,
        previewIndex: MutableState<Any?>,
    ) {
        variant = 1
        this.state = state
        this.viewModel = viewModel
        this.progress = progress
        this.selection = selection
        this.catalogState = catalogState
        this.listState = listState
        this.errorState = errorState
        this.loadingState = loadingState
        this.enabledState = enabledState
        this.selectedId = selectedId
        this.selectedIndex = selectedIndex
        this.activeIndex = activeIndex
        this.previewIndex = previewIndex
    }

    /**
     * The first argument is the page number in variant 1 and is not read in variant 0. The second
     * argument is the Composer and the third is the changed bit mask. Both branches always return
     * Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                // These casts hold only for objects built by the second constructor; any other
                // instance throws ClassCastException here.
                val state = this.state as AdvancedSetupState
                val onCommand = viewModel as Function1<Any?, Any?>
                val focusTarget = selectedId as SnapshotStateMap<Any?, Any?>
                val progress = this.progress as MutableState<Any?>
                val selection = this.selection as MutableState<Any?>
                val catalogState = this.catalogState as MutableState<Any?>
                val listState = this.listState as MutableState<Any?>
                val errorState = this.errorState as MutableState<Any?>
                val loadingState = this.loadingState as MutableState<Any?>
                val enabledState = this.enabledState as MutableState<Any?>
                val composer = second as Composer
                val changed = third as Int
                // The body can be skipped only when changed masked with 0x11 is exactly 16. For
                // example, 16 gives 16, so the composer may skip, while 17 gives 17 and forces the
                // body. On a skip, skipToGroupEnd keeps the output of the previous pass.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    composer.startReplaceGroup(-1753422774)
                    val empty = Composer.Empty
                    // Each command reads its remembered values in the same sequence. The group
                    // opened just above wraps the whole loop, so its slots stay apart from the
                    // toolbar's.
                    state.commands.forEachIndexed { index, item ->
                        val isEsl = item is ParkingPlateCommand || item is FontAndGhosting ||
                            item is PartialRefresh || item is CustomHexCommand || item is ActivateDeviceCommand
                        // activeIndex and previewIndex are read during composition, so changing
                        // either recomposes the items, and a value that is not a Number throws at
                        // the cast. Preview is cleared for the active item: with active 2 and
                        // preview 2, item 2 is active but not preview.
                        val active = index == (activeIndex.value as Number).toInt()
                        val preview = index == (previewIndex.value as Number).toInt() &&
                            index != (activeIndex.value as Number).toInt()
                        val indexChanged = composer.changed(index)
                        var modifierCallback = composer.rememberedValue()
                        // The callback is rebuilt when this item's index differs from the last
                        // pass, or when the slot is still empty on first composition. Otherwise
                        // the stored instance is reused, so the modifier keeps receiving the same
                        // object.
                        if (indexChanged || modifierCallback === empty) {
                            modifierCallback = DispatchingConsumer(focusTarget, index, 0)
                            composer.updateRememberedValue(modifierCallback)
                        }
                        // The remembered callback is attached through onGloballyPositioned, so it
                        // is called after layout with this item's coordinates.
                        val baseModifier = Modifier.onGloballyPositioned(modifierCallback as (LayoutCoordinates) -> Unit)
                        // Only index, selectedIndex and onCommand are compared. activeIndex,
                        // progress, previewIndex and focusTarget stay the objects captured when
                        // the handler was last built.
                        val handlerChanged = composer.changed(index) or composer.changed(selectedIndex) or composer.changed(onCommand)
                        var pointerHandler = composer.rememberedValue()
                        if (handlerChanged || pointerHandler === empty) {
                            pointerHandler = PointerActivationHandler(
                                index,
                                activeIndex as MutableState<Any?>,
                                progress,
                                onCommand,
                                previewIndex,
                                selectedIndex,
                                focusTarget,
                            )
                            composer.updateRememberedValue(pointerHandler)
                        }
                        // The pointer input is keyed on the index and the command count. Adding or
                        // removing a command therefore restarts the pointer input of every item,
                        // not only the changed one.
                        val modifier = baseModifier.pointerInput(
                            index,
                            state.commands.size,
                            pointerHandler as PointerInputEventHandler,
                        )
                        var editAction: Function0<Any?>? = null
                        // Only the five command types tested above get an edit action; every other
                        // item passes null to CommandItem.
                        if (isEsl) {
                            // Each branch opens its own replace group with a distinct key. An item
                            // that switches kind then does not shift the slots of the remembered
                            // select action that follows.
                            composer.startReplaceGroup(1414168598)
                            // Keyed on the item as well as the index, because the setter captures
                            // the item and must be rebuilt when a different command sits at this
                            // index.
                            val editChanged = composer.changed(index) or composer.changed(item)
                            var remembered = composer.rememberedValue()
                            if (editChanged || remembered === empty) {
                                remembered = StateFlagSetter(
                                    index,
                                    item,
                                    selection,
                                    catalogState,
                                    listState,
                                    errorState,
                                    loadingState,
                                    enabledState,
                                )
                                composer.updateRememberedValue(remembered)
                            }
                            editAction = remembered as Function0<Any?>
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1414891579)
                            composer.endReplaceGroup()
                        }
                        // changedInstance compares state by identity, so any new
                        // AdvancedSetupState object rebuilds the select action, even one holding
                        // equal commands.
                        val selectChanged = composer.changed(onCommand) or composer.changedInstance(state) or composer.changed(index)
                        var selectAction = composer.rememberedValue()
                        if (selectChanged || selectAction === empty) {
                            selectAction = DeferredAction(index, onCommand, state, 0)
                            composer.updateRememberedValue(selectAction)
                        }
                        // Receives the active and preview flags computed above, the modifier
                        // carrying both the layout and pointer callbacks, the nullable edit action
                        // and the select action.
                        ActionIcons.CommandItem(
                            item,
                            active,
                            preview,
                            modifier,
                            editAction,
                            selectAction as Function0<Any?>,
                            composer,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    // The toolbar callback captures onCommand and state, so it is rebuilt when
                    // either changes; state is compared by identity.
                    val toolbarChanged = composer.changed(onCommand) or composer.changedInstance(state)
                    var commandCallback = composer.rememberedValue()
                    if (toolbarChanged || commandCallback === empty) {
                        commandCallback = CommandCallbacks(4, onCommand, state)
                        composer.updateRememberedValue(commandCallback)
                    }
                    // This and the next four setters have no keys. Each is created on first
                    // composition and then reused, bound to the state object it was first given.
                    var catalogAction = composer.rememberedValue()
                    if (catalogAction === empty) {
                        catalogAction = StateSetter(catalogState, 24)
                        composer.updateRememberedValue(catalogAction)
                    }
                    var loadingAction = composer.rememberedValue()
                    if (loadingAction === empty) {
                        loadingAction = StateSetter(loadingState, 25)
                        composer.updateRememberedValue(loadingAction)
                    }
                    var enabledAction = composer.rememberedValue()
                    if (enabledAction === empty) {
                        enabledAction = StateSetter(enabledState, 26)
                        composer.updateRememberedValue(enabledAction)
                    }
                    var listAction = composer.rememberedValue()
                    if (listAction === empty) {
                        listAction = StateSetter(listState, 27)
                        composer.updateRememberedValue(listAction)
                    }
                    var errorAction = composer.rememberedValue()
                    if (errorAction === empty) {
                        errorAction = StateSetter(errorState, 3)
                        composer.updateRememberedValue(errorAction)
                    }
                    // All six toolbar actions come from the remembered slots above, so the same
                    // instances are passed on every pass unless onCommand or state changed.
                    ActionIcons.CommandToolbar(
                        commandCallback as Function1<Any?, Any?>,
                        catalogAction as Function0<Any?>,
                        loadingAction as Function0<Any?>,
                        enabledAction as Function0<Any?>,
                        listAction as Function0<Any?>,
                        errorAction as Function0<Any?>,
                        composer,
                        224688,
                    )
                } else {
                    // Reached when shouldExecute returns false; nothing inside the group is
                    // composed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // These casts hold only for objects built by the first constructor; onClose may be
                // null and is passed on as is.
                val firmware = state as Map<*, *>?
                val manager = viewModel as FirmwareManager
                val onAction = progress as Function0<Any?>
                val pagerState = selection as LazyListState
                val onClose = catalogState as Function0<Any?>?
                val statusState = selectedId as State<Any?>
                // The page number arrives as the first argument and must be an Int.
                val page = first as Int
                val composer = second as Composer
                var changed = third as Int
                // If neither bit 1 nor bit 2 is set, one is filled in from the page test: 4 when
                // composer.changed(page) is true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(page)) 4 else 2
                }
                // After the fill-in, masking with 0x13 gives 18 only when bit 16 and bit 2 are set
                // and bit 1 is clear. For example, changed 18 lets the composer skip, while 20,
                // after composer.changed(page) was true, gives 16 and runs the body.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val empty = Composer.Empty
                    // Page 0 draws the catalog, page 1 draws the download list, and any other
                    // page, such as 2, opens and closes an empty group and draws nothing.
                    if (page != 0) {
                        if (page != 1) {
                            composer.startReplaceGroup(1217871984)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1147638176)
                            // Read during composition, so replacing the download list in
                            // activeIndex recomposes page 1.
                            val downloads = activeIndex.value as List<*>?
                            val pauseChanged = composer.changedInstance(manager)
                            var pauseAction = composer.rememberedValue()
                            if (pauseChanged || pauseAction === empty) {
                                // Each of the three download actions wraps one FirmwareManager
                                // method, given by name and JVM signature, that takes a single
                                // String. Each is rebuilt only when a manager instance that is not
                                // identical arrives.
                                val reference = ReceiverDispatcher(
                                    1, manager, FirmwareManager::class.java, "pauseDownload",
                                    "pauseDownload(Ljava/lang/String;)V", 0, 1,
                                )
                                composer.updateRememberedValue(reference)
                                pauseAction = reference
                            }
                            val downloadChanged = composer.changedInstance(manager)
                            var downloadAction = composer.rememberedValue()
                            if (downloadChanged || downloadAction === empty) {
                                val reference = ReceiverDispatcher(
                                    1, manager, FirmwareManager::class.java, "downloadFirmware",
                                    "downloadFirmware(Ljava/lang/String;)V", 0, 2,
                                )
                                composer.updateRememberedValue(reference)
                                downloadAction = reference
                            }
                            val cancelChanged = composer.changedInstance(manager)
                            var cancelAction = composer.rememberedValue()
                            if (cancelChanged || cancelAction === empty) {
                                val reference = ReceiverDispatcher(
                                    1, manager, FirmwareManager::class.java, "cancelDownload",
                                    "cancelDownload(Ljava/lang/String;)V", 0, 3,
                                )
                                composer.updateRememberedValue(reference)
                                cancelAction = reference
                            }
                            // Also keyed on onAction, since ManagerSelectCallback captures it
                            // along with the manager.
                            val selectChanged = composer.changedInstance(manager) or composer.changed(onAction)
                            var selectCallback = composer.rememberedValue()
                            if (selectChanged || selectCallback === empty) {
                                selectCallback = ManagerSelectCallback(manager, onAction, 1)
                                composer.updateRememberedValue(selectCallback)
                            }
                            var previewCallback = composer.rememberedValue()
                            if (previewCallback === empty) {
                                // Remembered once without keys, so it stays bound to the
                                // previewIndex object seen on the first pass.
                                previewCallback = StateUpdater(previewIndex, 7)
                                composer.updateRememberedValue(previewCallback)
                            }
                            val managerChanged = composer.changedInstance(manager)
                            var managerCallback = composer.rememberedValue()
                            if (managerChanged || managerCallback === empty) {
                                // Rebuilt only when the manager instance changes, because the
                                // manager is its only captured value.
                                managerCallback = DispatchLambda(kind = 8, target = manager)
                                composer.updateRememberedValue(managerCallback)
                            }
                            // The download list must be non-null here, since it is cast to a
                            // non-null List; pagerState and the nullable onClose pass through
                            // unchanged.
                            CatalogList(
                                downloads as List<FirmwareCatalogGroupState>,
                                pagerState,
                                onClose as (() -> Unit)?,
                                pauseAction as (FirmwareCatalogItemState) -> Unit,
                                downloadAction as (FirmwareCatalogItemState) -> Unit,
                                cancelAction as (FirmwareCatalogItemState) -> Unit,
                                selectCallback as (FirmwareCatalogItemState) -> Unit,
                                previewCallback as (FirmwareCatalogItemState) -> Unit,
                                managerCallback as (FirmwareCatalogItemState) -> Unit,
                                composer,
                                12582912,
                            )
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(1147606268)
                        // All five state values are read here during composition, so a change to
                        // any of them recomposes page 0; loading and enabled must be non-null
                        // Booleans or the casts throw.
                        val catalog = listState.value as List<*>?
                        val previews = errorState.value as Map<*, *>?
                        val loading = loadingState.value as Boolean
                        val enabled = enabledState.value as Boolean
                        val status = statusState.value as String?
                        val refreshChanged = composer.changedInstance(manager)
                        var refreshAction = composer.rememberedValue()
                        if (refreshChanged || refreshAction === empty) {
                            // refreshFirmwareCatalog takes no argument, matching its signature, so
                            // it is wrapped in ManagerActionReference rather than the
                            // ReceiverDispatcher used for the String methods.
                            val reference = ManagerActionReference(
                                0, manager, FirmwareManager::class.java, "refreshFirmwareCatalog",
                                "refreshFirmwareCatalog()V", 0, 0,
                            )
                            composer.updateRememberedValue(reference)
                            refreshAction = reference
                        }
                        val previewChanged = composer.changedInstance(manager)
                        var previewAction = composer.rememberedValue()
                        if (previewChanged || previewAction === empty) {
                            val reference = ReceiverDispatcher(
                                1, manager, FirmwareManager::class.java, "ensurePreviewLoaded",
                                "ensurePreviewLoaded(Ljava/lang/String;)V", 0, 0,
                            )
                            composer.updateRememberedValue(reference)
                            previewAction = reference
                        }
                        val stateChanged = composer.changedInstance(manager)
                        var stateCallback = composer.rememberedValue()
                        if (stateChanged || stateCallback === empty) {
                            // Only the manager is compared. The selectedIndex object captured here
                            // stays the one seen when the callback was built.
                            stateCallback = ManagerStateCallbacks(12, manager, selectedIndex)
                            composer.updateRememberedValue(stateCallback)
                        }
                        val selectChanged = composer.changedInstance(manager) or composer.changed(onAction)
                        var selectCallback = composer.rememberedValue()
                        if (selectChanged || selectCallback === empty) {
                            selectCallback = ManagerSelectCallback(manager, onAction, 0)
                            composer.updateRememberedValue(selectCallback)
                        }
                        // Gets the values read above plus four remembered callbacks, each reused
                        // across passes until the manager, or for the select callback onAction,
                        // changes.
                        FirmwareCatalogPage(
                            catalog as List<FirmwareCatalogGroupState>,
                            // The local states by name (state) and the covers by URL (errorState).
                            firmware as Map<String, FirmwareLocalState>,
                            previews as Map<String, androidx.compose.ui.graphics.ImageBitmap>,
                            loading,
                            enabled,
                            status,
                            refreshAction as () -> Unit,
                            previewAction as (FirmwareCatalogItemState) -> Unit,
                            stateCallback as (FirmwareCatalogGroupState, FirmwareCatalogItemState) -> Unit,
                            selectCallback as (FirmwareCatalogItemState) -> Unit,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds the command-list variant. Every state argument is a MutableState or a
     * SnapshotStateMap, which the variant 0 casts in invoke depend on. The parameter order differs
     * from the first constructor's, so arguments are matched by name to the fields below.
     */
    constructor(
        state: AdvancedSetupState,
        viewModel: Function1<Any?, Any?>,
        selectedIndex: MutableState<Any?>,
        activeIndex: MutableState<Any?>,
        previewIndex: MutableState<Any?>,
        selectedId: SnapshotStateMap<Any?, Any?>,
        progress: MutableState<Any?>,
        selection: MutableState<Any?>,
        catalogState: MutableState<Any?>,
        listState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        enabledState: MutableState<Any?>,
    ) {
        variant = 0
        this.state = state
        this.viewModel = viewModel
        this.selectedIndex = selectedIndex
        this.activeIndex = activeIndex
        this.previewIndex = previewIndex
        this.selectedId = selectedId
        this.progress = progress
        this.selection = selection
        this.catalogState = catalogState
        this.listState = listState
        this.errorState = errorState
        this.loadingState = loadingState
        this.enabledState = enabledState
    }
}
