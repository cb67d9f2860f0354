/*
 * Builds the Compose screens and pieces of a firmware catalog: status badges, cards for local and
 * catalog firmware, a download progress row, filter chips and rows, a toggle button with a
 * dropdown menu, the catalog list and its filter page, plus a byte-size formatter. Every
 * composable here follows one protocol: it opens a restart group with a fixed key, folds
 * per-parameter change checks into a dirty mask, runs its body only when shouldExecute allows it
 * and otherwise skips to the group end, then registers an object on the recompose scope so the
 * runtime can call it again with the same arguments. FirmwareScreen collects the FirmwareManager
 * flows into State, keeps page, list and dialog state, and hands them to a Scaffold content
 * lambda. Values that must live across recompositions are cached through rememberedValue and
 * updateRememberedValue. Layout nodes are opened with startReusableNode and closed with endNode,
 * so every start must be matched on each path.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("FileListKt")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.graphics.asAndroidBitmap
import app.firmware.FirmwareManager

import android.graphics.Bitmap
import app.common.ItemRecompose
import app.common.ScreenRecompose
import app.defaults.DefaultLocalFactory
import app.ui7.ExpressiveDropdownMenu
import app.ui7.ExpressiveMenuGroup
import app.ui7.SearchField
import app.firmware.FirmwareCatalogGroupState
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import app.i18n.StringResources
import app.util.formatDecimal

/**
 * JvmField makes this a plain static field of the FileListKt class, with no getter, for Java
 * callers.
 */
@JvmField
val fileListSpacing: Float = 10f

/**
 * Exposed the same way as fileListSpacing; a bare Float with no unit attached in this code.
 */
@JvmField
val fileListExtent: Float = 180f

/**
 * Draws a pill-shaped badge whose label and colour depend on the status of the local firmware
 * state, or nothing when there is no state, no status, or status ordinal 0.
 */
fun DownloadStatusBadge(state: FirmwareLocalState?, composer: Composer, changed: Int) {
    composer.startRestartGroup(899293495)
    // The state slot occupies bits 1 to 3: 4 when composer.changed reports a new value by
    // equality, 2 when it equals the last one, merged with the caller's changed flags.
    val dirty = (if (composer.changed(state)) 4 else 2) or changed
    // (dirty and 3) keeps bit 0 and the low bit of the state slot; it equals 2 only when state is
    // unchanged and bit 0 is clear, and then the decision falls to shouldExecute with bit 0 as its
    // second argument.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val status = state?.status
        // With no state or no status nothing is drawn. The early exit still stores a
        // ViewBinderAction recompose lambda in the scope, with tag 1 instead of the 3 used at the normal
        // exit.
        if (state == null || status == null) {
            // The restart group opened at the top must be closed before returning, otherwise the
            // composer's group stack is left unbalanced.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ViewBinderAction(state, changed, 1))
            }
            return
        }
        val label: String
        val color: Long
        // The branch is chosen by the enum's ordinal, so reordering the status constants changes
        // which label and colour each status gets: 1 uses tertiary, 2 secondary and 3 primary.
        when (status.ordinal) {
            0 -> {
                // No badge for this status
                composer.startReplaceGroup(-1153037307)
                composer.endReplaceGroup()
                // Status 0 leaves through its own exit, closing the empty replace group and the
                // restart group, so no Surface is emitted and the scope gets tag 2.
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(ViewBinderAction(state, changed, 2))
                }
                return
            }
            1 -> {
                // Each status branch reads its text and colour inside its own replace group, so a
                // change of status swaps those reads instead of misaligning remembered slots.
                composer.startReplaceGroup(932630890)
                // The escaped text is passed to StringResources.get with an empty argument array,
                // and the returned string becomes the badge label.
                label = StringResources.get("\u4e0b\u8f7d\u4e2d", arrayOf<Any?>(), composer)
                color = compose.MaterialTheme.getColorScheme(composer).tertiary.value.toLong()
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(932633611)
                label = StringResources.get("\u5df2\u6682\u505c", arrayOf<Any?>(), composer)
                color = compose.MaterialTheme.getColorScheme(composer).secondary.value.toLong()
                composer.endReplaceGroup()
            }
            3 -> {
                composer.startReplaceGroup(932628041)
                label = StringResources.get("\u5df2\u4e0b\u8f7d", arrayOf<Any?>(), composer)
                color = compose.MaterialTheme.getColorScheme(composer).primary.value.toLong()
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(932626628)
                composer.endReplaceGroup()
                // Ordinals above 3 close their replace group and then throw
                // NoWhenBranchMatchedException, so adding a status constant without a branch fails
                // during composition.
                throw NoWhenBranchMatchedException()
            }
        }
        // The background is derived from the label colour through compose.Color.copy with 0.12f,
        // so it always follows the status colour chosen above.
        val background = compose.Color.copy(0.12f, color)
        // RoundedCornerShape(50) rounds every corner by half the smaller side, giving pill ends;
        // the content lambda receives the label and its colour.
        compose.SurfaceKt.Surface(null, androidx.compose.foundation.shape.RoundedCornerShape(50), background, 0L, 0.0f, 0.0f, null,
            compose.ComposableLambdaKt.rememberComposableLambda(1901089148, true, InfoTextContent(label, color, 2, 0.toByte()), composer, 54),
            composer, 12582912, 121)
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns a nullable scope; on null the elvis return skips registration, and
    // on this normal exit the recompose object carries tag 3.
    val scope = composer.endRestartGroup() ?: return
    scope.updateScope(ViewBinderAction(state, changed, 3))
}

/**
 * Draws a full-width rounded Surface in the theme's surfaceContainerLow colour whose content is a
 * FileItemContent built from the three callbacks and the state; the passed modifier is extended
 * with fillMaxWidth and padding before use.
 */
fun FirmwareActionCard(
    state: FirmwareLocalState,
    modifier: Modifier,
    onAction: () -> Unit,
    onAltAction: () -> Unit,
    onExtraAction: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1494709062)
    // Five slots of three bits each from bit 1 upward: state and modifier compare by equality, the
    // three callbacks by identity through changedInstance, so a lambda recreated on every
    // recomposition always reports a change.
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
        (if (composer.changedInstance(onAction)) 256 else 128) or (if (composer.changedInstance(onAltAction)) 2048 else 1024) or
        (if (composer.changedInstance(onExtraAction)) 16384 else 8192)
    // With all five slots unchanged the masked value is 2+16+128+1024+8192 = 9362; any changed
    // slot clears its low bit, makes the test true, and the body runs.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val fullWidth = (modifier).fillMaxWidth(1.0f)
        val padding = 12f
        // The padding helper receives 12f and 6f, and the same 12 also sets the corner radius of
        // the rounded shape in dp.
        compose.SurfaceKt.Surface(compose.PaddingKt.padding(fullWidth, padding, 6f), androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(padding)), compose.MaterialTheme.getColorScheme(composer).surfaceContainerLow.value.toLong(), 0L, 0.0f, 0.0f, null,
            compose.ComposableLambdaKt.rememberComposableLambda(1687741537, true, FileItemContent(onAction, onExtraAction, onAltAction, state), composer, 54),
            composer, 12582912, 120)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The recompose object receives the caller's changed, not dirty, so a restart re-checks
        // each parameter; tag 0 here versus 1 in FirmwareStateCard is the only difference in the
        // registered object.
        scope.updateScope(SectionRunner(state, modifier, onAction, onAltAction, onExtraAction, changed, 0))
    }
}

/**
 * Same layout, colours and change checks as FirmwareActionCard; only the group keys, the
 * FileItemContent built for the content and the recompose tag differ.
 */
fun FirmwareStateCard(
    state: FirmwareLocalState,
    modifier: Modifier,
    onAction: () -> Unit,
    onAltAction: () -> Unit,
    onExtraAction: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1367168085)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
        (if (composer.changedInstance(onAction)) 256 else 128) or (if (composer.changedInstance(onAltAction)) 2048 else 1024) or
        (if (composer.changedInstance(onExtraAction)) 16384 else 8192)
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val fullWidth = (modifier).fillMaxWidth(1.0f)
        val padding = 12f
        // FileItemContent here receives state first and the callbacks in declared order, unlike
        // the action card, which passes onAction, onExtraAction, onAltAction and then state.
        compose.SurfaceKt.Surface(compose.PaddingKt.padding(fullWidth, padding, 6f), androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(padding)), compose.MaterialTheme.getColorScheme(composer).surfaceContainerLow.value.toLong(), 0L, 0.0f, 0.0f, null,
            compose.ComposableLambdaKt.rememberComposableLambda(-2107184464, true, FileItemContent(state, onAction, onAltAction, onExtraAction), composer, 54),
            composer, 12582912, 120)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SectionRunner(state, modifier, onAction, onAltAction, onExtraAction, changed, 1))
    }
}

/**
 * Card for one catalog entry: it starts loading the cover once per image URL, computes the cover's
 * aspect ratio or 1.5 without a cover, and hands item, local download state and both actions to
 * DownloadCardContent.
 */
fun FirmwareCatalogItemCard(
    item: FirmwareCatalogItemState,
    localState: FirmwareLocalState?,
    cover: androidx.compose.ui.graphics.ImageBitmap?,
    modifier: Modifier,
    onLoadCover: (FirmwareCatalogItemState) -> Unit,
    onAction: () -> Unit,
    onAltAction: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-47599204)
    // Seven slots from bit 1 up: item, localState and modifier by equality, cover and the three
    // callbacks by identity, so a new ImageBitmap object counts as a change even if its pixels
    // match.
    val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changed(localState)) 32 else 16) or
        (if (composer.changedInstance(cover)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024) or
        (if (composer.changedInstance(onLoadCover)) 16384 else 8192) or (if (composer.changedInstance(onAction)) 131072 else 65536) or
        (if (composer.changedInstance(onAltAction)) 1048576 else 524288)
    // Divisor used in place of the bitmap height when that height is below 1.
    val minHeight = 1
    // 599186 is 2+16+128+1024+8192+65536+524288, the masked value of seven unchanged slots with
    // bit 0 clear.
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        val coverKey = item.imageUrl
        // The cover effect is rebuilt only when the item slot reads 4 or the onLoadCover slot
        // reads 16384; imageUrl (the cover URL) is passed with it as its key.
        val effectInvalid = ((dirty and 0xe) == 4) or ((0xe000 and dirty) == 16384)
        // The suspend block is cached in the slot table, so LaunchedEffect gets the same object
        // until item or onLoadCover changes.
        var effect = composer.rememberedValue()
        if (effectInvalid || effect === Composer.Empty) {
            effect = SuspendDispatchLambda(onLoadCover, item, null, 2)
            composer.updateRememberedValue(effect)
        }
        // Keyed on imageUrl: a new URL cancels the running block and starts the cached one again,
        // while an unchanged URL keeps it running across recompositions.
        compose.EffectsKt.LaunchedEffect(effect as suspend (Any?) -> Unit, composer, coverKey)
        val aspectRatio: Float
        // The ratio is width over height as Float: an 800 by 400 bitmap gives 2.0, and a height of
        // 0 divides by 1 instead, giving 800.0.
        if (cover != null) {
            val bitmap: Bitmap = cover.asAndroidBitmap()
            val width = bitmap.width.toFloat()
            val height = bitmap.height
            // Guard against a zero height bitmap
            aspectRatio = width / (if (height >= 1) height else minHeight)
        } else {
            // Every item without a loaded cover gets the same fixed ratio of 1.5.
            aspectRatio = 1.5f
        }
        // The Card spans the full width of the passed modifier with surfaceContainerLow as
        // container colour; the computed aspectRatio travels into DownloadCardContent together
        // with cover, item, local state and both actions.
        compose.CardKt.Card((modifier).fillMaxWidth(1.0f), null, compose.CardKt.cardColors(compose.MaterialTheme.getColorScheme(composer).surfaceContainerLow.value.toLong(), composer, 0),
            // y0.o1_2.B(0, 62): CardDefaults.cardElevation with its defaultElevation given, but R8
            // folded that value into the library copy, so it is not in the code: the default
            // elevation (null, the adapter's default) stands in for it.
            null, null,
            compose.ComposableLambdaKt.rememberComposableLambda(-1622278166, true, DownloadCardContent(aspectRatio, cover, item, localState, onAltAction, onAction, 0), composer, 54),
            composer, 196608, 18)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // SectionContent receives every parameter plus the caller's changed, so a restart replays
        // exactly this call.
        scope.updateScope(SectionContent(item, localState, cover, modifier, onLoadCover, onAction, onAltAction, changed))
    }
}

/**
 * Shows download progress as a column spaced 6 apart: a full-width bar 6 tall with pill-clipped
 * ends, then a row with the byte counts at the start and the percentage at the end.
 */
fun DownloadProgressRow(state: FirmwareLocalState, composer: Composer, changed: Int) {
    composer.startRestartGroup(2131084386)
    val dirty = changed or (if (composer.changed(state)) 4 else 2)
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val spacing = 6f
        // spacedBy(6) puts the gap between the bar and the text row, and Alignment.Start aligns
        // narrower children to the start edge.
        val columnPolicy = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(spacing), androidx.compose.ui.Alignment.Start, composer, 6)
        // The compound key hash, current composition locals and the materialised modifier are
        // captured before the node starts, then written into it by the setters below.
        val columnHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val modifierCompanion = Modifier
        val columnModifier = composer.materialize(modifierCompanion)
        val constructor = ComposeUiNode.Constructor
        // startReusableNode, then createNode on first insertion or useNode when the node already
        // exists, emits a layout node by hand; each one needs a matching endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        compose.Updater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        compose.Updater.set(setLocals, composer, columnLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        compose.Updater.set(setHash, composer, columnHash)
        // reconcile runs the deactivated-node assertion on the outer column only; the inner row
        // goes straight from the hash setter to the modifier setter.
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        val setModifier = ComposeUiNode.SetModifier
        compose.Updater.set(setModifier, composer, columnModifier)
        // Only the state slot reading 4, a changed state, rebuilds the progress lambda; otherwise
        // the remembered one keeps reading the state it was built with.
        val progressInvalid = (dirty and 0xe) == 4
        var progress = composer.rememberedValue()
        if (progressInvalid || progress === Composer.Empty) {
            progress = FractionProvider(state, 1)
            composer.updateRememberedValue(progress)
        }
        // Progress is handed over as a () -> Float lambda rather than a number, and the bar is
        // full width, 6 dp tall and clipped with RoundedCornerShape(50).
        compose.ProgressIndicatorKt.LinearProgressIndicator(progress as () -> Float,
            (((modifierCompanion).fillMaxWidth(1.0f)).height(androidx.compose.ui.unit.Dp(spacing))).clip(androidx.compose.foundation.shape.RoundedCornerShape(50)),
            0L, 0L, 0, 0.0f, null, composer, 0)
        val rowModifier = (modifierCompanion).fillMaxWidth(1.0f)
        // SpaceBetween pushes the size text to the start and the percentage to the end of the
        // full-width row.
        val rowPolicy = compose.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, composer, 6)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(setMeasurePolicy, composer, rowPolicy)
        compose.Updater.set(setLocals, composer, rowLocals)
        compose.Updater.set(setHash, composer, rowHash)
        compose.Updater.set(setModifier, composer, rowMaterialized)
        val total = state.size
        val downloaded = state.downloadedBytes
        val sizeText: String
        // A known size shows downloaded and total; a size of 0 or less switches to the second
        // format string, which takes only the downloaded amount.
        if (total > 0L) {
            composer.startReplaceGroup(-947082319)
            // Example: 524288 downloaded of 2097152 fills the pattern with formatDecimal(512.0)
            // plus KB and formatDecimal(2.0) plus MB, both from formatSize.
            sizeText = StringResources.get("%s / %s", arrayOf<Any?>(formatSize(downloaded), formatSize(state.size)), composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-947075689)
            sizeText = StringResources.get("%s / \u672a\u77e5\u5927\u5c0f", arrayOf<Any?>(formatSize(downloaded)), composer)
            composer.endReplaceGroup()
        }
        val sizeStyle = compose.MaterialTheme.getTypography(composer).labelMedium
        compose.TextKt.Text(sizeText, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            sizeStyle, composer, 0, 0, 131066)
        // progress() of 0.756 becomes 75.6 and toInt truncates it to 75, so the figure drops any
        // fraction instead of rounding.
        val percentText = StringResources.get("%s%%", arrayOf<Any?>((state.progress() * 100).toInt()), composer)
        val percentStyle = compose.MaterialTheme.getTypography(composer).labelMedium
        compose.TextKt.Text(percentText, null, compose.MaterialTheme.getColorScheme(composer).primary.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            percentStyle, composer, 0, 0, 131066)
        // The first endNode closes the row and the second the column, mirroring the two
        // startReusableNode calls in reverse order.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ViewBinderAction(state, changed, 0))
    }
}

/**
 * A FilterChip showing text, with the shared selected icon as leading icon only while selected is
 * true; clicks go straight to onClick.
 */
fun FilterOptionItem(text: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1647020181)
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    // 146 is 2+16+128, three unchanged slots; text and selected compare by equality, onClick by
    // identity.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val label = compose.ComposableLambdaKt.rememberComposableLambda(-1049045730, true, TextContent(text, 7), composer, 54)
        val leadingIcon = if (selected) FileListComposables.selectedIcon else null
        // Shifting right by 3 moves the selected slot to bits 1-3 and onClick to bits 4-6, the
        // first two parameter slots of FilterChip; 0x180 fills its third slot, the label.
        val shifted = dirty shr 3
        compose.ChipKt.FilterChip(selected, onClick, label, null, false, leadingIcon, null, null, null, null, null, null, composer,
            (shifted and 0xe) or 0x180 or (shifted and 0x70), 16344)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // ModeDispatcher with tag 0 replays this call with the same text, selected, onClick and
        // the caller's changed.
        scope.updateScope(ModeDispatcher(text, selected, onClick, changed, 0))
    }
}

/**
 * Lays out one filter line: the title label, then a row that takes the remaining width and scrolls
 * horizontally, into which content is composed with RowScopeInstance as receiver.
 */
fun FilterSection(title: String, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-935244969)
    val dirty = changed or (if (composer.changed(title)) 4 else 2)
    // Only the title slot is checked here; the content slot comes from the caller.
    // FirmwareCatalogPage passes 48, which sets bit 4, so with an unchanged title (dirty and 0x13)
    // is 2+16 = 18 and the body is skipped.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val modifierCompanion = Modifier
        val fullWidth = (modifierCompanion).fillMaxWidth(1.0f)
        val spacing = 8f
        // The outer row is full width with 8 as its padding argument, and spacedBy(8) separates
        // the title from the options.
        val rowModifier = compose.PaddingKt.padding(fullWidth, spacing, 0.0f, 2)
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val rowPolicy = compose.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(spacing), centerVertically, composer, 54)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        compose.Updater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        compose.Updater.set(setLocals, composer, rowLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        compose.Updater.set(setHash, composer, rowHash)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        val setModifier = ComposeUiNode.SetModifier
        compose.Updater.set(setModifier, composer, rowMaterialized)
        val titleStyle = compose.MaterialTheme.getTypography(composer).labelMedium
        // dirty and 0xe forwards the title slot to the first slot of Text, so Text also sees
        // whether its string changed.
        compose.TextKt.Text(title, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composer, dirty and 0xe, 0, 131066)
        val rowScope = androidx.compose.foundation.layout.RowScopeInstance
        // weight(1f, true) gives the options the width left after the title, and horizontalScroll
        // with a remembered ScrollState lets a long option list scroll instead of being cut off.
        val optionsModifier = with(rowScope) { modifierCompanion.weight(1.0f, true) }.horizontalScroll(compose.ScrollKt.rememberScrollState(composer), true, null, false)
        val optionsPolicy = compose.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
        val optionsHash = composer.compoundKeyHash.hashCode()
        val optionsLocals = composer.currentCompositionLocalMap
        val optionsMaterialized = composer.materialize(optionsModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(setMeasurePolicy, composer, optionsPolicy)
        compose.Updater.set(setLocals, composer, optionsLocals)
        compose.Updater.set(setHash, composer, optionsHash)
        compose.Updater.set(setModifier, composer, optionsMaterialized)
        // content runs inside the scrolling row, so the chips it emits become children of that
        // row.
        content.invoke(rowScope, composer, 54)
        // Closes the scrolling row, then the outer row.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposeLaunchAction(title, content, changed, 1))
    }
}

/**
 * Full-width Surface in the surfaceContainer colour whose content is built by SupplierInfoContent
 * from the group.
 */
fun CatalogGroupCard(group: FirmwareCatalogGroupState, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1006329361)
    // group is compared by identity with changedInstance, so an equal but newly built group still
    // counts as changed; modifier compares by equality.
    val dirty = (if (composer.changedInstance(group)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val color = compose.MaterialTheme.getColorScheme(composer).surfaceContainer.value.toLong()
        compose.SurfaceKt.Surface((modifier).fillMaxWidth(1.0f), null, color, 0L, 0.0f, 0.0f, null,
            compose.ComposableLambdaKt.rememberComposableLambda(528165620, true, SupplierInfoContent(group, 0), composer, 54), composer, 12582912, 122)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // ItemRecompose, imported from app.common, gets group, modifier, the caller's changed and
        // tag 11.
        scope.updateScope(ItemRecompose(group, modifier, changed, 11))
    }
}

/**
 * A small tag: Surface with 4 dp corners filled with containerColor, whose content InfoTextContent
 * receives text and contentColor.
 */
fun ColoredTag(text: String, containerColor: Long, contentColor: Long, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2127634748)
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(containerColor)) 32 else 16) or
        (if (composer.changed(contentColor)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // dirty shl 3 and 0x380 moves the containerColor slot from bits 4-6 to bits 7-9, the
        // Surface slot of its colour argument, so Surface learns whether the colour changed.
        compose.SurfaceKt.Surface(null, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(4f)), containerColor, 0L, 0.0f, 0.0f, null,
            compose.ComposableLambdaKt.rememberComposableLambda(259985887, true, InfoTextContent(text, contentColor, 1, 0.toByte()), composer, 54), composer,
            (dirty shl 3 and 0x380) or 0xc00000, 121)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // DelayedAction takes its arguments in a different order: changed, tag 0, the two colours,
        // then text.
        scope.updateScope(DelayedAction(changed, 0, containerColor, contentColor, text))
    }
}

/**
 * Root of the firmware screen: it turns six FirmwareManager flows into State, keeps the selected
 * page, the list scroll position and two dialog targets, routes back presses to onBack, starts a
 * coroutine per viewModel, and shows a Scaffold plus up to two AlertDialogs driven by the dialog
 * targets.
 */
fun FirmwareScreen(viewModel: FirmwareManager, onBack: () -> Unit, onOpenLocal: (() -> Unit)?, composer: Composer, changed: Int) {
    composer.startRestartGroup(1439318341)
    var dirty: Int
    // A slot is queried only when the caller's bits for it are 0, meaning no information;
    // otherwise the caller's bits are used as given, so changed carrying 4 for viewModel skips
    // changedInstance(viewModel).
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onOpenLocal)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Each flow becomes a State that is read in this function or passed on to
        // SourceTabsContent.
        val catalogGroups = compose.SnapshotStateKt.collectAsState(viewModel.catalogGroups, composer)
        val localStates = compose.SnapshotStateKt.collectAsState(viewModel.localStates, composer)
        val coverImages = compose.SnapshotStateKt.collectAsState(viewModel.coverImages, composer)
        val refreshing = compose.SnapshotStateKt.collectAsState(viewModel.refreshing, composer)
        val loading = compose.SnapshotStateKt.collectAsState(viewModel.busy, composer)
        val message = compose.SnapshotStateKt.collectAsState(viewModel.message, composer)
        val empty = Composer.Empty
        var pageFactory = composer.rememberedValue()
        if (pageFactory === empty) {
            pageFactory = DefaultLocalFactory(5)
            composer.updateRememberedValue(pageFactory)
        }
        // rememberSaveable with no keys restores the page across activity recreation;
        // DefaultLocalFactory(5) supplies the initial value, and the state is later treated as
        // holding an Int.
        val pageState = compose.RememberSaveableKt.rememberSaveable(arrayOf<Any>(), pageFactory as () -> Any?, composer) as MutableState<Any?>
        var firstHolder = composer.rememberedValue()
        if (firstHolder === empty) {
            // Dialog targets use plain remembered state, so an open dialog is not restored if the
            // activity is recreated, unlike the page and the list position.
            firstHolder = mutableStateOf(null)
            composer.updateRememberedValue(firstHolder)
        }
        val firstDialogTarget = firstHolder as MutableState<Any?>
        var secondHolder = composer.rememberedValue()
        if (secondHolder === empty) {
            secondHolder = mutableStateOf(null)
            composer.updateRememberedValue(secondHolder)
        }
        val secondDialogTarget = secondHolder as MutableState<Any?>
        val listStateSaver = androidx.compose.foundation.lazy.LazyListState.Saver
        var listStateFactory = composer.rememberedValue()
        if (listStateFactory === empty) {
            listStateFactory = DefaultLocalFactory(6)
            composer.updateRememberedValue(listStateFactory)
        }
        // LazyListState.Saver stores the first visible item index and offset, so the scroll
        // position survives recreation.
        val listState = compose.RememberSaveableKt.rememberSaveable(arrayOf<Any>(), listStateSaver as androidx.compose.runtime.saveable.Saver<Any, out Any>, listStateFactory as () -> Any?, composer) as androidx.compose.foundation.lazy.LazyListState
        // Enabled is always true, so this handler intercepts back presses while the screen is
        // composed and calls onBack; (dirty and 0x70) forwards the onBack slot.
        compose.BackHandlerKt.BackHandler(true, onBack, composer, (dirty and 0x70) or 6)
        val viewModelChanged = composer.changedInstance(viewModel)
        var startEffect = composer.rememberedValue()
        // The start block is rebuilt when viewModel is a new instance, and LaunchedEffect keyed on
        // viewModel restarts it then; otherwise it keeps running while the screen stays composed.
        if (viewModelChanged || startEffect === empty) {
            startEffect = ActionCoroutine(viewModel, 0)
            composer.updateRememberedValue(startEffect)
        }
        compose.EffectsKt.LaunchedEffect(startEffect as suspend (Any?) -> Unit, composer, viewModel)
        // changed compares the list by equality, so an equal list from a new emission reuses the
        // cached map.
        val localsChanged = composer.changed(localStates.value as List<*>)
        var localsByKey = composer.rememberedValue()
        if (localsChanged || localsByKey === empty) {
            val value = localStates.value as List<FirmwareLocalState>
            // associateBy keeps the last state for a repeated name, so duplicate names collapse to
            // one entry.
            val map = value.associateBy { it.name }
            composer.updateRememberedValue(map)
            localsByKey = map
        }
        val localStateMap = localsByKey as Map<*, *>
        // By position, the first lambda is the Scaffold top bar, built from onBack, and the second
        // is its content, which receives every State and callback the screen owns.
        compose.ScaffoldKt.Scaffold(null, compose.ComposableLambdaKt.rememberComposableLambda(-429242623, true, ToolbarItemLambda(5, onBack), composer, 54), null, null, null, 0, 0L, 0L, null,
            compose.ComposableLambdaKt.rememberComposableLambda(1449258774, true, SourceTabsContent(pageState as MutableState<Int>, localStateMap as Map<String, Any?>, viewModel, onBack, listState, onOpenLocal, catalogGroups as androidx.compose.runtime.State<Any?>,
                    coverImages, refreshing, loading, message, secondDialogTarget, localStates, firstDialogTarget), composer, 54),
            composer, 805306416, 509)
        // The dialog target holds a String or null; a non-null value opens the first dialog and is
        // shown through TextContent.
        val firstTarget = firstDialogTarget.value as String?
        if (firstTarget == null) {
            // Both branches open a replace group with neighbouring keys, so showing or hiding the
            // dialog swaps one group instead of shifting later slots.
            composer.startReplaceGroup(2077991439)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2077991440)
            var onDismiss = composer.rememberedValue()
            if (onDismiss === empty) {
                // The dismiss callback wraps the same state and is remembered only once, since
                // that MutableState object never changes.
                onDismiss = StateResetAction2(firstDialogTarget, 0)
                composer.updateRememberedValue(onDismiss)
            }
            // By position in AlertDialog: the confirm button is an ItemActionHandler for viewModel
            // and the target, the dismiss button a StateContent on the same state, then the fixed
            // title and the target text.
            compose.AndroidAlertDialog_androidKt.AlertDialog(onDismiss as () -> Unit,
                compose.ComposableLambdaKt.rememberComposableLambda(-1330830277, true, ItemActionHandler(viewModel, firstTarget, firstDialogTarget, 0), composer, 54), null,
                compose.ComposableLambdaKt.rememberComposableLambda(2109597561, true, StateContent(firstDialogTarget, 4), composer, 54), null, FileListComposables.firstDialogTitle,
                compose.ComposableLambdaKt.rememberComposableLambda(827788374, true, TextContent(firstTarget, 6), composer, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                1772598, 16276)
            composer.endReplaceGroup()
        }
        // Second dialog, same pattern with its own state, keys, tags and title; both are composed
        // at once when both targets are set.
        val secondTarget = secondDialogTarget.value as String?
        if (secondTarget == null) {
            composer.startReplaceGroup(2078732029)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2078732030)
            var onDismiss = composer.rememberedValue()
            if (onDismiss === empty) {
                onDismiss = StateResetAction2(secondDialogTarget, 1)
                composer.updateRememberedValue(onDismiss)
            }
            compose.AndroidAlertDialog_androidKt.AlertDialog(onDismiss as () -> Unit,
                compose.ComposableLambdaKt.rememberComposableLambda(-1541674140, true, ItemActionHandler(viewModel, secondTarget, secondDialogTarget, 1), composer, 54), null,
                compose.ComposableLambdaKt.rememberComposableLambda(1879627554, true, StateContent(secondDialogTarget, 3), composer, 54), null, FileListComposables.secondDialogTitle,
                compose.ComposableLambdaKt.rememberComposableLambda(-1578354497, true, TextContent(secondTarget, 5), composer, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                1772598, 16276)
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ScreenRecompose(viewModel, onBack, onOpenLocal, changed, 2))
    }
}

// modifier may be null: the local file card (FileItemContent) passes none, and it is only handed
// back to the recompose lambda.
fun TopBarActions(onToggle: () -> Unit, menuItems: List<*>, modifier: Modifier?, composer: Composer, changed: Int) {
    // Draws a row with a toggle button that calls onToggle, followed by a box holding a
    // tooltip-wrapped anchor and an ExpressiveDropdownMenu, whose open flag is a remembered
    // Boolean state.
    composer.startRestartGroup(-851551375)
    // 0x180 fills the modifier slot with both flag bits, so (dirty and 0x93) equals 146 and the
    // body is skipped whenever onToggle and menuItems are unchanged; both compare by identity.
    val dirty = changed or (if (composer.changedInstance(onToggle)) 4 else 2) or (if (composer.changedInstance(menuItems)) 32 else 16) or 0x180
    val usedModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val empty = Composer.Empty
        // The menu's open flag starts false and lives across recompositions, not across
        // recreation.
        var expandedHolder = composer.rememberedValue()
        if (expandedHolder === empty) {
            expandedHolder = mutableStateOf(false)
            composer.updateRememberedValue(expandedHolder)
        }
        val menuExpanded = expandedHolder as MutableState<Any?>
        // Children are spaced by ButtonGroupDefaults.ConnectedSpaceBetween, the gap of a connected
        // button group.
        val rowPolicy = compose.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(androidx.compose.material3.ButtonGroupDefaults.ConnectedSpaceBetween.value), androidx.compose.ui.Alignment.Top, composer, 0)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val modifierCompanion = Modifier
        val rowModifier = composer.materialize(modifierCompanion)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        compose.Updater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        compose.Updater.set(setLocals, composer, rowLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        compose.Updater.set(setHash, composer, rowHash)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        val setModifier = ComposeUiNode.SetModifier
        compose.Updater.set(setModifier, composer, rowModifier)
        val outerCorner = androidx.compose.material3.ShapeDefaults.CornerFull
        val pressedCorner = androidx.compose.material3.tokens.ShapeTokens.CornerValueSmall
        // Corners run top-start, top-end, bottom-end, bottom-start: the start side is fully
        // rounded and the end side small, like the first segment of a connected group.
        val defaultShape = androidx.compose.foundation.shape.RoundedCornerShape(outerCorner, pressedCorner, pressedCorner, outerCorner)
        val checkedCorner = androidx.compose.material3.tokens.ShapeTokens.CornerValueExtraSmall
        // While pressed the end corners shrink to the extra-small value; the checked shape comes
        // from ButtonGroupDefaults.
        val pressedShape = androidx.compose.foundation.shape.RoundedCornerShape(outerCorner, checkedCorner, checkedCorner, outerCorner)
        val checkedShape = androidx.compose.material3.ButtonGroupDefaults.connectedButtonCheckedShape
        val shapes = androidx.compose.material3.ToggleButtonShapes(defaultShape, pressedShape, checkedShape)
        val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(12f), androidx.compose.ui.unit.Dp(0.0f))
        // The button wraps its width, centred horizontally, at a fixed height of 40 dp;
        // contentPadding gives 12 horizontally and 0 vertically.
        val buttonModifier = (Modifier.wrapContentWidth(androidx.compose.ui.Alignment.CenterHorizontally, false)).height(androidx.compose.ui.unit.Dp(40f))
        val toggleInvalid = (dirty and 0xe) == 4
        var onChecked = composer.rememberedValue()
        // Rebuilt only when the onToggle slot reads 4; CheckedChangeAction wraps onToggle as the
        // (Boolean) -> Unit the ToggleButton takes.
        if (toggleInvalid || onChecked === empty) {
            onChecked = CheckedChangeAction(1, onToggle)
            composer.updateRememberedValue(onChecked)
        }
        val onCheckedChange = onChecked as (Boolean) -> Unit
        val buttonContent = ActionButtonRows.useButtonRow
        // On this path the empty Modifier is used for the box and is also what the recompose
        // object receives.
        usedModifier = modifierCompanion
        // checked is the constant false, so this button is never drawn checked; each press only
        // reports through onCheckedChange.
        compose.ToggleButtonKt.ToggleButton(false, onCheckedChange, buttonModifier, false, shapes, null, null, contentPadding, buttonContent,
            composer, 100663686, 744)
        val topStart = androidx.compose.ui.Alignment.TopStart
        // wrapContentSize(TopStart) lets the box size to its content and aligns that content to
        // the top start.
        val boxModifier = usedModifier.wrapContentSize(topStart)
        val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(setMeasurePolicy, composer, boxPolicy)
        compose.Updater.set(setLocals, composer, boxLocals)
        compose.Updater.set(setHash, composer, boxHash)
        compose.Updater.set(setModifier, composer, boxMaterialized)
        // TooltipBox shows FileListComposables.menuTooltip for its anchor, the StateContent built
        // on menuExpanded, with a remembered position provider and tooltip state.
        compose.TooltipKt.TooltipBox(compose.TooltipDefaults.rememberTooltipPositionProvider(1, 0, composer), FileListComposables.menuTooltip, compose.TooltipKt.rememberTooltipState(0, 7, composer), null, false,
            compose.ComposableLambdaKt.rememberComposableLambda(765133386, true, StateContent(menuExpanded, 5), composer, 54), composer, 100663344, 248)
        // Reading the flag here makes this function recompose when the menu opens or closes, so
        // the menu receives the new value.
        val expanded = menuExpanded.value as Boolean
        var onDismiss = composer.rememberedValue()
        if (onDismiss === empty) {
            onDismiss = StateResetAction2(menuExpanded, 7)
            composer.updateRememberedValue(onDismiss)
        }
        // menuItems' flag (16 or 32) shifted left by 3 becomes 128 or 256, the third slot, where
        // menuItems is passed.
        // The menu is ExpressiveDropdownMenu (source form), reached with this composer.
        val menu: @androidx.compose.runtime.Composable () -> Unit = {
            ExpressiveDropdownMenu(expanded, onDismiss as () -> Unit, menuItems as List<ExpressiveMenuGroup>)
        }
        ((menu as Any) as (Composer, Int) -> Unit).invoke(composer, (dirty shl 3 and 0x380) or 0x30)
        // Closes the box, then the row.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        // A skipped body keeps the caller's modifier and passes it on for the next restart.
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // ComposeLambda3 replays with onToggle, menuItems, the chosen modifier and the caller's
        // changed.
        scope.updateScope(ComposeLambda3(onToggle, menuItems, usedModifier, changed) as (Composer, Int) -> Unit)
    }
}

/**
 * Fills the available space with a box holding a LazyColumn of catalog groups and, when onFabClick
 * is not null, an extended floating action button at the bottom end; the item content is built by
 * ScreenContentBuilder and cached until groups or an item callback changes.
 */
fun CatalogList(
    groups: List<FirmwareCatalogGroupState>,
    listState: androidx.compose.foundation.lazy.LazyListState,
    onFabClick: (() -> Unit)?,
    onDownload: (FirmwareCatalogItemState) -> Unit,
    onPause: (FirmwareCatalogItemState) -> Unit,
    onResume: (FirmwareCatalogItemState) -> Unit,
    onLoadCover: (FirmwareCatalogItemState) -> Unit,
    onOpen: (FirmwareCatalogItemState) -> Unit,
    onDelete: (FirmwareCatalogItemState) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(2138193517)
    val dirty = changed or (if (composer.changedInstance(groups)) 4 else 2) or (if (composer.changed(listState)) 32 else 16) or
        (if (composer.changedInstance(onFabClick)) 256 else 128) or (if (composer.changedInstance(onDownload)) 2048 else 1024) or
        (if (composer.changedInstance(onPause)) 16384 else 8192) or (if (composer.changedInstance(onResume)) 131072 else 65536) or
        (if (composer.changedInstance(onLoadCover)) 1048576 else 524288)
    // onDelete is the ninth slot, bits 25-27; it is merged separately but follows the same changed
    // or unchanged scheme with 67108864 and 33554432.
    val dirtyAll = (if (composer.changedInstance(onDelete)) 67108864 else 33554432) or dirty
    // 38347922 is 0x2492492, the masked value of nine unchanged slots from bit 1 to bit 25 with
    // bit 0 clear.
    if (composer.shouldExecute((0x2492493 and dirtyAll) != 38347922, dirtyAll and 1)) {
        val fillMax = Modifier.fillMaxSize(1.0f)
        val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(fillMax)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
        compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, boxLocals)
        compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, boxHash)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        compose.Updater.set(ComposeUiNode.SetModifier, composer, boxModifier)
        // Leave room at the bottom for the floating button when it is shown
        val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(if (onFabClick != null) 96f else 24f))
        // groups is checked again by identity, and each callback slot is tested for its changed
        // bit: onLoadCover 1048576, onDelete 67108864, onDownload 2048, onPause 16384, onResume
        // 131072; any of them rebuilds the content.
        val itemsInvalid = composer.changedInstance(groups) or ((0x380000 and dirtyAll) == 1048576) or
            ((0xe000000 and dirtyAll) == 67108864) or ((dirtyAll and 0x1c00) == 2048) or
            ((0xe000 and dirtyAll) == 16384) or ((0x70000 and dirtyAll) == 131072)
        var items = composer.rememberedValue()
        if (itemsInvalid || items === Composer.Empty) {
            val content = ScreenContentBuilder(groups, onLoadCover, onOpen, onDelete, onDownload, onPause, onResume, 0)
            composer.updateRememberedValue(content)
            items = content
        }
        // LazyColumn shares the box's fillMaxSize modifier and the caller's listState; (dirtyAll
        // and 0x70) forwards the listState slot to its second slot.
        compose.LazyDslKt.LazyColumn(fillMax, listState, contentPadding, null, null, null, false, null, items as (Any?) -> Unit, composer,
            (dirtyAll and 0x70) or 6, 504)
        // Each branch has its own replace group key, so adding or removing the button keeps the
        // slot layout stable.
        if (onFabClick != null) {
            composer.startReplaceGroup(-573317233)
            val bottomEnd = androidx.compose.ui.Alignment.BottomEnd
            // BoxScopeInstance.align(BottomEnd) places the button in the box's bottom-end corner,
            // padded 16, and (dirtyAll and 0x380) passes the onFabClick slot through as the
            // button's third slot.
            val fabModifier = compose.PaddingKt.padding(with(androidx.compose.foundation.layout.BoxScopeInstance) { Modifier.align(bottomEnd) }, 16f)
            // expanded is the default (true): false was the placeholder of a defaulted argument.
            compose.FloatingActionButtonKt.ExtendedFloatingActionButton(FileListComposables.fabText as (Composer, Int) -> Unit, FileListComposables.fabIcon as (Composer, Int) -> Unit, onFabClick, fabModifier, true, null, 0L, 0L,
                null, composer, (dirtyAll and 0x380) or 0x36)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-572876785)
            composer.endReplaceGroup()
        }
        // A single endNode closes the box; LazyColumn and the button manage their own nodes.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // SizeSelectContent with tag 0 replays all nine arguments with the caller's changed.
        scope.updateScope(SizeSelectContent(groups, listState, onFabClick, onDownload, onPause, onResume, onLoadCover, onOpen,
            onDelete, changed, 0))
    }
}

/**
 * Filter page of the catalog: a search field and author and size chip rows above a pull-to-refresh
 * list. Query, author and size live in saveable state, the choices come from the groups, and the
 * groups shown are those matching all three filters, with unmatched items and emptied groups
 * removed.
 */
fun FirmwareCatalogPage(
    groups: List<FirmwareCatalogGroupState>,
    localStates: Map<String, FirmwareLocalState>,
    coverImages: Map<String, androidx.compose.ui.graphics.ImageBitmap>,
    refreshing: Boolean,
    loading: Boolean,
    message: String?,
    onRefresh: () -> Unit,
    onLoadCover: (FirmwareCatalogItemState) -> Unit,
    onItemAction: (FirmwareCatalogGroupState, FirmwareCatalogItemState) -> Unit,
    onOpen: (FirmwareCatalogItemState) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1613060915)
    val dirty = changed or (if (composer.changedInstance(groups)) 4 else 2) or (if (composer.changedInstance(localStates)) 32 else 16) or
        (if (composer.changedInstance(coverImages)) 256 else 128) or (if (composer.changed(refreshing)) 2048 else 1024) or
        (if (composer.changed(loading)) 16384 else 8192) or (if (composer.changed(message)) 131072 else 65536) or
        (if (composer.changedInstance(onRefresh)) 1048576 else 524288) or (if (composer.changedInstance(onLoadCover)) 8388608 else 4194304) or
        (if (composer.changedInstance(onItemAction)) 67108864 else 33554432) or (if (composer.changedInstance(onOpen)) 536870912 else 268435456)
    // 306783378 is 0x12492492, ten unchanged slots; message compares by equality like the two
    // Booleans, while the lists, maps and callbacks compare by identity.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
        val empty = Composer.Empty
        var queryFactory = composer.rememberedValue()
        if (queryFactory === empty) {
            queryFactory = DefaultLocalFactory(7)
            composer.updateRememberedValue(queryFactory)
        }
        // Each filter has its own DefaultLocalFactory, tags 7 to 9, for its initial value; the
        // query is read as a String and author and size as nullable Strings, where null means no
        // selection.
        val query = compose.RememberSaveableKt.rememberSaveable(arrayOf<Any>(), queryFactory as () -> Any?, composer) as MutableState<Any?>
        var authorFactory = composer.rememberedValue()
        if (authorFactory === empty) {
            authorFactory = DefaultLocalFactory(8)
            composer.updateRememberedValue(authorFactory)
        }
        val selectedAuthor = compose.RememberSaveableKt.rememberSaveable(arrayOf<Any>(), authorFactory as () -> Any?, composer) as MutableState<Any?>
        var sizeFactory = composer.rememberedValue()
        if (sizeFactory === empty) {
            sizeFactory = DefaultLocalFactory(9)
            composer.updateRememberedValue(sizeFactory)
        }
        val selectedSize = compose.RememberSaveableKt.rememberSaveable(arrayOf<Any>(), sizeFactory as () -> Any?, composer) as MutableState<Any?>
        var focusHolder = composer.rememberedValue()
        if (focusHolder === empty) {
            // One FocusRequester per page, created on first composition and handed to SearchField.
            focusHolder = androidx.compose.ui.focus.FocusRequester()
            composer.updateRememberedValue(focusHolder)
        }
        val focusRequester = focusHolder as androidx.compose.ui.focus.FocusRequester
        val authorsInvalid = composer.changed(groups)
        var authors = composer.rememberedValue()
        if (authorsInvalid || authors === empty) {
            // Authors are the distinct providers in first-seen order, so providers A, B, A give
            // [A, B]; recomputed only when groups changes by equality.
            authors = groups.map { it.provider }.distinct()
            composer.updateRememberedValue(authors)
        }
        val authorOptions = authors as List<String>
        val sizesInvalid = composer.changed(groups)
        var sizes = composer.rememberedValue()
        if (sizesInvalid || sizes === empty) {
            // Sizes gather every item's screenSize across all groups, dropping blank ones and
            // duplicates: blank, 4.0, 4.0, 2.8 give [4.0, 2.8].
            sizes = groups.flatMap { group ->
                group.firmwares.mapNotNull { item -> item.screenSize.takeUnless { it.isBlank() } }
            }.distinct()
            composer.updateRememberedValue(sizes)
        }
        val sizeOptions = sizes as List<String>
        // The effect block is rebuilt when the selection state object changes or a new options
        // list instance arrives, and LaunchedEffect keyed on the options restarts it when the list
        // changes.
        val authorEffectInvalid = composer.changed(selectedAuthor) or composer.changedInstance(authorOptions)
        var authorEffect = composer.rememberedValue()
        if (authorEffectInvalid || authorEffect === empty) {
            authorEffect = SelectionResetEffect(authorOptions, selectedAuthor, null, 0)
            composer.updateRememberedValue(authorEffect)
        }
        compose.EffectsKt.LaunchedEffect(authorEffect as suspend (Any?) -> Unit, composer, authorOptions)
        val sizeEffectInvalid = composer.changed(selectedSize) or composer.changedInstance(sizeOptions)
        var sizeEffect = composer.rememberedValue()
        if (sizeEffectInvalid || sizeEffect === empty) {
            // The size effect uses the same SelectionResetEffect type with tag 1 and its own state
            // and options.
            sizeEffect = SelectionResetEffect(sizeOptions, selectedSize, null, 1)
            composer.updateRememberedValue(sizeEffect)
        }
        compose.EffectsKt.LaunchedEffect(sizeEffect as suspend (Any?) -> Unit, composer, sizeOptions)
        val queryValue = query.value as String
        val authorValue = selectedAuthor.value as String?
        val sizeValue = selectedSize.value as String?
        val filterInvalid = composer.changed(groups) or composer.changed(queryValue) or composer.changed(authorValue) or composer.changed(sizeValue)
        // The filtered list is cached and recomputed when groups, the query text or either
        // selection changes, each compared by equality.
        var filtered = composer.rememberedValue()
        if (filterInvalid || filtered === empty) {
            // The query is trimmed before matching, so a query of spaces counts as blank and
            // surrounding spaces never block a match.
            val trimmedQuery = (query.value as String).trim()
            val result = ArrayList<FirmwareCatalogGroupState>()
            filtered = result
            // Keep only groups by the selected author, each with the items matching query and size
            for (group in groups) {
                val matchedGroup: FirmwareCatalogGroupState?
                if (selectedAuthor.value as String? != null && group.provider != selectedAuthor.value as String?) {
                    matchedGroup = null
                } else {
                    val matched = ArrayList<FirmwareCatalogItemState>()
                    for (item in group.firmwares) {
                        // An item matches when the trimmed query is blank or appears, ignoring
                        // case, in its name, firmwareId or description; a null name simply does
                        // not match.
                        val matchesQuery = trimmedQuery.isBlank() ||
                            item.name?.contains(trimmedQuery, true) == true ||
                            item.firmwareId.contains(trimmedQuery, true) ||
                            item.description.contains(trimmedQuery, true)
                        // No selected size accepts every item; otherwise screenSize must equal it
                        // exactly, case included.
                        val matchesSize = selectedSize.value as String? == null ||
                            item.screenSize == selectedSize.value as String?
                        if (matchesQuery && matchesSize) {
                            matched.add(item)
                        }
                    }
                    if (matched.isEmpty()) {
                        matchedGroup = null
                    } else {
                        // A kept group is a copy holding only the matched items; a group whose
                        // items all fail is dropped, as is any group by another author.
                        matchedGroup = group.copy(firmwares = matched)
                    }
                }
                if (matchedGroup != null) {
                    result.add(matchedGroup)
                }
            }
            // filtered is the same ArrayList as result, now filled, so the cache holds the
            // finished list.
            composer.updateRememberedValue(filtered)
        }
        val visibleGroups = filtered as List<FirmwareCatalogGroupState>
        // hasFilter is true when any filter is active and goes to FirmwareListPanel together with
        // both the full groups and visibleGroups.
        val hasFilter = !(query.value as String).isBlank() || selectedAuthor.value as String? != null ||
            selectedSize.value as String? != null
        // The page is a full-size column: a header column with the search row and two filter rows,
        // a divider, then the refresh box weighted to take the rest of the height.
        val fillMax = Modifier.fillMaxSize(1.0f)
        val top = androidx.compose.foundation.layout.Arrangement.Top
        val start = androidx.compose.ui.Alignment.Start
        val pagePolicy = compose.ColumnKt.columnMeasurePolicy(top, start, composer, 0)
        val pageHash = composer.compoundKeyHash.hashCode()
        val pageLocals = composer.currentCompositionLocalMap
        val pageModifier = composer.materialize(fillMax)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        compose.Updater.set(setMeasurePolicy, composer, pagePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        compose.Updater.set(setLocals, composer, pageLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        compose.Updater.set(setHash, composer, pageHash)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        val setModifier = ComposeUiNode.SetModifier
        compose.Updater.set(setModifier, composer, pageModifier)
        val modifierCompanion = Modifier
        val headerModifier = (modifierCompanion).fillMaxWidth(1.0f)
        val headerPolicy = compose.ColumnKt.columnMeasurePolicy(top, start, composer, 0)
        val headerHash = composer.compoundKeyHash.hashCode()
        val headerLocals = composer.currentCompositionLocalMap
        val headerMaterialized = composer.materialize(headerModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(setMeasurePolicy, composer, headerPolicy)
        compose.Updater.set(setLocals, composer, headerLocals)
        compose.Updater.set(setHash, composer, headerHash)
        compose.Updater.set(setModifier, composer, headerMaterialized)
        val searchRowWidth = (modifierCompanion).fillMaxWidth(1.0f)
        val padding = 8f
        // The search row is full width, padded 8 on three sides and 0 on the fourth.
        val searchRowModifier = compose.PaddingKt.padding(searchRowWidth, padding, padding, padding, 0.0f, 8)
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val searchRowPolicy = compose.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
        val searchRowHash = composer.compoundKeyHash.hashCode()
        val searchRowLocals = composer.currentCompositionLocalMap
        val searchRowMaterialized = composer.materialize(searchRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(setMeasurePolicy, composer, searchRowPolicy)
        compose.Updater.set(setLocals, composer, searchRowLocals)
        compose.Updater.set(setHash, composer, searchRowHash)
        compose.Updater.set(setModifier, composer, searchRowMaterialized)
        val queryText = query.value as String
        // The change handler is rebuilt only if the query state object itself changes;
        // StateUpdater with tag 8 wraps that state.
        val queryChangeInvalid = composer.changed(query)
        var queryChange = composer.rememberedValue()
        if (queryChangeInvalid || queryChange === empty) {
            queryChange = StateUpdater(query, 8)
            composer.updateRememberedValue(queryChange)
        }
        val onQueryChange = queryChange as (Any?) -> Any?
        val layoutWeight: Double = 1.0
        // The weight of 1.0 is checked against zero before use and always passes; a weight of 0 or
        // below would throw here.
        if (!(layoutWeight > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement(1f, true) lets the search field fill the row width left after any
        // other children.
        val searchWeight = androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)
        val hint = StringResources.get("\u641c\u7d22\u56fa\u4ef6\u540d\u79f0\u3001ID\u6216\u4ecb\u7ecd", arrayOf<Any?>(), composer)
        val clearInvalid = composer.changed(query)
        var clearAction = composer.rememberedValue()
        if (clearInvalid || clearAction === empty) {
            // The clear action wraps the query state and stays remembered while that state object
            // is the same.
            clearAction = StateResetAction2(query, 4)
            composer.updateRememberedValue(clearAction)
        }
        // SearchField receives the current text, its change handler, the remembered
        // FocusRequester, the weight modifier, the hint and the clear action.
        SearchField(queryText, onQueryChange, focusRequester, searchWeight, hint, clearAction as () -> Unit, composer, 384, 0)
        // Closes the search row; the filter sections below open their own rows.
        composer.endNode()
        // 48 sets both low bits of the content slot, so FilterSection treats its content as
        // unchanged and skips on an unchanged title.
        FilterSection(StringResources.get("\u4f5c\u8005", arrayOf<Any?>(), composer),
            compose.ComposableLambdaKt.rememberComposableLambda(68187506, true, FirmwareFilterContent(selectedAuthor, authorOptions, 0), composer, 54), composer, 48)
        FilterSection(StringResources.get("\u5c3a\u5bf8", arrayOf<Any?>(), composer),
            compose.ComposableLambdaKt.rememberComposableLambda(-483470935, true, FirmwareFilterContent(selectedSize, sizeOptions, 1), composer, 54), composer, 48)
        // Closes the header column before the divider.
        composer.endNode()
        compose.DividerKt.HorizontalDivider(null, 0.0f, compose.MaterialTheme.getColorScheme(composer).outlineVariant.value.toLong(), composer, 0, 3)
        val listModifier = (modifierCompanion).fillMaxWidth(1.0f)
        if (!(layoutWeight > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // PullToRefreshBox takes the remaining height through the weight element; (dirty shr 9 and
        // 0xe) moves the refreshing slot from bits 10-12 to bits 1-3, and (dirty shr 15 and 0x70)
        // moves onRefresh from bits 19-21 to bits 4-6.
        compose.PullToRefreshKt.PullToRefreshBox(refreshing, onRefresh, listModifier.then(androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)), null, null, null, false, 0.0f,
            compose.ComposableLambdaKt.rememberComposableLambda(211279237, true, FirmwareListPanel(loading, refreshing, groups, message, visibleGroups, onRefresh, hasFilter, coverImages,
                    localStates, onLoadCover as (Any?) -> Any?, onItemAction as (Any?, Any?) -> Any?, onOpen as (Any?) -> Any?), composer, 54),
            composer, (dirty shr 9 and 0xe) or 0x6000000 or (dirty shr 15 and 0x70))
        // Closes the page column.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // DisplayOptionsContent replays all ten arguments with the caller's changed.
        scope.updateScope(DisplayOptionsContent(groups, localStates, coverImages, refreshing, loading, message, onRefresh,
            onLoadCover, onItemAction, onOpen, changed))
    }
}

/**
 * Turns a byte count into short text in B, KB or MB, stepping by 1024; there is no larger unit, so
 * 5 GiB is shown through formatDecimal as 5120 MB.
 */
fun formatSize(bytes: Long): String {
    // Zero and negative counts give a placeholder instead of a number.
    if (bytes <= 0L) {
        return "--"
    }
    // Below 1024 the exact integer is shown, so 512 gives 512 B.
    if (bytes < 1024L) {
        return "$bytes B"
    }
    // Below 1048576 the count is divided by 1024 as Float, so 1536 gives formatDecimal(1.5)
    // followed by KB.
    if (bytes < 1048576L) {
        return formatDecimal(bytes / 1024.0f) + " KB"
    }
    // Everything else is divided by 1048576 as Float, so 3145728 gives formatDecimal(3.0) followed
    // by MB; very large counts lose precision in the Float division.
    return formatDecimal(bytes / 1.048576E06f) + " MB"
}
