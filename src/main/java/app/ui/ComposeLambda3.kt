// ComposeUiNode, ScrollingLogic, LazyStaggeredGridSlots and other members used below are
// @PublishedApi internal or internal in the Compose libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import app.editor.ProjectEditorViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.ContextMenuArea
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.DialogTokens
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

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
     * The modifier is nullable as TopBarActions' is: a non-null type sent its null-modifier restart
     * to the four-Any constructor, which took `changed` as the kind.
     */
    constructor(second: Function0<Any?>, first: List<*>, third: Modifier?, ignored: Int) : this(5, first, second, third, false)

    /**
     * Builds kind 1, the busy-aware state action button. The arguments are not in field order: the
     * ScreenContext goes to first, the click callback to second and the process state to third,
     * which is where kind 1 reads them from.
     */
    constructor(second: Function0<Any?>, first: app.ui.compose.ScreenContext, third: MutableState<Any?>) : this(1, first, second, third, false)

    /**
     * Builds kind 8, the picker screen restart. The view model goes to first, the click callback
     * to second and the modifier to third. The trailing Int is dropped, and the primary
     * constructor's flag is always false.
     */
    constructor(first: app.fetch.ImageHistoryViewModel, second: Function0<Any?>, third: Modifier, ignored: Int) :
        this(8, first, second, third, false)

    /**
     * A general constructor for any kind. Its parameter order is first, third, second and then
     * kind, so the second and third values are swapped relative to the fields. A caller that
     * passes values in field order would hand each kind body its callback and its state in each
     * other's slots, and the casts in invoke would then fail.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) : this(kind, first, second, third, false)

    /**
     * The same swapped order as the four-argument form, with one extra Int before kind that is
     * dropped. The last argument is always the kind, so the two general constructors differ only
     * in arity.
     */
    constructor(first: Any?, third: Any?, second: Any?, ignored: Int, kind: Int) :
        this(kind, first, second, third, false)

    /**
     * Kind 22 body. It emits a Row holding a dismiss TextButton, an 8 dp spacer and a confirm
     * TextButton, in that order. The first field must be the ProjectEditorViewModel, the second
     * the confirm callback and the third the expanded state, or the casts throw
     * ClassCastException.
     */
    private fun renderLayout(p1: Any?, p2: Any?): Any? {
        val controller = first as ProjectEditorViewModel
        val onConfirm = second as Function0<Any?>
        val expanded = third as MutableState<Any?>
        val composer = p1 as Composer
        val flags = p2 as Int
        // The low two bits of flags equal 2 when the caller reports that no parameter changed. Bit
        // 0 forces execution. For example, flags 2 lets the composer skip the whole group, while
        // 0, 1 or 3 run the body.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // The Row's measure policy places children from the start edge and aligns them to the
            // top.
            val rowPolicy = compose.RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val compoundKey = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The node protocol runs in a fixed order: start the reusable node, create or reuse
            // it, apply the setters, and close it with endNode after the children. While
            // inserting, which is true on first composition, a fresh node is built from the
            // factory. Otherwise the node already in the slot table is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The measure policy, the composition locals, the compound key and the modifier are
            // written through Updater.set. Each setter runs when the node is new or when its value
            // differs from the one stored last time.
            compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
            compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compoundKey)
            // reconcile attaches the deactivated-node check to the node before the modifier is
            // set, matching the setter sequence used by every node this class emits.
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
            // The dismiss callback is remembered without a key. It captures only the expanded
            // state object, so the same lambda is kept for the life of this group.
            var onDismiss = composer.rememberedValue()
            val empty = Composer.Empty
            if (onDismiss === empty) {
                // h0.u_2 kind 17 (no file holds it), written here: dismissing closes the dialog by
                // clearing expanded (GUESS from its one capture).
                onDismiss = { expanded.value = false }
                composer.updateRememberedValue(onDismiss)
            }
            // The dismiss button is first in the row. It uses the editor's dismiss label as its
            // content, and the trailing two Ints are the changed and default masks that are passed
            // through.
            compose.ButtonKt.TextButton(onDismiss as () -> Unit, null, false, null, null, null, app.editor.EditorLabels.dismissLabel, composer,
                805306374, 510)
            // An 8 dp spacer keeps the two buttons apart.
            compose.SpacerKt.Spacer(modifier.width(Dp(8f)), composer, 6)
            // The confirm callback is rebuilt when the controller instance or onConfirm changes.
            // The expanded state is captured but is not part of the key.
            val changed = composer.changedInstance(controller) or composer.changed(onConfirm)
            var onConfirmClick = composer.rememberedValue()
            if (changed || onConfirmClick === empty) {
                // DispatchAction kind 20 receives the controller, the confirm callback and the
                // expanded state together, so confirming can both act on the editor and use the
                // dialog state.
                onConfirmClick = DispatchAction(controller, onConfirm, expanded, 20)
                composer.updateRememberedValue(onConfirmClick)
            }
            compose.ButtonKt.TextButton(onConfirmClick as () -> Unit, null, false, null, null, null, app.editor.EditorLabels.confirmLabel, composer,
                805306368, 510)
            // Closes the Row node opened above. Any child emitted after this line would land in
            // the parent instead.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 25 body. It emits one Tab per label, and the tab whose position equals the pager's
     * current page is shown as selected. The first field holds the labels, the second the
     * CoroutineScope and the third the PagerState.
     */
    private fun renderItems(p1: Any?, p2: Any?): Any? {
        val labels: Iterable<*> = first as List<*>
        val pagerState: PagerState = third as PagerState
        val scope = second as CoroutineScope
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            var index = 0
            // The index is counted by hand alongside the iteration, so each label is paired with
            // its zero-based page number.
            for (item in labels) {
                val nextIndex = index + 1
                // The index can only become negative if the Int counter wraps after Int.MAX_VALUE
                // items. In that case throwIndexOverflow throws before the negative value reaches
                // a tab.
                if (index < 0) {
                    kotlin.collections.throwIndexOverflow()
                    throw NullPointerException()
                }
                val label = item as String
                val selected: Boolean
                // Reading currentPage subscribes this scope to the pager, so the selected flag
                // follows page changes. For example, with three labels and currentPage 2, only the
                // third tab is selected.
                if (pagerState.currentPage == index) {
                    selected = true
                } else {
                    selected = false
                }
                // The click callback is keyed on the scope, the pager state and the index. A tab
                // that moves to another position therefore gets a callback for its new page.
                val changed = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(index)
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    // IndexedClickLambda kind 8 (no file holds it), written here: the tab scrolls the
                    // pager to its own page (animated: GUESS).
                    val page = index
                    // page is a copy of index taken at build time, so each tab's callback scrolls
                    // to its own page. animateScrollToPage suspends, which is why it runs in a
                    // coroutine launched on the captured scope.
                    onClick = { scope.launch { pagerState.animateScrollToPage(page) }; Unit }
                    composer.updateRememberedValue(onClick)
                }
                // The tab's text is wrapped by rememberComposableLambda under a fixed key. The
                // lambda instance is therefore kept across recompositions, and its body comes from
                // tabText for this label.
                compose.TabKt.Tab(selected, onClick as () -> Unit, null, false,
                    compose.ComposableLambdaKt.rememberComposableLambda(-822073074, true, tabText(label, selected), composer, 54), 0L, 0L, composer,
                    24576, 492)
                // nextIndex was computed before the body so that the guard and the tab both see
                // the current index.
                index = nextIndex
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * app.ui7.TabTextLambda kind 1 (no file holds it), written here: the tab's label as a Text with
     * every other Text parameter defaulted. selected is captured by the original lambda; what it
     * changed there is not known, so it is not used.
     */
    private fun tabText(label: String, selected: Boolean): (Composer, Int) -> Unit = { textComposer, textChanged ->
        if (textComposer.shouldExecute((textChanged and 3) != 2, textChanged and 1)) {
            // The label is drawn with every other Text parameter defaulted. The last Int is the
            // default mask that marks those parameters as unset.
            compose.TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                textComposer, 0, 0, 131070)
        } else {
            textComposer.skipToGroupEnd()
        }
    }

    /**
     * Kind 26 body. It shows the main screen and gives it a back callback that hides the screen.
     * The first field is the SessionListViewModel, the second the visibility state and the third
     * the DeviceViewModel.
     */
    private fun renderOptionalItem(p1: Any?, p2: Any?): Any? {
        val sessions = first as app.firmware.SessionListViewModel
        val device = third as app.firmware.DeviceViewModel
        val visible = second as MutableState<Any?>
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // The back callback is rebuilt only when a different visibility state object is passed
            // in.
            val changed = composer.changed(visible)
            var onBack = composer.rememberedValue()
            if (changed || onBack === Composer.Empty) {
                // app.device.actions.StateResetLambda kind 19 (no file holds it), written here: going
                // back hides the screen by clearing visible.
                onBack = { visible.value = false }
                composer.updateRememberedValue(onBack)
            }
            // mainScreen receives both view models and the remembered back callback. The changed
            // mask is 0, so the callee compares its own parameters.
            app.ui4.MainScreenKt.mainScreen(sessions, device, onBack as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 27 body. It builds a Column whose upper box holds the dialog content and whose lower
     * box, aligned to the end, holds the button row. The upper content is a ColumnScope lambda,
     * and the lower slot may be null.
     */
    private fun renderPanel(p1: Any?, p2: Any?): Any? {
        // material3 DatePickerDialog's column: content (ColumnScope), dismissButton, confirmButton.
        val topContent = first as ComposableLambda
        val bottomContent = third as ComposableLambda?
        val onAction = second as Function2<Any?, Any?, Any?>
        val composer = p1 as Composer
        val flags = p2 as Int
        // The same skip rule as the other bodies is split into its two inputs here and then passed
        // to shouldExecute.
        val shouldRender = (flags and 3) != 2
        val changedBit = flags and 1
        val nodeApplier = composer.applier
        if (composer.shouldExecute(shouldRender, changedBit)) {
            // SpaceBetween pushes the button box to the bottom whenever the content leaves spare
            // height.
            val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.SpaceBetween, Alignment.Start, composer, 6)
            val compoundKey = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(Modifier)
            // One node factory is shared by the Column and its two child boxes. Each
            // startReusableNode below pairs with its own endNode.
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
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            val setModifier = ComposeUiNode.SetModifier
            compose.Updater.set(setModifier, composer, materialized)
            val columnScope = ColumnScopeInstance
            // weight(1f, false) gives the content box the height the buttons do not use, without
            // forcing the content to fill it. The buttons therefore keep their own height even
            // when the content is tall.
            val topModifier = with(columnScope) { Modifier.weight(1f, false) }
            val topStart = Alignment.TopStart
            // Both child boxes use a TopStart box policy that does not pass minimum constraints on
            // to their children.
            val topPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
            val topKey = composer.compoundKeyHash.hashCode()
            val topLocals = composer.currentCompositionLocalMap
            val topMaterialized = composer.materialize(topModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, topPolicy)
            compose.Updater.set(setLocals, composer, topLocals)
            // The compound key went through an R8 outline of Updater.set here, while the outer node
            // used Updater.set directly. Both routes receive the same setter.
            compose.Updater.set(setCompoundKey, composer, topKey)
            compose.Updater.set(setModifier, composer, topMaterialized)
            // The content lambda gets ColumnScopeInstance as its receiver, so it can use Column
            // modifiers such as weight and align inside the top box.
            topContent.invoke(columnScope, composer, 6)
            // Closes the content box. The Column is still open, so the next box becomes its second
            // child.
            composer.endNode()
            // DialogButtonsPadding is private in material3's DatePickerDialog.android.kt:
            // PaddingValues(end = 6.dp, bottom = 8.dp) there.
            val bottomModifier = with(columnScope) { Modifier.align(Alignment.End) }
                .padding(PaddingValues(end = Dp(6f), bottom = Dp(8f)))
            // The bottom box gets its own compound key and locals, read after the top box closed,
            // so the two boxes keep separate slot identities.
            val bottomPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
            val bottomKey = composer.compoundKeyHash.hashCode()
            val bottomLocals = composer.currentCompositionLocalMap
            val bottomMaterialized = composer.materialize(bottomModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, bottomPolicy)
            compose.Updater.set(setLocals, composer, bottomLocals)
            compose.Updater.set(setCompoundKey, composer, bottomKey)
            compose.Updater.set(setModifier, composer, bottomMaterialized)
            // y0.b_2 (kind 2), the ProvideContentColorTextStyle content, written here: the dialog's
            // AlertDialogFlowRow with its private spacings (DialogButtonsMainAxisSpacing 8.dp,
            // DialogButtonsCrossAxisSpacing 12.dp), the dismiss button first, then the confirm one.
            val buttonRow = { rowComposer: Composer, rowChanged: Int ->
                if (rowComposer.shouldExecute((rowChanged and 3) != 2, rowChanged and 1)) {
                    // The flow row draws the optional nullable slot first and then the action
                    // lambda. When the third field is null, only the action lambda is drawn.
                    compose.AlertDialogKt.AlertDialogFlowRow(8f, 12f, { buttonsComposer: Composer, _: Int ->
                        bottomContent?.invoke(buttonsComposer, 0)
                        onAction.invoke(buttonsComposer, 0)
                        Unit
                    }, rowComposer, 54)
                } else {
                    rowComposer.skipToGroupEnd()
                }
            }
            // The content colour and the text style come from the dialog's action-label tokens,
            // resolved from the current MaterialTheme. Every Text inside the button row inherits
            // them unless it sets its own.
            compose.ProvideContentColorTextStyleKt.ProvideContentColorTextStyle(
                compose.MaterialTheme.getColorScheme(composer).fromToken(DialogTokens.ActionLabelTextColor).value.toLong(),
                compose.MaterialTheme.getTypography(composer).fromToken(DialogTokens.ActionLabelTextFont),
                compose.ComposableLambdaKt.rememberComposableLambda(-1103927529, true, buttonRow, composer, 54), composer, 384)
            // The first endNode closes the bottom box and the second closes the Column. Swapping
            // or dropping either one would leave the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 28 body. It draws the date picker headline for the state's selected date and display
     * mode. The value named colors is the DatePickerFormatter taken from the third field, and the
     * value named defaults is the DatePickerColors taken from the second.
     */
    private fun renderStatus(p1: Any?, p2: Any?): Any? {
        // material3 DatePicker's default headline slot: DatePickerState, DatePickerFormatter and
        // DatePickerColors.
        val status = first as DatePickerState
        val colors = third as DatePickerFormatter
        val defaults = second as DatePickerColors
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // DatePickerHeadlinePadding is private in material3's DatePicker.kt: PaddingValues(start =
            // 24.dp, end = 12.dp, bottom = 12.dp) there.
            val headlinePadding = PaddingValues(start = Dp(24f), end = Dp(12f), bottom = Dp(12f))
            // selectedDateMillis is null while no date is chosen, and that null is passed straight
            // to the headline. The headline's text colour is the value read from the colors'
            // headlineContentColor field.
            compose.DatePickerDefaults.DatePickerHeadline(status.selectedDateMillis, status.displayMode.value, colors,
                Modifier.padding(headlinePadding), defaults.headlineContentColor.value.toLong(), composer, 199680)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * foundation CoreTextFieldKt.CoreTextFieldRootBox, private in the library: a Box that
     * propagates its minimum constraints around the text field's ContextMenuArea.
     */
    private fun coreTextFieldRootBox(
        modifier: Modifier,
        manager: TextFieldSelectionManager,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        // A @Composable lambda is compiled to a function of Composer and changed flags. The cast
        // below relies on this to run the body with the caller's composer and flags instead of
        // opening a new composition.
        val body: @Composable () -> Unit = {
            Box(modifier, propagateMinConstraints = true) {
                // The ComposableLambda is cast to a plain composable function so that
                // ContextMenuArea can take it as its content slot.
                ContextMenuArea(manager, (content as Any) as @Composable () -> Unit)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Dispatches on kind to one of the bodies below. For most kinds p1 is the Composer and p2 the
     * changed flags. Kind 6 reads Density and Constraints instead, kind 14 reads two Longs, and
     * kind 24 reads a Float from p1 and ignores p2. Every branch that draws returns Unit, and kind
     * 6 returns a slot object.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            // Kind 0 re-runs the icon action item. updateChangedFlags(1) sets the force bit, so
            // the callee executes instead of skipping with its old output.
            0 -> {
                val image = first as ImageVector
                val label = third as String
                val onClick = second as Function0<Any?>
                val composer = p1 as Composer
                ActionIcons.iconActionItem(image, label, onClick, composer, updateChangedFlags(1))
                return Unit
            }
            // Kind 1 shows a TextButton only while the process state is running, paused or
            // finished. Any other state emits an empty group.
            1 -> {
                val onClick = second as Function0<Any?>
                val screenContext = first as app.ui.compose.ScreenContext
                val processState: State<Any?> = third as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // A value of any other ProcessState type leaves this branch with nothing
                    // drawn, while the group key still changes.
                    val value = processState.value as ProcessState
                    if (value !is ProcessRunning && value !is ProcessPaused && value !is ProcessFinished) {
                        // The two branches use distinct replace-group keys. Switching state
                        // therefore swaps the slot content instead of mismatching the button's
                        // slots with the empty branch.
                        composer.startReplaceGroup(120437475)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-561596746)
                        // The button is enabled only while the screen context's isBusy value is
                        // false, so each click is refused while work is in progress.
                        compose.ButtonKt.TextButton(onClick as () -> Unit, null, !(screenContext.isBusy.value as Boolean), null, null, null,
                            ActionIcons.stateActionLabel, composer, 805306368, 506)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2 re-runs the selection toolbar with the selection set, the screen context and
            // the click callback, and passes changed flags built from 385.
            2 -> {
                val selection = first as Set<*>
                val screenContext = third as app.ui.compose.ScreenContext
                val onClick = second as Function0<Any?>
                val composer = p1 as Composer
                ActionIcons.selectionToolbar(selection, screenContext, onClick, composer, updateChangedFlags(385))
                return Unit
            }
            // Kind 3 draws a filled Button whose click runs DispatchAction kind 1 over the submit
            // function, the cursor state and the dialog state.
            3 -> {
                val onSubmit = first as Function2<Any?, Any?, Any?>
                val cursor = third as MutableIntState
                val dialogState = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The callback is rebuilt only when onSubmit changes. The captured cursor and
                    // dialog state are those of the composition that built it.
                    val changed = composer.changed(onSubmit)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = DispatchAction(onSubmit, cursor, dialogState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    compose.ButtonKt.Button(onClick as () -> Unit, null, false, null, null, null, null, null,
                        ActionIcons.primaryButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 4 mirrors kind 3 with a MutableFloatState in the second field and
            // DispatchAction kind 2. It uses the secondary label instead of the primary one.
            4 -> {
                val onSubmit = first as Function2<Any?, Any?, Any?>
                val valueState = third as MutableState<Any?>
                val dialogState = second as MutableFloatState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val changed = composer.changed(onSubmit)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = DispatchAction(onSubmit as Any, valueState as Any, dialogState as Any, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    compose.ButtonKt.Button(onClick as () -> Unit, null, false, null, null, null, null, null,
                        ActionIcons.secondaryButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 5 re-runs TopBarActions with the toggle callback, the list of menu items and
            // the nullable modifier, setting the force bit.
            5 -> {
                val onClick = second as Function0<Any?>
                val files = first as List<*>
                val modifier = third as Modifier?
                val composer = p1 as Composer
                // FileListKt's TopBarActions (onToggle, menuItems, modifier) re-run by its recompose scope;
                // the modifier may be null (the local file card passes none), as TopBarActions takes it.
                TopBarActions(onClick as () -> Unit, files, modifier, composer, updateChangedFlags(1))
                return Unit
            }
            // Kind 6 computes the cross-axis slots of a vertical staggered grid. It returns one
            // size and one start position per lane, in pixels, from the density, the constraints,
            // the content padding and the horizontal arrangement.
            6 -> {
                val contentPadding = first as PaddingValues
                val cellsProvider = third as StaggeredGridCells
                val arrangement = second as Arrangement.Horizontal
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded width cannot be split into lanes, so the call stops with an
                // IllegalArgumentException before any size is computed.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    androidx.compose.foundation.internal.throwIllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // Direction is fixed to left to right, so start padding is taken as left padding
                // and positions are laid out from the left edge.
                val direction = LayoutDirection.Ltr
                val startPadding = contentPadding.calculateStartPadding(direction)
                val horizontalPadding = contentPadding.calculateEndPadding(direction) + startPadding
                // Cell width is the max width minus start plus end padding in pixels (roundToPx). For
                // example, a width of 1080 and a padding of 48 px leave 1032 for cells and gaps.
                val availableWidth = constraints.maxWidth - with(density) { horizontalPadding.roundToPx() }
                // The lane sizes come from the StaggeredGridCells with the arrangement's spacing
                // in pixels. For example, 3 fixed lanes in 1032 px with 12 px spacing get 336 px
                // each, since 1032 minus two gaps of 12 is 1008 and 1008 divided by 3 is 336.
                val sizes = with(cellsProvider) {
                    density.calculateCrossAxisCellSizes(availableWidth, with(density) { arrangement.spacing.roundToPx() })
                }
                // positions gets one slot per entry in sizes. arrangement.arrange fills it in place
                // before both arrays are returned together.
                val positions = IntArray(sizes.size)
                // arrange writes each lane's start offset into positions. With the sizes of 336
                // and spacedBy 12 px, the positions come out as 0, 348 and 696.
                with(arrangement) { density.arrange(availableWidth, sizes, direction, positions) }
                // The positions and sizes arrays are returned together, index for index, as the
                // grid's slots.
                return LazyStaggeredGridSlots(positions, sizes)
            }
            // Kind 7 animates a check inside a RowScope chip. It fades and expands in horizontally
            // when the configured dither algorithm is this chip's entry, and shrinks out
            // otherwise.
            7 -> {
                val scope = first as RowScope
                val entry = third as app.firmware2.DitherAlgorithm
                // Reading the image config state here subscribes this scope, so changing the
                // selected algorithm re-runs the visibility check of every chip.
                val listState: State<Any?> = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Visibility uses identity (===), which for the DitherAlgorithm enum is the
                    // same as equality: only the chip of the selected algorithm shows the check.
                    compose.AnimatedVisibilityKt.AnimatedVisibility(scope, (listState.value as app.firmware2.ImageConfig).ditherAlgorithm === entry, null,
                        fadeIn() + expandHorizontally(),
                        fadeOut() + shrinkHorizontally(), null,
                        app.ble.ui.DeviceComposables.expandedDeviceContent, composer, 1600512)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 8 re-runs the picker screen with the image history view model, the click
            // callback and the modifier, setting the force bit.
            8 -> {
                val viewModel = first as app.fetch.ImageHistoryViewModel
                val onClick = second as Function0<Any?>
                val modifier = third as Modifier
                val composer = p1 as Composer
                // The picker screen (app.ble.ui.PickerScreen, plain @Composable) re-run by its recompose
                // scope, with the caller's composer.
                val picker: @Composable () -> Unit = { app.ble.ui.PickerScreen(viewModel, onClick as () -> Unit, modifier) }
                ((picker as Any) as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(1))
                return Unit
            }
            // Kind 9 draws the send TextButton for one device. Its click runs DispatchAction kind
            // 7 over the view model, the device id and the dialog state.
            9 -> {
                val viewModel = first as app.fetch.ImageHistoryViewModel
                val deviceId = third as String
                val dialogState = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The key is the view model instance plus the device id string, so a button
                    // reused for another device gets a fresh callback.
                    val changed = composer.changedInstance(viewModel) or composer.changed(deviceId)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = DispatchAction(viewModel, deviceId, dialogState, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    compose.ButtonKt.TextButton(onClick as () -> Unit, null, false, null, null, null,
                        app.ble.ui.DeviceComposables.sendButtonLabel, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 10 shows the expanded content of a device row while the id is in the set of
            // expanded ids. It uses the same fade and horizontal expand transitions as kind 7.
            10 -> {
                val scope = first as RowScope
                val deviceId = third as String
                val expandedIds: State<Any?> = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The state's value must be a Set. Any device id not in it, including every id
                    // when the set is empty, keeps the content hidden.
                    compose.AnimatedVisibilityKt.AnimatedVisibility(scope, (expandedIds.value as Set<*>).contains(deviceId), null,
                        fadeIn() + expandHorizontally(),
                        fadeOut() + shrinkHorizontally(), null,
                        app.ble.ui.DeviceComposables.expandedDeviceContent, composer, 1600512)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 11 draws the hex command panel. It stacks, 8 dp apart, a command text field, a
            // localized usage hint, and either an error line when no device is connected or a flow
            // row of device choices.
            11 -> {
                val devices = first as List<*>
                val commandText = third as MutableState<Any?>
                val selectedDevices = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(Dp(8f)), Alignment.Start, composer, 6)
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
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // Reading commandText here makes the panel recompose on every keystroke, so
                    // the field and its hint always show the current text.
                    val value = commandText.value as String
                    val fieldModifier = modifier.fillMaxWidth(1.0f)
                    var onValueChange = composer.rememberedValue()
                    // The value-change lambda is remembered once with no key. It writes into the
                    // same commandText object for the life of this group.
                    if (onValueChange === Composer.Empty) {
                        // StateUpdateLambda kind 13 (no file holds it), written here: the field writes
                        // the typed text back into commandText.
                        onValueChange = { text: String -> commandText.value = text }
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The hex field's hint (ByteCountHint, as the batch editor's): 需为偶数位十六进制 on a
                    // text that is not whole hex bytes, else its byte count.
                    val isHex = app.ble.ui.isHexCommand(value.trim())
                    // The field is marked as an error only when it is non-empty and not valid hex,
                    // so an empty field never shows an error. The supporting-text lambda receives
                    // the same two flags and the text state.
                    compose.OutlinedTextFieldKt.OutlinedTextField(value, onValueChange as (String) -> Unit, fieldModifier, false, false, null, null,
                        app.ble.ui.DeviceComposables.hexCommandPlaceholder, null,
                        compose.ComposableLambdaKt.rememberComposableLambda(-1534883867, true, ByteCountHint(value.isNotEmpty() && !isHex, isHex, commandText), composer, 54),
                        value.isNotEmpty() && !isHex, null, null, null, true, 0, 0,
                        null, null, composer, 12583344, 12582912, 8245112)
                    // The usage hint is looked up through the localization helper with no format
                    // arguments and drawn in bodySmall with the on-surface-variant colour.
                    val hint = app.i18n.StringResources.localized("\u8f93\u5165hex\u547d\u4ee4\u53d1\u9001\u5230\u9009\u62e9\u7684\u8bbe\u5907\uff0c\u4f8b\u5982\uff1a\ne102=\u5207\u6362\u65f6\u949f\u6a21\u5f0f\ne2=\u5168\u5237\u4e00\u6b21\naa=\u91cd\u542f\u8bbe\u5907",
                        arrayOf<Any>(), composer)
                    val hintStyle = compose.MaterialTheme.getTypography(composer).bodySmall
                    compose.TextKt.Text(hint, null, compose.ColorScheme.getOnSurfaceVariant(compose.MaterialTheme.getColorScheme(composer)), 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, hintStyle, composer, 0, 0, 131066)
                    // An empty device list replaces the chooser with a single line in the theme's
                    // error colour. The two branches use their own replace-group keys.
                    if (devices.isEmpty()) {
                        composer.startReplaceGroup(2064198986)
                        val emptyText = app.i18n.StringResources.localized(
                            "\u5f53\u524d\u6ca1\u6709\u5df2\u8fde\u63a5\u7684\u8bbe\u5907", arrayOf<Any>(), composer)
                        val emptyStyle = compose.MaterialTheme.getTypography(composer).bodySmall
                        compose.TextKt.Text(emptyText, null, compose.ColorScheme.getError(compose.MaterialTheme.getColorScheme(composer)), 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 131066)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2064602544)
                        val flowModifier = modifier.fillMaxWidth(1.0f)
                        val spacing = 4f
                        // Device choices wrap across lines with 4 dp between items and between
                        // rows. Their content lambda is FirmwareFilterContent kind 2 over the
                        // devices and the selection state.
                        compose.FlowLayoutKt.FlowRow(flowModifier, Arrangement.spacedBy(Dp(spacing)), Arrangement.spacedBy(Dp(spacing)), null, 0, 0,
                            compose.ComposableLambdaKt.rememberComposableLambda(688265276, true, FirmwareFilterContent(devices, selectedDevices, 2), composer, 54) .let { compose.asComposable<Function3<FlowRowScope, Composer, Int, Unit>>(it) }, composer,
                            1573302, 56)
                        composer.endReplaceGroup()
                    }
                    // Closes the panel's Column after whichever branch ran.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 12 re-runs one device info row with its icon, title and value, passing changed
            // flags built from 433.
            12 -> {
                val icon = first as ImageVector
                val title = third as String
                val value = second as String
                val composer = p1 as Composer
                app.ble.ui.DeviceComposables.infoRow(icon, title, value, composer, updateChangedFlags(433))
                return Unit
            }
            // The modifier, the selection manager and the content are passed on unchanged, with
            // changed flags built from 385.
            13 -> {
                // foundation CoreTextField's recompose lambda of the private CoreTextFieldRootBox
                // (modifier, TextFieldSelectionManager, content); that function is written below.
                val modifier = first as Modifier
                val selectionState = third as TextFieldSelectionManager
                val content = second as ComposableLambda
                val composer = p1 as Composer
                coreTextFieldRootBox(modifier, selectionState, content, composer, updateChangedFlags(385))
                return Unit
            }
            // Kind 14 is a download progress callback rather than a composable. p1 is the current
            // byte count and p2 the reported total, and each call posts an ImageMeta for the key.
            14 -> {
                val knownTotal = first as kotlin.jvm.internal.Ref.LongRef
                val viewModel = second as app.fetch.ImageHistoryViewModel
                val key = third as String
                val current = p1 as Long
                val reportedTotal = p2 as Long
                // A non-positive total falls back to the last known one.
                val total = if (reportedTotal <= 0L) knownTotal.element else reportedTotal
                viewModel.updateProgress(key, app.fetch.ImageMeta(current, total))
                return Unit
            }
            // Any invoke with kind 15 throws IllegalStateException before reading its fields.
            15 -> {
                // Library code: the restart of app.core.ThemePreviewKt.themePreview(ThemeConfig, ToneSet,
                // content), a theme composable of the colour library's invented package app.monet (by its
                // values miuix's MiuixTheme(controller, textStyles, content), not served); the served
                // MaterialKolor 4.1.1's only composables are its DynamicMaterialTheme forms (javap: a seed
                // colour or DynamicMaterialThemeState with six or more values), none of two values and a
                // content, so it is not identified; no caller in the program constructs it.
                throw IllegalStateException("ComposeLambda3 kind 15 is not written")
            }
            // Kind 16 wraps content in a Box that records its layout coordinates into the bounds
            // state each time it is positioned, so other code can read where the anchor sits.
            16 -> {
                val modifier = first as Modifier
                val bounds = third as MutableState<Any?>
                val content = second as ComposableLambda
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    var onPositioned = composer.rememberedValue()
                    // The positioning callback is remembered without a key and always writes to
                    // the captured bounds state.
                    if (onPositioned === Composer.Empty) {
                        // StateUpdateLambda kind 17 (no file holds it), written here: material3
                        // TooltipBox's anchor tracking, { anchorBounds.value = it }.
                        onPositioned = { coordinates: LayoutCoordinates -> bounds.value = coordinates }
                        composer.updateRememberedValue(onPositioned)
                    }
                    // onGloballyPositioned is appended to the caller's modifier, so the recorded
                    // coordinates are those of the box sized by that modifier.
                    val trackedModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    // This box passes its minimum constraints on to the content, so the content is
                    // at least as large as the box is told to be.
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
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
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // The content is invoked with changed 0, so it compares its own inputs and is
                    // not forced to run.
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 17 draws a prompt that lists projects left open last time. It shows a count
            // message followed by a LazyColumn of the unsaved projects, and a project is opened
            // through the onOpen callback.
            17 -> {
                val unsavedProjects: State<Any?> = first as MutableState<Any?>
                val store = third as app.project.ProjectStore
                val onOpen = second as Function1<Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(Dp(10f)), Alignment.Start, composer, 6)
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
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // The count is read from the state's list at composition time and inserted
                    // between two fixed message parts.
                    val message = "\u53d1\u73b0 " + (unsavedProjects.value as List<*>).size +
                        " \u4e2a\u4e0a\u6b21\u672a\u5173\u95ed\u7684\u7f16\u8f91\u9879\u76ee\uff0c\u70b9\u51fb\u53ef\u7ee7\u7eed\u7f16\u8f91\u3002"
                    val messageStyle = compose.MaterialTheme.getTypography(composer).bodyMedium
                    compose.TextKt.Text(message, null, compose.ColorScheme.getOnSurfaceVariant(compose.MaterialTheme.getColorScheme(composer)), 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, messageStyle, composer, 0, 0, 131066)
                    // The list is capped at 320 dp of height and scrolls lazily beyond that.
                    val listModifier = modifier.heightIn(max = Dp(320f))
                    val itemSpacing = Arrangement.spacedBy(Dp(6f))
                    // The list content is rebuilt when the state object, the store instance or
                    // onOpen changes. LazyContentLambda kind 8 receives all three.
                    val changed = composer.changed(unsavedProjects) or composer.changedInstance(store) or composer.changed(onOpen)
                    var listContent = composer.rememberedValue()
                    if (changed || listContent === Composer.Empty) {
                        listContent = LazyContentLambda(unsavedProjects, store, onOpen, 8)
                        composer.updateRememberedValue(listContent)
                    }
                    compose.LazyDslKt.LazyColumn(listModifier, null, null, itemSpacing, null, null, false, null, listContent as (Any?) -> Unit,
                        composer, 24582, 494)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 18 draws a submit TextButton for one user font summary. Its click runs
            // DispatchAction kind 17 over the controller, the item and the dialog state.
            18 -> {
                val dialogState = first as MutableState<Any?>
                val controller = third as ProjectEditorViewModel
                val item = second as app.editor.TemplateEditorUserFontSummary
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The key covers the dialog state and both captured instances, so a different
                    // font summary item always gets its own callback.
                    val changed = composer.changed(dialogState) or composer.changedInstance(controller) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = DispatchAction(controller, item, dialogState, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    compose.ButtonKt.TextButton(onClick as () -> Unit, null, false, null, null, null, app.editor.EditorLabels.submitLabel,
                        composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 19 draws the apply button for a nullable Float. The button is disabled while
            // the value is null, for example before any number is entered, and its click runs
            // DispatchAction kind 15.
            19 -> {
                val value = first as Float?
                val onApply = third as Function1<Any?, Any?>
                val dialogState = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val enabled = value != null
                    // The value is part of the key, so each new Float rebuilds the callback and
                    // the click always applies the latest value.
                    val changed = composer.changed(value) or composer.changed(onApply)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = DispatchAction(value, onApply, dialogState, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    compose.ButtonKt.TextButton(onClick as () -> Unit, null, enabled, null, null, null, app.editor.EditorLabels.applyFloatLabel,
                        composer, 805306368, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 20 mirrors kind 19 for a nullable Int, using DispatchAction kind 12 and the
            // integer apply label.
            20 -> {
                val value = first as Int?
                val onApply = third as Function1<Any?, Any?>
                val dialogState = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val enabled = value != null
                    val changed = composer.changed(value) or composer.changed(onApply)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = DispatchAction(value, onApply, dialogState, 12)
                        composer.updateRememberedValue(onClick)
                    }
                    compose.ButtonKt.TextButton(onClick as () -> Unit, null, enabled, null, null, null, app.editor.EditorLabels.applyIntLabel,
                        composer, 805306368, 506)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 21 is the user font draft editor. It contains name and description fields and a
            // mode selector, followed either by one file picker and a size slider or by a list of
            // per-file editors with an add button. Every edit goes through onDraftChange with a
            // new draft built by the handler.
            21 -> {
                val draft = first as app.editor.TemplateEditorUserFontDraft
                val onDraftChange = third as Function1<Any?, Any?>
                val onPickFile = second as Function1<Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val modifier = Modifier
                    // heightIn is applied before verticalScroll, so the viewport is capped at 520
                    // dp and taller content scrolls inside it. The scroll state is remembered, so
                    // its position survives recomposition.
                    val scrollModifier = modifier.fillMaxWidth(1.0f).heightIn(max = Dp(520f))
                        .verticalScroll(compose.ScrollKt.rememberScrollState(composer))
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(Dp(12f)), Alignment.Start, composer, 6)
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
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    val name = draft.name
                    val defaultSize = draft.defaultFontSize
                    val mode = draft.mode
                    val files = draft.files
                    // Each field handler is keyed on onDraftChange and the draft instance. Since
                    // edits produce a new draft, every edit rebuilds the handlers so that they
                    // copy from the current draft.
                    val nameChanged = composer.changed(onDraftChange) or composer.changedInstance(draft)
                    var onNameChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (nameChanged || onNameChange === empty) {
                        // StyleChangeHandler kinds 0, 1, 2 and 3 serve the name, the description,
                        // the mode and the default size respectively, all over the same draft and
                        // callback.
                        onNameChange = app.editor.StyleChangeHandler(onDraftChange as (app.editor.TemplateEditorUserFontDraft) -> Unit, draft, 0)
                        composer.updateRememberedValue(onNameChange)
                    }
                    compose.OutlinedTextFieldKt.OutlinedTextField(name, onNameChange as (String) -> Unit, modifier.fillMaxWidth(1.0f), false, false, null,
                        app.editor.EditorLabels.nameLabel, null, null, null, false, null, null, null, true, 0, 0, null, null,
                        composer, 1573248, 12582912, 8257464)
                    val description = draft.description
                    val descriptionChanged = composer.changed(onDraftChange) or composer.changedInstance(draft)
                    var onDescriptionChange = composer.rememberedValue()
                    if (descriptionChanged || onDescriptionChange === empty) {
                        onDescriptionChange = app.editor.StyleChangeHandler(onDraftChange as (app.editor.TemplateEditorUserFontDraft) -> Unit, draft, 1)
                        composer.updateRememberedValue(onDescriptionChange)
                    }
                    compose.OutlinedTextFieldKt.OutlinedTextField(description, onDescriptionChange as (String) -> Unit, modifier.fillMaxWidth(1.0f), false, false, null,
                        app.editor.EditorLabels.descriptionLabel, null, null, null, false, null, null, null, false, 0, 2,
                        null, null, composer, 1573248, 805306368, 7864248)
                    app.editor.EditorComponents.sectionTitle("\u5b57\u4f53\u7c7b\u578b",
                        compose.PaddingKt.padding(modifier, 0.0f, 2f, 0.0f, 0.0f, 13), composer, 54, 0)
                    val modeChanged = composer.changedInstance(draft) or composer.changed(onDraftChange)
                    var onModeChange = composer.rememberedValue()
                    if (modeChanged || onModeChange === empty) {
                        onModeChange = app.editor.StyleChangeHandler(onDraftChange as (app.editor.TemplateEditorUserFontDraft) -> Unit, draft, 2)
                        composer.updateRememberedValue(onModeChange)
                    }
                    app.editor.EditorComponents.fontModeSelector(mode, onModeChange as Function1<Any?, Any?>, composer, 0)
                    // Only the Scalable mode takes this branch, and every other mode shows the
                    // per-file list. The two branches use distinct replace-group keys.
                    if (mode == app.editor.FontMode.Scalable) {
                        composer.startReplaceGroup(1965430463)
                        // The first file's name is shown, and an empty file list or a missing name
                        // both show the empty string.
                        val firstFile = files.firstOrNull() as app.editor.TemplateEditorUserFontFileDraft?
                        var fileName: String?
                        if (firstFile != null) {
                            fileName = firstFile.fileName
                        } else {
                            fileName = null
                        }
                        if (fileName == null) {
                            fileName = ""
                        }
                        // The single picker's callback is rebuilt only when onPickFile changes,
                        // because it always passes index 0.
                        val pickChanged = composer.changed(onPickFile)
                        var onPick = composer.rememberedValue()
                        if (pickChanged || onPick === empty) {
                            // app.editor.FilePickLambda kind 0 (no file holds it), written here: the
                            // single picker picks for file 0 (GUESS from its captures).
                            onPick = { onPickFile.invoke(0); Unit }
                            composer.updateRememberedValue(onPick)
                        }
                        app.editor.EditorComponents.fontFilePicker(fileName, onPick as Function0<Any?>, composer, 6)
                        app.editor.EditorComponents.sectionTitle("\u9ed8\u8ba4\u5b57\u4f53\u5927\u5c0f", null, composer, 6, 2)
                        // A defaultSize below 1 is shown as 1, which matches the 1.0f lower bound
                        // given to the Slider. For example, 0 or -3 both put the slider at 1.0f.
                        val sliderValue = (if (defaultSize < 1) 1 else defaultSize).toFloat()
                        val sizeChanged = composer.changed(onDraftChange) or composer.changedInstance(draft)
                        var onSizeChange = composer.rememberedValue()
                        if (sizeChanged || onSizeChange === empty) {
                            onSizeChange = app.editor.StyleChangeHandler(onDraftChange as (app.editor.TemplateEditorUserFontDraft) -> Unit, draft, 3)
                            composer.updateRememberedValue(onSizeChange)
                        }
                        // The range 1 to 200 with 198 steps gives 200 stops spaced exactly 1
                        // apart, so the slider moves in whole pixel sizes.
                        compose.SliderKt.Slider(sliderValue, onSizeChange as (Float) -> Unit, null, false, 1.0f..200.0f, 198, null, null,
                            composer, 196608, 460)
                        // The label uses the same floor as the slider, so a default size of 24
                        // reads "24 px" and 0 reads "1 px".
                        val sizeText = (if (defaultSize < 1) 1 else defaultSize).toString() + " px"
                        val sizeStyle = compose.MaterialTheme.getTypography(composer).bodySmall
                        val sizeColor = compose.ColorScheme.getOnSurfaceVariant(compose.MaterialTheme.getColorScheme(composer))
                        compose.TextKt.Text(sizeText, compose.PaddingKt.padding(modifier, 4f, 0.0f, 0.0f, 0.0f, 14), sizeColor, 0L, null, null, null,
                            0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 48, 0, 131064)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1966522748)
                        // The inner group wraps only the loop, so adding or removing files changes
                        // the slots inside it without shifting the add button's slots.
                        composer.startReplaceGroup(479078640)
                        val iterator = files.iterator()
                        var index = 0
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            val nextIndex = index + 1
                            // This is the same wrap guard as in the tab loop. A negative index
                            // would otherwise reach the file updaters, the pick lambda and the
                            // remove lambda.
                            if (index < 0) {
                                kotlin.collections.throwIndexOverflow()
                                throw NullPointerException()
                            }
                            val file = item as app.editor.TemplateEditorUserFontFileDraft
                            // removable is true only while the draft holds two or more files, so
                            // it is false when just one file remains.
                            val removable = files.size > 1
                            // Each per-file callback is keyed on the callback, the draft, the
                            // index and the file instance, so rows that shift position or change
                            // content get fresh callbacks.
                            val fileChanged = composer.changed(onDraftChange) or composer.changedInstance(draft) or composer.changed(index) or
                                composer.changedInstance(file)
                            var storedFileUpdate = composer.rememberedValue()
                            if (fileChanged || storedFileUpdate === empty) {
                                // StyleAliasUpdater kinds 0 and 1 build the two update paths for
                                // this file, each bound to its index and its current file draft.
                                val updater = app.editor.StyleAliasUpdater(onDraftChange as (app.editor.TemplateEditorUserFontDraft) -> Unit, draft, index, file, 0)
                                composer.updateRememberedValue(updater)
                                storedFileUpdate = updater
                            }
                            val updateFile = storedFileUpdate as Function1<Any?, Any?>
                            val detailsChanged = composer.changed(onDraftChange) or composer.changedInstance(draft) or
                                composer.changed(index) or composer.changedInstance(file)
                            var storedDetailsUpdate = composer.rememberedValue()
                            if (detailsChanged || storedDetailsUpdate === empty) {
                                val updater = app.editor.StyleAliasUpdater(onDraftChange as (app.editor.TemplateEditorUserFontDraft) -> Unit, draft, index, file, 1)
                                composer.updateRememberedValue(updater)
                                storedDetailsUpdate = updater
                            }
                            val updateFileDetails = storedDetailsUpdate as Function1<Any?, Any?>
                            val pickChanged = composer.changed(onPickFile) or composer.changed(index)
                            var storedPick = composer.rememberedValue()
                            if (pickChanged || storedPick === empty) {
                                // app.editor.FileIndexLambda kind 0 (no file holds it), written here: the
                                // row's picker picks for its own index.
                                val fileIndex = index
                                storedPick = { onPickFile.invoke(fileIndex); Unit }
                                composer.updateRememberedValue(storedPick)
                            }
                            val pickFile = storedPick as Function0<Any?>
                            val removeChanged = composer.changed(onDraftChange) or composer.changedInstance(draft) or composer.changed(index)
                            var storedRemove = composer.rememberedValue()
                            if (removeChanged || storedRemove === empty) {
                                // DeferredAction kind 4 removes the row's entry by capturing the
                                // draft and the index. It is rebuilt whenever either of them
                                // changes.
                                storedRemove = DeferredAction(onDraftChange, draft, index, 4)
                                composer.updateRememberedValue(storedRemove)
                            }
                            // Each row receives its index, its file draft, the removable flag and
                            // its four callbacks, with changed 0.
                            app.editor.EditorComponents.FixedSizeEditor(index, file, removable, updateFile, updateFileDetails,
                                pickFile, storedRemove as Function0<Any?>, composer, 0)
                            index = nextIndex
                        }
                        composer.endReplaceGroup()
                        val addChanged = composer.changed(onDraftChange) or composer.changedInstance(draft)
                        var onAdd = composer.rememberedValue()
                        if (addChanged || onAdd === empty) {
                            // a0.f2_2 kind 24 is the first commit's ActionThunk kind 24: an empty file
                            // draft appended at the draft's default size, floored at 1.
                            onAdd = app.action.ActionThunk(24, onDraftChange, draft)
                            composer.updateRememberedValue(onAdd)
                        }
                        // The add button spans the full width below the rows, and its click runs
                        // the action built just above it.
                        compose.ButtonKt.OutlinedButton(onAdd as () -> Unit, modifier.fillMaxWidth(1.0f), false, null, null, null, null,
                            app.editor.EditorLabels.addFileLabel, composer, 805306416, 508)
                        composer.endReplaceGroup()
                    }
                    // Closes the scrolling Column after whichever mode branch ran.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 22 is the dismiss and confirm row built by renderLayout.
            22 -> return this.renderLayout(p1, p2)
            // Kind 23 re-runs mainScreen with its back callback, setting the force bit. Kind 26
            // draws the same screen with a back callback it builds itself.
            23 -> {
                val state = first as app.firmware.SessionListViewModel
                val viewModel = third as app.firmware.DeviceViewModel
                val onBack = second as Function0<Any?>
                val composer = p1 as Composer
                app.ui4.MainScreenKt.mainScreen(state, viewModel, onBack, composer, updateChangedFlags(1))
                return Unit
            }
            // Kind 24 is one step of a nested scroll. p1 is the total delta wanted so far, and the
            // first field accumulates what has been consumed, so repeated calls scroll only the
            // remainder.
            24 -> {
                val consumed = first as kotlin.jvm.internal.Ref.FloatRef
                val scrollState = third as ScrollingLogic
                val scrollScope = second as NestedScrollScope
                val value = p1 as Float
                // Scroll by the part of the delta that has not been consumed yet.
                val delta = with(scrollState) { (value - consumed.element).reverseIfNeeded().toOffset() }
                // If scrollBy consumes 50 of the 70, consumed becomes 80. reverseIfNeeded is
                // applied on the way in and on the way out, so consumed stays in the same sign
                // convention as the wanted total.
                val scrolled = with(scrollState) {
                    scrollScope.scrollBy(delta, NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
                }
                consumed.element += scrolled
                return Unit
            }
            // Kinds 25 to 28 route to the tab row, the main screen with its own back callback, the
            // dialog panel and the date headline.
            25 -> return renderItems(p1, p2)
            26 -> return this.renderOptionalItem(p1, p2)
            27 -> return this.renderPanel(p1, p2)
            28 -> return this.renderStatus(p1, p2)
            else -> {
                // Every kind not listed above ends here, including 29, values above it and
                // negative values.
                // material3 MenuDefaults.Label's content Box (javap of 1.5.0-alpha13 `Label$lambda$0`): its sizes
                // are MenuKt's Kotlin-internal DropdownMenuItemDefaultMinWidth, DropdownMenuItemDefaultMaxWidth and
                // DropdownMenuGroupDefaultMinHeight (v6_2.i / j / k, public getters in the jar).
                val insets = first as PaddingValues
                // The alignment places the content inside a Box sized between the menu item's
                // minimum and maximum widths and at least the group's minimum height, with the
                // insets applied inside those bounds.
                val alignment = third as Alignment
                val content = second as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val minWidth = androidx.compose.material3.DropdownMenuItemDefaultMinWidth
                    val maxWidth = androidx.compose.material3.DropdownMenuItemDefaultMaxWidth
                    val minHeight = androidx.compose.material3.DropdownMenuGroupDefaultMinHeight
                    // sizeIn comes before padding, so the insets reduce the content area and do
                    // not add to the size limits.
                    val sizedModifier = Modifier.sizeIn(minWidth = minWidth, minHeight = minHeight, maxWidth = maxWidth).padding(insets)
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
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
                    compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // The content is invoked with changed 0 inside the box before the node is
                    // closed.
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
