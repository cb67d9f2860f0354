// ComposeUiNode.Constructor/Set* are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Assignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.header.DeviceHeaderSurface
import app.i18n.StringResources
import app.ui7.TooltipIconButton

/**
 * 顶部栏内容
 */
class DeviceTopBar(
    @JvmField val header: DeviceScreenHeaderState,
    @JvmField val onClick: () -> Unit,
    @JvmField val onNavigate: () -> Unit,
    @JvmField val mode: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Emits the top bar's row: a tooltip-wrapped DeviceHeaderSurface and then a log button. Both
     * colours come from one three-way precedence over header state.
     */
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        val header = this.header
        val activeDeviceName = header.activeDeviceName
        // The body is skipped only when (changed and 0x11) equals 16. For example, changed = 0x10
        // gives 16, so the composer may reuse the previous output. changed = 0x11 gives 17, so the
        // body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Negative spacing pulls the header surface and the log button 4 dp into each other.
            val measurePolicy = compose.RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(-4f), Alignment.CenterVertically, composer, 54)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(Modifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Emit the row layout node, creating it when inserting
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compositeKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            compose.Updater.set(ComposeUiNode.SetModifier, composer, materializedModifier)
            val isAnyDeviceConnecting = header.isAnyDeviceConnecting
            val contentColor: Long
            // An active device name takes precedence over connecting. For example, a name of "A"
            // with isAnyDeviceConnecting true still picks tertiaryContainer. The error colour is
            // used only when there is no name and nothing is connecting.
            if (activeDeviceName != null) {
                composer.startReplaceGroup(-2046731883)
                contentColor = compose.MaterialTheme.getColorScheme(composer).tertiaryContainer.value.toLong()
                composer.endReplaceGroup()
            } else if (isAnyDeviceConnecting) {
                composer.startReplaceGroup(-2046728394)
                contentColor = compose.MaterialTheme.getColorScheme(composer).secondaryContainer.value.toLong()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2046725806)
                contentColor = compose.MaterialTheme.getColorScheme(composer).errorContainer.value.toLong()
                composer.endReplaceGroup()
            }
            // The matching on-colour follows the same precedence, so text on the surface pairs
            // with the container chosen above.
            val heading2SsidTextContainerColor: Long
            if (activeDeviceName != null) {
                composer.startReplaceGroup(-2046719881)
                heading2SsidTextContainerColor = compose.MaterialTheme.getColorScheme(composer).onTertiaryContainer.value.toLong()
                composer.endReplaceGroup()
            } else if (isAnyDeviceConnecting) {
                composer.startReplaceGroup(-2046716328)
                heading2SsidTextContainerColor = compose.MaterialTheme.getColorScheme(composer).onSecondaryContainer.value.toLong()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2046713676)
                heading2SsidTextContainerColor = compose.MaterialTheme.getColorScheme(composer).onErrorContainer.value.toLong()
                composer.endReplaceGroup()
            }
            // Only contentColor passes through animateColorAsState under the "DeviceHeaderSurfaceColor"
            // label. heading2SsidTextContainerColor goes to DeviceHeaderSurface unchanged.
            val containerColor = compose.SingleValueAnimationKt.animateColorAsState(contentColor, null, "DeviceHeaderSurfaceColor", composer, 384, 10)
            // headerContent is the tooltip. The anchor is a remembered lambda wrapping
            // DeviceHeaderSurface, which receives the animated container state, onNavigate, mode
            // and the header.
            compose.TooltipKt.TooltipBox(compose.TooltipDefaults.rememberTooltipPositionProvider(2, 0, composer), DeviceScreenComposables.headerContent, compose.TooltipKt.rememberTooltipState(0, 7, composer), null, false,
                compose.ComposableLambdaKt.rememberComposableLambda(-1894636025, true,
                    DeviceHeaderSurface(onNavigate, mode, containerColor, header, heading2SsidTextContainerColor),
                    composer, 54),
                composer, 100663344, 248)
            // The outlined assignment icon (Icons.AutoMirrored.Outlined.Assignment): the code held
            // R8's inlined copy of the library getter, which builds the icon once and caches it.
            val icon = Icons.AutoMirrored.Outlined.Assignment
            // The log button shows the localized label and calls onClick. Navigation stays with
            // the header surface through onNavigate.
            TooltipIconButton(icon, StringResources.localize("日志", arrayOf(), composer), onClick, null, false, 0L, null, 0,
                null, null, null, composer, 0, 0, 4088)
            // Closes the row node, so both children above belong to it.
            composer.endNode()
        } else {
            // Keeps the previously emitted row when the changed bits allow skipping.
            composer.skipToGroupEnd()
        }
    }
}
