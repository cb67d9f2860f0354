// ComposeUiNode and materialize are @PublishedApi internal in compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c9

import app.ui.ComposableContent
import androidx.compose.runtime.State as a3_2
import androidx.compose.ui.materialize
import qbsg.top.ble.data.BleDeviceInfo
import compose.RowKt as t1_2
import compose.TextKt as bd
import compose.SurfaceKt as vb

/**
 * Composable body run for each device inside a FlowRow, showing the name and then one of two
 * badges chosen by connected and busy. highlightState must hold a Color, because its value is cast
 * to Color for the name text and again for the pill tint. Reading it here also makes this body
 * recompose when the state changes.
 */
class DeviceInfoRowContent(
    @JvmField val device: BleDeviceInfo,
    @JvmField val connected: Boolean,
    @JvmField val busy: Boolean,
    @JvmField val highlightState: a3_2<*>
) : Function3<androidx.compose.foundation.layout.FlowRowScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(rowScope: androidx.compose.foundation.layout.FlowRowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when changed and 0x11 is exactly 16 and the composer allows
        // skipping. For example, changed = 16 skips, while 17 or 0 runs the body.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val name = device.name
            val textStyle = compose.MaterialTheme.getTypography(composer).bodyLarge
            val weight = androidx.compose.ui.text.font.FontWeight.SemiBold
            bd.Text(
                name, null, (highlightState.value as androidx.compose.ui.graphics.Color).value.toLong(), 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0,
                textStyle, composer, 1572864, 0, 131002
            )
            val modifier = androidx.compose.ui.Modifier
            // This test and the later one share the same condition, so only one of the status pill
            // and the idle badge appears. Every branch, the empty ones too, opens its own keyed
            // replace group, so a state change replaces the group at this position.
            if (!connected && !busy) {
                composer.startReplaceGroup(556943393)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(556124621)
                // Row layout node emitted by hand
                val measurePolicy = t1_2.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(modifier)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Creates a new ComposeUiNode from the factory on first insertion and reuses the
                // existing one otherwise. The Updater calls then set its measure policy, locals,
                // key hash and modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                compose.Updater.set(androidx.compose.ui.node.ComposeUiNode.SetModifier, composer, columnModifier)
                // Everything emitted from here until endNode becomes a child of the Row: a 4-unit
                // gap, then a pill with 6-unit corners tinted from the highlight colour, holding a
                // StatusLabel.
                compose.SpacerKt.Spacer(compose.SizeKt.width(modifier, 4f), composer, 6)
                vb.Surface(
                    null, compose.RoundedCornerShapeKt.RoundedCornerShape(6f), compose.Color.copy(0.1f, (highlightState.value as androidx.compose.ui.graphics.Color).value.toLong()), 0L, 0.0f, 0.0f, null,
                    compose.ComposableLambdaKt.rememberComposableLambda(-1741724153, StatusLabel(busy, highlightState, 0), composer), composer, 12582912, 121
                )
                // Closes the node opened by startReusableNode. It must come before endReplaceGroup
                // so the node and group nesting match.
                composer.endNode()
                composer.endReplaceGroup()
            }
            if (!connected && !busy) {
                composer.startReplaceGroup(557023280)
                compose.SpacerKt.Spacer(compose.SizeKt.width(modifier, 4f), composer, 6)
                vb.Surface(
                    null, compose.RoundedCornerShapeKt.RoundedCornerShape(6f), compose.MaterialTheme.getColorScheme(composer).surfaceContainerHigh.value.toLong(), 0L, 0.0f, 0.0f, null,
                    compose.ComposableLambdaKt.rememberComposableLambda(-2087392812, ComposableContent(12, device), composer), composer, 12582912, 121
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(557746913)
                composer.endReplaceGroup()
            }
        } else {
            // Skipped path: the output already recorded for this group stays as it is.
            composer.skipToGroupEnd()
        }
    }
}
