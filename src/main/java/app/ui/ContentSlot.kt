// ComposeUiNode is @PublishedApi internal in compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp

/**
 * Adapts a ComposableLambda to an untyped three-argument function that takes a receiver, a
 * Composer and changed flags; slotIndex selects which receiver type is expected and how the
 * content is emitted.
 */
class ContentSlot(private val slotContent: ComposableLambda, private val slotIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch casts the arguments to the types it expects, so a wrong receiver, composer or
     * flag type throws ClassCastException.
     */
    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (slotIndex) {
            0 -> {
                // The RowScope receiver is only checked by the cast and is not passed on to the
                // content.
                receiver as RowScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // shouldExecute gets the low bit of changed and whether the 0x11 bits differ from 16; for
                // example, changed 17 gives true and changed 16 gives false.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    slotContent.invoke(composer, 0)
                } else {
                    // When shouldExecute returns false, the content is not run and the composer
                    // skips past this group.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Only this branch uses its receiver: the bottom inset of innerPadding is turned
                // into a bottom padding modifier for the content.
                val innerPadding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the 6 bits are clear, 4 is added if changed returns true for innerPadding and 2
                // otherwise, so changed 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                // This mask is 0x13, so the 2 bit also counts: changed 18 gives false, while 2
                // gives (2 and 0x13) = 2 and 4 gives 0, and both of those give true.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val bottom = innerPadding.calculateBottomPadding()
                    // Here the content takes the modifier first, then the composer and the flag
                    // 48.
                    slotContent.invoke(
                        Modifier.padding(bottom = bottom),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    slotContent.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Index 3 runs the same ColumnScope code as index 2.
            3 -> {
                receiver as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    slotContent.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any slotIndex other than 0 to 3, negatives included, reaches this branch.
                receiver as AnimatedVisibilityScope
                val composer = composerArg as Composer
                // The flags are only cast and never read, so this branch always emits and never
                // calls shouldExecute or skipToGroupEnd.
                changedArg as Int
                var remembered = composer.rememberedValue()
                // A new value is built and stored only when rememberedValue returns the Composer.Empty marker; later
                // passes reuse the stored value.
                if (remembered == Composer.Empty) {
                    // material3's empty clearAndSetSemantics block (y0.w2_2 kind 4)
                    remembered = { _: SemanticsPropertyReceiver -> }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val properties = remembered as (SemanticsPropertyReceiver) -> Unit
                // Wrapping the node in clearAndSetSemantics with an empty block clears the
                // semantics of everything inside it, the spacer and the content alike.
                val semantics = ClearAndSetSemanticsElement(properties)
                // The row policy lays children out from the start edge, aligned to the top, so the
                // spacer sits before the content.
                val measurePolicy = compose.RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                // The key hash, the composition locals and the materialized modifier are taken
                // from the composer before the node is started, and the Updater calls below write
                // them into it.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(semantics)
                val factory = ComposeUiNode.Constructor
                // The startReusableNode call is closed by endNode() at the end, and the slot content is emitted
                // between them.
                composer.startReusableNode()
                // On the inserting pass the factory creates a new node; on later passes useNode
                // reuses the existing one.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The node's measure policy, locals and key hash are set before reconcile runs,
                // and the modifier is set last.
                compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)
                // material3 ExtendedFabEndIconPadding (y0.q4_2.b), private there: 12.dp
                val spacing = 12.dp
                // The spacer is emitted before the content, so with the Start arrangement the
                // content begins 12 dp in.
                compose.SpacerKt.Spacer(Modifier.width(spacing), composer, 0)
                slotContent.invoke(composer, 0)
                // endNode closes the node started above, after the spacer and the content have
                // been emitted into it.
                composer.endNode()
            }
        }
        // Unit is returned for every slotIndex.
        return Unit
    }
}
