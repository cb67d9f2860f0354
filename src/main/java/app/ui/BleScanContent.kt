/*
 * Builds one of two UI trees from a single function object whose invoke switches on variant, which
 * each constructor fixes. Variant 0 shows the BLE scan area: an error status, an empty-list
 * message or a device list, with a scroll-to-top control drawn over it. Variant 1 lays out the
 * project editor as a preview canvas above a draggable divider and an element palette, with two
 * floating toolbars over them. Both constructors fill the same eight fields, so invoke must cast
 * each field back to what its constructor stored. Remembered objects are fetched with composer.O
 * and rebuilt only when that returns empty or a key check reports a change.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.common.StatusMessage
import app.components.FloatingToolbar
import app.editor.DividerDragHandler
import app.editor.EditorUiState
import app.editor.ElementPalette
import app.editor.PreviewCanvas
import app.editor.PreviewMetrics
import app.editor.PreviewSizeUpdater
import app.editor.ProjectEditorViewModel
import app.editor.commitPreviewElementTransform
import app.editor.createElement
import app.editor.movePreviewElement
import app.editor.navigatePreviewHit
import app.editor.resizePreviewElement
import app.editor.updatePreviewCanvasOffsetPercent
import app.editor.updatePreviewCanvasTransform
import app.i18n.localized
import app.layout.VerticalOffset
import app.scan.ScanUiState
import kotlinx.coroutines.CoroutineScope
import qbsg.top.ble.data.BleException
import app.ble.connection.e6_2
import app.ble.connection.g6

/**
 * Content lambda shared by two screens: [variant] 0 renders the BLE scan result list,
 * any other value renders the project editor preview split into canvas and element palette.
 */
class BleScanContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by the constructor: 1 for the editor constructor and 0 for the scan constructor. invoke
     * treats every value other than 0 as the editor.
     */
    @JvmField val variant: Int
    /**
     * In variant 0 this field holds the nullable BleException. invoke casts it back, so what is
     * stored here must match the variant.
     */
    @JvmField val isShowEditHistorySheet: Any?
    @JvmField val isShowEditResult: Any?
    @JvmField val isShowEditSettings: Any?
    @JvmField val viewModel: Any?
    @JvmField val editorSettingsSheetContent: Any?
    @JvmField val onImportClick: Function0<*>
    /**
     * Holds the add-element state in variant 1 and the CoroutineScope for the scroll-to-top
     * content in variant 0.
     */
    @JvmField val triggerAddElement: Any?
    @JvmField val addElementResultSink: Function1<*, *>

    /**
     * Editor constructor: sets variant to 1 and stores each argument in the field of the same
     * name.
     */
    constructor(
        isShowEditHistorySheet: e1.j1_2<*>,
        isShowEditResult: e1.j1_2<*>,
        isShowEditSettings: e1.j1_2<*>,
        viewModel: ProjectEditorViewModel,
        editorSettingsSheetContent: Function2<*, *, *>?,
        onImportClick: Function0<*>,
        triggerAddElement: e1.j1_2<*>,
        addElementResultSink: Function1<*, *>
    ) {
        variant = 1
        this.isShowEditHistorySheet = isShowEditHistorySheet
        this.isShowEditResult = isShowEditResult
        this.isShowEditSettings = isShowEditSettings
        this.viewModel = viewModel
        this.editorSettingsSheetContent = editorSettingsSheetContent
        this.onImportClick = onImportClick
        this.triggerAddElement = triggerAddElement
        this.addElementResultSink = addElementResultSink
    }

    /**
     * Scan constructor: sets variant to 0 and spreads its eight arguments over the editor-named
     * fields. The variant 0 branch of invoke reads them back by these exact slots, so changing an
     * assignment here breaks a cast there.
     */
    constructor(
        error: BleException?,
        onAction: Function0<*>,
        devices: List<*>,
        scanState: ScanUiState,
        listState: y.t_2,
        onDeviceClick: Function1<*, *>,
        showScrollToTop: e1.a3_2,
        scope: CoroutineScope
    ) {
        variant = 0
        isShowEditHistorySheet = error
        onImportClick = onAction
        isShowEditResult = devices
        isShowEditSettings = scanState
        viewModel = listState
        addElementResultSink = onDeviceClick
        editorSettingsSheetContent = showScrollToTop
        triggerAddElement = scope
    }

    /**
     * arg is the modifier in variant 0 and the w.s_2 scope in variant 1. composerArg and
     * changedArg have the same types in both. Every path returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Shared values read before the branch. empty is the object compared by identity with
        // composer.O results to tell whether anything has been stored yet.
        val topStart = u1.b_2.a
        val modifierCompanion = u1.n_2.a
        val empty = e1.n_2.a
        val boxScope = w.r_2.a
        when (variant) {
            0 -> {
                // Each cast mirrors an assignment in the scan constructor. A field filled by the
                // editor constructor would throw ClassCastException here.
                val error = isShowEditHistorySheet as BleException?
                val devices = isShowEditResult as List<*>
                val scanState = isShowEditSettings as ScanUiState
                val listState = viewModel as y.t_2
                val showScrollToTop = editorSettingsSheetContent as e1.a3_2
                val scope = triggerAddElement as CoroutineScope
                val modifier = arg as u1.q_2
                val composer = composerArg as e1.n0_2
                var changed = changedArg as Int
                // If bits 6 are clear, 2 or 4 is added depending on composer.g(modifier). Example:
                // changed 0 with g false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.g(modifier)) 2 else 4
                }
                // 0x13 is 19. With changed 2 the test gives 2, which is not 18, so true is passed.
                // With changed 18 it gives 18, so false is passed. When R returns false the body
                // is skipped and only U is called.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // Outer box at the top start. Its children are the status or list content and
                    // then the scroll-to-top control, which is emitted last and so sits above
                    // them.
                    val boxPolicy = w.o_2.d(topStart, false)
                    val keyHash = composer.T
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, modifier)
                    val nodeFactory = v2.g_2.b
                    // Node setup order: d0, then l with the node factory when S is true or n0
                    // otherwise, then the setters for policy, locals, key hash and modifier. The
                    // same order is repeated for each box and column in this method.
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, boxPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // Priority: a non-null error wins over any devices, then an empty list, then
                    // the list itself.
                    if (error != null) {
                        composer.a0(934505278)
                        val onAction = onImportClick
                        // Permission-denied, Bluetooth-disabled and any other BleException each
                        // get their own StatusMessage. Only the first two pass onAction and a
                        // button label.
                        if (error is BleException.PermissionDenied) {
                            composer.a0(584336491)
                            val icon = u3.a_2.o()
                            val title = localized("\u7f3a\u5c11\u5fc5\u8981\u6743\u9650", arrayOf<Any?>(), composer)
                            composer.a0(584347303)
                            val missingPermissions = error.missingPermissions
                            // The formatter for each missing permission is created once, stored
                            // and reused on later passes.
                            var formatter = composer.O()
                            if (formatter === empty) {
                                formatter = ScanLambdas(5)
                                composer.k0(formatter)
                            }
                            // Missing permissions are joined one per line into the %s slot. An
                            // empty list puts an empty string there.
                            val message = localized(
                                "\u9700\u8981\u4ee5\u4e0b\u6743\u9650\u624d\u80fd\u626b\u63cf\u8bbe\u5907\uff1a\n%s",
                                arrayOf<Any?>(
                                    missingPermissions.joinToString(
                                        "\n",
                                        transform = formatter as (String) -> CharSequence
                                    )
                                ),
                                composer
                            )
                            composer.q(false)
                            StatusMessage(
                                icon,
                                title,
                                message,
                                localized("\u53bb\u6388\u6743", arrayOf<Any?>(), composer),
                                onAction,
                                composer,
                                0
                            )
                            composer.q(false)
                        } else if (error is BleException.BluetoothDisabled) {
                            composer.a0(584356355)
                            StatusMessage(
                                u3.a_2.c(),
                                localized("\u84dd\u7259\u672a\u5f00\u542f", arrayOf<Any?>(), composer),
                                localized(
                                    "\u8bf7\u5f00\u542f\u84dd\u7259\u540e\u626b\u63cf\u9644\u8fd1\u7684\u8bbe\u5907",
                                    arrayOf<Any?>(),
                                    composer
                                ),
                                localized("\u5f00\u542f\u84dd\u7259", arrayOf<Any?>(), composer),
                                onAction,
                                composer,
                                0
                            )
                            composer.q(false)
                        } else {
                            composer.a0(584370063)
                            val icon = u3.a_2.o()
                            val title = localized("\u626b\u63cf\u5931\u8d25", arrayOf<Any?>(), composer)
                            // A null exception message falls back to a localized default text.
                            var message = error.message
                            if (message == null) {
                                composer.a0(584376494)
                                message = localized("\u672a\u77e5\u9519\u8bef", arrayOf<Any?>(), composer)
                            } else {
                                composer.a0(584375812)
                            }
                            composer.q(false)
                            // A no-op lambda is stored once and used as the action. The label
                            // argument is null.
                            var dismiss = composer.O()
                            if (dismiss === empty) {
                                dismiss = {}
                                composer.k0(dismiss)
                            }
                            StatusMessage(icon, title, message, null, dismiss as Function0<*>, composer, 27648)
                            composer.q(false)
                        }
                        composer.q(false)
                    } else if (devices.isEmpty()) {
                        composer.a0(584385044)
                        // No devices: shows EmptyDeviceList, driven by the scan's isScanning flag
                        // and statusMessage.
                        EmptyDeviceList(scanState.isScanning, scanState.statusMessage, composer, 0)
                        composer.q(false)
                    } else {
                        composer.a0(936207860)
                        val fillMaxSize = w.y1_2.c
                        val horizontalPadding = 12f
                        val verticalPadding = 8f
                        // Pads the list by 12 horizontally and 8 vertically, with 6 between items.
                        val contentPadding =
                            w.p1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        val arrangement = w.i_2.g(6f)
                        // The item builder is rebuilt when devices, scanState or the click
                        // callback reports a change. On other passes the stored DeviceListContent
                        // is reused.
                        val keysChanged =
                            composer.i(devices) or composer.i(scanState) or composer.g(addElementResultSink)
                        var listContent = composer.O()
                        if (keysChanged || listContent === empty) {
                            listContent = DeviceListContent(devices, scanState, addElementResultSink, 0)
                            composer.k0(listContent)
                        }
                        v1.p_2.c(
                            fillMaxSize,
                            listState,
                            contentPadding,
                            arrangement,
                            null,
                            null,
                            false,
                            null,
                            listContent as Function1<*, *>,
                            composer,
                            24966,
                            488
                        )
                        composer.q(false)
                    }
                    // The scroll-to-top control is emitted on every pass. Only the flag read from
                    // showScrollToTop decides whether it shows. It is aligned with u1.b_2.i inside
                    // the outer box.
                    val visible = showScrollToTop.value as Boolean
                    val alignModifier = boxScope.a(modifierCompanion, u1.b_2.i)
                    val enterBase = m.u0_2.d(null, 3)
                    // The enter and exit offset functions are each stored once and reused across
                    // passes.
                    var enterOffset = composer.O()
                    if (enterOffset === empty) {
                        enterOffset = okio.internal.b_2(13)
                        composer.k0(enterOffset)
                    }
                    val enter = enterBase.a(m.u0_2.j(enterOffset as Function1<*, *>))
                    val exitBase = m.u0_2.e(null, 3)
                    var exitOffset = composer.O()
                    if (exitOffset === empty) {
                        exitOffset = okio.internal.b_2(13)
                        composer.k0(exitOffset)
                    }
                    // ScrollToTopContent receives scope and listState. This is the only place in
                    // this branch where the scope is used.
                    m.f0_2.c(
                        visible,
                        alignModifier,
                        enter,
                        exitBase.a(m.u0_2.l(exitOffset as Function1<*, *>)),
                        null,
                        o1.l_2.d(-1497504184, ScrollToTopContent(scope, listState, 0), composer),
                        composer,
                        200064,
                        16
                    )
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                // These casts mirror the editor constructor. uiState is the same object as
                // isShowEditSettings, and its value is read as EditorUiState throughout.
                val editHistoryState = isShowEditHistorySheet as e1.j1_2<*>
                val editResultState = isShowEditResult as e1.j1_2<*>
                val uiState: e1.a3_2 = isShowEditSettings as e1.j1_2<*>
                val editorViewModel = viewModel as ProjectEditorViewModel
                val settingsContent = editorSettingsSheetContent as Function2<Any?, Any?, Any?>?
                val addElementState = triggerAddElement as e1.j1_2<*>
                val scope = arg as w.s_2
                val composer = composerArg as e1.n0_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // The mapping is the opposite of variant 0: here a true result from composer.g
                    // adds 4 and false adds 2.
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                if (composer.R(skipFlag, shouldRun)) {
                    val density = composer.k(w2.l1_2.h) as s3.c_2
                    // Half of scope.b() is passed to the first toolbar's modifier below.
                    val halfWidth = scope.b() / 2
                    val cornerRadius = PreviewMetrics.cornerRadius
                    // Both shapes come from PreviewMetrics.cornerRadius. topShape goes to the
                    // canvas and bottomShape to the palette.
                    val topShape = f0.h_2.d(0.0f, cornerRadius, 3)
                    val bottomShape = f0.h_2.d(cornerRadius, 0.0f, 12)
                    val widthPx = density.Y(scope.b())
                    val scopeDensity = scope.a
                    val constraints = scope.b
                    // When the check on constraints passes, the height is taken from them.
                    // Otherwise Float.POSITIVE_INFINITY is passed to density.Y instead.
                    var heightPx = density.Y(
                        if (s3.a_2.d(constraints)) scopeDensity.Y0(s3.a_2.h(constraints)) else Float.POSITIVE_INFINITY
                    )
                    // An imeBottom above zero is treated as the keyboard being shown.
                    val imeBottom = w.b_2.e(composer).c.e().d.toFloat()
                    // The last width and height live in stored float states that start at 0. A
                    // value of 0 therefore means nothing has been recorded yet.
                    var lastWidth = composer.O()
                    if (lastWidth === empty) {
                        lastWidth = e1.p1_2(0.0f)
                        composer.k0(lastWidth)
                    }
                    val lastWidthState = lastWidth as e1.p1_2
                    var lastHeight = composer.O()
                    if (lastHeight === empty) {
                        lastHeight = e1.p1_2(0.0f)
                        composer.k0(lastHeight)
                    }
                    val lastHeightState = lastHeight as e1.p1_2
                    val imeVisible = imeBottom > 0.0f
                    // widthChanged needs a recorded width and a difference above half a pixel. So
                    // 1080 against 1080.3 does not count as a change.
                    val widthChanged =
                        lastWidthState.h() > 0.0f && Math.abs(lastWidthState.h() - widthPx) > 0.5f
                    // While the keyboard is shown the stored height is kept unless the width changed
                    val updateHeight =
                        heightPx > 0.0f && (!imeVisible || widthChanged || lastHeightState.h() <= 0.0f)
                    // The size updater is rebuilt when updateHeight, widthPx or heightPx changes.
                    // It is then handed to e1.h0_2.f along with the two stored states.
                    val sizeKeysChanged = composer.h(updateHeight) or composer.d(widthPx) or composer.d(heightPx)
                    var sizeUpdater = composer.O()
                    if (sizeKeysChanged || sizeUpdater === empty) {
                        sizeUpdater = PreviewSizeUpdater(updateHeight, widthPx, heightPx, lastWidthState, lastHeightState)
                        composer.k0(sizeUpdater)
                    }
                    e1.h0_2.f(sizeUpdater as Function0<*>, composer)
                    // Example: the keyboard is shown (imeBottom 300), the width stays at 1080 and
                    // the stored height is 1600. updateHeight is then false, so the smaller
                    // heightPx of 800 is replaced by 1600 and the split keeps its layout.
                    if (!updateHeight) {
                        val storedHeight = lastHeightState.h()
                        if (storedHeight > 0.0f) {
                            heightPx = storedHeight
                        }
                    }
                    val dividerHeight = PreviewMetrics.dividerHeight
                    val dividerPx = density.Y(dividerHeight)
                    val minTopPx = density.Y(PreviewMetrics.minTopHeight)
                    val minBottomPx = density.Y(PreviewMetrics.minBottomHeight)
                    // splitFraction's result is scaled by heightPx. Example: heightPx 1000 with a
                    // fraction of 0.4 and dividerPx 24 gives center 400, dividerTop 388,
                    // dividerBottom 412, top height 388 and bottom height 588.
                    val dividerCenter = PreviewMetrics.splitFraction(
                        (uiState.value as EditorUiState).splitRatio,
                        heightPx,
                        dividerPx,
                        minTopPx,
                        minBottomPx
                    ) * heightPx
                    val halfDivider = dividerPx / 2.0f
                    val dividerTop = dividerCenter - halfDivider
                    // Both heights are clamped at zero, so a divider near an edge never yields a
                    // negative size.
                    val topHeightPx = if (dividerTop < 0.0f) 0.0f else dividerTop
                    val dividerBottom = dividerCenter + halfDivider
                    val remaining = heightPx - dividerBottom
                    val bottomHeightPx = if (remaining < 0.0f) 0.0f else remaining
                    val fillMaxSize = w.y1_2.c
                    // The pointer handler is keyed on the height and size limits. It is rebuilt
                    // when any of them or either of the two state fields changes, so a drag uses
                    // the current geometry.
                    val pointerKeys = arrayOf<Any?>(heightPx, dividerPx, minTopPx, minBottomPx)
                    val handlerChanged = composer.d(heightPx) or composer.d(dividerPx) or
                        composer.g(editHistoryState) or composer.d(minTopPx) or composer.d(minBottomPx) or
                        composer.g(editResultState)
                    var dragHandler = composer.O()
                    if (handlerChanged || dragHandler === empty) {
                        dragHandler = DividerDragHandler(
                            heightPx,
                            dividerPx,
                            editHistoryState,
                            minTopPx,
                            minBottomPx,
                            editResultState
                        )
                        composer.k0(dragHandler)
                    }
                    val handler = dragHandler as PointerInputEventHandler
                    // The drag handler is attached to the full-size root box rather than to the
                    // divider node.
                    val rootModifier = fillMaxSize.c(p2.i0_2(null, null, pointerKeys, handler, 3))
                    val rootPolicy = w.o_2.d(topStart, false)
                    val rootKeyHash = composer.T
                    val rootLocals = composer.m()
                    val rootMaterialized = u1.a_2.c(composer, rootModifier)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val measurePolicySetter = v2.g_2.f
                    e1.t_2.v(measurePolicySetter, composer, rootPolicy)
                    val localsSetter = v2.g_2.e
                    e1.t_2.v(localsSetter, composer, rootLocals)
                    val keyHashSetter = v2.g_2.g
                    e1.t_2.v(keyHashSetter, composer, rootKeyHash)
                    val keyHashUpdater = v2.g_2.h
                    e1.t_2.r(keyHashUpdater, composer)
                    val modifierSetter = v2.g_2.d
                    e1.t_2.v(modifierSetter, composer, rootMaterialized)
                    // The canvas fills the width. Its height is derived from topHeightPx through
                    // density.c1.
                    val previewModifier = w.y1_2.d(
                        w.y1_2.c(boxScope.a(modifierCompanion, topStart), 1.0f),
                        density.c1(topHeightPx)
                    )
                    val layout = (uiState.value as EditorUiState).layout
                    val selectedElementId = (uiState.value as EditorUiState).selectedElementId
                    val canvasWidth = (uiState.value as EditorUiState).canvasWidth
                    val canvasHeight = (uiState.value as EditorUiState).canvasHeight
                    // The preview scales the editor zoom by 0.6, so zoom 1.5 is drawn at 0.9.
                    val previewZoom = (uiState.value as EditorUiState).zoom * 0.6f
                    val offsetX = (uiState.value as EditorUiState).offsetX
                    val offsetY = (uiState.value as EditorUiState).offsetY
                    val previewBitmap = (uiState.value as EditorUiState).previewBitmap
                    // Each view model method reference is rebuilt only when composer.i reports a
                    // change in the view model. PreviewCanvas therefore gets the same function
                    // objects across passes.
                    val offsetRefChanged = composer.i(editorViewModel)
                    var offsetRef = composer.O()
                    if (offsetRefChanged || offsetRef === empty) {
                        offsetRef = editorViewModel::updatePreviewCanvasOffsetPercent
                        composer.k0(offsetRef)
                    }
                    val transformRefChanged = composer.i(editorViewModel)
                    var transformRef = composer.O()
                    if (transformRefChanged || transformRef === empty) {
                        transformRef = editorViewModel::updatePreviewCanvasTransform
                        composer.k0(transformRef)
                    }
                    val hitRefChanged = composer.i(editorViewModel)
                    var hitRef = composer.O()
                    if (hitRefChanged || hitRef === empty) {
                        hitRef = editorViewModel::navigatePreviewHit
                        composer.k0(hitRef)
                    }
                    val moveRefChanged = composer.i(editorViewModel)
                    var moveRef = composer.O()
                    if (moveRefChanged || moveRef === empty) {
                        moveRef = editorViewModel::movePreviewElement
                        composer.k0(moveRef)
                    }
                    val resizeRefChanged = composer.i(editorViewModel)
                    var resizeRef = composer.O()
                    if (resizeRefChanged || resizeRef === empty) {
                        resizeRef = editorViewModel::resizePreviewElement
                        composer.k0(resizeRef)
                    }
                    val commitRefChanged = composer.i(editorViewModel)
                    var commitRef = composer.O()
                    if (commitRefChanged || commitRef === empty) {
                        commitRef = editorViewModel::commitPreviewElementTransform
                        composer.k0(commitRef)
                    }
                    PreviewCanvas(
                        topShape,
                        layout,
                        selectedElementId,
                        canvasWidth,
                        canvasHeight,
                        previewZoom,
                        offsetX,
                        offsetY,
                        previewBitmap,
                        offsetRef as Function2<*, *, *>,
                        transformRef as Function3<*, *, *, *>,
                        hitRef as Function2<*, *, *>,
                        moveRef as Function3<*, *, *, *>,
                        resizeRef as Function5<*, *, *, *, *, *>,
                        commitRef as Function0<*>,
                        previewModifier,
                        composer,
                        0
                    )
                    // The divider is offset down to dividerTop. Its VerticalOffset is stored and
                    // rebuilt only when dividerTop changes.
                    val dividerBase = boxScope.a(modifierCompanion, topStart)
                    val dividerTopChanged = composer.d(dividerTop)
                    var dividerOffset = composer.O()
                    if (dividerTopChanged || dividerOffset === empty) {
                        dividerOffset = VerticalOffset(dividerTop, 1)
                        composer.k0(dividerOffset)
                    }
                    val dividerModifier = w.y1_2.d(
                        w.y1_2.c(w.c_2.v(dividerBase, dividerOffset as Function1<*, *>), 1.0f),
                        dividerHeight
                    )
                    val colorSchemeLocal = g6.a
                    // The divider background uses a colour from the scheme read through g6.a, with
                    // a rectangle shape.
                    val surfaceColor = (composer.k(colorSchemeLocal) as e6_2).a.F
                    val rectangleShape = b2.h0_2.b
                    val dividerBackground = p.n_2.h(dividerModifier, surfaceColor, rectangleShape)
                    val dividerPolicy = w.o_2.d(u1.b_2.e, false)
                    val dividerKeyHash = composer.T
                    val dividerLocals = composer.m()
                    val dividerMaterialized = u1.a_2.c(composer, dividerBackground)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(measurePolicySetter, composer, dividerPolicy)
                    e1.t_2.v(localsSetter, composer, dividerLocals)
                    p.p1_2.v(dividerKeyHash, composer, keyHashSetter, composer, keyHashUpdater)
                    e1.t_2.v(modifierSetter, composer, dividerMaterialized)
                    // Drag handle in the middle of the divider
                    w.o_2.a(
                        p.n_2.h(
                            y1.g_2.c(w.y1_2.n(modifierCompanion, 48f, 4f), f0.h_2.a(50)),
                            b2.x_2.c(0.38f, (composer.k(colorSchemeLocal) as e6_2).a.s),
                            rectangleShape
                        ),
                        composer,
                        0
                    )
                    composer.q(true)
                    // The palette starts at dividerBottom with height bottomHeightPx. In the
                    // example above, 388 + 24 + 588 fills the 1000 exactly, with no overlap.
                    val paletteBase = boxScope.a(modifierCompanion, topStart)
                    val dividerBottomChanged = composer.d(dividerBottom)
                    var paletteOffset = composer.O()
                    if (dividerBottomChanged || paletteOffset === empty) {
                        paletteOffset = VerticalOffset(dividerBottom, 2)
                        composer.k0(paletteOffset)
                    }
                    val paletteModifier = w.y1_2.d(
                        w.y1_2.c(w.c_2.v(paletteBase, paletteOffset as Function1<*, *>), 1.0f),
                        density.c1(bottomHeightPx)
                    )
                    // createElement is stored the same way as the canvas references and passed to
                    // ElementPalette together with the view model.
                    val createRefChanged = composer.i(editorViewModel)
                    var createRef = composer.O()
                    if (createRefChanged || createRef === empty) {
                        createRef = editorViewModel::createElement
                        composer.k0(createRef)
                    }
                    ElementPalette(bottomShape, editorViewModel, createRef as Function1<*, *>, paletteModifier, composer, 0)
                    composer.q(true)
                    // A column at the top start, padded by 12 with 8 between children, holds the
                    // first toolbar and the optional settings content.
                    val toolbarBase = boxScope.a(modifierCompanion, topStart)
                    val toolbarPadding = 12f
                    val toolbarModifier = w.c_2.z(toolbarBase, toolbarPadding)
                    val columnPolicy = w.t_2.a(w.i_2.g(8f), u1.b_2.m, composer, 54)
                    val columnKeyHash = composer.T
                    val columnLocals = composer.m()
                    val columnMaterialized = u1.a_2.c(composer, toolbarModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(measurePolicySetter, composer, columnPolicy)
                    e1.t_2.v(localsSetter, composer, columnLocals)
                    p.p1_2.v(columnKeyHash, composer, keyHashSetter, composer, keyHashUpdater)
                    e1.t_2.v(modifierSetter, composer, columnMaterialized)
                    // The first toolbar's content is a PanelContent built from onImportClick,
                    // uiState and the add-element state.
                    FloatingToolbar(
                        w.y1_2.r(modifierCompanion, 0.0f, halfWidth, 1),
                        o1.l_2.d(-1167913294, PanelContent(onImportClick, uiState, addElementState, 10), composer),
                        composer,
                        48
                    )
                    // Settings content is optional. When it is null, nothing is drawn below the
                    // first toolbar.
                    if (settingsContent == null) {
                        composer.a0(-65355416)
                    } else {
                        composer.a0(274986425)
                        settingsContent.invoke(composer, 0)
                    }
                    composer.q(false)
                    composer.q(true)
                    // A second toolbar aligned with u1.b_2.c gets a PanelContent built from the
                    // view model, the add-element result sink and uiState.
                    FloatingToolbar(
                        w.c_2.z(boxScope.a(modifierCompanion, u1.b_2.c), toolbarPadding),
                        o1.l_2.d(
                            1451790908,
                            PanelContent(editorViewModel, addElementResultSink, uiState, 11),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    // On a skipped pass nothing in the editor is rebuilt and only U is called.
                    composer.U()
                }
                return Unit
            }
        }
    }
}
