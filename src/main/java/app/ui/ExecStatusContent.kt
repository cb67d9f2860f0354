// ComposeUiNode, maybeCachedBoxMeasurePolicy, LayoutWeightElement and throwIllegalArgumentException
// are @PublishedApi internal / internal in compose-ui / foundation-layout.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.action.DispatchLambda
import app.ble.coroutine.ExecutionState
import app.i18n.StringResources

/**
 * Draws an execution status screen: a full-size column inside the given padding, holding a rounded
 * status card above a weighted lazy result list. The card shows the percent in large bold text, an
 * animated header keyed by title, and a row of task counters. Colours come from a three-way test
 * on progress: idle with no failures, idle with failures, or still running. invoke builds each
 * layout node by hand in a fixed order: start or reuse the node, set its measure policy, locals,
 * key hash and modifier, emit its children, then endNode.
 */
class ExecStatusContent(
    val progress: ExecutionState,
    val listState: LazyListState,
    val percent: Int,
    val themeFont: FontFamily,
    val title: String
) : (Any?, Any?, Any?) -> Any?
{
    /**
     * Receives the padding, the Composer and the change flags as untyped arguments, and a wrong
     * type in any slot fails its cast with ClassCastException. The only return is Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        // The 4-or-2 bit decides the test below. Example: starting from 16, a false changed gives
        // 18, and 18 masked with 0x13 is 18, so shouldExecute gets false. A true changed gives 20,
        // which masks to 16, so shouldExecute gets true.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // When shouldExecute returns false, the else branch calls skipToGroupEnd, so the earlier
        // output is kept and none of the node calls below run. Every node start and end therefore
        // sits inside this branch.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Outer column
            val columnModifier = Modifier.fillMaxSize().padding(innerPadding)
            val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            // This factory and the setter keys read below serve all four nodes this method emits:
            // the outer column, the card box, the inner column and the counter row.
            val nodeFactory = ComposeUiNode.Constructor
            // While composer.inserting is true, a fresh node is created from the factory;
            // otherwise the node already at this position is reused. Each such start is matched by
            // an endNode further down.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The Updater calls target the node just opened, so they must come after it is started
            // and before any of its children are emitted.
            compose.Updater.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            compose.Updater.set(setLocals, composer, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            compose.Updater.set(setKeyHash, composer, columnKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            val setModifier = ComposeUiNode.SetModifier
            compose.Updater.set(setModifier, composer, columnMaterialized)

            // Status card
            val baseModifier = Modifier
            val cardWidth = baseModifier.fillMaxWidth(1.0f)
            val cardPadding = 20f
            // Outer padding of 20 is applied before the clip and background, so that space stays
            // outside the coloured rounded shape.
            val paddedCard = compose.PaddingKt.padding(cardWidth, cardPadding, cardPadding)
            val cornerRadius = 24f
            val clippedCard = paddedCard.clip(RoundedCornerShape(cornerRadius.dp))
            val progress = this.progress
            // Card color depends on whether the run finished and whether any target failed.
            val cardColor: Long
            // For example, a finished run with one failed target takes the second branch and gets
            // errorContainer. Any run where isIdle is false gets secondaryContainer, whatever its
            // failures.
            if (progress.isIdle && progress.failedTasks.isEmpty()) {
                // Each branch opens startReplaceGroup with its own key and closes with
                // endReplaceGroup(). Keep the keys distinct and the pairs balanced, including in the
                // empty branches further down.
                composer.startReplaceGroup(-1327037077)
                cardColor = compose.MaterialTheme.getColorScheme(composer).primaryContainer.value.toLong()
                composer.endReplaceGroup()
            } else if (progress.isIdle) {
                composer.startReplaceGroup(-1327034199)
                cardColor = compose.MaterialTheme.getColorScheme(composer).errorContainer.value.toLong()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1327031731)
                cardColor = compose.MaterialTheme.getColorScheme(composer).secondaryContainer.value.toLong()
                composer.endReplaceGroup()
            }
            // The order is clip, then background, then an inner padding of 20. This fills the
            // rounded shape with colour and insets the content 20 inside it.
            val cardModifier = compose.PaddingKt.padding(compose.BackgroundKt.background(clippedCard, cardColor, RectangleShape), cardPadding)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(cardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, boxPolicy)
            compose.Updater.set(setLocals, composer, boxLocals)
            compose.Updater.set(setKeyHash, composer, boxKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            compose.Updater.set(setModifier, composer, boxMaterialized)

            val innerColumnModifier = baseModifier.fillMaxWidth(1.0f)
            // Centres the children horizontally with 8 between them: the percent text, the
            // animated header, a 4-high spacer and the counter row, in that order.
            val innerColumnPolicy = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(8f), Alignment.CenterHorizontally, composer, 54)
            val innerColumnKeyHash = composer.compoundKeyHash.hashCode()
            val innerColumnLocals = composer.currentCompositionLocalMap
            val innerColumnMaterialized = composer.materialize(innerColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, innerColumnPolicy)
            compose.Updater.set(setLocals, composer, innerColumnLocals)
            compose.Updater.set(setKeyHash, composer, innerColumnKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            compose.Updater.set(setModifier, composer, innerColumnMaterialized)

            // percent is printed as given, with no clamping; 42 becomes "42%".
            val percentText = "$percent%"
            // Starts from the theme's displayLarge style and overrides only the font size, with
            // 70.sp. Bold weight and themeFont are passed separately in the Text call below.
            val percentStyle = compose.TextStyle.copy(compose.MaterialTheme.getTypography(composer).displayLarge, 0L, 70.sp.packedValue, null, 16777213)
            val percentColor: Long
            // This repeats the card's three-way test and picks the matching on- colour so the
            // digits contrast with the card background.
            if (progress.isIdle && progress.failedTasks.isEmpty()) {
                composer.startReplaceGroup(474909865)
                percentColor = compose.MaterialTheme.getColorScheme(composer).onPrimaryContainer.value.toLong()
                composer.endReplaceGroup()
            } else if (progress.isIdle) {
                composer.startReplaceGroup(474912807)
                percentColor = compose.MaterialTheme.getColorScheme(composer).onErrorContainer.value.toLong()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(474915339)
                percentColor = compose.MaterialTheme.getColorScheme(composer).onSecondaryContainer.value.toLong()
                composer.endReplaceGroup()
            }
            compose.TextKt.Text(percentText, null, percentColor, 0L, null, FontWeight.Bold, themeFont, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 1572864, 0, 130874)
            // The header lambda captures this progress. rememberComposableLambda keeps one
            // instance for this key and updates the block it wraps on later compositions.
            val statusContent = compose.ComposableLambdaKt.rememberComposableLambda(58246849, true, StatusHeaderLambda(progress, 1), composer, 54)
            // AnimatedContent is keyed by title, so a new title animates the header from the old
            // content to the new. The content lambda receives the target title string.
            compose.AnimatedContentKt.AnimatedContent(
                title, null, null, null, "AdvancedExecStatus", null,
                compose.asComposable<Function4<AnimatedContentScope, String, Composer, Int, Unit>>(statusContent),
                composer, 1597440, 46
            )
            compose.SpacerKt.Spacer(compose.SizeKt.height(baseModifier, 4f), composer, 6)

            // Counter row
            val counterPolicy = compose.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(16f), Alignment.CenterVertically, composer, 54)
            // The row uses the bare modifier, so it is only as wide as its captions, and the
            // centred inner column places it in the middle.
            val counterKeyHash = composer.compoundKeyHash.hashCode()
            val counterLocals = composer.currentCompositionLocalMap
            val counterMaterialized = composer.materialize(baseModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, counterPolicy)
            compose.Updater.set(setLocals, composer, counterLocals)
            compose.Updater.set(setKeyHash, composer, counterKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            compose.Updater.set(setModifier, composer, counterMaterialized)
            val totalArgs = arrayOfNulls<Any>(1)
            // The total is the sum of all three collections. Example: 3 running, 5 succeeded and 2
            // failed give finishedCount 8 and a total of 10.
            val pendingCount = progress.runningTasks.size
            val finishedCount = progress.successTasks.size + pendingCount
            totalArgs[0] = progress.failedTasks.size + finishedCount
            // The total caption is always shown, in a colour built by compose.Color.copy from
            // onSecondaryContainer and 0.6f, whatever the run state.
            BleScreens.ColoredCaption(StringResources.get("共%s台", totalArgs, composer), compose.Color.copy(0.6f, compose.MaterialTheme.getColorScheme(composer).onSecondaryContainer.value.toLong()), composer, 0)
            // The success caption, coloured tertiary, appears only when at least one target
            // succeeded.
            if (!progress.successTasks.isEmpty()) {
                composer.startReplaceGroup(840882445)
                BleScreens.ColoredCaption(StringResources.get("成功%s台", arrayOf<Any?>(progress.successTasks.size), composer), compose.MaterialTheme.getColorScheme(composer).tertiary.value.toLong(), composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(297723079)
                composer.endReplaceGroup()
            }
            // The failure caption uses the primary colour, not an error colour, and appears only
            // when failedTasks is non-empty.
            if (!progress.failedTasks.isEmpty()) {
                composer.startReplaceGroup(840890923)
                BleScreens.ColoredCaption(StringResources.get("失败%s台", arrayOf<Any?>(progress.failedTasks.size), composer), compose.MaterialTheme.getColorScheme(composer).primary.value.toLong(), composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(297983975)
                composer.endReplaceGroup()
            }
            // The row, the inner column and the box close here, innermost first.
            composer.endNode()
            composer.endNode()
            composer.endNode()

            // Result list
            val listWidth = baseModifier.fillMaxWidth(1.0f)
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true inside the outer column gives the list all the height left
            // below the card and makes it fill that height.
            val listModifier = listWidth.then(LayoutWeightElement(1.0f, true))
            // Only bottom content padding is set, equal to the card's corner radius of 24, which
            // adds that space after the last item.
            val listPadding = PaddingValues(0.dp, 0.dp, 0.dp, cornerRadius.dp)
            // The list content is rebuilt when changedInstance reports progress changed or
            // rememberedValue() yields the Composer.Empty marker, so a new ExecutionState gets a new
            // DispatchLambda.
            val progressChanged = composer.changedInstance(progress)
            var listContent = composer.rememberedValue()
            if (progressChanged || listContent === Composer.Empty) {
                // The content block is remembered, so the same DispatchLambda instance is passed
                // again while progress stays the same instance.
                listContent = DispatchLambda(5, progress)
                composer.updateRememberedValue(listContent)
            }
            // listState comes from the constructor, so the scroll position belongs to whoever owns
            // that state, not to this call.
            compose.LazyDslKt.LazyColumn(listModifier, listState, listPadding, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 384, 504)
            // Closes the outer column opened first in this method. The three endNode calls above
            // closed the nodes nested inside it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
