package app.ble.ui

import app.ui.ComposeLambda2
import components.PreviewContentLambda
import app.ui.ToolbarItemLambda
import composable.ComposableLambdaFactory
import foundation.NodeKeys
import foundation.ScrollModifiers
import foundation.ScrollPosition
import app.i18n.StringResources
import layout.Arrangement
import layout.BoxMeasurePolicies
import layout.BoxWithConstraintsScope
import layout.Column
import layout.ColumnLayout
import layout.SizeModifiers
import material.Cards
import modifiers.BoxModifiers
import node.NodeHooks
import runtime.Composer
import runtime.MutableState
import runtime.NodeUpdater
import runtime.ReadableState
import runtime.Slots
import sections.SectionCard
import app.events.CommandSessionBase
import app.update.StateFlowHolder
import ui.Alignment
import ui.ModifierCompanion
import ui.ModifierFactory
import unit.Constraints
import unit.Density
import app.action.ComposeLambdaSlot

class CropPanelContent(
    @JvmField val density: Density,
    @JvmField val ratio: Float,
    @JvmField val padding: Float,
    @JvmField val minScale: Float,
    @JvmField val imageConfig: ScrollPosition,
    @JvmField val color: Long,
    @JvmField val gap: Float,
    @JvmField val onCropClick: Function0<Unit>,
    @JvmField val imageState: CommandSessionBase,
    @JvmField val onProcess: Function0<Unit>,
    @JvmField val algorithms: List<*>,
    @JvmField val selection: StateFlowHolder,
    @JvmField val labelSlot: MutableState<*>,
    @JvmField val processSlot: MutableState<*>,
    leadingSlot: MutableState<*>,
    trailingSlot: MutableState<*>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    /**
     * The constructor's MutableState is kept only as a readable view. This class never writes it.
     */
    @JvmField
    val leadingSlot: ReadableState<*> = leadingSlot

    @JvmField
    val trailingSlot: ReadableState<*> = trailingSlot

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        @Suppress("NAME_SHADOWING") var changed = changed
        // Bits 1-2 record whether scope changed. They are filled in only when the caller left them
        // unset: 4 for a different instance, 2 for the same one.
        if ((changed and 6) == 0)
            changed = changed or
                if (composer.changedInstance(scope)) 4 else 2
        // When the masked flags read 18 the body is skipped and the group keeps its previous
        // output. Any other combination recomposes.
        if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            // In px
            val availableHeight = Constraints.maxHeight(scope.constraints).toFloat()
            val contentHeight = availableHeight - density.toPx(32f)
            // With 1000 px available, a 32-unit inset of 96 px and ratio 2, contentHeight is 904
            // and preciseHeight is 452.
            val preciseHeight = contentHeight / ratio

            val height = padding + preciseHeight
            // The larger of minScale and preciseHeight, plus padding. For example, minScale 300,
            // preciseHeight 452 and padding 40 give 492.
            val minHeight = (if (!(minScale > preciseHeight)) minScale else preciseHeight) + padding

            // Shrinks with the scroll offset, but never below the minimum height
            var realPreviewCenterHeight = height - imageConfig.scrollOffset.current()
            if (realPreviewCenterHeight < minHeight)
                realPreviewCenterHeight = minHeight
            val maxHeight = realPreviewCenterHeight - padding

            val scaledWidth = ratio * maxHeight
            // Width is ratio times maxHeight, capped at contentHeight. Ratio 2 and maxHeight 452
            // give 904, which is also the cap when contentHeight is 904.
            val width = if (!(scaledWidth > contentHeight)) scaledWidth else contentHeight

            val heightDp = density.toDp(realPreviewCenterHeight)
            val maxHeightDp = density.toDp(maxHeight)
            val maxWidthDp = density.toDp(width)

            // Scrollable column holding the section cards
            val horizontalPadding = 16f
            val columnModifier = Column.paddingSymmetric(
                ScrollModifiers.verticalScroll(SizeModifiers.fillSize, imageConfig, false, 14),
                horizontalPadding, 0f, 2
            )
            val columnPolicy = ColumnLayout.measurePolicy(
                Arrangement.spacedBy(12f), Alignment.centerHorizontally, composer, 6
            )
            // Node emission order: capture the key hash, locals and materialized modifier, then
            // start the node. The node is created on first insert and reused afterwards. Measure
            // policy, locals and key hash are set before the key-hash hook is applied, and the
            // modifier is set last.
            val columnKeyHash = composer.compoundKey.hashCode()
            val columnLocals = composer.currentLocals()
            val materializedColumn = ModifierFactory.materialize(composer, columnModifier)
            val nodeFactory = NodeHooks.factory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeHooks.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = NodeHooks.setLocals
            NodeUpdater.set(setLocals, composer, columnLocals)
            val setKeyHash = NodeHooks.setCompositeKeyHash
            NodeUpdater.set(setKeyHash, composer, columnKeyHash)
            val keyHashHook = NodeHooks.keyHashHook
            NodeUpdater.apply(keyHashHook, composer)
            val setModifier = NodeHooks.setModifier
            NodeUpdater.set(setModifier, composer, materializedColumn)

            // The top spacer uses the larger of height and minHeight, converted to dp, ahead of
            // the cards.
            val topSpace = density.toDp(if (height < minHeight) minHeight else height)
            val base = ModifierCompanion.INSTANCE
            Column.spacer(composer, SizeModifiers.height(base, topSpace))

            // Each composable lambda's group key must stay fixed and distinct between passes, or
            // remembered state inside the card is lost.
            SectionCard(
                StringResources.translate("图片内容", emptyArray(), composer),
                ComposableLambdaFactory.create(1_218_078_436,
                    ToolbarItemLambda(7, onCropClick), composer),
                ComposableLambdaFactory.create(2_004_429_093,
                    ComposeLambdaSlot(16, imageState, onProcess), composer),
                composer, 432, 0
            )

            SectionCard(
                StringResources.translate("尺寸&裁剪", emptyArray(), composer), null,
                ComposableLambdaFactory.create(-1_485_982_180,
                    ComposeLambda2(algorithms, selection, labelSlot, imageState, processSlot, 2), composer),
                composer, 0x180, 2
            )

            SectionCard(
                StringResources.translate("处理算法", emptyArray(), composer), null,
                ComposableLambdaFactory.create(-1_435_297_187,
                    AlgorithmSectionContent(imageState, processSlot, 0), composer),
                composer, 0x180, 2
            )

            Column.spacer(composer, SizeModifiers.height(base, gap))
            // Closes the column node opened above. Every startNode needs exactly one end(true).
            composer.end(true)

            // Preview box whose height follows the scroll offset
            val modifier = SizeModifiers.height(SizeModifiers.fillWidth(base, 1.0f), heightDp + horizontalPadding)
            val heightChanged = composer.changedFloat(realPreviewCenterHeight)
            // Non-short-circuit or, so changedLong(color) is always called, even when the height
            // already changed.
            val invalid = heightChanged or composer.changedLong(color)
            var rememberedValue = composer.rememberedValue()
            // The block is rebuilt only on first composition or when the height or color changes.
            // Otherwise the stored instance is reused.
            if (invalid || rememberedValue === Slots.EMPTY) {
                rememberedValue = PreviewModifierBlock(realPreviewCenterHeight, 0, color)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val outerModifier = BoxModifiers.withBlock(modifier, rememberedValue as Function1<Any?, Unit>)
            val outerPolicy = BoxMeasurePolicies.policyFor(Alignment.topStart, false)
            val outerKeyHash = composer.compoundKey.hashCode()
            val outerLocals = composer.currentLocals()
            val materializedOuter = ModifierFactory.materialize(composer, outerModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, outerPolicy)
            NodeUpdater.set(setLocals, composer, outerLocals)
            NodeKeys.setCompositeKeyHash(outerKeyHash, composer, setKeyHash, composer, keyHashHook)
            NodeUpdater.set(setModifier, composer, materializedOuter)

            val innerModifier = SizeModifiers.height(SizeModifiers.fillWidth(base, 1.0f), heightDp)
            val innerPolicy = BoxMeasurePolicies.policyFor(Alignment.center, false)
            val innerKeyHash = composer.compoundKey.hashCode()
            val innerLocals = composer.currentLocals()
            val materializedInner = ModifierFactory.materialize(composer, innerModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, innerPolicy)
            NodeUpdater.set(setLocals, composer, innerLocals)
            NodeKeys.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer, keyHashHook)
            NodeUpdater.set(setModifier, composer, materializedInner)

            Cards.card(
                SizeModifiers.height(SizeModifiers.width(base, maxWidthDp), maxHeightDp), null, null, null, null,
                ComposableLambdaFactory.create(1_363_746_414,
                    PreviewContentLambda(onProcess, leadingSlot, trailingSlot, processSlot, 2), composer),
                composer, 196608
            )
            // Closes the inner box first, then the outer one, matching the two startNode calls.
            composer.end(true)
            composer.end(true)
        } else composer.skipToGroupEnd()
    }
}
