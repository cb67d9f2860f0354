package app.ui

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import app.editor.FontEditorController
import app.ble.connection.bd
import app.ble.connection.be
import app.ble.connection.db
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.hc
import app.ble.connection.j8_2
import app.ble.connection.v6_2

/**
 * Lambda body for a composable block. The constructor arguments are stored
 * in [first], [second] and [third]; [kind] selects which body runs.
 */
class ComposeLambda3(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    flag: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * kind 5 is stored here. The trailing Int and the primary constructor's flag are never stored.
     */
    constructor(second: Function0<Any?>, first: List<*>, third: Modifier, ignored: Int) : this(5, first, second, third, false)

    /**
     * kind 1 is stored here.
     */
    constructor(second: Function0<Any?>, first: app.ui.compose.ScreenContext, third: MutableState<Any?>) : this(1, first, second, third, false)

    /**
     * kind 8 is stored here, and the trailing Int is not stored.
     */
    constructor(first: app.fetch.ImageHistoryViewModel, second: Function0<Any?>, third: Modifier, ignored: Int) :
        this(8, first, second, third, false)

    /**
     * Parameters arrive as first, third, second, but are stored in the order first, second, third.
     * Callers must pass the third value before the second.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) : this(kind, first, second, third, false)

    /**
     * This constructor uses the same swapped order as the one above it. The fourth Int is ignored.
     */
    constructor(first: Any?, third: Any?, second: Any?, ignored: Int, kind: Int) :
        this(kind, first, second, third, false)

    private fun renderLayout(p1: Any?, p2: Any?): Any? {
        val controller = first as FontEditorController
        val onConfirm = second as Function0<Any?>
        val expanded = third as MutableState<Any?>
        val composer = p1 as Composer
        val flags = p2 as Int
        // The body runs only when R returns true, and U is called otherwise. The second argument
        // is false exactly when the low two bits of flags equal 2. For example, flags 2 or 6 give
        // false, while 0, 1 or 3 give true. The low bit is passed separately as the first
        // argument. Every composable branch in this class uses the same test.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val rowPolicy = w.t1_2.a(w.i_2.a, u1.b_2.j, composer, 0)
            val compoundKey = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
            compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compoundKey)
            e1.t_2.r(v2.g_2.h, composer)
            compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
            // onDismiss captures only expanded. It is built once, when O returns the empty marker,
            // and is never rebuilt afterwards.
            var onDismiss = composer.rememberedValue()
            val empty = Composer.Empty
            if (onDismiss === empty) {
                onDismiss = h0.u_2(expanded, 17)
                composer.updateRememberedValue(onDismiss)
            }
            y0.o1_2.x(onDismiss as Function0<Any?>, null, false, null, null, null, app.editor.EditorLabels.dismissLabel, composer,
                805306374, 510)
            w.c_2.h(composer, w.y1_2.q(modifier, 8f))
            // The confirm lambda is rebuilt when controller or onConfirm changes. expanded is not
            // part of this check.
            val changed = composer.changedInstance(controller) or composer.changed(onConfirm)
            var onConfirmClick = composer.rememberedValue()
            if (changed || onConfirmClick === empty) {
                onConfirmClick = ClickLambda(controller, onConfirm, expanded, 20)
                composer.updateRememberedValue(onConfirmClick)
            }
            y0.o1_2.x(onConfirmClick as Function0<Any?>, null, false, null, null, null, app.editor.EditorLabels.confirmLabel, composer,
                805306368, 510)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderItems(p1: Any?, p2: Any?): Any? {
        val labels: Iterable<*> = first as List<*>
        val pagerState: c0.i0_2 = third as c0.d_2
        val scope = second as CoroutineScope
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            var index = 0
            for (item in labels) {
                val nextIndex = index + 1
                // index only becomes negative after wrapping past Int.MAX_VALUE. The loop then
                // ends with an exception instead of handing a negative index to the click lambda.
                if (index < 0) {
                    k3.t_2.W()
                    throw NullPointerException()
                }
                val label = item as String
                val selected: Boolean
                // Only the tab whose index equals the value read from pagerState is marked
                // selected. When that value matches no index, no tab is selected.
                if (pagerState.d.b.h() == index) {
                    selected = true
                } else {
                    selected = false
                }
                // scope, pagerState and index are all checked, so each tab keeps a click lambda
                // that captures its own index.
                val changed = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(index)
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = IndexedClickLambda(scope, pagerState, index, 8)
                    composer.updateRememberedValue(onClick)
                }
                hc.b(selected, onClick as Function0<Any?>, null, false,
                    o1.l_2.d(-822073074, app.ui7.TabTextLambda(1, label, selected), composer), 0L, 0L, composer,
                    24576, 492)
                index = nextIndex
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderOptionalItem(p1: Any?, p2: Any?): Any? {
        val sessions = first as app.firmware.SessionListViewModel
        val device = third as app.firmware.DeviceViewModel
        val visible = second as MutableState<Any?>
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // onBack is rebuilt only when visible changes. sessions and device are passed straight
            // to mainScreen.
            val changed = composer.changed(visible)
            var onBack = composer.rememberedValue()
            if (changed || onBack === Composer.Empty) {
                onBack = app.device.actions.StateResetLambda(visible, 19)
                composer.updateRememberedValue(onBack)
            }
            app.ui4.MainScreenKt.mainScreen(sessions, device, onBack as Function0<Any?>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderPanel(p1: Any?, p2: Any?): Any? {
        val topContent = first as o1.f_2
        val bottomContent = third as o1.f_2
        val onAction = second as Function2<Any?, Any?, Any?>
        val composer = p1 as Composer
        val flags = p2 as Int
        val shouldRender = (flags and 3) != 2
        val changedBit = flags and 1
        val nodeApplier = composer.a_3
        if (composer.shouldExecute(shouldRender, changedBit)) {
            val columnPolicy = w.t_2.a(w.i_2.g, u1.b_2.m, composer, 6)
            val compoundKey = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(Modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            compose.Updater.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            compose.Updater.set(setLocals, composer, localMap)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            compose.Updater.set(setCompoundKey, composer, compoundKey)
            val applyCompoundKey = v2.g_2.h
            e1.t_2.r(applyCompoundKey, composer)
            val setModifier = ComposeUiNode.SetModifier
            compose.Updater.set(setModifier, composer, materialized)
            val columnScope = w.v_2.a
            val topModifier = columnScope.a(false)
            val topStart = u1.b_2.a
            val topPolicy = w.o_2.d(topStart, false)
            val topKey = composer.compoundKeyHash.hashCode()
            val topLocals = composer.currentCompositionLocalMap
            val topMaterialized = composer.materialize(topModifier)
            // This is the first child of the column. Its d0 is closed by the q(true) that follows
            // topContent.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, topPolicy)
            compose.Updater.set(setLocals, composer, topLocals)
            // The compound key is applied through p.p1_2.v here, while the outer node uses
            // e1.t_2.v and r directly. Both routes receive the same setter and apply values.
            p.p1_2.v(topKey, composer, setCompoundKey, composer, applyCompoundKey)
            compose.Updater.set(setModifier, composer, topMaterialized)
            topContent.invoke(columnScope, composer, 6)
            composer.endNode()
            val bottomModifier = w.c_2.y(w.o0_2(u1.b_2.o), y0.b2_2.a)
            val bottomPolicy = w.o_2.d(topStart, false)
            val bottomKey = composer.compoundKeyHash.hashCode()
            val bottomLocals = composer.currentCompositionLocalMap
            val bottomMaterialized = composer.materialize(bottomModifier)
            // This is the second child. Its d0 is closed by the first of the two q(true) calls
            // below, and the second call closes the column itself.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, bottomPolicy)
            compose.Updater.set(setLocals, composer, bottomLocals)
            p.p1_2.v(bottomKey, composer, setCompoundKey, composer, applyCompoundKey)
            compose.Updater.set(setModifier, composer, bottomMaterialized)
            z0.g0_2.c(y0.n1_2.e(d1.u_2.a, composer), be.a(d1.u_2.b, composer),
                o1.l_2.d(-1103927529, y0.b_2(bottomContent, onAction, 2), composer), composer, 384)
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun renderStatus(p1: Any?, p2: Any?): Any? {
        val status = first as y0.f3_2
        val colors = third as y0.c2_2
        val defaults = second as y0.v1_2
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            y0.y1_2.a.a(status.b(), status.a(), colors, w.c_2.y(Modifier, y0.e3_2.f), defaults.c, composer, 199680)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val image = first as i2.f_2
                val label = third as String
                val onClick = second as Function0<Any?>
                val composer = p1 as Composer
                ActionIcons.iconActionItem(image, label, onClick, composer, e1.t_2.x(1))
                return Unit
            }
            1 -> {
                val onClick = second as Function0<Any?>
                val screenContext = first as app.ui.compose.ScreenContext
                val processState: State<Any?> = third as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val value = processState.value as ProcessState
                    // The button is emitted only for ProcessRunning, ProcessPaused and
                    // ProcessFinished. Any other state leaves an empty group with its own key.
                    if (value !is ProcessRunning && value !is ProcessPaused && value !is ProcessFinished) {
                        composer.startReplaceGroup(120437475)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-561596746)
                        // The button is disabled while screenContext.isBusy holds true.
                        y0.o1_2.x(onClick, null, !(screenContext.isBusy.value as Boolean), null, null, null,
                            ActionIcons.stateActionLabel, composer, 805306368, 506)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val selection = first as Set<*>
                val screenContext = third as app.ui.compose.ScreenContext
                val onClick = second as Function0<Any?>
                val composer = p1 as Composer
                ActionIcons.selectionToolbar(selection, screenContext, onClick, composer, e1.t_2.x(385))
                return Unit
            }
            3 -> {
                val onSubmit = first as Function2<Any?, Any?, Any?>
                val cursor = third as e1.q1_2
                val dialogState = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Only onSubmit is checked. cursor and dialogState are captured when the
                    // lambda is first built.
                    val changed = composer.changed(onSubmit)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ClickLambda(onSubmit, cursor, dialogState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    y0.o1_2.b(onClick as Function0<Any?>, null, false, null, null, null, null, null,
                        ActionIcons.primaryButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val onSubmit = first as Function2<Any?, Any?, Any?>
                val valueState = third as MutableState<Any?>
                val dialogState = second as e1.p1_2
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Only onSubmit is checked. valueState and dialogState are captured when the
                    // lambda is first built.
                    val changed = composer.changed(onSubmit)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ClickLambda(onSubmit as Any, valueState as Any, dialogState as Any, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    y0.o1_2.b(onClick as Function0<Any?>, null, false, null, null, null, null, null,
                        ActionIcons.secondaryButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val onClick = second as Function0<Any?>
                val files = first as List<*>
                val modifier = third as Modifier
                val composer = p1 as Composer
                FileListKt.fileList(onClick, files, modifier, composer, e1.t_2.x(1))
                return Unit
            }
            6 -> {
                val contentPadding = first as w.p1_2
                val cellsProvider = third as b0.d0_2
                val arrangement = second as w.f_2
                val density = p1 as s3.c_2
                val constraints = p2 as s3.a_2
                // A max width of Int.MAX_VALUE means the parent set no upper bound. The width
                // arithmetic below needs a finite width, and the message names
                // LazyVerticalStaggeredGrid as the source.
                if (s3.a_2.i(constraints.a) == Int.MAX_VALUE) {
                    v.b_2.a("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // Direction is hard-coded to Ltr. Start and end padding are read for Ltr, not for
                // the screen's own layout direction.
                val direction = s3.m_2.Ltr
                val startPadding = w.c_2.m(contentPadding, direction)
                val horizontalPadding = w.c_2.l(contentPadding, direction) + startPadding
                // Cell width is the max width minus the s0 value of start plus end padding. For
                // example, a width of 1080 and an s0 result of 48 leave 1032 for cells and gaps.
                val availableWidth = s3.a_2.i(constraints.a) - density.s0(horizontalPadding)
                val sizes = cellsProvider.a(density, availableWidth, density.s0(arrangement.a()))
                // positions gets one slot per entry in sizes. arrangement.b fills it in place
                // before both arrays are returned together.
                val positions = IntArray(sizes.size)
                arrangement.b(density, availableWidth, sizes, direction, positions)
                return b0.w_2(positions, sizes)
            }
            7 -> {
                val scope = first as w.n0_2
                val entry = third as app.firmware2.Entry
                val listState: State<Any?> = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Visibility uses identity (===), not equality. An entry that equals
                    // expandedEntry but is a different instance stays hidden.
                    m.f0_2.b(scope, (listState.value as app.firmware2.EntryListState).expandedEntry === entry, null,
                        m.u0_2.d(null, 3).a(m.u0_2.a(null, null, 15)),
                        m.u0_2.e(null, 3).a(m.u0_2.f(null, null, 15)), null,
                        app.ble.ui.DeviceComposables.expandedEntryContent, composer, 1600512)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val viewModel = first as app.fetch.ImageHistoryViewModel
                val onClick = second as Function0<Any?>
                val modifier = third as Modifier
                val composer = p1 as Composer
                app.ble.ui.HistoryItemKt.historyItem(viewModel, onClick, modifier, composer, e1.t_2.x(1))
                return Unit
            }
            9 -> {
                val viewModel = first as app.fetch.ImageHistoryViewModel
                val deviceId = third as String
                val dialogState = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The send lambda is rebuilt when viewModel or deviceId changes. dialogState
                    // is not checked.
                    val changed = composer.changedInstance(viewModel) or composer.changed(deviceId)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ClickLambda(viewModel, deviceId, dialogState, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    y0.o1_2.x(onClick as Function0<Any?>, null, false, null, null, null,
                        app.ble.ui.DeviceComposables.sendButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val scope = first as w.n0_2
                val deviceId = third as String
                val expandedIds: State<Any?> = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    m.f0_2.b(scope, (expandedIds.value as Set<*>).contains(deviceId), null,
                        m.u0_2.d(null, 3).a(m.u0_2.a(null, null, 15)),
                        m.u0_2.e(null, 3).a(m.u0_2.f(null, null, 15)), null,
                        app.ble.ui.DeviceComposables.expandedDeviceContent, composer, 1600512)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val devices = first as List<*>
                val commandText = third as MutableState<Any?>
                val selectedDevices = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val columnPolicy = w.t_2.a(w.i_2.g(8f), u1.b_2.m, composer, 6)
                    val compoundKey = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compoundKey)
                    e1.t_2.r(v2.g_2.h, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    val value = commandText.value as String
                    val fieldModifier = w.y1_2.c(modifier, 1.0f)
                    var onValueChange = composer.rememberedValue()
                    // onValueChange captures only commandText, so it is built once and then
                    // reused.
                    if (onValueChange === Composer.Empty) {
                        onValueChange = StateUpdateLambda(commandText, 13)
                        composer.updateRememberedValue(onValueChange)
                    }
                    j8_2.a(value, onValueChange as Function1<Any?, Any?>, fieldModifier, false, false, null, null,
                        app.ble.ui.DeviceComposables.hexCommandPlaceholder, null, null, false, null, null, null, true, 0, 0,
                        null, null, composer, 12583344, 12582912, 8257400)
                    val hint = app.i18n.Strings.localized("\u8f93\u5165hex\u547d\u4ee4\u53d1\u9001\u5230\u9009\u62e9\u7684\u8bbe\u5907\uff0c\u4f8b\u5982\uff1a\ne102=\u5207\u6362\u65f6\u949f\u6a21\u5f0f\ne2=\u5168\u5237\u4e00\u6b21\naa=\u91cd\u542f\u8bbe\u5907",
                        arrayOf<Any>(), composer)
                    val themeLocal = g6.a
                    val hintStyle = (composer.consume(themeLocal) as e6_2).b.l
                    bd.b(hint, null, (composer.consume(themeLocal) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, hintStyle, composer, 0, 0, 131066)
                    // With no devices, a single text is shown in place of the flow layout. The two
                    // branches use different a0 keys.
                    if (devices.isEmpty()) {
                        composer.startReplaceGroup(2064198986)
                        val emptyText = app.i18n.Strings.localized(
                            "\u5f53\u524d\u6ca1\u6709\u5df2\u8fde\u63a5\u7684\u8bbe\u5907", arrayOf<Any>(), composer)
                        val emptyStyle = (composer.consume(themeLocal) as e6_2).b.l
                        bd.b(emptyText, null, (composer.consume(themeLocal) as e6_2).a.w, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 131066)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2064602544)
                        val flowModifier = w.y1_2.c(modifier, 1.0f)
                        val spacing = 4f
                        // Spacing of 4 is applied to both the horizontal and the vertical gaps
                        // between device items.
                        w.c_2.b(flowModifier, w.i_2.g(spacing), w.i_2.g(spacing), null, 0, 0,
                            o1.l_2.d(688265276, FlowContentLambda(devices, selectedDevices, 2), composer), composer,
                            1573302, 56)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val icon = first as i2.f_2
                val title = third as String
                val value = second as String
                val composer = p1 as Composer
                app.ble.ui.DeviceComposables.infoRow(icon, title, value, composer, e1.t_2.x(433))
                return Unit
            }
            13 -> {
                val modifier = first as Modifier
                val selectionState = third as s0.r1_2
                val content = second as o1.f_2
                val composer = p1 as Composer
                h0.l0_2.g(modifier, selectionState, content, composer, e1.t_2.x(385))
                return Unit
            }
            14 -> {
                val knownTotal = first as kotlin.jvm.internal.Ref.LongRef
                val viewModel = second as app.fetch.ImageHistoryViewModel
                val key = third as String
                val current = p1 as Long
                val reportedTotal = p2 as Long
                // A non-positive total falls back to the last known one.
                val total = if (reportedTotal <= 0L) knownTotal.element else reportedTotal
                // For example, a reported total of 0 while knownTotal holds 5000 stores
                // ImageMeta(current, 5000). A reported 8000 is used as is. knownTotal itself is
                // never written here.
                viewModel.updateProgress(key, app.fetch.ImageMeta(current, total))
                return Unit
            }
            15 -> {
                val config = first as app.monet.ThemeConfig
                val tones = third as app.monet.ToneSet
                val content = second as o1.f_2
                val composer = p1 as Composer
                app.core.ThemePreviewKt.themePreview(config, tones, content, composer, e1.t_2.x(1))
                return Unit
            }
            16 -> {
                val modifier = first as Modifier
                val bounds = third as MutableState<Any?>
                val content = second as o1.f_2
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // onPositioned captures only bounds, so it is built once and then reused.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        onPositioned = StateUpdateLambda(bounds, 17)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val trackedModifier = t2.x_2.n(modifier, onPositioned as Function1<Any?, Any?>)
                    val boxPolicy = w.o_2.d(u1.b_2.a, true)
                    val compoundKey = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(trackedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compoundKey)
                    e1.t_2.r(v2.g_2.h, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val unsavedProjects: State<Any?> = first as MutableState<Any?>
                val textStyle = third as g3.q_2
                val onOpen = second as Function1<Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val columnPolicy = w.t_2.a(w.i_2.g(10f), u1.b_2.m, composer, 6)
                    val compoundKey = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compoundKey)
                    e1.t_2.r(v2.g_2.h, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // The message is built around the current size of the unsaved project list. It
                    // therefore updates whenever that list changes.
                    val message = a1.a_2.k("\u53d1\u73b0 ", (unsavedProjects.value as List<*>).size,
                        " \u4e2a\u4e0a\u6b21\u672a\u5173\u95ed\u7684\u7f16\u8f91\u9879\u76ee\uff0c\u70b9\u51fb\u53ef\u7ee7\u7eed\u7f16\u8f91\u3002")
                    val themeLocal = g6.a
                    val messageStyle = (composer.consume(themeLocal) as e6_2).b.k
                    bd.b(message, null, (composer.consume(themeLocal) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, messageStyle, composer, 0, 0, 131066)
                    val listModifier = w.y1_2.f(modifier, 0.0f, 320f, 1)
                    val itemSpacing = w.i_2.g(6f)
                    // The list content captures all three inputs, and each of them is checked
                    // before reuse.
                    val changed = composer.changed(unsavedProjects) or composer.changedInstance(textStyle) or composer.changed(onOpen)
                    var listContent = composer.rememberedValue()
                    if (changed || listContent === Composer.Empty) {
                        listContent = LazyContentLambda(unsavedProjects, textStyle, onOpen, 8)
                        composer.updateRememberedValue(listContent)
                    }
                    v1.p_2.c(listModifier, null, null, itemSpacing, null, null, false, null, listContent as Function1<Any?, Any?>,
                        composer, 24582, 494)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val dialogState = first as MutableState<Any?>
                val controller = third as FontEditorController
                val item = second as app.editor.FontEditorItem
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // All three captured values are checked, so a different item or controller
                    // gives a fresh submit lambda.
                    val changed = composer.changed(dialogState) or composer.changedInstance(controller) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ClickLambda(controller, item, dialogState, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    y0.o1_2.x(onClick as Function0<Any?>, null, false, null, null, null, app.editor.EditorLabels.submitLabel,
                        composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val value = first as Float?
                val onApply = third as Function1<Any?, Any?>
                val dialogState = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The apply button is disabled until a Float value exists. A null value still
                    // yields a click lambda.
                    val enabled = value != null
                    val changed = composer.changed(value) or composer.changed(onApply)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ClickLambda(value, onApply, dialogState, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    y0.o1_2.x(onClick as Function0<Any?>, null, enabled, null, null, null, app.editor.EditorLabels.applyFloatLabel,
                        composer, 805306368, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val value = first as Int?
                val onApply = third as Function1<Any?, Any?>
                val dialogState = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The apply button is disabled until an Int value exists. A null value still
                    // yields a click lambda.
                    val enabled = value != null
                    val changed = composer.changed(value) or composer.changed(onApply)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ClickLambda(value, onApply, dialogState, 12)
                        composer.updateRememberedValue(onClick)
                    }
                    y0.o1_2.x(onClick as Function0<Any?>, null, enabled, null, null, null, app.editor.EditorLabels.applyIntLabel,
                        composer, 805306368, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val draft = first as app.editor.TemplateEditorUserFontDraft
                val onDraftChange = third as Function1<Any?, Any?>
                val onPickFile = second as Function1<Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val modifier = Modifier
                    val scrollModifier = p.n_2.w(w.y1_2.f(w.y1_2.c(modifier, 1.0f), 0.0f, 520f, 1),
                        p.n_2.s(composer), false, 14)
                    val columnPolicy = w.t_2.a(w.i_2.g(12f), u1.b_2.m, composer, 6)
                    val compoundKey = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(scrollModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compoundKey)
                    e1.t_2.r(v2.g_2.h, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    val name = draft.name
                    val defaultSize = draft.defaultSize
                    val mode = draft.mode
                    val files = draft.files
                    val nameChanged = composer.changed(onDraftChange) or composer.changedInstance(draft)
                    var onNameChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (nameChanged || onNameChange === empty) {
                        onNameChange = app.editor.FontDraftUpdater(onDraftChange, draft, 0)
                        composer.updateRememberedValue(onNameChange)
                    }
                    j8_2.a(name, onNameChange as Function1<Any?, Any?>, w.y1_2.c(modifier, 1.0f), false, false, null,
                        app.editor.EditorLabels.nameLabel, null, null, null, false, null, null, null, true, 0, 0, null, null,
                        composer, 1573248, 12582912, 8257464)
                    val description = draft.description
                    val descriptionChanged = composer.changed(onDraftChange) or composer.changedInstance(draft)
                    var onDescriptionChange = composer.rememberedValue()
                    if (descriptionChanged || onDescriptionChange === empty) {
                        onDescriptionChange = app.editor.FontDraftUpdater(onDraftChange, draft, 1)
                        composer.updateRememberedValue(onDescriptionChange)
                    }
                    j8_2.a(description, onDescriptionChange as Function1<Any?, Any?>, w.y1_2.c(modifier, 1.0f), false, false, null,
                        app.editor.EditorLabels.descriptionLabel, null, null, null, false, null, null, null, false, 0, 2,
                        null, null, composer, 1573248, 805306368, 7864248)
                    app.editor.EditorComponents.sectionTitle("\u5b57\u4f53\u7c7b\u578b",
                        w.c_2.D(modifier, 0.0f, 2f, 0.0f, 0.0f, 13), composer, 54, 0)
                    val modeChanged = composer.changedInstance(draft) or composer.changed(onDraftChange)
                    var onModeChange = composer.rememberedValue()
                    if (modeChanged || onModeChange === empty) {
                        onModeChange = app.editor.FontDraftUpdater(draft, onDraftChange)
                        composer.updateRememberedValue(onModeChange)
                    }
                    app.editor.EditorComponents.fontModeSelector(mode, onModeChange as Function1<Any?, Any?>, composer, 0)
                    // Scalable shows a single file picker plus the size slider. Every other mode
                    // lists one row per file with an add button.
                    if (mode == app.editor.FontMode.Scalable) {
                        // Each branch opens with its own a0 constant and closes with q(false).
                        // Keep the pairs matched when branches change.
                        composer.startReplaceGroup(1965430463)
                        // Only the first file is used in this mode. When o0 yields null or that
                        // file has no name, the picker is given an empty string.
                        val firstFile = q6.o_2.o0(files) as app.editor.UserFontFileDraft?
                        var fileName: String?
                        if (firstFile != null) {
                            fileName = firstFile.fileName
                        } else {
                            fileName = null
                        }
                        if (fileName == null) {
                            fileName = ""
                        }
                        val pickChanged = composer.changed(onPickFile)
                        var onPick = composer.rememberedValue()
                        if (pickChanged || onPick === empty) {
                            onPick = app.editor.FilePickLambda(0, onPickFile)
                            composer.updateRememberedValue(onPick)
                        }
                        app.editor.EditorComponents.fontFilePicker(fileName, onPick as Function0<Any?>, composer, 6)
                        app.editor.EditorComponents.sectionTitle("\u9ed8\u8ba4\u5b57\u4f53\u5927\u5c0f", null, composer, 6, 2)
                        // A defaultSize below 1 is shown as 1, which matches the 1.0f lower bound
                        // given to db.a. For example, 0 or -3 both put the slider at 1.0f.
                        val sliderValue = (if (defaultSize < 1) 1 else defaultSize).toFloat()
                        val sizeChanged = composer.changed(onDraftChange) or composer.changedInstance(draft)
                        var onSizeChange = composer.rememberedValue()
                        if (sizeChanged || onSizeChange === empty) {
                            onSizeChange = app.editor.FontDraftUpdater(onDraftChange, draft, 3)
                            composer.updateRememberedValue(onSizeChange)
                        }
                        db.a(sliderValue, onSizeChange as Function1<Any?, Any?>, null, false, f7.a_2(1.0f, 200.0f), 198, null, null,
                            composer, 196608, 460)
                        // This uses the same clamp as the slider, so 0 is displayed as "1 px". The
                        // draft value itself is left unchanged.
                        val sizeText = (if (defaultSize < 1) 1 else defaultSize).toString() + " px"
                        val themeLocal = g6.a
                        val sizeStyle = (composer.consume(themeLocal) as e6_2).b.l
                        val sizeColor = (composer.consume(themeLocal) as e6_2).a.s
                        bd.b(sizeText, w.c_2.D(modifier, 4f, 0.0f, 0.0f, 0.0f, 14), sizeColor, 0L, null, null, null,
                            0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 48, 0, 131064)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1966522748)
                        // This inner a0 wraps only the file loop and is closed right after the
                        // loop. The outer a0 is closed after the add button.
                        composer.startReplaceGroup(479078640)
                        val iterator = files.iterator()
                        var index = 0
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            val nextIndex = index + 1
                            // This is the same wrap guard as in the tab loop. A negative index
                            // would otherwise reach FontFileUpdater, FileIndexLambda and the
                            // remove lambda.
                            if (index < 0) {
                                k3.t_2.W()
                                throw NullPointerException()
                            }
                            val file = item as app.editor.UserFontFileDraft
                            // This is false when the list holds exactly one file, so a lone entry
                            // is passed to fontFileRow as not removable.
                            val removable = files.size > 1
                            // Every per-row lambda is keyed on index as well as on draft and
                            // onDraftChange. A row that shifts position after a removal therefore
                            // gets lambdas that capture its new index.
                            val fileChanged = composer.changed(onDraftChange) or composer.changedInstance(draft) or composer.changed(index) or
                                // This also checks the file itself, so editing one file rebuilds
                                // only the updaters that capture that file.
                                composer.changedInstance(file)
                            var storedFileUpdate = composer.rememberedValue()
                            if (fileChanged || storedFileUpdate === empty) {
                                val updater = app.editor.FontFileUpdater(onDraftChange, draft, index, file, 0)
                                composer.updateRememberedValue(updater)
                                storedFileUpdate = updater
                            }
                            val updateFile = storedFileUpdate as Function1<Any?, Any?>
                            val detailsChanged = composer.changed(onDraftChange) or composer.changedInstance(draft) or
                                composer.changed(index) or composer.changedInstance(file)
                            var storedDetailsUpdate = composer.rememberedValue()
                            if (detailsChanged || storedDetailsUpdate === empty) {
                                val updater = app.editor.FontFileUpdater(onDraftChange, draft, index, file, 1)
                                composer.updateRememberedValue(updater)
                                storedDetailsUpdate = updater
                            }
                            val updateFileDetails = storedDetailsUpdate as Function1<Any?, Any?>
                            val pickChanged = composer.changed(onPickFile) or composer.changed(index)
                            var storedPick = composer.rememberedValue()
                            if (pickChanged || storedPick === empty) {
                                storedPick = app.editor.FileIndexLambda(index, 0, onPickFile)
                                composer.updateRememberedValue(storedPick)
                            }
                            val pickFile = storedPick as Function0<Any?>
                            val removeChanged = composer.changed(onDraftChange) or composer.changedInstance(draft) or composer.changed(index)
                            var storedRemove = composer.rememberedValue()
                            if (removeChanged || storedRemove === empty) {
                                storedRemove = IndexedClickLambda(onDraftChange, draft, index, 4)
                                composer.updateRememberedValue(storedRemove)
                            }
                            app.editor.EditorComponents.fontFileRow(index, file, removable, updateFile, updateFileDetails,
                                pickFile, storedRemove as Function0<Any?>, composer, 0)
                            index = nextIndex
                        }
                        composer.endReplaceGroup()
                        // The add lambda captures draft, so it is rebuilt whenever draft or
                        // onDraftChange changes.
                        val addChanged = composer.changed(onDraftChange) or composer.changedInstance(draft)
                        var onAdd = composer.rememberedValue()
                        if (addChanged || onAdd === empty) {
                            onAdd = a0.f2_2(24, onDraftChange, draft)
                            composer.updateRememberedValue(onAdd)
                        }
                        y0.o1_2.q(onAdd as Function0<Any?>, w.y1_2.c(modifier, 1.0f), false, null, null, null, null,
                            app.editor.EditorLabels.addFileLabel, composer, 805306416, 508)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // kinds 22 and 25 to 28 delegate to the private render methods, which read first,
            // second and third the same way.
            22 -> return this.renderLayout(p1, p2)
            23 -> {
                val state = first as app.firmware.SessionListViewModel
                val viewModel = third as app.firmware.DeviceViewModel
                val onBack = second as Function0<Any?>
                val composer = p1 as Composer
                app.ui4.MainScreenKt.mainScreen(state, viewModel, onBack, composer, e1.t_2.x(1))
                return Unit
            }
            24 -> {
                val consumed = first as kotlin.jvm.internal.Ref.FloatRef
                val scrollState = third as s.m3_2
                val scrollScope = second as s.k3_2
                val value = p1 as Float
                // Scroll by the part of the delta that has not been consumed yet.
                val delta = scrollState.h(scrollState.d(value - consumed.element))
                val target = scrollScope.a
                val scrolled = scrollState.d(scrollState.g(target.c(target.k, delta, 1)))
                // Adding the scrolled amount here means the next call asks only for what is still
                // left. Without it, the same distance would be requested again.
                consumed.element += scrolled
                return Unit
            }
            25 -> return renderItems(p1, p2)
            26 -> return this.renderOptionalItem(p1, p2)
            27 -> return this.renderPanel(p1, p2)
            28 -> return this.renderStatus(p1, p2)
            else -> {
                // Every kind not listed above ends here, including 29, values above it and
                // negative values.
                val insets = first as w.n1_2
                val alignment = third as u1.d_2
                val content = second as o1.f_2
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val minWidth = v6_2.i
                    val maxWidth = v6_2.j
                    val minHeight = v6_2.k
                    // Minimum width, minimum height and maximum width come from v6_2, and the
                    // insets are added on top of that size.
                    val sizedModifier = w.c_2.y(w.y1_2.p(Modifier, minWidth, minHeight, maxWidth, 8), insets)
                    val boxPolicy = w.o_2.d(alignment, false)
                    val compoundKey = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(sizedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compoundKey)
                    e1.t_2.r(v2.g_2.h, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
