package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ble.coroutine.ActivateDeviceCommand
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.CustomHexCommand
import app.ble.coroutine.FontAndGhosting
import app.ble.coroutine.ParkingPlateCommand
import app.ble.coroutine.PartialRefresh
import app.callbacks.CommandCallbacks
import app.callbacks.ManagerCallbacks
import app.callbacks.ManagerStateCallbacks
import app.callbacks.StateActions
import app.firmware.FirmwareManager

// Variant 0 renders the command items of a FlowRow, variant 1 renders the firmware pager pages.
class FirmwareScreenContent : a7.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. It is fixed by the constructor used: 1 for the pager
     * constructor and 0 for the FlowRow constructor.
     */
    @JvmField val variant: Int
    /**
     * The fields are shared by both variants and hold different types in each. For example,
     * selectedId is an s1.t_2 in variant 0 and an e1.a3_2 in variant 1. The casts in invoke must
     * match the constructor that set variant, or they throw.
     */
    @JvmField val state: Any?
    @JvmField val viewModel: Any?
    @JvmField val progress: Any?
    @JvmField val selection: Any?
    @JvmField val catalogState: Any?
    @JvmField val listState: e1.a3_2
    @JvmField val errorState: e1.a3_2
    @JvmField val loadingState: e1.a3_2
    @JvmField val enabledState: e1.a3_2
    @JvmField val selectedId: Any?
    @JvmField val selectedIndex: e1.j1_2
    @JvmField val activeIndex: e1.j1_2
    @JvmField val previewIndex: e1.j1_2

    /**
     * Pager constructor. selectedId carries the status state, and activeIndex carries the
     * downloads list read on page 1.
     */
    constructor(
        state: Map<*, *>?,
        viewModel: FirmwareManager,
        progress: a7.a_2,
        selection: y.t_2,
        catalogState: a7.a_2,
        listState: e1.a3_2,
        errorState: e1.a3_2,
        loadingState: e1.a3_2,
        enabledState: e1.a3_2,
        selectedId: e1.a3_2,
        selectedIndex: e1.j1_2,
        activeIndex: e1.j1_2,
        previewIndex: e1.j1_2,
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
     * first is the page index and is read only in variant 1. Both variants return the same unit
     * value, including when nothing is drawn.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                val state = this.state as AdvancedSetupState
                val onCommand = viewModel as a7.c_2
                val focusTarget = selectedId as s1.t_2
                val progress = this.progress as e1.j1_2
                val selection = this.selection as e1.j1_2
                val catalogState = this.catalogState as e1.j1_2
                val listState = this.listState as e1.j1_2
                val errorState = this.errorState as e1.j1_2
                val loadingState = this.loadingState as e1.j1_2
                val enabledState = this.enabledState as e1.j1_2
                val composer = second as e1.n0_2
                val changed = third as Int
                // The mask 0x11 is 17. With changed = 16, 16 and 17 is 16, so the test is false
                // and the else branch runs. With changed = 17 or 0, the items are drawn.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    composer.a0(-1753422774)
                    val empty = e1.n_2.a
                    // An empty command list draws no items, but the toolbar below is still drawn.
                    state.commands.forEachIndexed { index, item ->
                        val isEsl = item is ParkingPlateCommand || item is FontAndGhosting ||
                            item is PartialRefresh || item is CustomHexCommand || item is ActivateDeviceCommand
                        // activeIndex.value must be a non-null Number, or the cast throws.
                        val active = index == (activeIndex.value as Number).toInt()
                        // An item at the active index is never also marked as preview.
                        val preview = index == (previewIndex.value as Number).toInt() &&
                            index != (activeIndex.value as Number).toInt()
                        val indexChanged = composer.e(index)
                        var modifierCallback = composer.O()
                        // A new callback is built only when the index test reports a change or the
                        // value read is the empty marker. Otherwise the value read is used as is.
                        if (indexChanged || modifierCallback === empty) {
                            modifierCallback = ItemModifierCallback(focusTarget, index, 0)
                            composer.k0(modifierCallback)
                        }
                        val baseModifier = t2.x_2.n(u1.n_2.a, modifierCallback as a7.c_2)
                        // Only index, selectedIndex and onCommand are tested here. The other
                        // states passed to the handler do not cause a rebuild.
                        val handlerChanged = composer.e(index) or composer.g(selectedIndex) or composer.g(onCommand)
                        var pointerHandler = composer.O()
                        if (handlerChanged || pointerHandler === empty) {
                            pointerHandler = CommandPointerHandler(
                                index,
                                activeIndex,
                                progress,
                                onCommand,
                                previewIndex,
                                selectedIndex,
                                focusTarget,
                            )
                            composer.k0(pointerHandler)
                        }
                        // Receives the item index and the total count, so the count must be taken
                        // from the same commands list being iterated.
                        val modifier = p2.j0_2.b(
                            baseModifier,
                            index,
                            state.commands.size,
                            pointerHandler as PointerInputEventHandler,
                        )
                        var editAction: a7.a_2? = null
                        // Only these five command types get an edit action. Every other item
                        // passes a null editAction.
                        if (isEsl) {
                            // Each branch opens with its own a0 key and closes with q(false). Keep
                            // exactly one q(false) per a0 call on every path.
                            composer.a0(1414168598)
                            val editChanged = composer.e(index) or composer.g(item)
                            var remembered = composer.O()
                            if (editChanged || remembered === empty) {
                                remembered = EditCommandAction(
                                    index,
                                    item,
                                    selection,
                                    catalogState,
                                    listState,
                                    errorState,
                                    loadingState,
                                    enabledState,
                                )
                                composer.k0(remembered)
                            }
                            editAction = remembered as a7.a_2
                            composer.q(false)
                        } else {
                            composer.a0(1414891579)
                            composer.q(false)
                        }
                        val selectChanged = composer.g(onCommand) or composer.i(state) or composer.e(index)
                        var selectAction = composer.O()
                        if (selectChanged || selectAction === empty) {
                            selectAction = SelectCommandAction(index, onCommand, state, 0)
                            composer.k0(selectAction)
                        }
                        ActionIcons.CommandItem(
                            item,
                            active,
                            preview,
                            modifier,
                            editAction,
                            selectAction as a7.a_2,
                            composer,
                            0,
                        )
                    }
                    // Closes the a0 call made before the loop, after all items.
                    composer.q(false)
                    val toolbarChanged = composer.g(onCommand) or composer.i(state)
                    var commandCallback = composer.O()
                    if (toolbarChanged || commandCallback === empty) {
                        commandCallback = CommandCallbacks(4, onCommand, state)
                        composer.k0(commandCallback)
                    }
                    // These four actions and the error action are built only on the empty marker,
                    // with no change test. A different state object passed in later does not
                    // rebuild them.
                    var catalogAction = composer.O()
                    if (catalogAction === empty) {
                        catalogAction = StateActions(catalogState, 24)
                        composer.k0(catalogAction)
                    }
                    var loadingAction = composer.O()
                    if (loadingAction === empty) {
                        loadingAction = StateActions(loadingState, 25)
                        composer.k0(loadingAction)
                    }
                    var enabledAction = composer.O()
                    if (enabledAction === empty) {
                        enabledAction = StateActions(enabledState, 26)
                        composer.k0(enabledAction)
                    }
                    var listAction = composer.O()
                    if (listAction === empty) {
                        listAction = StateActions(listState, 27)
                        composer.k0(listAction)
                    }
                    var errorAction = composer.O()
                    if (errorAction === empty) {
                        errorAction = StateActions(errorState, 3)
                        composer.k0(errorAction)
                    }
                    ActionIcons.CommandToolbar(
                        commandCallback as a7.c_2,
                        catalogAction as a7.a_2,
                        loadingAction as a7.a_2,
                        enabledAction as a7.a_2,
                        listAction as a7.a_2,
                        errorAction as a7.a_2,
                        composer,
                        224688,
                    )
                } else {
                    // Taken when the mask test fails. Neither items nor the toolbar are drawn.
                    composer.U()
                }
                return p6.a0_2.a
            }
            else -> {
                val firmware = state as Map<*, *>?
                val manager = viewModel as FirmwareManager
                val onAction = progress as a7.a_2
                val pagerState = selection as y.t_2
                val onClose = catalogState as a7.a_2
                val statusState = selectedId as e1.a3_2
                // Page 0 is the catalog, page 1 is downloads, and any other index draws nothing
                // but still makes an a0/q(false) pair.
                val page = first as Int
                val composer = second as e1.n0_2
                var changed = third as Int
                // If neither bit 1 nor bit 2 is set, one is filled in from the page test: 4 when
                // composer.e(page) is true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.e(page)) 4 else 2
                }
                // The mask 0x13 is 19. With changed = 18, 18 and 19 is 18, so nothing is drawn.
                // With changed = 4 or 19, the pages are drawn.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val empty = e1.n_2.a
                    if (page != 0) {
                        if (page != 1) {
                            composer.a0(1217871984)
                            composer.q(false)
                        } else {
                            composer.a0(1147638176)
                            // Downloads come from the activeIndex field, which holds the list in
                            // this variant.
                            val downloads = activeIndex.value as List<*>?
                            val pauseChanged = composer.i(manager)
                            var pauseAction = composer.O()
                            if (pauseChanged || pauseAction === empty) {
                                // Bound to manager. The name and descriptor must name
                                // FirmwareManager.pauseDownload(String), which returns void.
                                val reference = ManagerFunctionReference(
                                    1, manager, FirmwareManager::class.java, "pauseDownload",
                                    "pauseDownload(Ljava/lang/String;)V", 0, 1,
                                )
                                composer.k0(reference)
                                pauseAction = reference
                            }
                            // Like pause and cancel, this is rebuilt only when the manager
                            // instance test reports a change.
                            val downloadChanged = composer.i(manager)
                            var downloadAction = composer.O()
                            if (downloadChanged || downloadAction === empty) {
                                val reference = ManagerFunctionReference(
                                    1, manager, FirmwareManager::class.java, "downloadFirmware",
                                    "downloadFirmware(Ljava/lang/String;)V", 0, 2,
                                )
                                composer.k0(reference)
                                downloadAction = reference
                            }
                            val cancelChanged = composer.i(manager)
                            var cancelAction = composer.O()
                            if (cancelChanged || cancelAction === empty) {
                                val reference = ManagerFunctionReference(
                                    1, manager, FirmwareManager::class.java, "cancelDownload",
                                    "cancelDownload(Ljava/lang/String;)V", 0, 3,
                                )
                                composer.k0(reference)
                                cancelAction = reference
                            }
                            // Flag 1 here versus 0 on the catalog page selects which
                            // ManagerSelectCallback behavior is used. It is rebuilt when either
                            // the manager or onAction changes.
                            val selectChanged = composer.i(manager) or composer.g(onAction)
                            var selectCallback = composer.O()
                            if (selectChanged || selectCallback === empty) {
                                selectCallback = ManagerSelectCallback(manager, onAction, 1)
                                composer.k0(selectCallback)
                            }
                            var previewCallback = composer.O()
                            // Built once on the empty marker. A later previewIndex object is not
                            // picked up.
                            if (previewCallback === empty) {
                                previewCallback = StateUpdateCallback(previewIndex, 7)
                                composer.k0(previewCallback)
                            }
                            val managerChanged = composer.i(manager)
                            var managerCallback = composer.O()
                            if (managerChanged || managerCallback === empty) {
                                managerCallback = ManagerCallbacks(8, manager)
                                composer.k0(managerCallback)
                            }
                            FirmwarePages.DownloadsPage(
                                downloads,
                                pagerState,
                                onClose,
                                pauseAction as a7.c_2,
                                downloadAction as a7.c_2,
                                cancelAction as a7.c_2,
                                selectCallback as a7.c_2,
                                previewCallback as a7.c_2,
                                managerCallback as a7.c_2,
                                composer,
                                12582912,
                            )
                            composer.q(false)
                        }
                    } else {
                        composer.a0(1147606268)
                        // catalog and previews may be null, and status may be null.
                        val catalog = listState.value as List<*>?
                        val previews = errorState.value as Map<*, *>?
                        val loading = loadingState.value as Boolean
                        // loadingState and enabledState must hold non-null Booleans, or the casts
                        // throw.
                        val enabled = enabledState.value as Boolean
                        val status = statusState.value as String?
                        val refreshChanged = composer.i(manager)
                        var refreshAction = composer.O()
                        if (refreshChanged || refreshAction === empty) {
                            // The leading 0 here and 1 in the other references equal the parameter
                            // count in each descriptor: none here, one String there.
                            val reference = ManagerActionReference(
                                0, manager, FirmwareManager::class.java, "refreshFirmwareCatalog",
                                "refreshFirmwareCatalog()V", 0, 0,
                            )
                            composer.k0(reference)
                            refreshAction = reference
                        }
                        val previewChanged = composer.i(manager)
                        var previewAction = composer.O()
                        if (previewChanged || previewAction === empty) {
                            val reference = ManagerFunctionReference(
                                1, manager, FirmwareManager::class.java, "ensurePreviewLoaded",
                                "ensurePreviewLoaded(Ljava/lang/String;)V", 0, 0,
                            )
                            composer.k0(reference)
                            previewAction = reference
                        }
                        val stateChanged = composer.i(manager)
                        var stateCallback = composer.O()
                        if (stateChanged || stateCallback === empty) {
                            // The callback captures selectedIndex as well as manager, but only
                            // manager is tested for a rebuild.
                            stateCallback = ManagerStateCallbacks(12, manager, selectedIndex)
                            composer.k0(stateCallback)
                        }
                        val selectChanged = composer.i(manager) or composer.g(onAction)
                        var selectCallback = composer.O()
                        if (selectChanged || selectCallback === empty) {
                            // The catalog page uses flag 0. Rebuilt when manager or onAction
                            // changes.
                            selectCallback = ManagerSelectCallback(manager, onAction, 0)
                            composer.k0(selectCallback)
                        }
                        FirmwarePages.CatalogPage(
                            catalog,
                            previews,
                            firmware,
                            loading,
                            enabled,
                            status,
                            refreshAction as a7.a_2,
                            previewAction as a7.c_2,
                            stateCallback as a7.e_2,
                            selectCallback as a7.c_2,
                            composer,
                            0,
                        )
                        composer.q(false)
                    }
                } else {
                    // Taken when the mask test fails. No page is drawn.
                    composer.U()
                }
                return p6.a0_2.a
            }
        }
    }

    /**
     * FlowRow constructor. viewModel carries the command callback, and selectedId carries the
     * focus target.
     */
    constructor(
        state: AdvancedSetupState,
        viewModel: a7.c_2,
        selectedIndex: e1.j1_2,
        activeIndex: e1.j1_2,
        previewIndex: e1.j1_2,
        selectedId: s1.t_2,
        progress: e1.j1_2,
        selection: e1.j1_2,
        catalogState: e1.j1_2,
        listState: e1.j1_2,
        errorState: e1.j1_2,
        loadingState: e1.j1_2,
        enabledState: e1.j1_2,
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
