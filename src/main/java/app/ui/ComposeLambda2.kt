// ComposeUiNode, LayoutWeightElement and maybeCachedBoxMeasurePolicy are internal to compose-ui / foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.ble.coroutine.ExecutionState
import app.layout.ScreenLayoutHolder
import app.ui7.TooltipIconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import app.ui7.SearchFieldContent
import app.display.DisplaySingletons
import app.ble.ui.StateUpdateAction
import androidx.compose.foundation.layout.RowScope
import app.ble.ui.ScreenContentLambda
import app.ble.ui.SegmentedOptionsLambda
import app.editor.EditorComponents
import app.editor.ImageElement
import app.editor.TextElement
import app.fetch.ImageHistoryViewModel
import app.firmware.FirmwareManager
import app.firmware.StateTransition
import app.i18n.StringResources
import app.update.StateFlowHolder
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.overlay.BoxHolder

/**
 * Shared composable lambda; [kind] selects which content is emitted.
 */
class ComposeLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each kind casts the five constructor slots to the types its branch needs. If an instance is
     * built with slots that don't match its kind, it fails with a ClassCastException or
     * NullPointerException at the first cast, before anything is emitted. In kind 1, p1 is the
     * current progress as a Long. In every other kind that reads p1, it is the composer. Only
     * kinds 2, 3, 6 and the else branch read p2 as the changed flags. Every branch except kind 7
     * ends by returning Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // The kind is not range-checked. Any value outside 0 to 7, negative ones included, runs
        // the else branch.
        when (kind) {
            0 -> {
                // Kind 0 passes its five slots and the composer straight to ActionIconRow. It
                // ignores p2 and passes updateChangedFlags(1) instead, so this branch makes no
                // skip decision of its own.
                val state = first as ExecutionState
                val firstAction = second as () -> Unit
                val secondAction = third as () -> Unit
                val thirdAction = fourth as () -> Unit
                val layoutHolder = fifth as ScreenLayoutHolder
                val composer = p1 as Composer
                ActionIcons.ActionIconRow(
                    state,
                    firstAction,
                    secondAction,
                    thirdAction,
                    layoutHolder,
                    composer,
                    updateChangedFlags(1),
                )
            }

            1 -> {
                // Kind 1 is a progress callback, not a composable. first holds the time of the
                // last forwarded update in a LongRef, so the throttle state lives in the caller's
                // object and carries over from one call to the next.
                val lastUpdate = first as Ref.LongRef
                val firmwareManager = second as FirmwareManager
                val key = third as String
                val progressRef = fourth as Ref.LongRef
                val label = fifth as String
                val current = p1 as Long
                // For example, with lastUpdate at 1000 ms, a call at 1050 ms is dropped, and a
                // call at 1100 ms is forwarded and moves lastUpdate to 1100. If lastUpdate starts
                // at 0, the first call always passes. A dropped progress value is not queued or
                // retried.
                val currentTimeMillis = System.currentTimeMillis()
                // Throttle updates to at most one per 100 ms.
                if (currentTimeMillis - lastUpdate.element >= 100L) {
                    // Each forwarded call builds a new StateTransition. It holds the progressRef
                    // object itself, not a snapshot of its element, together with label and the
                    // current value.
                    firmwareManager.updateFile(
                        key,
                        StateTransition(progressRef, label, current, 1),
                    )
                    // The timestamp moves only after updateFile returns. If updateFile throws,
                    // lastUpdate keeps its old value and the next call is tried again.
                    lastUpdate.element = currentTimeMillis
                }
                return Unit
            }

            2 -> {
                // Kind 2 emits three titled sections in order: a FlowRow of size options, a
                // single-choice segmented row for scaling, and a row of two rotation buttons.
                // viewModel and rotationState are shared by the FlowRow content, the segmented row
                // and both buttons.
                val sizeOptions = first as List<*>
                val stateHolder = second as StateFlowHolder
                val sizeState = third as MutableState<*>
                val viewModel = fourth as ImageHistoryViewModel
                val rotationState = fifth as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bit 0 and the low two bits of changed are passed to composer.R. When it returns
                // false nothing is emitted and composer.skipToGroupEnd() runs instead. The other composable
                // kinds use the same test.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each title text is looked up through StringResources.localized, using the
                    // literal as its key and no format arguments, and is styled with the theme's
                    // titleSmall.
                    val sizeTitle = StringResources.localized("屏幕尺寸", arrayOf(), composer)
                    compose.TextKt.Text(
                        sizeTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        compose.MaterialTheme.getTypography(composer).titleSmall,
                        composer, 0, 0, 131070,
                    )
                    // The same 8f gap separates the FlowRow items and the two rotation buttons
                    // below.
                    val spacing = 8f
                    val gridArrangement = compose.Arrangement.spacedBy(spacing)
                    val modifierCompanion = Modifier
                    // The FlowRow's content is a remembered composable lambda with key 2015463617
                    // that wraps ScreenContentLambda over all five state objects. The cast that
                    // gives it a FlowRowScope receiver is unchecked.
                    @Suppress("UNCHECKED_CAST")
                    compose.FlowLayoutKt.FlowRow(
                        modifierCompanion.fillMaxWidth(1.0f), gridArrangement, null, null, 0, 0,
                        compose.ComposableLambdaKt.rememberComposableLambda(2015463617, true, ScreenContentLambda(sizeOptions, stateHolder, sizeState, viewModel, rotationState),
                            composer, 54) .let { compose.asComposable<Function3<androidx.compose.foundation.layout.FlowRowScope, Composer, Int, Unit>>(it) },
                        composer, 1572918, 60,
                    )
                    compose.TextKt.Text(
                        StringResources.localized("图片缩放", arrayOf(), composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        compose.MaterialTheme.getTypography(composer).titleSmall,
                        composer, 0, 0, 131070,
                    )
                    // The 0f space is R8's placeholder for the default (bit 1).
                    compose.SegmentedButtonKt.SingleChoiceSegmentedButtonRow(
                        modifierCompanion.fillMaxWidth(1.0f),
                        0.0f,
                        compose.ComposableLambdaKt.rememberComposableLambda(-1422908879, true, SegmentedOptionsLambda(viewModel, rotationState, 0),
                            composer, 54),
                        composer,
                        390,
                        2,
                    )
                    // This third title belongs to the rotation buttons that follow. Its text is
                    // emitted before the row node is opened, so it sits beside the row rather than
                    // inside it.
                    compose.TextKt.Text(
                        StringResources.localized("旋转", arrayOf(), composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        compose.MaterialTheme.getTypography(composer).titleSmall,
                        composer, 0, 0, 131070,
                    )
                    // The rotation row is built by hand. Its policy, key hash, composition locals
                    // and materialized modifier are all computed before the node is opened,
                    // because the Updater calls after the node is opened attach them to whichever
                    // node was just created or reused.
                    val rowArrangement = compose.Arrangement.spacedBy(spacing)
                    val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
                    val rowPolicy = compose.RowKt.rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
                    // The compound key hash identifies this position in the composition and is
                    // stored on the node through SetCompositeKeyHash.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves any composed modifier elements against this composer
                    // before the result is set on the node.
                    val materializedModifier = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emit the layout node and apply its policy, locals and modifier.
                    composer.startReusableNode()
                    // composer.inserting decides between building a new node from factory and calling
                    // composer.useNode(). The property setters that follow run in both cases.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materializedModifier)
                    // Using `or` instead of `||` makes both change checks run on every pass. Each
                    // check reads its own slot, so short-circuiting would shift the slots that
                    // later reads depend on.
                    val firstChanged = composer.changedInstance(viewModel) or composer.changed(rotationState)
                    // The two rotation actions sit in consecutive remembered slots. Swapping these
                    // two blocks, or adding a remembered value between them, would pair each
                    // button with the other's stored action.
                    var firstRotation = composer.rememberedValue()
                    val empty = Composer.Empty
                    // A new StateUpdateAction is stored when viewModel or rotationState changed, or
                    // when nothing was stored yet. Otherwise the stored action is reused.
                    if (firstChanged || firstRotation === empty) {
                        // The first button's action is built with 2 and the second's with 3. That
                        // last argument is all that tells the two buttons' StateUpdateActions
                        // apart.
                        firstRotation = StateUpdateAction(viewModel, rotationState, 2)
                        composer.updateRememberedValue(firstRotation)
                    }
                    val onFirstRotation = firstRotation as () -> Unit
                    // This is the positive-weight check that Modifier.weight applies. The literal
                    // 1.0f passes it.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Each button gets LayoutWeightElement(1.0f, true), so the two share the row's
                    // width, less the 8f gap, equally. Each button's label is a shared composable
                    // taken from DisplaySingletons.
                    compose.ButtonKt.OutlinedButton(
                        onFirstRotation, LayoutWeightElement(1.0f, true), false, null, null, null, null,
                        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(DisplaySingletons.firstRotationLabel), composer, 805306368, 508,
                    )
                    // This repeats the change check for the second remembered slot. It must not be
                    // merged with the first check, because each slot read needs its own check.
                    val secondChanged = composer.changedInstance(viewModel) or composer.changed(rotationState)
                    var secondRotation = composer.rememberedValue()
                    if (secondChanged || secondRotation === empty) {
                        secondRotation = StateUpdateAction(viewModel, rotationState, 3)
                        composer.updateRememberedValue(secondRotation)
                    }
                    val onSecondRotation = secondRotation as () -> Unit
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    compose.ButtonKt.OutlinedButton(
                        onSecondRotation, LayoutWeightElement(1.0f, true), false, null, null, null, null,
                        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(DisplaySingletons.secondRotationLabel), composer, 805306368, 508,
                    )
                    // This matches composer.startReusableNode(). Every d0 in this class is closed by exactly one
                    // q(true) in the same branch.
                    composer.endNode()
                } else {
                    // When the composer reports the group can be skipped, the content emitted last
                    // time stays as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // Kind 3 puts content and an overlay in a box whose global position is reported
                // into sizeState. Here onDismiss comes from second and sizeState from third, which
                // is the order the five-argument Modifier constructor stores them in.
                val modifier = first as Modifier
                val sizeState = third as MutableState<*>
                val content = fourth as ComposableLambda
                val overlay = fifth as BoxHolder
                val onDismiss = second as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The positioning callback is remembered with no keys. A later composition
                    // with a different sizeState keeps the StateUpdater that was built with the
                    // first one.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        onPositioned = StateUpdater(sizeState, 18)
                        composer.updateRememberedValue(onPositioned)
                    }
                    val boxModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    // The box aligns its children at TopStart. Its second argument, true, makes
                    // the box pass its minimum constraints down to the content and the overlay.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materializedModifier)
                    // The content is emitted before the overlay, so within the box the overlay is
                    // drawn on top of it.
                    content.invoke(composer, 0)
                    // The overlay receives onDismiss and the changed value 6 from this branch.
                    overlay.render(onDismiss, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // Kinds 4 and 5 use the same forwarding pattern, for an image element and a text
                // element. The four handlers reach the editor in slot order, and p2 is not read.
                val element = first as ImageElement
                val firstHandler = second as (Any?) -> Unit
                val secondHandler = third as (Any?) -> Unit
                val thirdHandler = fourth as (Any?) -> Unit
                val fourthHandler = fifth as (Any?) -> Unit
                val composer = p1 as e1.n0_2
                EditorComponents.ImageElementEditor(
                    element,
                    firstHandler,
                    secondHandler,
                    thirdHandler,
                    fourthHandler,
                    composer,
                    e1.t_2.x(1),
                )
            }

            5 -> {
                val element = first as TextElement
                val firstHandler = second as (Any?) -> Unit
                val secondHandler = third as (Any?) -> Unit
                val thirdHandler = fourth as (Any?) -> Unit
                val fourthHandler = fifth as (Any?) -> Unit
                val composer = p1 as e1.n0_2
                EditorComponents.TextElementEditor(
                    element,
                    firstHandler,
                    secondHandler,
                    thirdHandler,
                    fourthHandler,
                    composer,
                    e1.t_2.x(1),
                )
            }


            6 -> {
                // Kind 6 builds a search row with three parts: a search icon, a text field that
                // takes the remaining width, and a clear button that is present only while the
                // query is non-empty. onClear comes from second and query from third, as the
                // five-argument FocusRequester constructor stores them.
                val focusRequester = first as FocusRequester
                val query = third as String
                val onQueryChange = fourth as (Any?) -> Unit
                val onClear = second as () -> Unit
                val placeholder = fifth as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifierCompanion = Modifier
                    val rowModifier = compose.PaddingKt.padding(modifierCompanion.fillMaxWidth(1.0f), 16f, 12f)
                    // Items are spaced 10f apart and centered vertically in the row, which is
                    // padded 16f and 12f on top of full width.
                    val rowPolicy = compose.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(10f), Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materializedModifier)
                    val searchIcon = Icons.Filled.Search
                    // The same onSurfaceVariant tint is computed again later for the clear icon,
                    // so the two icons match.
                    val iconTint = compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong()
                    // iconSize 22f is used for both the search icon and the clear button's inner
                    // icon. The clear button itself is 24f.
                    val iconSize = 22f
                    compose.IconKt.Icon(searchIcon, null, compose.SizeKt.size(modifierCompanion, iconSize), iconTint, composer, 432, 0)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weight makes the field take whatever width the search icon and clear
                    // button leave. focusRequester lets callers move focus into the field.
                    val fieldModifier = LayoutWeightElement(1.0f, true).focusRequester(focusRequester)
                    // TextStyle(color, fontSize), every other parameter defaulted (mask 16777212).
                    val textStyle = androidx.compose.ui.text.TextStyle(
                        color = compose.MaterialTheme.getColorScheme(composer).onSurface,
                        fontSize = compose.MaterialTheme.getTypography(composer).bodyLarge.fontSize,
                    )
                    // The cursor is a solid brush in the theme's primary color. Text uses
                    // onSurface at bodyLarge's font size.
                    val cursorBrush = compose.SolidColor.create(compose.MaterialTheme.getColorScheme(composer).primary.value.toLong())
                    // The decoration box is SearchFieldContent's innerField (the hint under the
                    // field while the query is empty), itself a composable lambda (a second
                    // rememberComposableLambda around it fails its block's arity-3 cast).
                    val decoration: @androidx.compose.runtime.Composable (@androidx.compose.runtime.Composable () -> Unit) -> Unit =
                        { innerTextField -> SearchFieldContent(query, placeholder, 0).innerField(innerTextField) }
                    // onQueryChange is stored as (Any?) -> Unit and cast unchecked to (String) ->
                    // Unit. BasicTextField passes it String values only.
                    @Suppress("UNCHECKED_CAST")
                    compose.BasicTextFieldKt.BasicTextField(
                        query, onQueryChange as (String) -> Unit, fieldModifier, false, false, textStyle,
                        // KeyboardOptions with only imeAction given (3 = Search), mask 119.
                        androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Search),
                        null, true, 0, 0, null, null, null, cursorBrush,
                        decoration,
                        composer, 102236160, 16024,
                    )
                    // Each branch opens a replace group with its own key. Switching between an
                    // empty and a non-empty query therefore adds or removes the clear button
                    // without disturbing the slots around it. For example, typing one character
                    // makes the length 1 and brings the button in, and clearing the text makes it
                    // 0 and removes it.
                    if (query.length > 0) {
                        composer.startReplaceGroup(165846202)
                        val clearIcon = Icons.Filled.Clear
                        val clearLabel = StringResources.localized("清空搜索", arrayOf(), composer)
                        val clearTint = compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong()
                        // The localized label is passed with onClear. The clear button is sized
                        // 24f and its icon 22f.
                        TooltipIconButton(
                            clearIcon, clearLabel, onClear, compose.SizeKt.size(modifierCompanion, 24f), false,
                            clearTint, null, 0, null, compose.SizeKt.size(modifierCompanion, iconSize), null,
                            composer, 1575936, 6, 2960,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(166238724)
                        composer.endReplaceGroup()
                    }
                    // This closes the row node opened by startReusableNode in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // An instance of kind 7 fails as soon as it is invoked, before any slot is read.
            7 -> {
                // material3's DatePicker lambda (R8 merged it here): its body calls DatePicker's private functions, and no caller in the program constructs it.
                throw IllegalStateException("ComposeLambda2 kind 7 is not written")
            }

            else -> {
                // material3 1.4's DateEntryContainer column (DatePickerKt$DateEntryContainer$2$1 and its
                // headline box $2$1$1$1$1, javap of the served 1.4.0; public API only): the headline
                // (first) and the mode toggle (second) in a row, the title (third) only counted, the
                // DatePickerColors (fourth) giving the divider's colour, the headline's TextStyle
                // (fifth). No caller in the program constructs it.
                // All three content slots may be null, and the row and divider choices below
                // depend on which ones are present.
                val leadingContent: Function2<Composer, Int, Unit>? = compose.asComposable(first)
                // first and second go through asComposable and may end up null. Null means the
                // slot is absent, and that absence drives the arrangement and group choices below.
                val trailingContent: Function2<Composer, Int, Unit>? = compose.asComposable(second)
                // extraContent is never invoked here. It counts only toward whether the divider is
                // drawn.
                val extraContent = third
                // The colors and the text style are cast without a null check, so both must be
                // present even when all three content slots are null.
                val colors = fourth as androidx.compose.material3.DatePickerColors
                val textStyle = fifth as androidx.compose.ui.text.TextStyle
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifierCompanion = Modifier
                    val columnModifier = modifierCompanion.fillMaxWidth(1.0f)
                    // The outer column stacks the header row and the optional divider from the
                    // top, aligned to the start.
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(columnModifier)
                    // The same factory builds both the outer column and the inner row.
                    val factory = ComposeUiNode.Constructor
                    // Two nodes are opened here, an outer column and then a row inside it, so two
                    // endNode calls must close them later.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materializedModifier)
                    // Both slots present gives SpaceBetween. Only leading gives Start. Only trailing,
                    // or neither, falls through to End.
                    val rowArrangement = if (leadingContent != null && trailingContent != null) {
                        Arrangement.SpaceBetween
                    } else if (leadingContent != null) {
                        Arrangement.Start
                    } else {
                        Arrangement.End
                    }
                    val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
                    // The row centers its children vertically. Its arrangement comes from the
                    // choice above, and its changed value is 48.
                    val rowPolicy = compose.RowKt.rowMeasurePolicy(rowArrangement, Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterializedModifier = composer.materialize(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, rowLocalMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, rowKeyHash)
                    compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, rowMaterializedModifier)
                    // Leading content is wrapped with textStyle through ProvideTextStyle, in a box
                    // taking the row's remaining width (the r1.a_2 kind 4 lambda). Trailing content
                    // is invoked directly with no style.
                    if (leadingContent != null) {
                        composer.startReplaceGroup(-516028300)
                        // The leading content is provided with textStyle and wrapped in
                        // DateHeadlineBox, under the remembered composable lambda key -738208900.
                        compose.TextKt.ProvideTextStyle(textStyle, compose.ComposableLambdaKt.rememberComposableLambda(-738208900, DateHeadlineBox(leadingContent), composer), composer, 48)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-515838022)
                        composer.endReplaceGroup()
                    }
                    // The trailing branch opens its group here, and the single endReplaceGroup
                    // below closes it whichever way the test went. The leading branch closes its
                    // own group.
                    if (trailingContent == null) {
                        composer.startReplaceGroup(-515799087)
                    } else {
                        composer.startReplaceGroup(260455984)
                        trailingContent.invoke(composer, 0)
                    }
                    // This endReplaceGroup closes whichever group the trailing branch above opened.
                    // The endNode after it closes the inner row, and the one at the end closes the
                    // outer column.
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The divider is skipped only when all three slots are null. For example, with
                    // just extraContent present, the row is emitted empty with End arrangement and
                    // the divider is still drawn beneath it.
                    if (extraContent == null && leadingContent == null && trailingContent == null) {
                        composer.startReplaceGroup(-250277930)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-250360576)
                        // Only the divider color is given, taken from colors.dividerColor. Its
                        // thickness and modifier are left at their defaults.
                        compose.DividerKt.HorizontalDivider(null, 0.0f, colors.dividerColor.value.toLong(), composer, 0, 3)
                        composer.endReplaceGroup()
                    }
                    // This closes the outer column, so every node this branch opened is now
                    // closed.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Kinds 0, 4, 5 and the else branch reach this return. The other kinds return inside their
        // own branches, or throw.
        return Unit
    }

    /**
     * This form takes the three middle slots typed as functions, drops `ignored`, and keeps every
     * slot in its position, with kind last.
     */
    constructor(
        first: Any?,
        second: Function<*>?,
        third: Function<*>?,
        fourth: Function<*>?,
        fifth: Any?,
        ignored: Int,
        kind: Int,
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * This builds kind 3 with its arguments reordered into the slots kind 3 reads. Nulls are
     * accepted here, but kind 3's casts are non-null, so a null argument fails only when the
     * instance is invoked.
     */
    constructor(
        modifier: Modifier?,
        sizeState: MutableState<*>?,
        content: ComposableLambda?,
        overlay: Any?,
        onDismiss: (() -> Unit)?,
    ) : this(modifier, onDismiss, sizeState, content, overlay, 3)

    /**
     * This builds kind 6: onClear goes to second, query to third, onQueryChange to fourth and
     * placeholder to fifth. As with kind 3, nulls fail only when the instance is invoked.
     */
    constructor(
        focusRequester: FocusRequester?,
        query: String?,
        onQueryChange: ((Any?) -> Unit)?,
        onClear: (() -> Unit)?,
        placeholder: String?,
    ) : this(focusRequester, onClear, query, onQueryChange, placeholder, 6)
}

/**
 * material3 1.4's DateEntryContainer headline box (DatePickerKt$DateEntryContainer$2$1$1$1$1, R8's
 * r1.a_2 kind 4): Box(Modifier.weight(1f)) { headline() } in the container's row.
 */
private class DateHeadlineBox(private val headline: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> {
    /**
     * Emits one box inside the header row and then the headline inside it. The weight of 1 with
     * fill makes the box take the row's free width, which pushes the trailing content to the end.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val boxModifier = LayoutWeightElement(1.0f, true)
            // Unlike kind 3's box, this one passes false, so the box's minimum constraints are not
            // forced onto the headline.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
            compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
            compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            compose.Updater.set(ComposeUiNode.SetModifier, composer, materializedModifier)
            // The headline is invoked with changed set to 0, so it makes its own skip decision.
            headline.invoke(composer, 0)
            // This closes the box node opened above. Any node the headline emitted is already
            // closed by then.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
