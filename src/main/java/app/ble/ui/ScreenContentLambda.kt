package app.ble.ui

import app.actions.ComposedHandler
import app.ui.ContentLambda2
import app.actions.ForwardStateAction
import app.actions.StateLambda
import app.activation.ActivationSingletons
import app.commands.ComposedAction
import lazy.Unit
import app.data.Repository
import app.draw.ClipKt
import app.fetch.ImageHistoryViewModel
import app.firmware.FirmwareViewModel
import app.firmware.LoggedIn
import app.fonts.FontFamily
import app.fonts.FontWeight
import app.fonts.TextUnits
import app.foundation.BackgroundKt
import app.foundation.ComposeHelpers
import app.functions.Action
import app.functions.Function1
import app.functions.Function3
import app.graphics.Colors
import app.graphics.Shapes
import app.graphics.SolidColorBrush
import app.i18n.StringResources
import app.iconcache.IconCache
import app.icons.AppIcons
import app.ui4.StateSetter
import app.lambdas.ComposableLambdaFactory
import app.layout.Arrangement
import app.layout.BoxMeasurePolicies
import app.layout.BoxScope
import app.layout.BoxScope2
import app.layout.FlowRowScope
import app.layout.LayoutHelpers
import app.layout.RowPolicies
import app.layout.RowWeightScope
import app.layout.SizeModifiers
import app.login.ComposedAction2
import app.ui9.LoginScreenKt
import app.material.ChipKt
import app.material.IconKt
import app.material.MaterialKt
import app.material.TextFieldKt
import app.ble.connection.TextKt
import app.node.NodeSetters
import app.firmware2.ImageConfig
import app.presets.ImagePreset
import app.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.ComposerUtils
import app.runtime.MutableState
import app.runtime.ReadableValue
import settings.AppSettings
import app.shape.RoundedShapes
import app.update.StateFlowHolder
import app.style.TextAlign
import app.project.TextStyle
import app.compose.TextKeyboardOptions
import app.ui.Alignment
import app.ui.ModifierCompanion
import app.ui.ModifierFactory
import app.vector.ImageVectorBuilder
import app.vector.PathBuilder
import app.vector.VectorDefaults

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
     * Passes selectedPreset before viewModel so they land in capturedValue3 and capturedValue4,
     * the slots case 0 reads them from. Changing this order without changing case 0 makes those
     * casts fail.
     */
    constructor(
        items: List<*>,
        stateFlow: StateFlowHolder,
        userLoggedIn: MutableState<Any?>,
        viewModel: ImageHistoryViewModel,
        selectedPreset: MutableState<Any?>,
    ) : this(items, stateFlow, userLoggedIn, selectedPreset, viewModel, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // p2 is always the Composer and p3 the change bitmask; p1 is the receiver scope, and its
        // type depends on contentId.
        val composer = p2 as Composer
        val changed = p3 as Int
        when (contentId) {
            0 -> {
                val items = capturedValue0 as List<ImagePreset>
                val stateFlow = capturedValue1 as StateFlowHolder
                val userLoggedIn = capturedValue2 as MutableState<Any?>
                val viewModel = capturedValue4 as ImageHistoryViewModel
                val selectedPreset = capturedValue3 as MutableState<Any?>
                val flowRowScope = p1 as FlowRowScope
                var bits = changed
                // If neither bit 1 nor bit 2 is set, the caller has not said whether the scope
                // changed, so the composer is asked. Bit 2 (4) means changed and bit 1 (2) means
                // unchanged.
                if ((bits and 6) == 0) bits = bits or if (composer.changed(flowRowScope)) 4 else 2
                // Execution is requested when bit 0 is set or when bits and 0x13 differ from 18.
                // For example, changed = 18 gives false, and shouldExecute may then skip; changed
                // = 19 gives true.
                if (composer.shouldExecute(bits and 1, (bits and 0x13) != 18)) {
                    items.forEachIndexed { _, preset ->
                        val selected = (selectedPreset.value) as ImageConfig
                        // A chip is selected only when its preset equals the current selection by
                        // ==. An empty items list emits no chips.
                        val selected2 = selected.selectedPreset == preset
                        // Uses non-short-circuit `or` so every changed call runs on every pass.
                        // This keeps the number and order of remembered slots the same between
                        // compositions.
                        val shouldCache = composer.changedInstance(stateFlow) or composer.changed(userLoggedIn) or
                            composer.changedInstance(preset) or composer.changedInstance(viewModel) or composer.changed(selectedPreset)
                        var listener = composer.rememberedValue()
                        // The sentinel means nothing is stored yet, as on the first composition.
                        // The listener is also rebuilt whenever any input it captures has changed.
                        if (shouldCache || listener === ComposerDefaults.empty) {
                            listener = ComposedHandler(stateFlow, preset, viewModel, userLoggedIn, selectedPreset)
                            composer.updateRememberedValue(listener)
                        }
                        ChipKt.ChipButton(
                            selected2,
                            listener as Action,
                            ComposableLambdaFactory.remember(-1428059944, ContentLambda2(14, preset), composer),
                            null,
                            false,
                            ComposableLambdaFactory.remember(-259816587, ChangelogEntry(flowRowScope, selected2, 0), composer),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val code = capturedValue0 as String
                val fontFamily = capturedValue1 as FontFamily
                val onFirst = capturedValue2 as Action
                val onSecond = capturedValue3 as Action
                val onSubmit = capturedValue4 as Function1<Any?, Unit>
                val cardScope = p1 as BoxScope2
                val cardComposer = p2 as Composer
                var bits = changed
                val shouldRun = (bits and 0x11) != 16
                val skipFlag = bits and 1
                val applier = cardComposer.applier
                if (cardComposer.shouldExecute(skipFlag, shouldRun)) {
                    val title = StringResources.string("本机设备码", emptyArray(), cardComposer)
                    val titleStyle = MaterialKt.typography(cardComposer).caption
                    TextKt.text(
                        title, null, MaterialKt.colors(cardComposer).secondaryText, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, titleStyle, cardComposer, 0, 0, 131066,
                    )
                    val smallGap = 6f
                    val modifier = ModifierCompanion.instance
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.height(modifier, smallGap))
                    val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val cornerRadius = 14f
                    // The clip comes before the background so the fill follows the rounded
                    // corners. Shapes.rectangle is enough for the background because the clip
                    // already rounds it.
                    val codeBackground = BackgroundKt.background(
                        ClipKt.clip(fullWidth, RoundedShapes.rounded(cornerRadius)),
                        MaterialKt.colors(cardComposer).surfaceVariant,
                        Shapes.rectangle,
                    )
                    val largeGap = 16f
                    val mediumGap = 12f
                    val codePadded = LayoutHelpers.padding(codeBackground, mediumGap, largeGap)
                    val boxPolicy = BoxMeasurePolicies.boxPolicy(Alignment.topStart, false)
                    val boxKeyHash = cardComposer.compositeKeyHash.hashCode()
                    val boxLocals = cardComposer.currentCompositionLocalMap()
                    val boxModifier = ModifierFactory.materialize(cardComposer, codePadded)
                    val nodeFactory = NodeSetters.constructor
                    // Box holding the device code
                    cardComposer.startReusableNode()
                    // inserting is true only when this position is composed for the first time.
                    // Afterwards the existing node is reused and only its setters run.
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposerUtils.setNodeValue(setMeasurePolicy, cardComposer, boxPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposerUtils.setNodeValue(setLocals, cardComposer, boxLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    ComposerUtils.setNodeValue(setKeyHash, cardComposer, boxKeyHash)
                    val applyKeyHash = NodeSetters.applyKeyHash
                    ComposerUtils.runNodeAction(applyKeyHash, cardComposer)
                    val setModifier = NodeSetters.setModifier
                    ComposerUtils.setNodeValue(setModifier, cardComposer, boxModifier)
                    TextKt.text(
                        code, null, MaterialKt.colors(cardComposer).primary, TextUnits.sp(32), null, FontWeight.bold,
                        fontFamily, TextUnits.sp(6), TextAlign(3), 0L, 0, false, 0, 0, null, cardComposer,
                        102260736, 0, 260650,
                    )
                    // Closes the device-code box. Content emitted after this becomes a sibling,
                    // not a child.
                    cardComposer.end(true)
                    // Both section dividers get 20 above and 16 below so the three sections are
                    // spaced alike.
                    val sectionGap = 20f
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.height(modifier, sectionGap))
                    MaterialKt.divider(null, 0.0f, MaterialKt.colors(cardComposer).outline, cardComposer, 0, 3)
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.height(modifier, largeGap))
                    val start = Arrangement.start
                    val centerVertically = Alignment.centerVertically
                    // Row: QR activation header
                    val qrRowPolicy = RowPolicies.rowPolicy(start, centerVertically, cardComposer, 48)
                    val qrRowKeyHash = cardComposer.compositeKeyHash.hashCode()
                    val qrRowLocals = cardComposer.currentCompositionLocalMap()
                    val qrRowModifier = ModifierFactory.materialize(cardComposer, modifier)
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    ComposerUtils.setNodeValue(setMeasurePolicy, cardComposer, qrRowPolicy)
                    ComposerUtils.setNodeValue(setLocals, cardComposer, qrRowLocals)
                    ComposeHelpers.updateKeyHash(qrRowKeyHash, cardComposer, setKeyHash, cardComposer, applyKeyHash)
                    ComposerUtils.setNodeValue(setModifier, cardComposer, qrRowModifier)
                    val qrIcon = AppIcons.qrCode()
                    val qrIconTint = MaterialKt.colors(cardComposer).iconTint
                    val iconSize = 18f
                    IconKt.icon(qrIcon, null, SizeModifiers.size(modifier, iconSize), qrIconTint, cardComposer, 432, 0)
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.width(modifier, smallGap))
                    val qrTitle = StringResources.string("二维码激活", emptyArray(), cardComposer)
                    val sectionStyle = MaterialKt.typography(cardComposer).subtitle
                    val sectionWeight = FontWeight.medium
                    TextKt.text(
                        qrTitle, null, 0L, 0L, null, sectionWeight, null, 0L, null, 0L, 0, false, 0, 0, sectionStyle,
                        cardComposer, 1572864, 0, 131006,
                    )
                    cardComposer.end(true)
                    val rowGap = 10f
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.height(modifier, rowGap))
                    // Row: the two activation buttons
                    val buttonRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // Both buttons take weight 1 with a 10 gap, so they split the remaining width
                    // evenly. For example, a 300-wide row gives each button (300 - 10) / 2 = 145.
                    val buttonRowPolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(rowGap), Alignment.top, cardComposer, 6)
                    val buttonRowKeyHash = cardComposer.compositeKeyHash.hashCode()
                    val buttonRowLocals = cardComposer.currentCompositionLocalMap()
                    val buttonRowMaterialized = ModifierFactory.materialize(cardComposer, buttonRowModifier)
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    ComposerUtils.setNodeValue(setMeasurePolicy, cardComposer, buttonRowPolicy)
                    ComposerUtils.setNodeValue(setLocals, cardComposer, buttonRowLocals)
                    ComposeHelpers.updateKeyHash(buttonRowKeyHash, cardComposer, setKeyHash, cardComposer, applyKeyHash)
                    ComposerUtils.setNodeValue(setModifier, cardComposer, buttonRowMaterialized)
                    // The same row scope instance supplies the weights for the button row and the
                    // input row.
                    val rowScope = RowWeightScope.instance
                    val firstWeighted = rowScope.weight(modifier, true)
                    val buttonHeight = 46f
                    MaterialKt.button(
                        onFirst, SizeModifiers.height(firstWeighted, buttonHeight), false, RoundedShapes.rounded(mediumGap),
                        null, null, null, ActivationSingletons.primaryButtonContent, cardComposer, 805306368, 500,
                    )
                    MaterialKt.button(
                        onSecond, SizeModifiers.height(rowScope.weight(modifier, true), buttonHeight), false,
                        RoundedShapes.rounded(mediumGap), null, null, null, ActivationSingletons.secondaryButtonContent,
                        cardComposer, 805306368, 500,
                    )
                    cardComposer.end(true)
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.height(modifier, sectionGap))
                    MaterialKt.divider(null, 0.0f, MaterialKt.colors(cardComposer).outline, cardComposer, 0, 3)
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.height(modifier, largeGap))
                    // Row: activation code header
                    val codeRowPolicy = RowPolicies.rowPolicy(start, centerVertically, cardComposer, 48)
                    val codeRowKeyHash = cardComposer.compositeKeyHash.hashCode()
                    val codeRowLocals = cardComposer.currentCompositionLocalMap()
                    val codeRowModifier = ModifierFactory.materialize(cardComposer, modifier)
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    ComposerUtils.setNodeValue(setMeasurePolicy, cardComposer, codeRowPolicy)
                    ComposerUtils.setNodeValue(setLocals, cardComposer, codeRowLocals)
                    ComposeHelpers.updateKeyHash(codeRowKeyHash, cardComposer, setKeyHash, cardComposer, applyKeyHash)
                    ComposerUtils.setNodeValue(setModifier, cardComposer, codeRowModifier)
                    // The key icon is built once and cached
                    var keyIcon = IconCache.vpnKey
                    // The first call builds the vector and stores it in IconCache; later
                    // compositions reuse the stored instance instead of rebuilding the path.
                    if (keyIcon == null) {
                        // The path coordinates below are in this 24 by 24 viewport.
                        val builder = ImageVectorBuilder("Outlined.VpnKey", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = VectorDefaults.fillType
                        val fill = SolidColorBrush(Colors.black)
                        val path = PathBuilder(0)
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
                        ComposeHelpers.closeSegment(path, 18.0f, 13.0f, 4.0f)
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
                        // All subpaths go in one path with one black fill. The icon call tints it,
                        // so the fill color itself is not what appears.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill, 14336)
                        keyIcon = builder.build()
                        IconCache.vpnKey = keyIcon
                    }
                    val keyIconTint = MaterialKt.colors(cardComposer).iconTint
                    IconKt.icon(keyIcon, null, SizeModifiers.size(modifier, iconSize), keyIconTint, cardComposer, 432, 0)
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.width(modifier, smallGap))
                    TextKt.text(
                        StringResources.string("激活码激活", emptyArray(), cardComposer), null, 0L, 0L, null, sectionWeight,
                        null, 0L, null, 0L, 0, false, 0, 0, MaterialKt.typography(cardComposer).subtitle, cardComposer,
                        1572864, 0, 131006,
                    )
                    cardComposer.end(true)
                    LayoutHelpers.spacer(cardComposer, SizeModifiers.height(modifier, rowGap))
                    // The input state is remembered with no keys. Changing code, fontFamily or the
                    // callbacks therefore does not clear the text already typed. It starts as an
                    // empty string.
                    var inputState = cardComposer.rememberedValue()
                    if (inputState === ComposerDefaults.empty) {
                        inputState = ComposerUtils.newMutableState("")
                        cardComposer.updateRememberedValue(inputState)
                    }
                    val codeInput = inputState as MutableState<Any?>
                    // Row: code input field and submit button
                    val inputRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val inputRowPolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(8f), Alignment.bottom, cardComposer, 54)
                    val inputRowKeyHash = cardComposer.compositeKeyHash.hashCode()
                    val inputRowLocals = cardComposer.currentCompositionLocalMap()
                    val inputRowMaterialized = ModifierFactory.materialize(cardComposer, inputRowModifier)
                    cardComposer.startReusableNode()
                    if (cardComposer.inserting) {
                        cardComposer.createNode(nodeFactory)
                    } else {
                        cardComposer.useNode()
                    }
                    ComposerUtils.setNodeValue(setMeasurePolicy, cardComposer, inputRowPolicy)
                    ComposerUtils.setNodeValue(setLocals, cardComposer, inputRowLocals)
                    ComposeHelpers.updateKeyHash(inputRowKeyHash, cardComposer, setKeyHash, cardComposer, applyKeyHash)
                    ComposerUtils.setNodeValue(setModifier, cardComposer, inputRowMaterialized)
                    // Reading the state value here makes this scope recompose when the typed text
                    // changes.
                    val input = codeInput.value as String
                    val inputModifier = rowScope.weight(modifier, true)
                    val inputShape = RoundedShapes.rounded(cornerRadius)
                    val inputStyle = TextStyle.copy(
                        MaterialKt.typography(cardComposer).body, 0L, 0L, null, FontFamily.monospace, 0L, 0L, null, 16777183,
                    )
                    val keyboardOptions = TextKeyboardOptions(2, 0, 123)
                    var valueChange = cardComposer.rememberedValue()
                    if (valueChange === ComposerDefaults.empty) {
                        // The setter needs no keys because it only captures codeInput, which is
                        // the same remembered instance on every pass.
                        valueChange = StateSetter(codeInput, 1)
                        cardComposer.updateRememberedValue(valueChange)
                    }
                    val onInputChange = valueChange as Function1<Any?, Unit>
                    // The trailing content also captures codeInput, so it works on the same text
                    // the field shows.
                    val trailing = ComposableLambdaFactory.remember(-116122126, StateLambda(codeInput, 26), cardComposer)
                    TextFieldKt.textField(
                        input, onInputChange, inputModifier, false, false, inputStyle, ActivationSingletons.codeFieldLabel,
                        null, null, trailing, false, null, keyboardOptions, null, false, 4, 0, inputShape, null,
                        cardComposer, 1572912, 100860288, 5992344,
                    )
                    // The submit action is rebuilt when onSubmit changes so it never calls an
                    // earlier callback. It forwards the current codeInput, which needs no key for
                    // the same reason as the setter.
                    val submitChanged = cardComposer.changed(onSubmit)
                    var submitAction = cardComposer.rememberedValue()
                    if (submitChanged || submitAction === ComposerDefaults.empty) {
                        submitAction = ForwardStateAction(onSubmit, codeInput, 10)
                        cardComposer.updateRememberedValue(submitAction)
                    }
                    MaterialKt.iconButton(
                        submitAction as Action,
                        SizeModifiers.size(LayoutHelpers.paddingDefault(modifier, 0.0f, 0.0f, 0.0f, 22f, 7), 54f),
                        false,
                        RoundedShapes.rounded(largeGap),
                        null,
                        cardComposer,
                        1572912,
                    )
                    cardComposer.end(true)
                } else {
                    // Skipping keeps the previously emitted card unchanged. It is only correct
                    // because every input above is read from captured values or remembered state.
                    cardComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every contentId other than 0 and 1 ends up here, so an unexpected id runs this
                // body. The casts then fail if the captured values are of other types.
                val loggedIn = capturedValue0 as LoggedIn
                val onRefresh = capturedValue1 as Function1<Any?, Unit>
                val repo = capturedValue2 as Repository
                val vm = capturedValue3 as FirmwareViewModel
                val settingsState = capturedValue4 as ReadableValue
                val scope = p1 as BoxScope
                val bodyComposer = p2 as Composer
                var bits = changed
                if (bodyComposer.shouldExecute(bits and 1, (bits and 0x11) != 16)) {
                    val userInfo = loggedIn.userInfo
                    // The settings value is read on each execution, so the shown username follows
                    // the current settings.
                    val username = (settingsState.value as AppSettings).username
                    // Non-short-circuit `or` again, so both changed checks always run and the slot
                    // layout stays stable.
                    val shouldCache = bodyComposer.changed(onRefresh) or bodyComposer.changedInstance(repo)
                    val mark = bodyComposer.rememberedValue()
                    var onRefreshAction = mark
                    if (shouldCache || mark === ComposerDefaults.empty) {
                        // The refresh action is rebuilt only when onRefresh or repo changes.
                        // Otherwise the remembered instance is passed, so LoginContent sees the
                        // same object across recompositions.
                        onRefreshAction = ComposedAction(24, onRefresh, repo)
                        bodyComposer.updateRememberedValue(onRefreshAction)
                    }
                    val action = onRefreshAction as Action
                    // The logout action is keyed on vm and repo, the values it captures. It is
                    // rebuilt when either instance changes.
                    val shouldCache2 = bodyComposer.changedInstance(vm) or bodyComposer.changedInstance(repo)
                    var onLogoutAction = bodyComposer.rememberedValue()
                    if (shouldCache2 || onLogoutAction === ComposerDefaults.empty) {
                        onLogoutAction = ComposedAction2(vm, repo, 1)
                        bodyComposer.updateRememberedValue(onLogoutAction)
                    }
                    // Both actions are passed already remembered, so recomposing this body with
                    // unchanged inputs does not give LoginContent new callbacks.
                    LoginScreenKt.LoginContent(userInfo, username, action, onLogoutAction as Action, bodyComposer, 0)
                } else {
                    bodyComposer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
