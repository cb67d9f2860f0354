/*
 * Renders three kinds of Compose content from one callable, chosen by caseId: 0 draws a firmware
 * catalog card, 1 lays out the device setup screen around an animated phase area, and any other
 * value lays out a staggered grid of items. invoke takes a scope or padding as p1, the Composer as
 * p2 and the changed flags as p3, then casts the loosely typed fields to what its case needs. Each
 * case either emits nodes or calls skipToGroupEnd. Every node opened with startReusableNode is
 * closed by an endNode in reverse order.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.ui9.DeviceScreenPhaseState
import app.ui9.DeviceSetupContent
import device.gridCellsFor
import grid.ItemGridContent
import app.firmware.DownloadStatus
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import app.i18n.StringResources

/**
 * The fields are typed loosely because their meaning depends on caseId, and each case casts them
 * in invoke. A field whose runtime type does not match its case throws ClassCastException at
 * invoke time, and so does a null in a non-null cast, for example item in case 0 or state in case
 * 1.
 */
class DownloadCardContent(
    @JvmField val scale: Float,
    @JvmField val content: Any?,
    @JvmField val item: Any?,
    @JvmField val state: Any?,
    @JvmField val primaryAction: Function<*>?,
    @JvmField val secondaryAction: Function<*>?,
    @JvmField val caseId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Maps the device-screen arguments onto the shared fields and fixes caseId at 1, so an
     * instance built this way only ever runs the device screen case.
     */
    constructor(
        content: DeviceScreenPhaseState?,
        item: ComposableLambda,
        scale: Float,
        state: Function1<Any?, Any?>,
        secondaryAction: Function2<Any?, Any?, Any?>,
        primaryAction: Function0<Unit>,
    ) : this(scale, content, item, state, primaryAction, secondaryAction, 1)

    /**
     * The result is Unit in every case; all output goes into the Composer as emitted nodes.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                // A null image selects the placeholder icon branch below instead of the Image
                // call.
                val image = content as ImageBitmap?
                val catalogItem = item as FirmwareCatalogItemState
                // A null localState is allowed: the badge receives null, and the action choice
                // below falls through to the download button or the unavailable text.
                val localState = state as FirmwareLocalState?
                val onOpen = primaryAction as Function0<Unit>?
                val onDownload = secondaryAction as Function0<Unit>?
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs only when shouldExecute returns true; otherwise skipToGroupEnd runs. The first argument is
                // false only when bits 0x11 of changed equal exactly 16. For example, changed =
                // 0x10 gives false, and 0x11 or 0x00 give true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Outer column: image box on top, details below
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    // This column stacks the image box above the details column, with children at
                    // the top and start.
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    // The hash and the composition locals are read before startReusableNode, so
                    // they describe the position where this node is being emitted.
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val columnModifier = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    // createNode runs only while inserting, the first time this position is
                    // composed. On later passes useNode takes over the existing node, and the
                    // Updater calls below write its policy, locals, hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    compose.Updater.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    compose.Updater.set(setLocals, composer, columnLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    compose.Updater.set(setHash, composer, columnHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    val setModifier = ComposeUiNode.SetModifier
                    compose.Updater.set(setModifier, composer, columnModifier)

                    // Image box, with its aspect ratio kept at 0.1 or more
                    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                    // Clamp example: scale 0.05 becomes 0.1, while scale 1.5 stays 1.5. Zero or
                    // negative scale therefore never reaches aspectRatio.
                    val ratio = scale
                    // With aspectRatio's second argument false, the width comes first and the
                    // height follows from it. For example, a full width of 300 dp with scale 1.5
                    // gives a box 200 dp tall, and scale 0.05 is clamped to 0.1, which gives 3000
                    // dp.
                    val imageBoxModifier = fillWidth.aspectRatio(if (ratio < 0.1f) 0.1f else ratio, false)
                        .background(compose.MaterialTheme.getColorScheme(composer).surfaceVariant, RectangleShape)
                    // The box centers its single child, which is either the icon or the image, and
                    // does not pass its minimum size on to that child.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(imageBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(setMeasurePolicy, composer, boxPolicy)
                    compose.Updater.set(setLocals, composer, boxLocals)
                    // This follows the same node sequence as the outer column (the hash step,
                    // then the reconcile, which the code passed together to one helper).
                    compose.Updater.set(setHash, composer, boxHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(setModifier, composer, boxModifier)
                    // Each startReplaceGroup key is paired with an endReplaceGroup in the same
                    // branch. The two branches use different keys, so the image and the
                    // placeholder icon are never treated as the same group.
                    if (image == null) {
                        // The placeholder is a 32 dp image icon with no content description. Its
                        // color comes from onSurfaceVariant, with 0.45 passed to copy.
                        composer.startReplaceGroup(-1298780308)
                        compose.IconKt.Icon(
                            Icons.Filled.Image, null, compose.SizeKt.size(modifierCompanion, 32f),
                            compose.Color.copy(0.45f, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong()), composer, 432, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1298449352)
                        // The image fills the box, and ContentScale.Fit keeps the whole bitmap
                        // visible. Any space it leaves shows the surfaceVariant background. The
                        // catalog item's name is its content description.
                        compose.ImageKt.Image(image, catalogItem.name, Modifier.fillMaxSize(1.0f), ContentScale.Fit, composer, 24960)
                        composer.endReplaceGroup()
                    }
                    // This endNode closes the image box. The two endNode calls at the end close
                    // the details column and then the outer column, in reverse of the order they
                    // were opened.
                    composer.endNode()

                    // Details column
                    val detailsModifier = compose.PaddingKt.padding(modifierCompanion, 12f, 10f)
                    // Details children are 8 dp apart. The details column has 12 dp horizontal and
                    // 10 dp vertical padding from the modifier above.
                    val detailsPolicy = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(8f), horizontalAlignment, composer, 6)
                    val detailsHash = composer.compoundKeyHash.hashCode()
                    val detailsLocals = composer.currentCompositionLocalMap
                    val detailsNodeModifier = composer.materialize(detailsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(setMeasurePolicy, composer, detailsPolicy)
                    compose.Updater.set(setLocals, composer, detailsLocals)
                    compose.Updater.set(setHash, composer, detailsHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(setModifier, composer, detailsNodeModifier)
                    // The tag row wraps onto new lines, with 6 dp between items and 4 dp between
                    // lines. Its content comes from CatalogItemContent built with catalogItem.
                    // rememberComposableLambda with a fixed key keeps one lambda instance across
                    // recompositions.
                    compose.FlowLayoutKt.FlowRow(
                        modifierCompanion.fillMaxWidth(1.0f), compose.Arrangement.spacedBy(6f), compose.Arrangement.spacedBy(4f), null, 0, 0,
                        compose.ComposableLambdaKt.rememberComposableLambda(763672377, true, CatalogItemContent(2, catalogItem), composer, 54)
                            .let { compose.asComposable<Function3<FlowRowScope, Composer, Int, Unit>>(it) },
                        composer, 1573302, 56
                    )
                    // The resource lookup runs only in the blank branch, so it sits inside its own
                    // replace group. This keeps the group layout the same whether or not the
                    // description is blank.
                    composer.startReplaceGroup(1919106327)
                    val description = catalogItem.description
                    // When the description is blank, a fixed resource string is shown in its
                    // place. The same rule applies to the firmware ID below.
                    val descriptionText = if (description.isBlank()) {
                        StringResources.get("无描述", emptyArray<Any>(), composer)
                    } else {
                        description
                    }
                    composer.endReplaceGroup()
                    val bodyStyle = compose.MaterialTheme.getTypography(composer).bodySmall
                    // The description is drawn in bodySmall with onSurfaceVariant color. The
                    // firmware ID below uses labelMedium with the primary color.
                    compose.TextKt.Text(
                        descriptionText, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    composer.startReplaceGroup(1919114202)
                    val firmwareId = catalogItem.firmwareId
                    val firmwareIdText = if (firmwareId.isBlank()) {
                        StringResources.get("无固件 ID", emptyArray<Any>(), composer)
                    } else {
                        firmwareId
                    }
                    composer.endReplaceGroup()
                    val labelStyle = compose.MaterialTheme.getTypography(composer).labelMedium
                    compose.TextKt.Text(
                        firmwareIdText, null, compose.MaterialTheme.getColorScheme(composer).primary.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 0, 0, 131066
                    )
                    // The badge is drawn for every status, including a null localState, before the
                    // action area.
                    DownloadStatusBadge(localState, composer, 0)
                    // The action is chosen in this order: DOWNLOADED shows the open button whether
                    // or not there is a URL, then PAUSED with a URL shows resume, DOWNLOADING with
                    // a URL shows progress, and a URL plus a file name shows download. Anything
                    // else shows the unavailable text. For example, DOWNLOADING with a null
                    // downloadUrl falls through to the unavailable text.
                    if (localState?.status == DownloadStatus.DOWNLOADED) {
                        composer.startReplaceGroup(-636660570)
                        // The DOWNLOADED branch requires primaryAction to be non-null, because the
                        // !! throws NullPointerException when onOpen is null.
                        compose.ButtonKt.FilledTonalButton(
                            onOpen!!, modifierCompanion.fillMaxWidth(1.0f), false, null, null, null, null,
                            ActionButtonRows.useButtonRow, composer, 805306416, 508
                        )
                        composer.endReplaceGroup()
                    } else {
                        val downloadUrl = catalogItem.downloadUrl
                        // The resume button and the start-download button both call onDownload,
                        // which the !! requires to be non-null.
                        if (downloadUrl != null && localState?.status == DownloadStatus.PAUSED) {
                            composer.startReplaceGroup(-636116613)
                            compose.ButtonKt.FilledTonalButton(
                                onDownload!!, modifierCompanion.fillMaxWidth(1.0f), false, null, null, null, null,
                                ActionButtonRows.resumeDownloadButtonRow, composer, 805306416, 508
                            )
                            composer.endReplaceGroup()
                        } else if (downloadUrl != null && localState?.status == DownloadStatus.DOWNLOADING) {
                            composer.startReplaceGroup(-635568285)
                            // localState is non-null here because its status just matched
                            // DOWNLOADING.
                            DownloadProgressRow(localState, composer, 0)
                            composer.endReplaceGroup()
                        } else if (downloadUrl != null && catalogItem.downloadFileName != null) {
                            composer.startReplaceGroup(-635378658)
                            compose.ButtonKt.FilledTonalButton(
                                onDownload!!, modifierCompanion.fillMaxWidth(1.0f), false, null, null, null, null,
                                ActionButtonRows.downloadButtonRow, composer, 805306416, 508
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-634879465)
                            val unavailableText = StringResources.get("未提供下载", emptyArray<Any>(), composer)
                            val unavailableStyle = compose.MaterialTheme.getTypography(composer).labelMedium
                            compose.TextKt.Text(
                                unavailableText, null, compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, unavailableStyle, composer, 0, 0, 131066
                            )
                            composer.endReplaceGroup()
                        }
                    }
                    // The first endNode closes the details column and the second closes the outer
                    // column.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // When skipped, the nodes from the previous pass stay as they are.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // The phase state is the AnimatedContent target. A change in this value starts a
                // transition to the new phase's content.
                val phaseState = content as DeviceScreenPhaseState?
                val bodyState = item as ComposableLambda
                val onState = state as Function1<Any?, Any?>
                val onSecondary = secondaryAction as Function2<Any?, Any?, Any?>
                val onPrimary = primaryAction as Function0<Unit>
                // p1 is the inner padding handed to this content by its container.
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 6 of changed are clear, this fills them with 4 or 2 depending on
                // changed(innerPadding). The check below then reads bits 0x13.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                // Example: with changed 0x10 and padding unchanged, bit 2 is set, so the bits
                // under 0x13 equal 18 and the first argument is false. If the padding changed, bit
                // 4 is set instead, the masked value is 16, and the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val fillMaxSize = Modifier.fillMaxSize(1.0f)
                    // Start and end are resolved for Ltr, so they take the left and right padding
                    // values even when the layout runs right to left.
                    val ltr = LayoutDirection.Ltr
                    // Start and end come from innerPadding resolved as Ltr, and top comes from
                    // innerPadding's top. Bottom is 0, so content can reach the bottom edge.
                    val paddedModifier = fillMaxSize.padding(
                        innerPadding.calculateStartPadding(ltr), innerPadding.calculateTopPadding(), innerPadding.calculateEndPadding(ltr), Dp(0f)
                    )
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, columnLocals)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, columnHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, columnModifier)
                    // The weight checked here is the constant 1.0 used in the LayoutWeightElement
                    // below, so this check passes.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weight of 1 with fill true makes the animated area take all the column
                    // height left over. The content lambda wraps DeviceSetupContent with
                    // bodyState, scale and the three callbacks, and is kept stable by
                    // rememberComposableLambda.
                    compose.AnimatedContentKt.AnimatedContent(
                        phaseState, fillMaxSize.then(LayoutWeightElement(1.0f, true)), null, null, "device_content_transition", null,
                        compose.ComposableLambdaKt.rememberComposableLambda(1717251253, true, DeviceSetupContent(bodyState, scale, onState, onSecondary, onPrimary), composer, 54)
                            .let { compose.asComposable<Function4<AnimatedContentScope, DeviceScreenPhaseState?, Composer, Int, Unit>>(it) },
                        composer, 1597440, 44
                    )
                    // A single endNode closes the padded column. The animated content's own nodes
                    // are opened and closed inside AnimatedContent.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The list and all four callbacks may be null. They are passed unchanged into
                // ItemGridContent.
                val items = content as List<*>?
                val itemCallback = item as Function1<*, *>?
                val stateCallback = state as Function1<*, *>?
                val primaryCallback = primaryAction as Function1<*, *>?
                val secondaryCallback = secondaryAction as Function1<*, *>?
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The column layout of the grid is picked from the width available to this
                    // box, so a resize that changes maxWidth can change the column count.
                    val cells = gridCellsFor(scope.maxWidth)
                    val fillMaxSize = Modifier.fillMaxSize(1.0f)
                    val edgePadding = 12f
                    // The bottom padding grows with scale: scale 0 gives 100 dp, and scale 16
                    // gives 116 dp below the last row. The other three sides use 12 dp.
                    val bottomPadding = 100 + scale
                    val contentPadding = PaddingValues(Dp(edgePadding), Dp(edgePadding), Dp(edgePadding), Dp(bottomPadding))
                    val spacing = 10f
                    // The same 10 dp goes to the grid's vertical item spacing as a float and to
                    // its horizontal arrangement.
                    val arrangement = compose.Arrangement.spacedBy(spacing)
                    // The non-short-circuit or makes every changed call run, so each input's
                    // current value is recorded on every pass. Short-circuiting would skip
                    // recording the later inputs once an earlier one had changed.
                    val invalid = composer.changedInstance(items) or composer.changed(itemCallback) or composer.changed(stateCallback) or
                        composer.changed(primaryCallback) or composer.changed(secondaryCallback)
                    var gridContent = composer.rememberedValue()
                    // ItemGridContent is rebuilt only when an input changed or rememberedValue()
                    // returns the Composer.Empty sentinel. Otherwise the stored instance is reused.
                    if (invalid || gridContent === Composer.Empty) {
                        val builder = ItemGridContent(
                            items, itemCallback, stateCallback, primaryCallback, secondaryCallback, 5
                        )
                        composer.updateRememberedValue(builder)
                        gridContent = builder
                    }
                    // The grid fills the box and receives the padded content insets, the spacing
                    // and the remembered item content builder.
                    compose.LazyStaggeredGridDslKt.LazyVerticalStaggeredGrid(
                        cells, fillMaxSize, null, contentPadding, spacing, arrangement, null, false, null,
                        gridContent as Function1<LazyStaggeredGridScope, Unit>, composer, 1769520
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every case returns the same Unit value.
        return Unit
    }
}

