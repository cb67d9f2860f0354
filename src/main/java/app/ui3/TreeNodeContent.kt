// ComposeUiNode.Constructor/Set* are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CropSquare
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.TextFields
import androidx.compose.material.icons.outlined.Widgets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.lambdas.FloatLambda
import app.editor.TemplateEditorElementItem
import compose.MaterialTheme


/** One item card: rounded box with an icon for the item's type. */
class TreeNodeContent(
    val clip: (LayoutCoordinates) -> Unit,
    val radius: Float,
    val selected: Boolean,
    val item: TemplateEditorElementItem,
) : Function2<Any?, Any?, Any?> {
    /**
     * Composable body called with the composer and the changed bit flags; returns Unit to fit the
     * Function2 signature.
     */
    override fun invoke(composerAny: Any?, changedAny: Any?): Any? {
        val composer = composerAny as Composer
        val changedFlags = changedAny as Int
        // Runs the body unless the low two bits are 2, meaning inputs are unchanged and skipping
        // is allowed. For example, flags 6 give 6 and 3 = 2, so the previous output is reused.
        if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
            val base = Modifier
            // The clip callback gets this card's coordinates each time its global position
            // changes.
            val positioned = base.onGloballyPositioned(clip)
            val radiusChanged = composer.changed(radius)
            var layerBlock = composer.rememberedValue()
            // The layer block is rebuilt only on first composition or when radius changes, so
            // recompositions otherwise hand graphicsLayer the same instance.
            if (radiusChanged || layerBlock === Composer.Empty) {
                layerBlock = FloatLambda(radius, 8)
                composer.updateRememberedValue(layerBlock)
            }
            // rememberedValue returns Any?, so the cast back to the layer lambda type is
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            val box = positioned.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit).clip(RoundedCornerShape(8.dp))
            val bg: Long
            // Each branch reads the theme inside its own replace group, so toggling selected swaps
            // that group's slots instead of misaligning them.
            if (selected) {
                composer.startReplaceGroup(1063693256)
                // The colour's packed bits are kept as a Long and turned back into a Color when
                // the background is built.
                bg = MaterialTheme.getColorScheme(composer).primaryContainer.value.toLong()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1063695430)
                bg = MaterialTheme.getColorScheme(composer).surfaceVariant.value.toLong()
                composer.endReplaceGroup()
            }
            // The background comes after the rounded clip, so the rectangle fill shows with 8dp
            // corners; the card is fixed at 36dp.
            val card = box.background(Color(bg.toULong()), RectangleShape).size(36.dp)

            // Box layout node around the icon
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            // Key hash, locals and the materialized modifier are read before the node opens and
            // are then written into it.
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            // materialize resolves composed modifiers against this composer before they are stored
            // on the node.
            val modifier = composer.materialize(card)
            val factory = ComposeUiNode.Constructor
            // Opens the layout node that endNode() closes at the end; the icon emitted in between
            // becomes its child.
            composer.startReusableNode()
            // On first composition a new layout node is created; later passes reuse the node
            // already at this slot.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
            compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
            compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            // The modifier is set last, after measure policy, locals and key hash are in place.
            compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)

            // Any type other than these four falls through to the fallback icon (the first commit
            // builds Outlined.Widgets inline and caches it: the library's own getter here). The
            // text, group and rectangle icons' names are a GUESS (their getters are obfuscated).
            val vec: ImageVector = when (item.type) {
                "text" -> Icons.Outlined.TextFields
                "group" -> Icons.Outlined.Folder
                "image" -> Icons.Outlined.Image
                "rectangle" -> Icons.Outlined.CropSquare
                else -> Icons.Outlined.Widgets
            }
            // The tint follows the same selected and unselected split as the background, using the
            // matching on-colour.
            val iconTint: Long
            if (selected) {
                composer.startReplaceGroup(1910229328)
                iconTint = MaterialTheme.getColorScheme(composer).onPrimaryContainer.value.toLong()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1910231438)
                iconTint = MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong()
                composer.endReplaceGroup()
            }
            // item.type also serves as the icon's content description; the icon is 20dp inside the
            // centred box.
            compose.IconKt.Icon(vec, item.type, base.size(20.dp), iconTint, composer, 384, 0)
            // Closes the node opened above, so the icon stays its only child.
            composer.endNode()
        } else {
            // Nothing needs recomposing, so the group's earlier output is kept.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
