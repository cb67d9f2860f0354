/*
 * Draws the device setup screen: an empty state with a connect action when no device is present,
 * otherwise an animated switch between the setup phases of the connected device. The same class
 * works both as the outer animated-content body (mode 0) and as the per-phase body (mode 1). A
 * mode-0 instance builds a mode-1 instance from its own callbacks and the current device. The
 * animation then invokes that instance once for each phase it shows. Each branch opens its own
 * replace group and layout nodes and must close them in reverse order before returning.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Style
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.update.SelectPhase
import compose.Updater
import app.i18n.StringResources
import app.screens.DeviceCallback
import app.widgets.EmptyStates
import compose.WavyProgressIndicatorKt

/**
 * Animated content of the device setup screen.
 *
 * Mode 0 shows the empty state while no device is connected, or animates between the phases
 * of the connected device. Mode 1 renders a single phase: model detection, firmware type
 * selection, or the ready content supplied by the caller.
 */
class DeviceSetupContent private constructor(
    @JvmField val mode: Int,
    @JvmField val readyContent: ComposableLambda,
    @JvmField val bottomSpacing: Float,
    @JvmField val onManualSelect: Function1<Any?, Any?>,
    @JvmField val onFirmwareTypeSelected: Function2<Any?, Any?, Any?>,
    // Mode 0: the connect action; mode 1: the device whose phase is shown.
    @JvmField val captured: Any
) : (AnimatedContentScope, Any?, Composer, Int) -> Unit {

    /**
     * Mode-0 constructor: stores the connect callback in `captured`, so `invoke` must cast it back
     * to `() -> Unit`. Note that the argument order differs from the mode-1 constructor below.
     */
    constructor(
        readyContent: ComposableLambda,
        bottomSpacing: Float,
        onManualSelect: Function1<Any?, Any?>,
        onFirmwareTypeSelected: Function2<Any?, Any?, Any?>,
        onConnect: () -> Unit
    ) : this(0, readyContent, bottomSpacing, onManualSelect, onFirmwareTypeSelected, onConnect)

    /**
     * Mode-1 constructor: stores the device state in `captured`. Only the mode-0 branch of
     * `invoke` calls it, passing through its own ready content, spacing and callbacks unchanged.
     */
    constructor(
        readyContent: ComposableLambda,
        device: DeviceScreenPhaseState,
        bottomSpacing: Float,
        onManualSelect: Function1<Any?, Any?>,
        onFirmwareTypeSelected: Function2<Any?, Any?, Any?>
    ) : this(1, readyContent, bottomSpacing, onManualSelect, onFirmwareTypeSelected, device)

    /**
     * Composable body called with the animated target. For mode 0 the target is the nullable
     * device state. For mode 1 it is the phase being shown. `changed` is passed in by the caller
     * but is not read here.
     */
    override fun invoke(scope: AnimatedContentScope, target: Any?, composer: Composer, changed: Int) {
        val center = Alignment.Center
        val start = Alignment.Start
        val modifier = Modifier
        // Any mode other than 0 takes the `else` path. Only the private constructor can set the
        // mode, and the two public constructors pass only 0 or 1.
        when (mode) {
            0 -> {
                val onConnect = captured as () -> Unit
                val device = target as DeviceScreenPhaseState?
                val spacing = bottomSpacing
                // A device switches to the phase animation. A null device shows the empty state.
                // Each case uses its own replace-group key, so switching between them drops the
                // other case's slots instead of trying to reuse them.
                if (device != null) {
                    composer.startReplaceGroup(1276970729)
                    // The animation is keyed on `device.phase`, so a phase change cross-fades
                    // between two mode-1 bodies, each receiving its own phase as target. A new
                    // mode-1 instance is built on every recomposition, so it always carries the
                    // latest device and callbacks.
                    compose.AnimatedContentKt.AnimatedContent(
                        device.phase, Modifier.fillMaxSize(1.0f), null, null, "device_phase_transition", null,
                        compose.asComposable<(AnimatedContentScope, Any?, Composer, Int) -> Unit>(compose.ComposableLambdaKt.rememberComposableLambda(
                            -1319975468, true,
                            DeviceSetupContent(readyContent, device, spacing, onManualSelect, onFirmwareTypeSelected),
                            composer, 54
                        )),
                        composer, 1597488, 44
                    )
                    // Closes the group opened with key 1276970729. It must follow the animation
                    // call so that group starts and ends stay balanced.
                    composer.endReplaceGroup()
                } else {
                    composer.applier
                    // Empty state: a full-size column holding a weighted, centred box with the
                    // empty-state widget, followed by a spacer of `bottomSpacing`.
                    composer.startReplaceGroup(1285943183)
                    val fillMaxSize = Modifier.fillMaxSize(1.0f)
                    // Top arrangement with start alignment is the plain column policy. Centring is
                    // done by the inner box, not by the column.
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                    // The compound key hash is read before the node starts so it identifies this
                    // position in the tree. It is stored on the node for state keyed by position.
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(fillMaxSize)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // On the first composition `inserting` is true and a new layout node is
                    // created. On later recompositions the existing node at this slot is reused.
                    // Every `startReusableNode` here is paired with an `endNode` further down.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Node properties are applied in this order: measure policy, composition
                    // locals, key hash, deactivation check, then the materialized modifier.
                    // `Updater.set` writes a value only when it differs from the stored one.
                    Updater.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(setLocals, composer, columnLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set(setHash, composer, columnHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(setModifier, composer, columnModifier)
                    // A layout weight must be positive. The constant 1.0 passes, so this never
                    // throws.
                    if (!(1.0f > 0.0)) {
                        androidx.compose.foundation.layout.internal.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // With weight 1 and fill on, the box takes all column height that the
                    // unweighted bottom spacer leaves. For example, an 800 dp tall screen with
                    // `bottomSpacing` 80 gives a 720 dp box, whose 32 dp padding leaves 656 dp for
                    // the empty state.
                    val boxModifier = compose.PaddingKt.padding(Modifier.then(LayoutWeightElement(1.0f, true)), 32f)
                    // The box centres its single child both ways. `false` means children are not
                    // forced to the box's minimum size.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxContentModifier = composer.materialize(boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, boxPolicy)
                    Updater.set(setLocals, composer, boxLocals)
                    Updater.set(setHash, composer, boxHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    Updater.set(setModifier, composer, boxContentModifier)
                    // All three texts go through `StringResources.localized` with no format
                    // arguments. The button in the empty state calls the `onConnect` callback
                    // taken from `captured`.
                    EmptyStates.EmptyState(
                        Icons.Filled.BluetoothDisabled,
                        StringResources.localized("\u672a\u8fde\u63a5\u8bbe\u5907", arrayOf<Any>(), composer),
                        StringResources.localized(
                            "\u8bf7\u5148\u8fde\u63a5\u4e00\u4e2a\u6216\u591a\u4e2a\u8bbe\u5907",
                            arrayOf<Any>(), composer
                        ),
                        StringResources.localized("\u8fde\u63a5\u8bbe\u5907", arrayOf<Any>(), composer),
                        onConnect, composer, 0
                    )
                    // Three closing calls in reverse order of opening: box, then (after the
                    // spacer) column, then the branch group opened with key 1285943183.
                    composer.endNode()
                    // This spacer is emitted after the box node has closed, so it sits in the
                    // outer column below the box. This reserves `bottomSpacing` dp at the bottom.
                    compose.SpacerKt.Spacer(modifier.height(Dp(spacing)), composer, 6)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // In mode 1 `captured` must be the device state and the target must be a
                // `SelectPhase`. Any other type fails with a ClassCastException here.
                val device = captured as DeviceScreenPhaseState
                val phase = target as SelectPhase
                // Branches follow declaration order in DevicePhase (app.update.SelectPhase): 0 is model detection, 1 is
                // firmware type selection, 2 hands off to readyContent. Reordering that enum
                // changes which screen each phase shows.
                val ordinal = phase.ordinal
                // `spacing` becomes the height of the bottom spacer in each layout branch.
                // `readyContent` gets no such spacer from this class.
                val spacing = bottomSpacing
                val centerHorizontally = Alignment.CenterHorizontally
                val empty = Composer.Empty
                // The ordinal is tested against 0, then 1, then 2. Phase 0 falls to the final
                // `else` block at the bottom.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // An empty group is opened and closed before throwing, so group calls
                            // stay balanced for any ordinal above 2.
                            composer.startReplaceGroup(-1481062289)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(-1480784245)
                        // Ready phase: layout and spacing are left entirely to `readyContent`,
                        // which receives the device state and no change flags.
                        readyContent.invoke(device, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // Firmware type selection
                        composer.applier
                        // Firmware type layout: a full-size outer column and, inside it, a
                        // weighted column centred both ways. That inner column holds the icon, the
                        // title, the hint and a row of two options. The bottom spacer comes after
                        // the inner column.
                        composer.startReplaceGroup(1335993871)
                        val fillMaxSize = Modifier.fillMaxSize(1.0f)
                        val columnPolicy = compose.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                        val columnHash = composer.compoundKeyHash.hashCode()
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnModifier = composer.materialize(fillMaxSize)
                        val nodeConstructor = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        Updater.set(setMeasurePolicy, composer, columnPolicy)
                        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                        Updater.set(setLocals, composer, columnLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        Updater.set(setHash, composer, columnHash)
                        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                        val setModifier = ComposeUiNode.SetModifier
                        Updater.set(setModifier, composer, columnModifier)
                        if (!(1.0f > 0.0)) {
                            androidx.compose.foundation.layout.internal.throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // Weight 1 lets this column fill the height above the bottom spacer. The
                        // 24 dp padding then insets its content on every side.
                        val contentModifier = compose.PaddingKt.padding(Modifier.then(LayoutWeightElement(1.0f, true)), 24f)
                        // Center arrangement with horizontal centring keeps the block in the
                        // middle of the available space, whatever its height.
                        val contentPolicy = compose.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, centerHorizontally, composer, 54)
                        val contentHash = composer.compoundKeyHash.hashCode()
                        val contentLocals = composer.currentCompositionLocalMap
                        val contentNodeModifier = composer.materialize(contentModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(setMeasurePolicy, composer, contentPolicy)
                        Updater.set(setLocals, composer, contentLocals)
                        Updater.set(setHash, composer, contentHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                        Updater.set(setModifier, composer, contentNodeModifier)
                        // Colors are read from the current Material color scheme on each
                        // composition, so they follow theme changes.
                        val iconBackground = compose.MaterialTheme.getColorScheme(composer).secondaryContainer.value.toLong()
                        // `RoundedCornerShape(50)` is a 50 percent corner radius, which gives a
                        // fully rounded badge behind `DeviceSetupComponents.firmwareIcon`.
                        compose.SurfaceKt.Surface(
                            null, androidx.compose.foundation.shape.RoundedCornerShape(50), iconBackground, 0L, 0.0f, 0.0f, null,
                            DeviceSetupComponents.firmwareIcon, composer, 12582912, 121
                        )
                        // 14 dp is used twice: for the gap under the icon and for the gap between
                        // the two option cards.
                        val optionSpacing = 14f
                        compose.SpacerKt.Spacer(modifier.height(Dp(optionSpacing)), composer, 6)
                        val title = StringResources.localized("\u9009\u62e9\u56fa\u4ef6\u7c7b\u578b", arrayOf<Any>(), composer)
                        val titleStyle = compose.MaterialTheme.getTypography(composer).headlineMedium
                        // The title uses the headlineMedium style with ExtraBold weight and
                        // centred alignment.
                        compose.TextKt.Text(
                            title, null, 0L, 0L, null, FontWeight.ExtraBold, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
                            titleStyle, composer, 1572864, 0, 129982
                        )
                        compose.SpacerKt.Spacer(modifier.height(Dp(6f)), composer, 6)
                        val hint = StringResources.localized(
                            "\u9009\u62e9\u540e\u53ef\u5728\u8bbe\u5907\u4fe1\u606f\u70b9\u51fb\u56fe\u6807\u91cd\u65b0\u9009\u62e9",
                            arrayOf<Any>(), composer
                        )
                        val hintStyle = compose.MaterialTheme.getTypography(composer).bodyMedium
                        compose.TextKt.Text(
                            hint, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
                            hintStyle, composer, 0, 0, 130042
                        )
                        // A 36 dp gap separates the texts from the option row.
                        compose.SpacerKt.Spacer(modifier.height(Dp(36f)), composer, 6)
                        val rowModifier = (modifier).fillMaxWidth(1.0f)
                        // `spacedBy(14)` puts 14 dp between the two options. With both at weight
                        // 1, a 360 dp wide row gives each (360 - 14) / 2 = 173 dp.
                        val rowPolicy = compose.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(optionSpacing), Alignment.Top, composer, 6)
                        val rowHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowNodeModifier = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(setMeasurePolicy, composer, rowPolicy)
                        Updater.set(setLocals, composer, rowLocals)
                        Updater.set(setHash, composer, rowHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                        Updater.set(setModifier, composer, rowNodeModifier)
                        val firstTitle = StringResources.localized("\u5e73\u5e73 / \u626b\u5730", arrayOf<Any>(), composer)
                        val firstSubtitle = StringResources.localized("\u5e73\u5e73/\u626b\u5730\u56fa\u4ef6", arrayOf<Any>(), composer)
                        // Cached "Rounded.Style" icon, built on first use (by the library getter; R8 had inlined
                        // its builder block and cache field here)
                        val styleIcon = Icons.Rounded.Style
                        val firstContainerColor = compose.MaterialTheme.getColorScheme(composer).primaryContainer.value.toLong()
                        val firstContentColor = compose.MaterialTheme.getColorScheme(composer).onPrimaryContainer.value.toLong()
                        val onSelect = onFirmwareTypeSelected
                        // `or` is used instead of `||` so both `changed` calls always run. Each
                        // call consumes its own slot, and skipping one would shift every later
                        // slot.
                        val firstChanged = composer.changed(onSelect) or composer.changed(device)
                        // `rememberedValue` returns `Composer.Empty` on first composition, so the
                        // identity check below creates the action then.
                        var firstAction = composer.rememberedValue()
                        if (firstChanged || firstAction === empty) {
                            // The remembered action binds the selection callback, the device state
                            // and 0 for the first option. It is rebuilt only when the callback or
                            // the device changes, and otherwise the same instance is passed again.
                            firstAction = PlayerActionLambda(onSelect, device, 0)
                            composer.updateRememberedValue(firstAction)
                        }
                        // The remembered value is used directly as the click handler and must be a
                        // `() -> Unit`.
                        val onFirstClick = firstAction as () -> Unit
                        if (!(1.0f > 0.0)) {
                            androidx.compose.foundation.layout.internal.throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill makes this card take exactly half of the row's width
                        // left after the gap.
                        DeviceSetupComponents.FirmwareTypeOption(
                            firstTitle, firstSubtitle, styleIcon, firstContainerColor, firstContentColor,
                            onFirstClick, Modifier.then(LayoutWeightElement(1.0f, true)), composer, 0
                        )
                        val secondTitle = StringResources.localized("\u8f7b\u821e / \u65f6\u5149", arrayOf<Any>(), composer)
                        val secondSubtitle = StringResources.localized("\u8f7b\u821e/\u65f6\u5149\u56fa\u4ef6", arrayOf<Any>(), composer)
                        // Cached "Rounded.AutoAwesome" icon, built on first use (by the library getter; R8 had inlined
                        // its builder block and cache field here)
                        val autoAwesomeIcon = Icons.Rounded.AutoAwesome
                        val secondContainerColor = compose.MaterialTheme.getColorScheme(composer).tertiaryContainer.value.toLong()
                        val secondContentColor = compose.MaterialTheme.getColorScheme(composer).onTertiaryContainer.value.toLong()
                        // The second option repeats the same two checks in its own slots, so
                        // either input changing rebuilds both actions.
                        val secondChanged = composer.changed(onSelect) or composer.changed(device)
                        var secondAction = composer.rememberedValue()
                        if (secondChanged || secondAction === empty) {
                            // Same binding as the first option, but with 1, which is the only
                            // thing that distinguishes the two choices passed to
                            // `onFirmwareTypeSelected`.
                            secondAction = PlayerActionLambda(onSelect, device, 1)
                            composer.updateRememberedValue(secondAction)
                        }
                        val onSecondClick = secondAction as () -> Unit
                        if (!(1.0f > 0.0)) {
                            androidx.compose.foundation.layout.internal.throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // The second card also has weight 1, so the two cards stay equal width
                        // whatever their text length.
                        DeviceSetupComponents.FirmwareTypeOption(
                            secondTitle, secondSubtitle, autoAwesomeIcon, secondContainerColor, secondContentColor,
                            onSecondClick, Modifier.then(LayoutWeightElement(1.0f, true)), composer, 0
                        )
                        // These two calls close the option row, then the weighted inner column.
                        composer.endNode()
                        composer.endNode()
                        // The bottom spacer sits in the outer column, after the weighted content,
                        // matching the empty-state layout.
                        compose.SpacerKt.Spacer(modifier.height(Dp(spacing)), composer, 6)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    // Model detection in progress
                    composer.applier
                    // Model detection layout: a full-size column containing a weighted,
                    // full-width, centred box, then the bottom spacer. The box holds a column with
                    // a progress indicator, texts, an "or" divider row and a manual-select button.
                    composer.startReplaceGroup(1331636294)
                    val fillMaxSize = Modifier.fillMaxSize(1.0f)
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(fillMaxSize)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(setLocals, composer, columnLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set(setHash, composer, columnHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(setModifier, composer, columnModifier)
                    if (!(1.0f > 0.0)) {
                        androidx.compose.foundation.layout.internal.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with `fillMaxWidth` makes the box span all width and the height
                    // above the spacer. The 24 dp padding applies inside that area.
                    val boxModifier = compose.PaddingKt.padding((Modifier.then(LayoutWeightElement(1.0f, true))).fillMaxWidth(1.0f), 24f)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxNodeModifier = composer.materialize(boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, boxPolicy)
                    Updater.set(setLocals, composer, boxLocals)
                    Updater.set(setHash, composer, boxHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    Updater.set(setModifier, composer, boxNodeModifier)
                    // Zero spacing means every gap comes from an explicit spacer: 28, 6, 28, then
                    // 14 dp.
                    val contentPolicy = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(0f), centerHorizontally, composer, 54)
                    val contentHash = composer.compoundKeyHash.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    // The plain modifier lets this column wrap its content, so the surrounding box
                    // can centre the whole block.
                    val contentNodeModifier = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, contentPolicy)
                    Updater.set(setLocals, composer, contentLocals)
                    Updater.set(setHash, composer, contentHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    Updater.set(setModifier, composer, contentNodeModifier)
                    // The indicator is 50 dp square and is not given a progress value here.
                    WavyProgressIndicatorKt.CircularWavyProgressIndicator(modifier.size(Dp(50f)), 0L, 0L, null, null, 0.0f, 0.0f, 0.0f, 0.0f, composer, 6, 510)
                    val sectionSpacing = 28f
                    compose.SpacerKt.Spacer(modifier.height(Dp(sectionSpacing)), composer, 6)
                    val title = StringResources.localized("\u6b63\u5728\u83b7\u53d6\u673a\u578b", arrayOf<Any>(), composer)
                    val titleStyle = compose.MaterialTheme.getTypography(composer).titleLarge
                    val titleWeight = FontWeight.Bold
                    compose.TextKt.Text(
                        title, null, compose.MaterialTheme.getColorScheme(composer).onSurface.value.toLong(), 0L, null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131002
                    )
                    compose.SpacerKt.Spacer(modifier.height(Dp(6f)), composer, 6)
                    val hint = StringResources.localized(
                        "\u6b63\u5728\u8bfb\u53d6\u8bbe\u5907\u56fa\u4ef6\u7248\u672c\uff0c\u8bf7\u7a0d\u540e",
                        arrayOf<Any>(), composer
                    )
                    val hintStyle = compose.MaterialTheme.getTypography(composer).bodyMedium
                    compose.TextKt.Text(
                        hint, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
                        hintStyle, composer, 0, 0, 130042
                    )
                    compose.SpacerKt.Spacer(modifier.height(Dp(sectionSpacing)), composer, 6)
                    // This row centres the two dividers and the separator vertically, with 10 dp
                    // between them. Its width is 48 + 10 + text + 10 + 48 dp, which is 116 dp plus
                    // the text width.
                    val rowPolicy = compose.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(10f), Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowNodeModifier = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, rowPolicy)
                    Updater.set(setLocals, composer, rowLocals)
                    Updater.set(setHash, composer, rowHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    Updater.set(setModifier, composer, rowNodeModifier)
                    // Both dividers use the same 48 dp width and the outlineVariant color, and the
                    // separator text uses that color too, so the three read as one line.
                    val dividerWidth = 48f
                    compose.DividerKt.HorizontalDivider(modifier.width(Dp(dividerWidth)), 0.0f, compose.MaterialTheme.getColorScheme(composer).outlineVariant.value.toLong(), composer, 6, 2)
                    val separator = StringResources.localized("\u6216", arrayOf<Any>(), composer)
                    val separatorStyle = compose.MaterialTheme.getTypography(composer).labelSmall
                    compose.TextKt.Text(
                        separator, null, compose.MaterialTheme.getColorScheme(composer).outlineVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        separatorStyle, composer, 0, 0, 131066
                    )
                    compose.DividerKt.HorizontalDivider(modifier.width(Dp(dividerWidth)), 0.0f, compose.MaterialTheme.getColorScheme(composer).outlineVariant.value.toLong(), composer, 6, 2)
                    // Closes only the divider row. The spacer and button that follow still belong
                    // to the content column.
                    composer.endNode()
                    compose.SpacerKt.Spacer(modifier.height(Dp(14f)), composer, 6)
                    val onManual = onManualSelect
                    // Same rule as the firmware options: `or` keeps both slot checks running every
                    // time.
                    val manualChanged = composer.changed(onManual) or composer.changed(device)
                    var manualAction = composer.rememberedValue()
                    if (manualChanged || manualAction === empty) {
                        // The manual-select action is remembered and rebuilt only when
                        // `onManualSelect` or the device changes.
                        manualAction = DeviceCallback(28, onManual, device)
                        composer.updateRememberedValue(manualAction)
                    }
                    val onManualClick = manualAction as () -> Unit
                    androidx.compose.material3.ButtonDefaults
                    // The button is enabled, uses primaryContainer and onPrimaryContainer colors,
                    // and shows `DeviceSetupComponents.manualSelectLabel` as its content.
                    compose.ButtonKt.Button(
                        onManualClick, null, false, null,
                        compose.ButtonDefaults.buttonColors(compose.MaterialTheme.getColorScheme(composer).primaryContainer.value.toLong(), compose.MaterialTheme.getColorScheme(composer).onPrimaryContainer.value.toLong(), 0L, 0L, composer, 12),
                        null, null, null, DeviceSetupComponents.manualSelectLabel, composer, 805306368, 494
                    )
                    // Closing calls in reverse order: content column, box, then (after the spacer)
                    // the outer column and the group opened with key 1331636294.
                    composer.endNode()
                    composer.endNode()
                    // The spacer is emitted after the box has closed, so it belongs to the outer
                    // column and reserves `bottomSpacing` dp under the weighted box.
                    compose.SpacerKt.Spacer(modifier.height(Dp(spacing)), composer, 6)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
