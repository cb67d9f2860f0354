// ComposeUiNode and materialize are @PublishedApi internal in compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui9

import app.i18n.StringResources
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer as n0_2
import androidx.compose.animation.AnimatedContentScope as p_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothConnected
import androidx.compose.material.icons.filled.BluetoothDisabled
import compose.RowKt as t1_2
import compose.TextKt as bd
import compose.IconKt as e5_2
import compose.WavyProgressIndicatorKt as fe

/**
 * Draws one row for a DeviceConnectionState2: a status icon or spinner, an 8 dp gap, then a label.
 * The type is a Function4 taking a p_2 scope, so it can serve as a content lambda. tint is a
 * packed colour Long that the icon, indicator and text all share. density turns the indicator's 2
 * dp stroke into pixels.
 */
class ConnectionStatusContent(
    @JvmField val tint: Long,
    @JvmField val density: Density,
) : Function4<p_2, DeviceConnectionState2, n0_2, Int, Unit> {

    /**
     * Builds the row by hand on the composer p3. It opens a reusable node, emits the children in
     * two passes over targetState (first the icon, then the label) and closes the node with
     * endNode, so the row's children stay between those two calls.
     */
    override fun invoke(
        animatedContent: p_2,
        targetState: DeviceConnectionState2,
        p3: n0_2,
        p4: Int,
    ) {
        // The row places children from the start and centres them vertically.
        val measurePolicy = t1_2.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, p3, 48)
        val compositeKeyHash = p3.compoundKeyHash.hashCode()
        val localMap = p3.currentCompositionLocalMap
        val localModifier = androidx.compose.ui.Modifier
        // The plain Modifier is resolved against the current composition locals before it is
        // stored on the node.
        val materializedModifier = p3.materialize(localModifier)
        val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        // Emit the row layout node, creating it when inserting
        p3.startReusableNode()
        // On first composition inserting is true and a new layout node is built. On recomposition
        // the existing node is reused.
        if (p3.inserting) {
            p3.createNode(nodeConstructor)
        } else {
            p3.useNode()
        }
        // These writes go onto the node just opened. reconcile runs the deactivation assertion
        // before the modifier is set last.
        compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy, p3, measurePolicy)
        compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals, p3, localMap)
        compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash, p3, compositeKeyHash)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, p3)
        compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.SetModifier, p3, materializedModifier)
        // The result is kept so the label pass below can test the same condition without checking
        // the type again.
        val isConnected = targetState is Connected
        if (isConnected) {
            // Each state gets its own replace group with a distinct key, so a change of state
            // swaps the child instead of matching it by position.
            p3.startReplaceGroup(-2062686181)
            e5_2.Icon(Icons.Filled.BluetoothConnected, null, compose.SizeKt.size(localModifier, 18f), tint, p3, 432, 0)
            p3.endReplaceGroup()
        } else if (targetState is Connecting) {
            p3.startReplaceGroup(-2062670605)
            // While connecting, a 16 dp wavy circular indicator replaces the 18 dp icon. Its
            // stroke is 2 dp in pixels; at density 2.0 that is 4 px.
            fe.CircularWavyProgressIndicator(compose.SizeKt.size(localModifier, 16f), tint, 0L, androidx.compose.ui.graphics.drawscope.Stroke(with(density) { 2.dp.toPx() }), null, 0.0f, 0.0f,
                0.0f, 0.0f, p3, 4102, 500)
            p3.endReplaceGroup()
        } else {
            // Any other subtype opens and closes an empty group and then throws
            // NoWhenBranchMatchedException.
            if (targetState !is Disconnected) {
                throw p3.run { startReplaceGroup(-2062688205); endReplaceGroup(); NoWhenBranchMatchedException() }
            }
            p3.startReplaceGroup(-2062656418)
            e5_2.Icon(Icons.Filled.BluetoothDisabled, null, compose.SizeKt.size(localModifier, 18f), tint, p3, 432, 0)
            p3.endReplaceGroup()
        }
        compose.SpacerKt.Spacer(compose.SizeKt.width(localModifier, 8f), p3, 6)
        val deviceName: String
        if (isConnected) {
            p3.startReplaceGroup(-2062632686)
            p3.endReplaceGroup()
            // This cast cannot fail, because isConnected came from the same is check on
            // targetState.
            deviceName = (targetState as Connected).deviceName
        } else if (targetState is Connecting) {
            p3.startReplaceGroup(-2062629544)
            // The non-connected states use fixed text run through StringResources.localize with no
            // arguments, which reads from the composer.
            deviceName = StringResources.localize("连接中...", arrayOf(), p3)
            p3.endReplaceGroup()
        } else {
            if (targetState !is Disconnected) {
                throw p3.run { startReplaceGroup(-2062635748); endReplaceGroup(); NoWhenBranchMatchedException() }
            }
            p3.startReplaceGroup(-2062626409)
            deviceName = StringResources.localize("未连接设备", arrayOf(), p3)
            p3.endReplaceGroup()
        }
        val style = compose.MaterialTheme.getTypography(p3).labelLarge
        // The label uses the theme's labelLarge style with SemiBold weight and the shared tint.
        bd.Text(deviceName, null, tint, 0L, null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 1, 0, style, p3, 1572864,
            24576, 114618)
        // Closes the row node opened by startReusableNode, after both the icon and the label.
        p3.endNode()
    }
}
