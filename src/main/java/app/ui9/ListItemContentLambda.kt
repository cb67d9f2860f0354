/*
 * Emits one layout node that spans the full width and is spacing tall, with centered alignment,
 * holding a circular progress indicator. When shouldExecute returns false, it calls skipToGroupEnd
 * instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import compose.ProgressIndicatorKt
import compose.Updater

/** Full-width placeholder item showing a centered progress indicator. */
class ListItemContentLambda(
    val spacing: Float,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(item: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The first argument is false only when changed and 0x11 equals 16, as with changed 16.
        // Changed 0 or 17 pass true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // spacing is taken as dp: spacing 48 makes the item 48 dp tall across the full width.
            val modifier = Modifier.fillMaxWidth(1.0f).height(Dp(spacing))
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            // compoundKeyHash is an Int, so hashCode returns it unchanged.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // composer.startReusableNode here is matched by composer.endNode() at the end. Both branches
            // on composer.inserting must reach the four Updater calls in this order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            Updater.set(ComposeUiNode.SetModifier, composer, materialized)
            // The indicator is the box's only child, so Alignment.Center from the measure policy
            // positions it.
            ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
