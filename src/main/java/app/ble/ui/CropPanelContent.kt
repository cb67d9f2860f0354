// ComposeUiNode and maybeCachedBoxMeasurePolicy are @PublishedApi internal in compose-ui / foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ComposeLambda2
import app.ui.ComposeLambdaCase
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.ToolbarItemLambda
import app.i18n.StringResources
import app.ui7.SectionCard
import app.fetch.ImageHistoryViewModel
import app.update.StateFlowHolder
import app.action.ComposeLambdaSlot

/**
 * Lays out a crop screen as a vertically scrolling column of three section cards, drawn over a
 * preview box whose height shrinks as that column scrolls. Both the column and the preview boxes
 * are built as layout nodes directly through the composer. imageConfig is the ScrollState shared
 * by the scroll modifier and the height maths, and it is what ties the two together.
 */
class CropPanelContent(
    @JvmField val density: Density,
    @JvmField val ratio: Float,
    @JvmField val padding: Float,
    @JvmField val minScale: Float,
    @JvmField val imageConfig: ScrollState,
    @JvmField val color: Long,
    @JvmField val gap: Float,
    @JvmField val onCropClick: Function0<Unit>,
    @JvmField val imageState: ImageHistoryViewModel,
    @JvmField val onProcess: Function0<Unit>,
    @JvmField val algorithms: List<*>,
    @JvmField val selection: StateFlowHolder,
    @JvmField val labelSlot: State<*>,
    @JvmField val processSlot: State<*>,
    leadingSlot: State<*>,
    trailingSlot: State<*>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    /**
     * The constructor's State is kept as it is, a readable view. This class never writes it.
     */
    @JvmField
    val leadingSlot: State<*> = leadingSlot

    @JvmField
    val trailingSlot: State<*> = trailingSlot

    /**
     * Reads the maximum height from scope's constraints, and widens changed in place before the
     * skip check.
     */
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING") var changed = changed
        // When the bits under mask 6 are unset, they are filled from changedInstance(scope): 4 if
        // the scope instance differs from last time, 2 if not.
        if ((changed and 6) == 0)
            changed = changed or
                if (composer.changedInstance(scope)) 4 else 2
        // Mask 0x13 keeps bit 1 but not bit 2. An unchanged scope (2) plus 16 masks to 18 and is
        // skipped, while a changed scope (4) plus 16 masks to 16 and runs.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // In px
            val availableHeight = scope.constraints.maxHeight.toFloat()
            // Takes 32 dp off the available height in pixels. At 1000 px and density 2 that
            // removes 64 px, leaving 936.
            val contentHeight = availableHeight - with(density) { Dp(32f).toPx() }
            // With ratio 1.5, 936 px gives a preciseHeight of 624 px.
            val preciseHeight = contentHeight / ratio

            val height = padding + preciseHeight
            // Takes the smaller of minScale and preciseHeight, then adds padding. minScale 300,
            // preciseHeight 624 and padding 20 give 320.
            val minHeight = (if (!(minScale > preciseHeight)) minScale else preciseHeight) + padding

            // Shrinks with the scroll offset, but never below the minimum height
            var realPreviewCenterHeight = height - imageConfig.value
            // Continuing the example, height 644 minus a scroll of 100 gives 544. A scroll of 500
            // gives 144, which is clamped to 320.
            if (realPreviewCenterHeight < minHeight)
                realPreviewCenterHeight = minHeight
            // This is the preview height without the padding; the card is sized from it.
            val maxHeight = realPreviewCenterHeight - padding

            val scaledWidth = ratio * maxHeight
            // Caps the width at contentHeight. A maxHeight of 524 at ratio 1.5 gives 786, which
            // stays under 936.
            val width = if (!(scaledWidth > contentHeight)) scaledWidth else contentHeight

            // Converts each pixel value to dp and keeps only its float.
            val heightDp = with(density) { realPreviewCenterHeight.toDp() }.value
            val maxHeightDp = with(density) { maxHeight.toDp() }.value
            val maxWidthDp = with(density) { width.toDp() }.value

            // Scrollable column holding the section cards
            val horizontalPadding = 16f
            // Scrolling with imageConfig here is what changes imageConfig.value, and that value
            // drives the preview height computed above.
            val columnModifier = compose.PaddingKt.padding(
                Modifier.fillMaxSize().verticalScroll(imageConfig),
                horizontalPadding, 0f, 2
            )
            // Children are spaced 12 dp apart and centred horizontally.
            val columnPolicy = compose.ColumnKt.columnMeasurePolicy(
                Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally, composer, 6
            )
            // The key hash, composition locals and materialized modifier are read before the node
            // starts and set on it afterward.
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // An existing node is reused on recomposition; a new one is created only while the
            // composer is inserting.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Each setter writes the value onto the current node through Updater.set.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            compose.Updater.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            compose.Updater.set(setLocals, composer, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            compose.Updater.set(setKeyHash, composer, columnKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            val setModifier = ComposeUiNode.SetModifier
            compose.Updater.set(setModifier, composer, materializedColumn)

            // Reserves the larger of height and minHeight as the top gap, so the first card starts
            // below the unshrunk preview. For example, 644 px at density 2 is 322 dp.
            val topSpace = with(density) { (if (height < minHeight) minHeight else height).toDp() }.value
            val base = Modifier
            compose.SpacerKt.Spacer(base.height(topSpace.dp), composer, 0)

            // Titles are looked up through StringResources.translate. This first card also gets a
            // toolbar slot wired to onCropClick.
            SectionCard(
                StringResources.translate("图片内容", emptyArray(), composer),
                compose.ComposableLambdaKt.rememberComposableLambda(1_218_078_436, true,
                    ToolbarItemLambda(7, onCropClick), composer, 54) as Function2<Any?, Any?, Any?>,
                compose.ComposableLambdaKt.rememberComposableLambda(2_004_429_093, true,
                    ComposeLambdaSlot(16, imageState, onProcess), composer, 54),
                composer, 432, 0
            )

            // The second and third cards pass null for the toolbar slot and differ only in their
            // title and body lambda.
            SectionCard(
                StringResources.translate("尺寸&裁剪", emptyArray(), composer), null,
                compose.ComposableLambdaKt.rememberComposableLambda(-1_485_982_180, true,
                    ComposeLambda2(algorithms, selection, labelSlot, imageState, processSlot, 2), composer, 54),
                composer, 0x180, 2
            )

            SectionCard(
                StringResources.translate("处理算法", emptyArray(), composer), null,
                compose.ComposableLambdaKt.rememberComposableLambda(-1_435_297_187, true,
                    AlgorithmSectionContent(imageState, processSlot, 0), composer, 54),
                composer, 0x180, 2
            )

            // Leaves gap dp of empty space after the last card.
            compose.SpacerKt.Spacer(base.height(gap.dp), composer, 0)
            // Closes the column node opened above. Every startReusableNode needs exactly one endNode().
            composer.endNode()

            // Preview box whose height follows the scroll offset
            val modifier = base.fillMaxWidth(1.0f).height((heightDp + horizontalPadding).dp)
            // The draw block is rebuilt only when the preview height or the colour changes;
            // otherwise the stored instance is reused.
            val heightChanged = composer.changed(realPreviewCenterHeight)
            // Non-short-circuit or, so changed(color) is always called, even when the height
            // already changed.
            val invalid = heightChanged or composer.changed(color)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first composition always
            // builds the block.
            if (invalid || rememberedValue === Composer.Empty) {
                rememberedValue = PreviewModifierBlock(realPreviewCenterHeight, 0, color)
                composer.updateRememberedValue(rememberedValue)
            }
            // The remembered PreviewModifierBlock is cast to a DrawScope lambda and drawn behind
            // the outer box.
            @Suppress("UNCHECKED_CAST")
            val outerModifier = modifier.drawBehind(rememberedValue as DrawScope.() -> Unit)
            // The outer box is the preview height plus 16 dp tall, so a 272 dp preview gives 288
            // dp; its child aligns to the top-start corner.
            val outerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val outerKeyHash = composer.compoundKeyHash.hashCode()
            val outerLocals = composer.currentCompositionLocalMap
            val materializedOuter = composer.materialize(outerModifier)
            // Reuses the node factory and setters taken for the column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, outerPolicy)
            compose.Updater.set(setLocals, composer, outerLocals)
            compose.Updater.set(setKeyHash, composer, outerKeyHash)
            compose.Updater.set(setModifier, composer, materializedOuter)

            // The inner box is exactly the preview height and centres its child, which places the
            // card in the middle of the preview.
            val innerModifier = base.fillMaxWidth(1.0f).height(heightDp.dp)
            val innerPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val innerKeyHash = composer.compoundKeyHash.hashCode()
            val innerLocals = composer.currentCompositionLocalMap
            val materializedInner = composer.materialize(innerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, innerPolicy)
            compose.Updater.set(setLocals, composer, innerLocals)
            compose.Updater.set(setKeyHash, composer, innerKeyHash)
            compose.Updater.set(setModifier, composer, materializedInner)

            // The card measures maxWidthDp by maxHeightDp, that is, the preview minus padding, and
            // its body comes from ComposeLambdaCase with onProcess and the three slots.
            compose.CardKt.Card(
                base.width(maxWidthDp.dp).height(maxHeightDp.dp), null, null, null, null,
                compose.ComposableLambdaKt.rememberComposableLambda(1_363_746_414, true,
                    ComposeLambdaCase(onProcess, leadingSlot, trailingSlot, processSlot, 2), composer, 54),
                composer, 196608, 30
            )
            // Closes the inner box first, then the outer one, matching the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        } else composer.skipToGroupEnd()
    }
}
