/*
 * Runs one of several Compose UI bodies behind a single three-argument function, called as
 * (argument, Composer, changed flags). caseId chooses the body, and the four untyped fields hold
 * its captured values, which each case casts back. The secondary constructors fix caseId and place
 * their arguments in the slots that cases 0, 7, 9 and 4 read. Except in case 3, each body asks the
 * composer through shouldExecute whether to run, and otherwise skips to its group end. Case 3
 * returns a Modifier that draws a text cursor through drawCursor; the other bodies return Unit,
 * and an unknown caseId throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyListState
import app.action.PreviewClickLambda
import app.filter.SelectionToggleLambda
import app.selection.SelectionMenu
import app.model.MenuModel
import app.editor.TemplateEditorUiState
import app.editor.ImageElement as EditorElementState
import app.editor.TemplateEditorElementSnapshot as EditorElementRef
import app.editor.TextElement as FontSpec
import app.editor.TemplateEditorUserFontSummary as FontEntry
import app.editor.EffectParamUpdater as ElementUpdateLambda
import app.editor.RotationAction as ElementActionLambda
import app.editor.SwitchLambda as PairActionLambda
import app.editor.FontPropertyUpdater as FontSettingsLambda
import app.ui.ReceiverDispatcher as EditorFunctionReference
import app.editor.FontCatalogs
import app.editor.TemplateEditorControls
import app.editor.id
import app.editor.source
import app.editor.userFontName
import app.editor.key
import app.editor.displayName
import app.editor.fontSaving
import app.editor.userFonts
import app.editor.fontEntries
import app.editor.fontCatalogLoading
import app.editor.projectFontEntry
import app.editor.fontCatalog
import app.editor.TemplateEditorUploadBitmap
import app.editor.ProjectEditorViewModel as TemplateEditorViewModel
import app.firmware2.ScreenSize
import app.firmware2.ImageConfig as ScreenSizeSelection
import app.i18n.StringResources
import app.ble.coroutine.ExecutionState as EntrySource
import kotlinx.coroutines.flow.StateFlow

/**
 * Composable lambda shared by several screens; [caseId] selects which body runs.
 * [fieldA]..[fieldD] hold the values captured by that body.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaCase(
    @JvmField val fieldA: Any?,
    @JvmField val fieldB: Any?,
    @JvmField val fieldC: Any?,
    @JvmField val fieldD: Any?,
    @JvmField val caseId: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a case-0 instance. collapsedAction goes to fieldA, primaryAction to fieldB,
     * secondaryAction to fieldC and entrySource to fieldD, which is the order case 0 casts them
     * back in. Swapping two of these would wire a click to the wrong button.
     */
    constructor(
        collapsedAction: () -> Unit,
        primaryAction: () -> Unit,
        entrySource: EntrySource,
        secondaryAction: () -> Unit
    ) : this(collapsedAction, primaryAction, secondaryAction, entrySource, 0)

    /**
     * Builds a case-7 context menu item: onClick goes to fieldA, label to fieldB and trailing to
     * fieldD. menuDefaults lands in fieldC, which case 7 does not read.
     */
    constructor(
        label: (Any?, Any?) -> Any?,
        menuDefaults: Any?,
        trailing: ((Any?, Any?, Any?) -> Any?)?,
        onClick: () -> Unit
    ) : this(onClick, label, menuDefaults, trailing, 7)

    /**
     * Builds a case-9 selection menu with onDone in fieldA, options in fieldB, listState in fieldC
     * and the selection state in fieldD. Case 8 expects options, listState, selection and a
     * visibility state in fieldA to fieldD instead, set through the primary constructor.
     */
    constructor(
        options: List<*>,
        onDone: () -> Unit,
        listState: androidx.compose.foundation.lazy.LazyListState,
        selection: MutableState<Any?>
    ) : this(onDone, options, listState, selection, 9)

    /**
     * Builds a case-4 element panel with onClose in fieldA, then viewModel, element and elementRef
     * in fieldB to fieldD.
     */
    constructor(
        viewModel: TemplateEditorViewModel,
        element: EditorElementState,
        onClose: () -> Unit,
        elementRef: EditorElementRef
    ) : this(onClose, viewModel, element, elementRef, 4)

    /**
     * Every case casts composerArg to Composer and flagsArg to Int. arg is read only by case 0 (a
     * Boolean), case 3 (a Modifier), case 5 (a BoxWithConstraintsScope) and case 7
     * (ContextMenuColors). A value of the wrong type fails at the cast with ClassCastException.
     */
    override fun invoke(arg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Starting point for the size and width modifiers in cases 0, 2 and 5; case 3 may
        // overwrite it with the cursor-drawing modifier.
        var modifier: Modifier = Modifier
        // rememberedValue returns Composer.Empty for a slot that was never written. Every remember
        // block below compares against it with ===, so the first composition always stores a
        // value.
        val empty = Composer.Empty
        when (caseId) {
            0 -> {
                val collapsedAction = fieldA as () -> Unit
                val primaryAction = fieldB as () -> Unit
                val entrySource = fieldD as EntrySource
                val secondaryAction = fieldC as () -> Unit
                val expanded = arg as Boolean
                val composer = composerArg as Composer
                var changed = flagsArg as Int
                // When the caller passed no state for expanded (bits 1 and 2 clear), the composer
                // compares it with its last value and records 4 if it differs or 2 if it is the
                // same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(expanded)) 4 else 2
                }
                // Skipping is possible only when the masked flags equal 18. For example, an
                // incoming 16 plus 2 for an unchanged expanded gives 18 with bit 0 clear, so
                // shouldExecute gets false. Any other pattern, such as 4 after expanded flips,
                // passes true and runs the body.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Expanded shows a row with primaryAction's button and possibly
                    // secondaryAction's button; collapsed shows only collapsedAction's button.
                    if (expanded) {
                        // Each branch opens a replace group under its own key and closes it before
                        // leaving, so flipping expanded replaces the old branch's slots instead of
                        // reading them as the new branch's.
                        composer.startReplaceGroup(2283508)
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        // The row's children are spaced 12 dp apart and aligned to the top; this
                        // policy is written into the node below.
                        val rowPolicy = compose.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(12f), androidx.compose.ui.Alignment.Top, composer, 6)
                        // From here the row's layout node is emitted by hand. The key hash, locals
                        // and materialized modifier are computed first; then a reusable node is
                        // started, created when inserting or reused otherwise, and the policy,
                        // locals, key hash and modifier are written into it. The buttons composed
                        // before the matching endNode become its children.
                        val compositeKeyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(rowModifier)
                        val constructor = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        // inserting is true on the first composition, so a new node is created; on
                        // later passes useNode steps onto the node already held in the slot table.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
                        compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                        compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compositeKeyHash)
                        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                        compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // A weight of 1 with fill true lets the two buttons split the row width
                        // equally after the 12 dp gap when the second one shows; alone, this
                        // button takes all of it.
                        val primaryWeight = LayoutWeightElement(1.0f, true)
                        val verticalPadding = 14f
                        compose.ButtonKt.Button(
                            primaryAction, primaryWeight, false, null, null, null, null,
                            androidx.compose.foundation.layout.PaddingValues(vertical = androidx.compose.ui.unit.Dp(verticalPadding)), ActionButtonRows.doneButtonRow,
                            composer, 817889280, 380
                        )
                        // The second button is composed only while entrySource.failedTasks has
                        // entries. The else branch still opens and closes an empty group, so both
                        // paths leave the same group shape.
                        if (!entrySource.failedTasks.isEmpty()) {
                            composer.startReplaceGroup(-597246474)
                            if (!(1.0f > 0.0)) {
                                throw IllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            val secondaryWeight = LayoutWeightElement(1.0f, true)
                            val secondaryPadding = androidx.compose.foundation.layout.PaddingValues(vertical = androidx.compose.ui.unit.Dp(verticalPadding))
                            // This button differs from the first only in its colors: the container
                            // color is the theme's tertiary color, passed as its raw packed Long
                            // value.
                            compose.ButtonKt.Button(
                                secondaryAction, secondaryWeight, false, null,
                                compose.ButtonDefaults.buttonColors(compose.MaterialTheme.getColorScheme(composer).tertiary.value.toLong(), 0L, 0L, 0L, composer, 14), null, null,
                                secondaryPadding, ActionButtonRows.retryFailedButtonRow,
                                composer, 817889280, 364
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-596428446)
                            composer.endReplaceGroup()
                        }
                        // endNode closes the row node started above and has to come before
                        // endReplaceGroup, since the node sits inside that group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // The collapsed branch emits no row node, only a single button.
                        composer.startReplaceGroup(3988043)
                        val buttonModifier = modifier.fillMaxWidth(1.0f)
                        val buttonPadding = androidx.compose.foundation.layout.PaddingValues(vertical = androidx.compose.ui.unit.Dp(14f))
                        // A full-width button for collapsedAction, with its container in the
                        // theme's secondary color and 14 dp vertical padding like the expanded
                        // buttons.
                        compose.ButtonKt.Button(
                            collapsedAction, buttonModifier, false, null,
                            compose.ButtonDefaults.buttonColors(compose.MaterialTheme.getColorScheme(composer).secondary.value.toLong(), 0L, 0L, 0L, composer, 14), null, null,
                            buttonPadding, ActionButtonRows.cancelQueuedButtonRow,
                            composer, 817889328, 364
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    // Keeps everything this body composed last time, without re-running it.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // A null optionalAction removes the middle item and its divider; the first and
                // last items do not depend on it.
                val optionalAction = fieldA as (() -> Unit)?
                val lastAction = fieldB as () -> Unit
                // menuModel only feeds the first item's text lambda.
                val menuModel = fieldC as MenuModel
                // expandedState is handed to both DismissCallback instances built below, together
                // with the action each one runs.
                val expandedState = fieldD as MutableState<Any?>
                val composer = composerArg as Composer
                val changed = flagsArg as Int
                // This body takes no argument of its own, so only bits 0 and 4 are checked.
                // changed=16 lets the composer skip, while changed=17 runs, because 17 and 0x11 is
                // 17, not 16.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // rememberComposableLambda keeps one lambda instance under this key and swaps
                    // in the new MenuItemTextLambda on each pass, so the item receives a stable
                    // text lambda across recompositions.
                    val firstText = compose.ComposableLambdaKt.rememberComposableLambda(-2066943821, true, MenuItemTextLambda(3, menuModel), composer, 54)
                    // The first item's click handler is remembered without any key, so it is built
                    // once for this slot and never replaced.
                    var firstClick = composer.rememberedValue()
                    if (firstClick === empty) {
                        firstClick = a5.a_2(14)
                        composer.updateRememberedValue(firstClick)
                    }
                    compose.AndroidMenu_androidKt.DropdownMenuItem(
                        firstText, firstClick as () -> Unit, null, EditorComposableSingletons.firstMenuItemIcon,
                        false, null, null, composer, 199734, 468
                    )
                    // The optional item, followed by the divider, appears only when
                    // optionalAction is non-null. The last item is always shown.
                    if (optionalAction != null) {
                        composer.startReplaceGroup(-1930009268)
                        val optionalText = EditorComposableSingletons.optionalMenuItemText
                        // Keyed on optionalAction: a different action produces a new
                        // DismissCallback, and an equal one reuses the stored callback.
                        val optionalChanged = composer.changed(optionalAction)
                        var optionalClick = composer.rememberedValue()
                        if (optionalChanged || optionalClick === empty) {
                            // MenuItemClickLambda is R8's DismissCallback: kinds 0 and 1 close the
                            // menu, then run the action.
                            optionalClick = DismissCallback(optionalAction as Function0<Any?>, expandedState, 0)
                            composer.updateRememberedValue(optionalClick)
                        }
                        compose.AndroidMenu_androidKt.DropdownMenuItem(
                            optionalText, optionalClick as () -> Unit, null,
                            EditorComposableSingletons.optionalMenuItemIcon, false, null, null, composer, 3078, 500
                        )
                        // The divider separates the optional item from the last one, so it exists
                        // only in this branch.
                        compose.DividerKt.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                        composer.endReplaceGroup()
                    } else {
                        // An empty group under a distinct key keeps the slot layout after this
                        // point the same whether optionalAction is null or not.
                        composer.startReplaceGroup(-1929714241)
                        composer.endReplaceGroup()
                    }
                    val lastText = EditorComposableSingletons.lastMenuItemText
                    // The last item's callback is rebuilt only when lastAction changes; it uses
                    // kind 1 where the optional item uses kind 0.
                    val lastChanged = composer.changed(lastAction)
                    var lastClick = composer.rememberedValue()
                    if (lastChanged || lastClick === empty) {
                        lastClick = DismissCallback(lastAction as Function0<Any?>, expandedState, 1)
                        composer.updateRememberedValue(lastClick)
                    }
                    compose.AndroidMenu_androidKt.DropdownMenuItem(
                        lastText, lastClick as () -> Unit, null, EditorComposableSingletons.lastMenuItemIcon,
                        false, null, null, composer, 3078, 500
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // onPick runs on a tap of the card. previewBitmap holds an ImageBitmap or null,
                // loading holds a Boolean, and screenSize holds a ScreenSizeSelection.
                val onPick = fieldA as () -> Unit
                val previewBitmap = fieldB as State<Any?>
                val loading = fieldC as State<Any?>
                val screenSize = fieldD as MutableState<Any?>
                val composer = composerArg as Composer
                val changed = flagsArg as Int
                // Same skip check as case 1: only bits 0 and 4 of changed matter here.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fillMaxSize = Modifier.fillMaxSize(1.0f)
                    val themeLocal = androidx.compose.material3.MaterialTheme
                    // The card fills its parent, is clipped to the theme's small shape and is
                    // painted surfaceVariant. RectangleShape suffices for the background because
                    // the clip has already shaped the area.
                    val cardModifier = compose.BackgroundKt.background(
                        fillMaxSize.clip(compose.MaterialTheme.getShapes(composer).small),
                        compose.MaterialTheme.getColorScheme(composer).surfaceVariant.value.toLong(), androidx.compose.ui.graphics.RectangleShape
                    )
                    // The click wrapper is keyed on onPick, so a new onPick replaces it and an
                    // equal one reuses the stored PreviewClickLambda.
                    val pickChanged = composer.changed(onPick)
                    var clickHandler = composer.rememberedValue()
                    if (pickChanged || clickHandler === empty) {
                        clickHandler = PreviewClickLambda(1, onPick)
                        composer.updateRememberedValue(clickHandler)
                    }
                    // The whole card, with the background already applied, becomes the tap target
                    // for the remembered handler.
                    val clickableModifier = cardModifier.clickable(onClick = clickHandler as () -> Unit)
                    // The box centers its single child and does not pass its minimum constraints
                    // on to it.
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                    // The same hand-built node emission as in case 0, here for the centered box;
                    // the endNode after the content closes it.
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(clickableModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compositeKeyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // Content priority: a bitmap wins, then the loading spinner, then a text
                    // message. loading is read only when there is no bitmap; for example, a null
                    // bitmap with loading true shows the spinner.
                    val bitmap = previewBitmap.value as androidx.compose.ui.graphics.ImageBitmap?
                    if (bitmap != null) {
                        composer.startReplaceGroup(-168876657)
                        // The image is clipped to the same small shape and scaled with
                        // ContentScale.Fit, so it keeps its aspect ratio inside the card; its
                        // description comes from StringResources.get.
                        compose.ImageKt.Image(
                            bitmap, StringResources.get("\u9884\u89c8", arrayOf(), composer),
                            fillMaxSize.clip(compose.MaterialTheme.getShapes(composer).small), androidx.compose.ui.layout.ContentScale.Fit, composer, 24576
                        )
                        composer.endReplaceGroup()
                    } else if (loading.value as Boolean) {
                        composer.startReplaceGroup(1241492948)
                        // A 28 dp spinner is centered by the box policy.
                        compose.ProgressIndicatorKt.CircularProgressIndicator(modifier.size(androidx.compose.ui.unit.Dp(28f)), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-168241932)
                        val message: String
                        // Without a preset, a fixed prompt is shown. With one, contentWidth and
                        // contentHeight fill the two %s placeholders of the format string, in that
                        // order. Each inner branch has its own group because both call
                        // StringResources.get with the composer.
                        if (!(screenSize.value as ScreenSizeSelection).hasPreset()) {
                            composer.startReplaceGroup(1241502089)
                            message = StringResources.get(
                                "\u8bf7\u5148\u5728\u4e0b\u65b9\u9009\u62e9\u5c4f\u5e55\u5c3a\u5bf8",
                                arrayOf(), composer
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1241505444)
                            message = StringResources.get(
                                "%s \u00d7 %s\n\u70b9\u51fb\u9009\u62e9\u56fe\u7247",
                                arrayOf(
                                    (screenSize.value as ScreenSizeSelection).contentWidth(),
                                    (screenSize.value as ScreenSizeSelection).contentHeight()
                                ),
                                composer
                            )
                            composer.endReplaceGroup()
                        }
                        // The message is centered bodySmall text in onSurfaceVariant.
                        val bodyStyle = compose.MaterialTheme.getTypography(composer).bodySmall
                        compose.TextKt.Text(
                            message, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L,
                            androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the card node opened before the content branches.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // foundation's TextFieldCursorKt.cursor composed factory (javap of 1.10.0 `cursor$lambda$0`), over the
                // Kotlin-internal LegacyTextFieldState and CursorAnimationState (h0.o0_2, q0.h_2).
                val colorHolder = fieldA as androidx.compose.ui.graphics.Brush
                // fieldState supplies the focus flag checked below and the layout result that
                // drawCursor uses to place the cursor.
                val fieldState = fieldB as androidx.compose.foundation.text.LegacyTextFieldState
                val textValue = fieldC as androidx.compose.ui.text.input.TextFieldValue
                // offsetMapping converts the selection offset into a position in the transformed
                // text when drawing.
                val offsetMapping = fieldD as androidx.compose.ui.text.input.OffsetMapping
                val inputModifier = arg as Modifier
                val composer = composerArg as Composer
                // Unlike the other cases, this body has no shouldExecute check and no
                // skipToGroupEnd: it runs in full on every call and must return a Modifier.
                flagsArg as Int
                // This outer group wraps the whole body and is closed just before the return,
                // after whichever inner branch ran.
                composer.startReplaceGroup(-84507373)
                // Reading the blink flag through consume makes this composition depend on it, so a
                // change of LocalCursorBlinkEnabled recomposes here.
                val flag = composer.consume(androidx.compose.ui.platform.LocalCursorBlinkEnabled) as Boolean
                val flagChanged = composer.changed(flag)
                var remembered = composer.rememberedValue()
                if (flagChanged || remembered === empty) {
                    remembered = androidx.compose.foundation.text.input.internal.CursorAnimationState(flag)
                    composer.updateRememberedValue(remembered)
                }
                // The holder is rebuilt whenever the cursor-blink flag changes, so its
                // contents follow that flag.
                val holder = remembered as androidx.compose.foundation.text.input.internal.CursorAnimationState
                // 16L marks an unspecified color
                val colorSpecified = if (colorHolder is androidx.compose.ui.graphics.SolidColor && colorHolder.value.value == 16UL) 0 else 1
                // All four conditions must hold before the draw block is attached: the window
                // focused, the field focused, a collapsed selection, and a specified color. If any
                // one fails, the modifier passed in is not used and the starting modifier is returned.
                if (composer.consume(androidx.compose.ui.platform.LocalWindowInfo).isWindowFocused && fieldState.hasFocus &&
                    textValue.selection.collapsed && colorSpecified != 0
                ) {
                    composer.startReplaceGroup(-707487962)
                    // text and selectionRange become LaunchedEffect keys: a change to either
                    // cancels the running effect and starts a new one from the same holder.
                    val text = textValue.annotatedString
                    val selectionRange = textValue.selection
                    // changedInstance compares by identity, so the effect lambda is rebuilt only
                    // when a new CursorAnimationState replaces the old one.
                    val holderChanged = composer.changedInstance(holder)
                    var effect = composer.rememberedValue()
                    if (holderChanged || effect === empty) {
                        effect = app.action.StateMachineLambda(holder, null, 8)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect runs while this branch stays in composition and is cancelled when
                    // any of the four conditions fails and the else branch takes over.
                    @Suppress("UNCHECKED_CAST")
                    compose.EffectsKt.LaunchedEffect(text, selectionRange, effect as suspend (Any?) -> Unit, composer)
                    // The draw block is rebuilt when any captured value changes: holder,
                    // offsetMapping and fieldState by identity, textValue and the brush by
                    // equality. The non-short-circuit or makes all five calls run on every pass,
                    // so each one keeps its own slot.
                    val anyChanged = composer.changedInstance(holder) or composer.changedInstance(offsetMapping) or composer.changed(textValue) or
                        composer.changedInstance(fieldState) or composer.changed(colorHolder)
                    var drawBlock = composer.rememberedValue()
                    if (anyChanged || drawBlock === empty) {
                        // The block captures the five values. drawCursor draws the field content
                        // first, then the blinking line.
                        val block: androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit = {
                            drawCursor(holder, offsetMapping, textValue, fieldState, colorHolder)
                        }
                        composer.updateRememberedValue(block)
                        drawBlock = block
                    }
                    // The draw block wraps the incoming modifier, so the returned modifier still
                    // carries everything inputModifier had.
                    @Suppress("UNCHECKED_CAST")
                    modifier = inputModifier.drawWithContent(drawBlock as androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit)
                    composer.endReplaceGroup()
                } else {
                    // An empty group under its own key keeps the slot layout the same when the
                    // cursor is not drawn.
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // This is the only case that returns something other than Unit.
                return modifier
            }
            4 -> {
                val viewModel = fieldB as TemplateEditorViewModel
                val element = fieldC as EditorElementState
                // onClose is the section's 更换图片 (EditorPanelProvider's onPickImage: ImagePanel hands it on).
                val onClose = fieldA as () -> Unit
                val elementRef = fieldD as EditorElementRef
                val composer = composerArg as Composer
                val changed = flagsArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Six remember slots follow in a fixed order, and each rememberedValue reads
                    // the next one. Removing, reordering or making one conditional would pair
                    // stored callbacks with the wrong call sites. The or chains evaluate every
                    // changedInstance call for the same reason.
                    val firstChanged = composer.changedInstance(element) or composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var firstUpdate = composer.rememberedValue()
                    if (firstChanged || firstUpdate === empty) {
                        // ElementUpdateLambda with kinds 7, 8 and 0 gives three value-taking
                        // callbacks, each rebuilt when element, viewModel or elementRef is a new
                        // instance.
                        firstUpdate = ElementUpdateLambda(element, viewModel, elementRef, 7)
                        composer.updateRememberedValue(firstUpdate)
                    }
                    val onFirstUpdate = firstUpdate as (Any?) -> Unit
                    val secondChanged = composer.changedInstance(element) or composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var secondUpdate = composer.rememberedValue()
                    if (secondChanged || secondUpdate === empty) {
                        secondUpdate = ElementUpdateLambda(element, viewModel, elementRef, 8)
                        composer.updateRememberedValue(secondUpdate)
                    }
                    val onSecondUpdate = secondUpdate as (Any?) -> Unit
                    val thirdChanged = composer.changedInstance(element) or composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var thirdUpdate = composer.rememberedValue()
                    if (thirdChanged || thirdUpdate === empty) {
                        thirdUpdate = ElementUpdateLambda(element, viewModel, elementRef, 0)
                        composer.updateRememberedValue(thirdUpdate)
                    }
                    val onThirdUpdate = thirdUpdate as (Any?) -> Unit
                    val refChanged = composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var refAction = composer.rememberedValue()
                    if (refChanged || refAction === empty) {
                        // Keyed only on viewModel and elementRef. elementRef.item is read when the
                        // callback is built, so a new item under the same elementRef instance
                        // keeps the old one.
                        refAction = PairActionLambda(3, viewModel, elementRef.item)
                        composer.updateRememberedValue(refAction)
                    }
                    val onRefAction = refAction as () -> Unit
                    val firstActionChanged = composer.changedInstance(element) or composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var firstAction = composer.rememberedValue()
                    if (firstActionChanged || firstAction === empty) {
                        // ElementActionLambda kinds 0 and 1 give the two no-argument callbacks,
                        // under the same three identity keys as the updates.
                        firstAction = ElementActionLambda(element, viewModel, elementRef, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirstAction = firstAction as () -> Unit
                    val secondActionChanged = composer.changedInstance(element) or composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var secondAction = composer.rememberedValue()
                    if (secondActionChanged || secondAction === empty) {
                        secondAction = ElementActionLambda(element, viewModel, elementRef, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    // elementControls gets onClose unchanged, then the three update callbacks, the
                    // ref action and the two element actions, in slot order.
                    TemplateEditorControls.elementControls(
                        viewModel, element, onClose, onFirstUpdate, onSecondUpdate, onThirdUpdate,
                        onRefAction, onFirstAction, secondAction as () -> Unit, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // upload may be null. A null screenSize means no size was chosen. loading holds a
                // Boolean and error a nullable String.
                val upload = fieldA as TemplateEditorUploadBitmap?
                val screenSize = fieldB as ScreenSize?
                val loading = fieldC as MutableState<Any?>
                val error = fieldD as MutableState<Any?>
                val constraints = arg as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = flagsArg as Int
                // As in case 0: with no state passed for constraints, it is compared here and
                // recorded as 4 (changed) or 2 (same).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(constraints)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Priority: the upload preview, then the spinner while loading, then the error
                    // text, then a prompt when no screen size is set, and otherwise nothing.
                    if (upload != null) {
                        val bitmap = upload.previewBitmap
                        composer.startReplaceGroup(566294193)
                        val androidBitmap: Bitmap = bitmap.asAndroidBitmap()
                        // The ratio is remembered per bitmap, so the Android bitmap's width and
                        // height are read again only when a new bitmap arrives.
                        val bitmapChanged = composer.changed(bitmap)
                        var ratio = composer.rememberedValue()
                        if (bitmapChanged || ratio === empty) {
                            val bitmapWidth = androidBitmap.width.toFloat()
                            val bitmapHeight = androidBitmap.height
                            // A height below 1 counts as 1 so the division cannot be by zero. For
                            // example, 200×100 gives 2.0 and 200×0 gives 200.
                            ratio = bitmapWidth / (if (bitmapHeight < 1) 1 else bitmapHeight)
                            composer.updateRememberedValue(ratio)
                        }
                        val aspectRatio = (ratio as Number).toFloat()
                        // The width follows from the fixed preview height. For example, a preview
                        // height of 150 dp and a ratio of 2.0 give 300 dp.
                        var previewWidth = app.editor.previewHeight.value * aspectRatio
                        // keep the preview inside the available width
                        if (androidx.compose.ui.unit.Dp(previewWidth).compareTo(constraints.maxWidth) > 0) {
                            previewWidth = constraints.maxWidth.value
                        }
                        // The height is recomputed from the possibly capped width, so the ratio
                        // holds. With maxWidth 250 dp, the 300 dp width becomes 250 dp and the
                        // height 125 dp.
                        val previewHeight = previewWidth / aspectRatio
                        compose.ImageKt.Image(
                            bitmap, StringResources.get("\u6d4f\u89c8", arrayOf(), composer),
                            modifier.width(androidx.compose.ui.unit.Dp(previewWidth)).height(androidx.compose.ui.unit.Dp(previewHeight)), androidx.compose.ui.layout.ContentScale.Fit, composer, 24576
                        )
                        composer.endReplaceGroup()
                    } else if (loading.value as Boolean) {
                        composer.startReplaceGroup(-1644261593)
                        // A 30 dp spinner is shown while loading and no upload exists.
                        compose.ProgressIndicatorKt.CircularProgressIndicator(modifier.size(androidx.compose.ui.unit.Dp(30f)), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.endReplaceGroup()
                    } else if ((error.value as String?) != null) {
                        // The error string is shown in bodyMedium onSurfaceVariant; an empty
                        // string renders an empty Text rather than falling through to the prompt.
                        composer.startReplaceGroup(567598456)
                        val value = error.value as String?
                        val text = value ?: ""
                        val themeLocal = androidx.compose.material3.MaterialTheme
                        val style = compose.MaterialTheme.getTypography(composer).bodyMedium
                        compose.TextKt.Text(
                            text, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, style, composer, 0, 0, 131066
                        )
                        composer.endReplaceGroup()
                    } else if (screenSize == null) {
                        // Reached only with no upload, not loading and no error; the prompt comes
                        // from StringResources.get.
                        composer.startReplaceGroup(567889980)
                        val text = StringResources.get(
                            "\u8bf7\u9009\u62e9\u5c4f\u5e55\u5c3a\u5bf8", arrayOf(), composer
                        )
                        val themeLocal = androidx.compose.material3.MaterialTheme
                        val style = compose.MaterialTheme.getTypography(composer).bodyMedium
                        compose.TextKt.Text(
                            text, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, style, composer, 0, 0, 131066
                        )
                        composer.endReplaceGroup()
                    } else {
                        // With a screen size set and nothing else to show, only an empty group is
                        // emitted, keeping the slot layout aligned.
                        composer.startReplaceGroup(568140522)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val viewModel = fieldA as TemplateEditorViewModel
                // The current value of this flow supplies fontEntries for the list and for the
                // missingFont check. The other font fields come from the state argument.
                val uiState: StateFlow<*> = viewModel.uiState
                val elementRef = fieldB as EditorElementRef
                val font = fieldC as FontSpec
                val state = fieldD as TemplateEditorUiState
                val composer = composerArg as Composer
                val changed = flagsArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val elementId = elementRef.id
                    // fontSaving, userFonts and fontCatalogLoading are taken from the state passed
                    // in, not from uiState.
                    val fontSaving = state.fontSaving
                    val userFontName = font.userFontName
                    val source = font.source
                    // The label depends on font.source. "system-songti" gets one fixed label, any
                    // source other than "user" gets another, and "user" tries several names in
                    // order.
                    val isSystemSongti = source == "system-songti"
                    var userFontKey = ""
                    val fontLabel: String
                    if (isSystemSongti) {
                        fontLabel = "\u7cfb\u7edf\u5b8b\u4f53"
                    } else if (source == "user") {
                        var trimmedName: String? = if (userFontName != null) {
                            userFontName.trim().toString()
                        } else {
                            null
                        }
                        if (trimmedName == null) {
                            trimmedName = ""
                        }
                        // For user fonts, the project entry's displayName wins. Otherwise the
                        // trimmed userFontName is looked up as a catalog key, the result falling
                        // back to a fixed prefix around the name, or to a bare fixed label when
                        // the name is blank. For example, " Foo " trims to "Foo".
                        val projectEntry = viewModel.projectFontEntry(font)
                        val projectName = projectEntry?.displayName
                        if (projectName != null) {
                            fontLabel = projectName
                        } else {
                            val lookupName: String? = if (trimmedName.isBlank()) null else trimmedName
                            if (lookupName != null) {
                                val catalogEntry = FontCatalogs.findByKey(viewModel.fontCatalog(), lookupName)
                                if (catalogEntry != null) {
                                    fontLabel = catalogEntry.displayName
                                        ?: ("\u7528\u6237\u5b57\u4f53(" + lookupName + ")")
                                } else {
                                    fontLabel = "\u7528\u6237\u5b57\u4f53(" + lookupName + ")"
                                }
                            } else {
                                fontLabel = "\u7528\u6237\u5b57\u4f53"
                            }
                        }
                    } else {
                        fontLabel = "\u7cfb\u7edf\u9ed8\u8ba4"
                    }
                    val fontEntries = (uiState.value as TemplateEditorUiState).fontEntries
                    val userFonts = state.userFonts
                    val catalogLoading = state.fontCatalogLoading
                    // The project entry is looked up again here to be passed on to fontControls,
                    // separately from the label logic above.
                    val projectFont = viewModel.projectFontEntry(font)
                    // userFontKey stays empty unless userFontName exists, and then it becomes the
                    // trimmed name, which may itself be blank.
                    val projectFontName: String? = if (userFontName != null) {
                        userFontName.trim().toString()
                    } else {
                        null
                    }
                    if (projectFontName != null) {
                        userFontKey = projectFontName
                    }
                    // catalog font for a user font that is not among the known entries yet
                    val missingFont: FontEntry? = if (source == "user" && !userFontKey.isBlank()) {
                        // missingFont is null when an entry with the same key exists. Otherwise it
                        // is the catalog's result for the key, which can also be null.
                        val entries = (uiState.value as TemplateEditorUiState).fontEntries
                        if (entries.any { (it as FontEntry).key == userFontKey }) {
                            null
                        } else {
                            FontCatalogs.findByKey(viewModel.fontCatalog(), userFontKey)
                        }
                    } else {
                        null
                    }
                    // Three font-setting callbacks (kinds 6, 7 and 0) are keyed on font by
                    // equality and on viewModel and elementRef by identity, in fixed slot order.
                    val firstChanged = composer.changed(font) or composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var firstSetting = composer.rememberedValue()
                    if (firstChanged || firstSetting === empty) {
                        firstSetting = FontSettingsLambda(font, viewModel, elementRef, 6)
                        composer.updateRememberedValue(firstSetting)
                    }
                    val onFirstSetting = firstSetting as (Any?) -> Unit
                    val secondChanged = composer.changed(font) or composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var secondSetting = composer.rememberedValue()
                    if (secondChanged || secondSetting === empty) {
                        secondSetting = FontSettingsLambda(font, viewModel, elementRef, 7)
                        composer.updateRememberedValue(secondSetting)
                    }
                    val onSecondSetting = secondSetting as (Any?) -> Unit
                    val thirdChanged = composer.changed(font) or composer.changedInstance(viewModel) or composer.changedInstance(elementRef)
                    var thirdSetting = composer.rememberedValue()
                    if (thirdChanged || thirdSetting === empty) {
                        thirdSetting = FontSettingsLambda(font, viewModel, elementRef, 0)
                        composer.updateRememberedValue(thirdSetting)
                    }
                    val onThirdSetting = thirdSetting as (Any?) -> Unit
                    // The two references built from viewModel and the named methods are rebuilt
                    // only when the viewModel instance changes.
                    val saveChanged = composer.changedInstance(viewModel)
                    var saveReference = composer.rememberedValue()
                    if (saveChanged || saveReference === empty) {
                        val reference = EditorFunctionReference(
                            1, viewModel, TemplateEditorViewModel::class.java, "saveProjectFontToLibrary",
                            "saveProjectFontToLibrary(Ljava/lang/String;)V", 0, 27
                        )
                        composer.updateRememberedValue(reference)
                        saveReference = reference
                    }
                    val onSaveToLibrary = saveReference as (Any?) -> Unit
                    val downloadChanged = composer.changedInstance(viewModel)
                    var downloadReference = composer.rememberedValue()
                    if (downloadChanged || downloadReference === empty) {
                        val reference = EditorFunctionReference(
                            1, viewModel, TemplateEditorViewModel::class.java, "downloadCloudFont",
                            "downloadCloudFont(Lqbsg/top/template/editor/TemplateEditorCloudFontEntry;)V", 0,
                            28
                        )
                        composer.updateRememberedValue(reference)
                        downloadReference = reference
                    }
                    // fontControls receives the label, the lists and the entries computed above,
                    // then the three setting callbacks and the two references.
                    TemplateEditorControls.fontControls(
                        viewModel, elementId, font, fontSaving, fontLabel, fontEntries, userFonts, catalogLoading,
                        projectFont, missingFont, onFirstSetting, onSecondSetting, onThirdSetting, onSaveToLibrary,
                        downloadReference as (Any?) -> Unit, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // label is called as a composable with this composer and 0 flags, and its result
                // is the item text.
                val label = fieldB as (Composer, Int) -> String
                val trailing = fieldD as ((Any?, Any?, Any?) -> Any?)?
                val onClick = fieldA as () -> Unit
                val itemScope = arg as androidx.compose.foundation.contextmenu.ContextMenuColors
                val composer = composerArg as Composer
                var changed = flagsArg as Int
                // For example, with changed = 0, if composer.changed reports that itemScope changed,
                // changed becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                // Same skip rule as case 0, here with itemScope as the tracked argument.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val text = label(composer, 0)
                    // A blank label goes to throwIllegalStateException before the item is built, so text that is
                    // empty or whitespace-only is never passed on without that call.
                    if (text.isBlank()) {
                        androidx.compose.foundation.internal.throwIllegalStateException("Label must not be blank")
                    }
                    // The three state bits for itemScope move from bits 1–3 to bits 10–12, and bit
                    // 0 is masked away. For example, changed=4 gives 2048 and changed=2 gives
                    // 1024.
                    val flags = changed shl 9 and 0x1c00
                    // The item is always enabled; trailing may be null and onClick is passed
                    // through as given.
                    compose.ContextMenuUi_androidKt.ContextMenuItem(text, true, itemScope, trailing, onClick, composer, flags)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val options = fieldA as List<*>
                val listState = fieldB as LazyListState
                val selection = fieldC as MutableState<Any?>
                val visibility = fieldD as MutableState<Any?>
                val composer = composerArg as Composer
                val changed = flagsArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // selection must hold a Set, which is passed as the currently selected
                    // options; any other value fails the cast.
                    val selected = selection.value as Set<*>
                    // The toggle is remembered without keys, so it is built once for this slot
                    // around the selection state it first saw.
                    var toggle = composer.rememberedValue()
                    if (toggle === empty) {
                        toggle = SelectionToggleLambda(selection, 7)
                        composer.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as (Any?) -> Unit
                    var dismiss = composer.rememberedValue()
                    if (dismiss === empty) {
                        // SelectionDismissLambda kind 10 is StateResetAction kind 10 (the same
                        // order): the visibility false, the selection an empty set.
                        dismiss = StateResetAction(10, visibility, selection)
                        composer.updateRememberedValue(dismiss)
                    }
                    // Both selection cases call the same menu; they differ in the toggle kind, the
                    // dismiss behaviour and the flags.
                    SelectionMenu.options(
                        options, selected, onToggle, dismiss as () -> Unit, listState, null, composer, 28032, 32
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val options = fieldB as List<*>
                val onDone = fieldA as () -> Unit
                val listState = fieldC as LazyListState
                val selection = fieldD as MutableState<Any?>
                val composer = composerArg as Composer
                val changed = flagsArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // As in case 8, the selection state must hold a Set.
                    val selected = selection.value as Set<*>
                    var toggle = composer.rememberedValue()
                    if (toggle === empty) {
                        // This uses toggle kind 8 where case 8 uses kind 7, and it is likewise
                        // built once without keys.
                        toggle = SelectionToggleLambda(selection, 8)
                        composer.updateRememberedValue(toggle)
                    }
                    val onToggle = toggle as (Any?) -> Unit
                    // The dismiss callback is keyed on onDone: a different onDone builds a new
                    // DismissCallback, and an equal one reuses the stored one.
                    val doneChanged = composer.changed(onDone)
                    var dismiss = composer.rememberedValue()
                    if (doneChanged || dismiss === empty) {
                        // MenuItemClickLambda is R8's DismissCallback (a callback and a state, as
                        // ComposableBlock's menu actions): kind 10 runs onDone, then the state
                        // becomes Completed.
                        dismiss = DismissCallback(onDone as Function0<Any?>, selection, 10)
                        composer.updateRememberedValue(dismiss)
                    }
                    SelectionMenu.options(
                        options, selected, onToggle, dismiss as () -> Unit, listState, null, composer, 24960, 32
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // material3 SnackbarHost's FadeInFadeOutWithScale item lambda (gb = SnackbarData,
                // y0.e4_2 = FadeInFadeOutState): it works on the package-private FadeInFadeOutState's
                // items and scope, and no caller in the program constructs it.
                throw IllegalStateException("ComposeLambdaCase kind else is not written")
            }
        }
    }
}

/**
 * foundation's cursor draw block (c.b_2 kind 1; javap of 1.10.0 `TextFieldCursorKt.cursor$lambda$0$2$0`): the
 * content, then while the blink is visible a line of the cursor brush at the selection start, its width the
 * Kotlin-internal DefaultCursorThickness (at least 1 px), snapped to the pixel grid.
 */
private fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.drawCursor(
    cursorAnimation: androidx.compose.foundation.text.input.internal.CursorAnimationState,
    offsetMapping: androidx.compose.ui.text.input.OffsetMapping,
    value: androidx.compose.ui.text.input.TextFieldValue,
    state: androidx.compose.foundation.text.LegacyTextFieldState,
    cursorBrush: androidx.compose.ui.graphics.Brush,
) {
    // The content is drawn first, so the cursor line lands on top of the text.
    drawContent()
    // An alpha of exactly 0 is the off phase of the blink; then only the content is drawn.
    val cursorAlphaValue = cursorAnimation.cursorAlpha
    if (cursorAlphaValue != 0f) {
        // The selection start is mapped into transformed-text offsets before the layout is asked
        // for the cursor rectangle there.
        val transformedOffset = offsetMapping.originalToTransformed(value.selection.start)
        // Without a layout result, a zero Rect stands in, which gives a zero-length line at the
        // top-left corner.
        val cursorRect = state.layoutResult?.value?.getCursorRect(transformedOffset) ?: androidx.compose.ui.geometry.Rect(0f, 0f, 0f, 0f)
        // The thickness is floored to whole pixels with a minimum of 1. For example, 5.25 px
        // becomes 5, and 0.6 px becomes 1.
        val cursorWidth = kotlin.math.floor(androidx.compose.foundation.text.DefaultCursorThickness.toPx()).coerceAtLeast(1f)
        // The line's center stays at least half a width from either edge. With width 5, a left of
        // 0 gives 2.5, and on a 100 px field a left of 99 gives 101.5, capped to 97.5.
        val cursorX = (cursorRect.left + cursorWidth / 2).coerceAtMost(size.width - cursorWidth / 2).coerceAtLeast(cursorWidth / 2)
        // Odd widths center on a pixel middle, so 2.5 stays 2.5 and width 5 covers pixels 0–4
        // exactly. Even widths round to a pixel edge, so width 2 at 3.4 centers on 3 and covers
        // pixels 2–3.
        val cursorXPixelSnapped = if (cursorWidth.toInt() % 2 == 1) kotlin.math.floor(cursorX) + 0.5f else kotlin.math.round(cursorX)
        // The vertical line runs from the rectangle's top to its bottom at the snapped x, painted
        // with the cursor brush at the current blink alpha.
        drawLine(
            cursorBrush,
            androidx.compose.ui.geometry.Offset(cursorXPixelSnapped, cursorRect.top),
            androidx.compose.ui.geometry.Offset(cursorXPixelSnapped, cursorRect.bottom),
            alpha = cursorAlphaValue,
            strokeWidth = cursorWidth,
        )
    }
}
