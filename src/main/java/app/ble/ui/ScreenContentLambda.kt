// maybeCachedBoxMeasurePolicy and RowScopeInstance are internal to foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.ui

import app.ui.DeviceListSource
import app.ui.ContentLambda2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.activation.ActivationSingletons
import compose.OutlinedTextFieldKt
import kotlin.Unit
import app.stream.Repository
import androidx.compose.ui.draw.clip
import app.fetch.ImageHistoryViewModel
import app.firmware.FirmwareViewModel
import app.firmware.LoggedIn
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import compose.TextUnitKt
import compose.BackgroundKt
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import kotlin.jvm.functions.Function3
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import app.i18n.StringResources
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCode
import compose.ComposableLambdaKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.FlowRowScope
import compose.SpacerKt
import compose.RowKt
import compose.PaddingKt
import compose.SizeKt
import app.ui9.ActionCard
import app.ui9.ActionWrapper
import app.ui4.PreviewContent
import app.ui.ValueForwarder
import app.editor.SwitchLambda
import compose.ChipKt
import compose.IconKt
import compose.MaterialTheme
import compose.IconButtonKt
import compose.ButtonKt
import compose.TextKt
import androidx.compose.ui.node.ComposeUiNode
import app.firmware2.ImageConfig
import app.firmware2.FirmwareImageUploadPreset
import androidx.compose.runtime.Composer
import compose.DividerKt
import compose.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import settings.AppSettings
import compose.RoundedCornerShapeKt
import app.update.StateFlowHolder
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType

/**
 * Lambda body shared by the screen content. The switch on [contentId]
 * selects which of the three screen bodies runs.
 */
class ScreenContentLambda(
    val capturedValue0: Any?,
    val capturedValue1: Any?,
    val capturedValue2: Any?,
    val capturedValue3: Any?,
    val capturedValue4: Any?,
    val contentId: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Secondary constructor for content id 0. It stores selectedPreset in capturedValue3 and
     * viewModel in capturedValue4, the reverse of its parameter order. Branch 0 of invoke reads
     * them back from those same slots, so changing either side alone makes a cast there fail with
     * ClassCastException at composition time.
     */
    constructor(
        items: List<*>,
        stateFlow: StateFlowHolder,
        userLoggedIn: MutableState<*>,
        viewModel: ImageHistoryViewModel,
        selectedPreset: MutableState<*>,
    ) : this(items, stateFlow, userLoggedIn, selectedPreset, viewModel, 0)

    /**
     * Called with the layout scope as p1, the Composer as p2 and the changed-flags Int as p3, and
     * it returns Unit on every path. Which captured values it expects, and the type each must
     * have, depends entirely on contentId, so a mismatched constructor call only shows up here as
     * a cast failure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        // p3 must be a boxed Int; any other type throws before any branch runs.
        val changed = p3 as Int
        // Only 0 and 1 are matched; every other contentId falls through to the account branch.
        when (contentId) {
            0 -> {
                // The casts to List and MutableState are unchecked for their element and value
                // types, so a wrong element type fails later, where preset or ImageConfig is used,
                // not here.
                val items = capturedValue0 as List<FirmwareImageUploadPreset>
                val stateFlow = capturedValue1 as StateFlowHolder
                val userLoggedIn = capturedValue2 as MutableState<ImageConfig>
                val viewModel = capturedValue4 as ImageHistoryViewModel
                val selectedPreset = capturedValue3 as MutableState<ImageConfig>
                val flowRowScope = p1 as FlowRowScope
                var bits = changed
                // If neither bit under mask 6 is set, the scope's change state is computed now and
                // recorded as 4 when it changed or 2 when it did not. Example: changed 0 with an
                // unchanged scope becomes 2.
                if ((bits and 6) == 0) bits = bits or if (composer.changed(flowRowScope)) 4 else 2
                // The body may be skipped only when bits and 0x13 equals 18. Bits 18 can skip,
                // while bits 20, after a changed scope, run the body. When it runs, every preset
                // is emitted again.
                if (composer.shouldExecute((bits and 0x13) != 18, bits and 1)) {
                    // The loop has no key, so each iteration's remembered slots are matched by
                    // position. A preset that moves to another index is caught only because
                    // changedInstance(preset) then forces a new listener.
                    items.forEachIndexed { _, preset ->
                        val selected = (selectedPreset.value) as ImageConfig
                        // Compared with ==, so equal presets that are different objects still show
                        // as selected.
                        val selected2 = selected.selectedPreset == preset
                        // Each changed and changedInstance call takes its own slot in order, so
                        // all five must run on every iteration. changed compares with equals,
                        // while changedInstance compares by identity.
                        val shouldCache = composer.changedInstance(stateFlow) or composer.changed(userLoggedIn) or
                            composer.changedInstance(preset) or composer.changedInstance(viewModel) or composer.changed(selectedPreset)
                        var listener = composer.rememberedValue()
                        // Composer.Empty marks the first composition of this slot. A listener is
                        // also rebuilt whenever any of the five inputs differs from the last pass.
                        if (shouldCache || listener === Composer.Empty) {
                            listener = DeviceListSource(stateFlow, preset, viewModel, userLoggedIn, selectedPreset)
                            composer.updateRememberedValue(listener)
                        }
                        // Passes the selected flag, the remembered listener, a label lambda built
                        // from the preset and a second lambda capturing the row scope and the
                        // flag. Both lambdas are remembered under fixed keys, so their identities
                        // stay stable between passes.
                        ChipKt.FilterChip(
                            selected2,
                            listener as () -> Unit,
                            ComposableLambdaKt.rememberComposableLambda(-1428059944, true, ContentLambda2(14, preset), composer, 54),
                            null,
                            false,
                            ComposableLambdaKt.rememberComposableLambda(-259816587, true, ComposableBlock(flowRowScope, selected2, 0), composer, 54),
                            null,
                            null,
                            null, null,
                            null, null,
                            composer,
                            196992,
                            16344,
                        )
                    }
                } else {
                    // Nothing changed, so the chips emitted last time are kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Casts for the activation card. A caller must pass the code String, a FontFamily,
                // two no-argument callbacks and a one-argument submit callback, in exactly this
                // slot order.
                val code = capturedValue0 as String
                val fontFamily = capturedValue1 as FontFamily
                val onFirst = capturedValue2 as () -> Unit
                val onSecond = capturedValue3 as () -> Unit
                val onSubmit = capturedValue4 as Function1<Any?, Unit>
                val cardScope = p1 as ColumnScope
                val cardComposer = p2 as Composer
                var bits = changed
                // The card body may be skipped only when bits and 0x11 equals 16.
                val shouldRun = (bits and 0x11) != 16
                val skipFlag = bits and 1
                val applier = cardComposer.applier
                if (cardComposer.shouldExecute(shouldRun, skipFlag)) {
                    // The label is looked up through StringResources with its source text as key
                    // and no format arguments.
                    val title = StringResources.string("本机设备码", emptyArray(), cardComposer)
                    val titleStyle = MaterialTheme.getTypography(cardComposer).bodySmall
                    TextKt.Text(
                        title, null, MaterialTheme.getColorScheme(cardComposer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, titleStyle, cardComposer, 0, 0, 131066,
                    )
                    // These floats are used as dp sizes throughout the card. The value 6 serves
                    // both as the gap below the label and as the horizontal gap after each section
                    // icon.
                    val smallGap = 6f
                    val modifier = Modifier
                    SpacerKt.Spacer(SizeKt.height(modifier, smallGap), cardComposer, 6)
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    // The same radius of 14 also shapes the input field further down, so the code
                    // box and the field share corner rounding.
                    val cornerRadius = 14f
                    // The clip comes before the background so the fill follows the rounded
                    // corners. RectangleShape is enough for the background because the clip
                    // already rounds it.
                    val codeBackground = BackgroundKt.background(
                        fullWidth.clip(RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)),
                        MaterialTheme.getColorScheme(cardComposer).surfaceVariant.value.toLong(),
                        RectangleShape,
                    )
                    val largeGap = 16f
                    val mediumGap = 12f
                    // mediumGap (12) and largeGap (16) are the two padding values applied after
                    // the clipped background.
                    val codePadded = PaddingKt.padding(codeBackground, mediumGap, largeGap)
                    // Centers the box's child; the false flag means the box does not pass its
                    // minimum size on to the child.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash, composition locals and materialized modifier are all taken
                    // before the node is opened, at the parent's current position.
                    val boxKeyHash = cardComposer.compoundKeyHash.hashCode()
                    val boxLocals = cardComposer.currentCompositionLocalMap
                    val boxModifier = cardComposer.materialize(codePadded)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Box holding the device code
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set(setMeasurePolicy, cardComposer, boxPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(setLocals, cardComposer, boxLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set(setKeyHash, cardComposer, boxKeyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, cardComposer)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(setModifier, cardComposer, boxModifier)
                    // Passes the code with primary color, 32 sp, bold weight, the captured
                    // fontFamily, a further 6 sp argument and centered alignment.
                    TextKt.Text(
                        code, null, MaterialTheme.getColorScheme(cardComposer).primary.value.toLong(), TextUnitKt.getSp(32), null, FontWeight.Bold,
                        fontFamily, TextUnitKt.getSp(6), TextAlign.Center, 0L, 0, false, 0, 0, null, cardComposer,
                        102260736, 0, 260650,
                    )
                    // Closing the node here makes the code Text the box's only child. Every
                    // startReusableNode in this branch is paired with one endNode.
                    cardComposer.endNode()
                    val sectionGap = 20f
                    // Section separator: 20 dp above a divider in outlineVariant and 16 dp below
                    // it. The same three calls later separate the button row from the code
                    // section.
                    SpacerKt.Spacer(SizeKt.height(modifier, sectionGap), cardComposer, 6)
                    DividerKt.HorizontalDivider(null, 0.0f, MaterialTheme.getColorScheme(cardComposer).outlineVariant.value.toLong(), cardComposer, 0, 3)
                    SpacerKt.Spacer(SizeKt.height(modifier, largeGap), cardComposer, 6)
                    val start = Arrangement.Start
                    val centerVertically = Alignment.CenterVertically
                    // Row: QR activation header
                    val qrRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, cardComposer, 48)
                    val qrRowKeyHash = cardComposer.compoundKeyHash.hashCode()
                    val qrRowLocals = cardComposer.currentCompositionLocalMap
                    val qrRowModifier = cardComposer.materialize(modifier)
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    Updater.set(setMeasurePolicy, cardComposer, qrRowPolicy)
                    Updater.set(setLocals, cardComposer, qrRowLocals)
                    Updater.set(setKeyHash, cardComposer, qrRowKeyHash)
                    Updater.set(setModifier, cardComposer, qrRowModifier)
                    val qrIcon = Icons.Outlined.QrCode
                    val qrIconTint = MaterialTheme.getColorScheme(cardComposer).primary
                    val iconSize = 18f
                    // No content description is passed; the title next to the icon names the
                    // section.
                    IconKt.Icon(qrIcon, null, SizeKt.size(modifier, iconSize), qrIconTint.value.toLong(), cardComposer, 432, 0)
                    SpacerKt.Spacer(modifier.width(smallGap.dp), cardComposer, 6)
                    // Title of the QR section, passed with titleSmall and medium weight.
                    val qrTitle = StringResources.string("二维码激活", emptyArray(), cardComposer)
                    val sectionStyle = MaterialTheme.getTypography(cardComposer).titleSmall
                    val sectionWeight = FontWeight.Medium
                    TextKt.Text(
                        qrTitle, null, 0L, 0L, null, sectionWeight, null, 0L, null, 0L, 0, false, 0, 0, sectionStyle,
                        cardComposer, 1572864, 0, 131006,
                    )
                    cardComposer.endNode()
                    val rowGap = 10f
                    SpacerKt.Spacer(SizeKt.height(modifier, rowGap), cardComposer, 6)
                    // Row: the two activation buttons
                    val buttonRowModifier = modifier.fillMaxWidth(1.0f)
                    // The buttons are spaced 10 dp apart and top-aligned in a row that fills the
                    // card width.
                    val buttonRowPolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(rowGap), Alignment.Top, cardComposer, 6)
                    val buttonRowKeyHash = cardComposer.compoundKeyHash.hashCode()
                    val buttonRowLocals = cardComposer.currentCompositionLocalMap
                    val buttonRowMaterialized = cardComposer.materialize(buttonRowModifier)
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    Updater.set(setMeasurePolicy, cardComposer, buttonRowPolicy)
                    Updater.set(setLocals, cardComposer, buttonRowLocals)
                    Updater.set(setKeyHash, cardComposer, buttonRowKeyHash)
                    Updater.set(setModifier, cardComposer, buttonRowMaterialized)
                    // RowScopeInstance supplies weight outside a Row content lambda. This works
                    // only because the node just opened uses a row measure policy.
                    val rowScope = RowScopeInstance
                    // Both buttons use weight 1 with fill, so they split the width left after the
                    // gap evenly. Example: a 300 dp row minus the 10 dp gap leaves 290, which
                    // gives 145 dp per button.
                    val firstWeighted = with(rowScope) { modifier.weight(1.0f, true) }
                    val buttonHeight = 46f
                    // Each button gets its captured callback, a height of 46 and corners of 12,
                    // and its content comes from ActivationSingletons.
                    ButtonKt.FilledTonalButton(
                        onFirst, SizeKt.height(firstWeighted, buttonHeight), false, RoundedCornerShapeKt.RoundedCornerShape(mediumGap),
                        null, null, null, ActivationSingletons.primaryButtonContent, cardComposer, 805306368, 500,
                    )
                    // Builds a second weight modifier instead of reusing firstWeighted; both have
                    // the same weight of 1.
                    ButtonKt.FilledTonalButton(
                        onSecond, SizeKt.height(with(rowScope) { modifier.weight(1.0f, true) }, buttonHeight), false,
                        RoundedCornerShapeKt.RoundedCornerShape(mediumGap), null, null, null, ActivationSingletons.secondaryButtonContent,
                        cardComposer, 805306368, 500,
                    )
                    cardComposer.endNode()
                    SpacerKt.Spacer(SizeKt.height(modifier, sectionGap), cardComposer, 6)
                    DividerKt.HorizontalDivider(null, 0.0f, MaterialTheme.getColorScheme(cardComposer).outlineVariant.value.toLong(), cardComposer, 0, 3)
                    SpacerKt.Spacer(SizeKt.height(modifier, largeGap), cardComposer, 6)
                    // Row: activation code header
                    val codeRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, cardComposer, 48)
                    val codeRowKeyHash = cardComposer.compoundKeyHash.hashCode()
                    val codeRowLocals = cardComposer.currentCompositionLocalMap
                    val codeRowModifier = cardComposer.materialize(modifier)
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    Updater.set(setMeasurePolicy, cardComposer, codeRowPolicy)
                    Updater.set(setLocals, cardComposer, codeRowLocals)
                    Updater.set(setKeyHash, cardComposer, codeRowKeyHash)
                    Updater.set(setModifier, cardComposer, codeRowModifier)
                    // The key icon is built once and cached
                    var keyIcon = IconCache.vpnKey
                    if (keyIcon == null) {
                        // Passes 24 for each size; the geometry is the four closed subpaths added
                        // below.
                        val builder = compose.ImageVector.Builder("Outlined.VpnKey", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(22.0f, 19.0f)
                        path.horizontalLineToRelative(-6.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.horizontalLineToRelative(-2.68f)
                        path.curveToRelative(-1.14f, 2.42f, -3.6f, 4.0f, -6.32f, 4.0f)
                        path.curveToRelative(-3.86f, 0.0f, -7.0f, -3.14f, -7.0f, -7.0f)
                        path.reflectiveCurveToRelative(3.14f, -7.0f, 7.0f, -7.0f)
                        path.curveToRelative(2.72f, 0.0f, 5.17f, 1.58f, 6.32f, 4.0f)
                        path.lineTo(24.0f, 9.0f)
                        path.verticalLineToRelative(6.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(4.0f)
                        path.close()
                        path.moveTo(18.0f, 17.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.lineTo(11.94f, 11.0f)
                        path.lineToRelative(-0.23f, -0.67f)
                        path.curveTo(11.01f, 8.34f, 9.11f, 7.0f, 7.0f, 7.0f)
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                        path.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f)
                        path.curveToRelative(2.11f, 0.0f, 4.01f, -1.34f, 4.71f, -3.33f)
                        path.lineToRelative(0.23f, -0.67f)
                        path.lineTo(18.0f, 13.0f); path.verticalLineToRelative(4.0f); path.close()
                        path.moveTo(7.0f, 15.0f)
                        path.curveToRelative(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                        path.reflectiveCurveToRelative(1.35f, -3.0f, 3.0f, -3.0f)
                        path.reflectiveCurveToRelative(3.0f, 1.35f, 3.0f, 3.0f)
                        path.reflectiveCurveToRelative(-1.35f, 3.0f, -3.0f, 3.0f)
                        path.close()
                        path.moveTo(7.0f, 11.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                        path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                        path.close()
                        compose.ImageVector.addPath(builder, path.nodes, fill, 14336)
                        keyIcon = builder.build()
                        // Stored so that later passes skip the path building above.
                        IconCache.vpnKey = keyIcon
                    }
                    val keyIconTint = MaterialTheme.getColorScheme(cardComposer).primary
                    // Same 18 size and primary tint as the QR icon.
                    IconKt.Icon(keyIcon, null, SizeKt.size(modifier, iconSize), keyIconTint.value.toLong(), cardComposer, 432, 0)
                    SpacerKt.Spacer(modifier.width(smallGap.dp), cardComposer, 6)
                    TextKt.Text(
                        StringResources.string("激活码激活", emptyArray(), cardComposer), null, 0L, 0L, null, sectionWeight,
                        null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(cardComposer).titleSmall, cardComposer,
                        1572864, 0, 131006,
                    )
                    cardComposer.endNode()
                    SpacerKt.Spacer(SizeKt.height(modifier, rowGap), cardComposer, 6)
                    // Remembered state holding the typed code, starting empty. It persists across
                    // recompositions of this card and is created again if the card leaves the
                    // composition.
                    var inputState = cardComposer.rememberedValue()
                    if (inputState === Composer.Empty) {
                        inputState = mutableStateOf("")
                        cardComposer.updateRememberedValue(inputState)
                    }
                    // This one instance is shared by the field value, its change handler, the hint
                    // lambda and the submit action, so all of them work on the same text.
                    val codeInput = inputState as MutableState<Any?>
                    // Row: code input field and submit button
                    val inputRowModifier = modifier.fillMaxWidth(1.0f)
                    // The field and the button sit 8 dp apart and are aligned to the bottom of the
                    // row.
                    val inputRowPolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(8f), Alignment.Bottom, cardComposer, 54)
                    val inputRowKeyHash = cardComposer.compoundKeyHash.hashCode()
                    val inputRowLocals = cardComposer.currentCompositionLocalMap
                    val inputRowMaterialized = cardComposer.materialize(inputRowModifier)
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    Updater.set(setMeasurePolicy, cardComposer, inputRowPolicy)
                    Updater.set(setLocals, cardComposer, inputRowLocals)
                    Updater.set(setKeyHash, cardComposer, inputRowKeyHash)
                    Updater.set(setModifier, cardComposer, inputRowMaterialized)
                    // Reading value here subscribes this body to the state, so each edit
                    // recomposes the card with the new text.
                    val input = codeInput.value as String
                    // The field takes whatever row width is left after the button and the 8 dp
                    // gap.
                    val inputModifier = with(rowScope) { modifier.weight(1.0f, true) }
                    val inputShape = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)
                    // A monospace face gives every character of the code the same width.
                    val inputStyle = MaterialTheme.getTypography(cardComposer).bodyLarge.copy(
                        fontFamily = FontFamily.Monospace,
                    )
                    // The ASCII keyboard type requests plain characters from the input method.
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii)
                    var valueChange = cardComposer.rememberedValue()
                    if (valueChange === Composer.Empty) {
                        // The setter needs no keys because it only captures codeInput, which is
                        // the same remembered instance on every pass. It keeps letters and digits,
                        // upper-cased, up to 134 (PreviewContent kind 1).
                        valueChange = PreviewContent(codeInput, 1)
                        cardComposer.updateRememberedValue(valueChange)
                    }
                    val onInputChange = valueChange as Function1<String, Unit>
                    // The supporting text also captures codeInput, so it works on the same text
                    // the field shows.
                    val trailing = ComposableLambdaKt.rememberComposableLambda(-116122126, true, activationCodeHint(codeInput), cardComposer, 54)
                    // The field is given input as its value and onInputChange for edits, so what
                    // it shows follows codeInput.
                    OutlinedTextFieldKt.OutlinedTextField(
                        input, onInputChange, inputModifier, false, false, inputStyle, ActivationSingletons.codeFieldLabel,
                        null, null, trailing, false, null, keyboardOptions, null, false, 4, 0, inputShape, null,
                        cardComposer, 1572912, 100860288, 5992344,
                    )
                    // Only onSubmit is checked; codeInput is the same remembered object on every
                    // pass and needs no key.
                    val submitChanged = cardComposer.changed(onSubmit)
                    var submitAction = cardComposer.rememberedValue()
                    if (submitChanged || submitAction === Composer.Empty) {
                        submitAction = ValueForwarder(onSubmit as Function1<Any?, Any?>, codeInput, 10)
                        cardComposer.updateRememberedValue(submitAction)
                    }
                    // Passes the remembered submit action, a size of 54 applied after the padding,
                    // and corners of 16.
                    IconButtonKt.FilledIconButton(
                        submitAction as () -> Unit,
                        SizeKt.size(PaddingKt.padding(modifier, 0.0f, 0.0f, 0.0f, 22f, 7), 54f),
                        false,
                        RoundedCornerShapeKt.RoundedCornerShape(largeGap),
                        null,
                        ActivationSingletons.submitButtonContent,
                        cardComposer,
                        1572912,
                        52,
                    )
                    // Closes the input row, which keeps the five node starts and ends in this
                    // branch balanced.
                    cardComposer.endNode()
                } else {
                    cardComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Casts for the account branch: logged-in data, refresh callback, repository,
                // firmware view model and a settings State, in this slot order.
                val loggedIn = capturedValue0 as LoggedIn
                val onRefresh = capturedValue1 as Function1<Any?, Unit>
                val repo = capturedValue2 as Repository
                val vm = capturedValue3 as FirmwareViewModel
                val settingsState = capturedValue4 as State<*>
                val scope = p1 as BoxScope
                val bodyComposer = p2 as Composer
                var bits = changed
                // Uses the same skip test as the activation card: the body may be skipped only
                // when bits and 0x11 equals 16.
                if (bodyComposer.shouldExecute((bits and 0x11) != 16, bits and 1)) {
                    val userInfo = loggedIn.userInfo
                    // Reading settingsState.value subscribes this body, so a changed username
                    // recomposes it. The value must be an AppSettings, or the cast throws.
                    val username = (settingsState.value as AppSettings).username
                    // onRefresh is compared with equals, and repo is compared by identity.
                    val shouldCache = bodyComposer.changed(onRefresh) or bodyComposer.changedInstance(repo)
                    val mark = bodyComposer.rememberedValue()
                    var onRefreshAction = mark
                    if (shouldCache || mark === Composer.Empty) {
                        // The refresh action is rebuilt only when onRefresh or repo changes.
                        // Otherwise the remembered instance is passed, so ActionCard sees the
                        // same object across recompositions.
                        onRefreshAction = SwitchLambda(24, onRefresh, repo)
                        bodyComposer.updateRememberedValue(onRefreshAction)
                    }
                    val action = onRefreshAction as () -> Unit
                    // The second action depends only on vm and repo, so a new onRefresh does not
                    // rebuild it.
                    val shouldCache2 = bodyComposer.changedInstance(vm) or bodyComposer.changedInstance(repo)
                    var onLogoutAction = bodyComposer.rememberedValue()
                    if (shouldCache2 || onLogoutAction === Composer.Empty) {
                        onLogoutAction = ActionWrapper(vm, repo, 1)
                        bodyComposer.updateRememberedValue(onLogoutAction)
                    }
                    // Both actions are passed already remembered, so recomposing this body with
                    // unchanged inputs does not give ActionCard new callbacks.
                    val content: @Composable () -> Unit = { ActionCard(userInfo, username, action, onLogoutAction as () -> Unit) }
                    ((content as Any) as (Composer, Int) -> Unit).invoke(bodyComposer, 0)
                } else {
                    // Skipped when nothing changed, so the previous output is kept.
                    bodyComposer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/**
 * The built Outlined.VpnKey icon of kind 1: the first composition builds it, later ones reuse it
 * (the icon getter's private cache, which R8 inlined into the body).
 */
private object IconCache {
    /**
     * Null until the activation card first composes; after that it holds the built icon for as
     * long as the process lives.
     */
    var vpnKey: ImageVector? = null
}

/**
 * The activation code field's supporting text in kind 1, reading the typed text from [codeInput]:
 * an activation code is 134 characters of 0-9 and a-f (the field's label "激活码（134位）"), and the
 * text says what the typed code lacks. Nothing shows while the field is empty or the code is well
 * formed. Which message goes first is a GUESS (the code holds the body only as a missing class).
 */
private fun activationCodeHint(codeInput: MutableState<Any?>): @Composable () -> Unit = {
    val code = codeInput.value as String
    val message = when {
        // An empty field shows nothing, so a new card starts without an error.
        code.isEmpty() -> null
        // Characters are checked before length, so "12G" reports the character rule rather than
        // the wrong length. lowercaseChar lets upper-case A to F pass.
        code.any { it !in '0'..'9' && it.lowercaseChar() !in 'a'..'f' } -> StringResources.get("激活码只能包含 0–9 和 a–f")
        // Reached only when every character is valid. With 133 characters typed, it formats the
        // message with 134 and 133.
        code.length != 134 -> StringResources.format("激活码须为 %s 位（当前 %s 位）", 134, code.length)
        else -> null
    }
    if (message != null) {
        // Drawn in the theme's error color; when message is null, nothing is emitted.
        androidx.compose.material3.Text(message, color = androidx.compose.material3.MaterialTheme.colorScheme.error)
    }
}
