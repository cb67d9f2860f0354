// ComposeUiNode and maybeCachedBoxMeasurePolicy are @PublishedApi internal in compose-ui / foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import app.ble.list.LabelMapper
import app.defaults.DefaultLocalFactory
import app.i18n.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.LazyBlockBuilder
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleException

/**
 * Screen body for one DeviceListState, invoked with the composer directly. Each branch opens one
 * replace group with its own key and closes it before returning, so switching states swaps the
 * whole group instead of matching slots across screens. Constructor values are read only by the
 * branches that need them: error by the permission and failure screens, onAction by the permission
 * and bluetooth screens, the device data, callbacks and listState by the list, and nrfOnly by the
 * empty screen.
 */
class ScanStateContent(
    val error: BleException?,
    val onAction: () -> Unit,
    val listState: LazyListState,
    val devices: List<BleDeviceInfo>,
    val labels: Map<String, BleConnectionInfo>,
    val device: BleDeviceInfo?,
    // The MAC of a connected device to disconnect (ConnectOrDisconnectAction hands it the address).
    val onItemClick: (String) -> Unit,
    val onRefresh: (BleDeviceInfo) -> Unit,
    val onOpenSettings: (BleDeviceInfo) -> Unit,
    val nrfOnly: Boolean
) : (AnimatedContentScope, DeviceListState, Composer, Int) -> Unit {
    /**
     * The state is dispatched by ordinal, so reordering DeviceListState changes which screen each
     * state shows. An ordinal outside 0..6 throws NoWhenBranchMatchedException.
     */
    override fun invoke(scope: AnimatedContentScope, deviceListState: DeviceListState, composer: Composer, flags: Int) {
        val ordinal = deviceListState.ordinal
        val modifier = Modifier
        val center = Alignment.Center
        // Composer.Empty is what rememberedValue returns for a slot with nothing stored yet, so
        // each === empty test below creates its value on first composition and reuses it
        // afterwards.
        val empty = Composer.Empty
        // This is shared by the permission and failure branches. In the permission branch it stays
        // null when there is no permission list, and the ?: turns that into an empty body text.
        var message: String? = null
        // Branches follow the declaration order of DeviceListState
        when (ordinal) {
            0 -> {
                composer.startReplaceGroup(-1342132113)
                val icon = Icons.Filled.Warning
                val title = StringResources.format("缺少必要权限", emptyArray<Any>(), composer)
                // Only a PermissionDenied error carries the list; any other error, or a null
                // error, leaves missingPermissions null.
                val missingPermissions = (error as? BleException.PermissionDenied)?.missingPermissions
                val permissionList: String?
                if (missingPermissions == null) {
                    // An empty group is opened even when nothing is remembered, so both outcomes
                    // of the null check contribute exactly one group.
                    composer.startReplaceGroup(1343822699)
                    composer.endReplaceGroup()
                    permissionList = null
                } else {
                    composer.startReplaceGroup(-1342124202)
                    // The LabelMapper instance is remembered in this group and used as the
                    // joinToString transform. Each permission is mapped before the names are
                    // joined one per line, so two permissions give two lines.
                    var transform = composer.rememberedValue()
                    if (transform === empty) {
                        transform = LabelMapper(24)
                        composer.updateRememberedValue(transform)
                    }
                    permissionList = missingPermissions.joinToString("\n", transform = transform as (String) -> CharSequence)
                    composer.endReplaceGroup()
                }
                // Both branches open a group, so the single endReplaceGroup below closes whichever one
                // ran. Keep every branch opening exactly one group.
                if (permissionList == null) {
                    composer.startReplaceGroup(1343897781)
                } else {
                    composer.startReplaceGroup(1343897782)
                    // The joined list fills the %s of the prompt.
                    message = StringResources.format("需要以下权限才能扫描设备：\n%s", arrayOf<Any>(permissionList), composer)
                }
                composer.endReplaceGroup()
                // A button label is given, so the row's button runs the constructor's onAction.
                actionRow(icon, title, message ?: "", StringResources.format("去授权", emptyArray<Any>(), composer), onAction, composer, 0)
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(-1342113783)
                // This branch uses fixed texts and the constructor's onAction, and remembers
                // nothing.
                actionRow(Icons.Filled.BluetoothDisabled, StringResources.format("蓝牙未开启", emptyArray<Any>(), composer), StringResources.format("请开启蓝牙后扫描附近的设备", emptyArray<Any>(), composer), StringResources.format("开启蓝牙", emptyArray<Any>(), composer), onAction, composer, 0)
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(-1342102628)
                val icon = Icons.Filled.Warning
                val title = StringResources.format("定位未开启", emptyArray<Any>(), composer)
                val text = StringResources.format("Android 系统要求开启定位权限后\n才能扫描 BLE 设备", emptyArray<Any>(), composer)
                // The action is remembered, so actionRow receives the same instance on each
                // recomposition of this branch.
                var action = composer.rememberedValue()
                if (action === empty) {
                    action = DefaultLocalFactory(14)
                    composer.updateRememberedValue(action)
                }
                actionRow(icon, title, text, null, action as () -> Unit, composer, 27648)
                composer.endReplaceGroup()
            }
            3 -> {
                composer.startReplaceGroup(-1342092266)
                val icon = Icons.Filled.Warning
                val title = StringResources.format("扫描失败", emptyArray<Any>(), composer)
                // A present error's message is used. A null error, or an error whose message is
                // null, falls through to the generic text.
                if (error != null) {
                    message = error.message
                }
                if (message == null) {
                    // The two keys separate the fallback case, which formats a string inside the
                    // group, from the case that formats nothing.
                    composer.startReplaceGroup(-1342087245)
                    message = StringResources.format("未知错误", emptyArray<Any>(), composer)
                } else {
                    composer.startReplaceGroup(-1342087958)
                }
                composer.endReplaceGroup()
                // This is remembered separately from the location branch's action because it sits
                // in this branch's own group.
                var action = composer.rememberedValue()
                if (action === empty) {
                    action = DefaultLocalFactory(14)
                    composer.updateRememberedValue(action)
                }
                // By this point message is non-null: it is either the error's message or the
                // fallback text.
                actionRow(icon, title, message, null, action as () -> Unit, composer, 27648)
                composer.endReplaceGroup()
            }
            4 -> {
                composer.startReplaceGroup(1340587075)
                // Loading screen: a box fills the available space and centres a 60 dp circular
                // progress indicator.
                val fill = Modifier.fillMaxSize()
                // A box policy with centre alignment; false means minimum constraints are not
                // propagated to the child.
                val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                // The key hash, locals and materialized modifier are captured before the node is
                // started and written into it by the updaters.
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fill)
                val create = ComposeUiNode.Constructor
                composer.startReusableNode()
                // inserting is true on first composition, so the node is created then; later
                // passes reuse it through useNode.
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                // Each set applies its block only on insertion or when the value differs from the
                // one last stored for it.
                compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                // reconcile runs its block on every composition, not only on change. Only the
                // outer box of the empty screen repeats it; the nested columns do not.
                compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                compose.ProgressIndicatorKt.CircularProgressIndicator(modifier.size(60.dp), 0L, 0f, 0L, 0, 0f, composer, 6, 62)
                // endNode() closes the node from startReusableNode. The next call closes the branch
                // group.
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Empty-result screen. The nesting is box > padded column > list column. Its three
            // startReusableNode calls are closed by the three endNode() calls at the end of this
            // branch.
            5 -> {
                composer.startReplaceGroup(1340978481)
                // The outer box fills the screen and centres the padded column inside it.
                val fill = Modifier.fillMaxSize()
                val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fill)
                val create = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                compose.Updater.set(setMeasurePolicy, composer, measurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                compose.Updater.set(setLocals, composer, locals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                compose.Updater.set(setKeyHash, composer, keyHash)
                compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                val setModifier = ComposeUiNode.SetModifier
                compose.Updater.set(setModifier, composer, materialized)
                val paddedModifier = compose.PaddingKt.padding(modifier, 32f, 0.0f, 2)
                // The padded column is centred horizontally and stacks the title, hint, spacers
                // and reason list from top to bottom.
                val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(paddedModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                compose.Updater.set(setMeasurePolicy, composer, columnPolicy)
                compose.Updater.set(setLocals, composer, columnLocals)
                compose.Updater.set(setKeyHash, composer, columnKeyHash)
                compose.Updater.set(setModifier, composer, columnModifier)
                // The title uses titleLarge, bold, centred, in the onSurface color.
                val title = StringResources.format("空列表", emptyArray<Any>(), composer)
                val titleStyle = compose.MaterialTheme.getTypography(composer).titleLarge
                val titleWeight = FontWeight.Bold
                compose.TextKt.Text(
                    title,
                    null,
                    compose.MaterialTheme.getColorScheme(composer).onSurface.value.toLong(),
                    0L,
                    null,
                    titleWeight,
                    null,
                    0L,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    titleStyle,
                    composer,
                    1572864,
                    0,
                    129978
                )
                compose.SpacerKt.Spacer(compose.PaddingKt.padding(modifier, 0.0f, 6f, 1), composer, 0)
                val qualifier: String
                if (nrfOnly) {
                    // Each nrfOnly case opens its own keyed group, and the single endReplaceGroup
                    // after them closes whichever one ran.
                    composer.startReplaceGroup(1440286585)
                    qualifier = StringResources.format("NRF-开头的", emptyArray<Any>(), composer)
                } else {
                    composer.startReplaceGroup(1440287316)
                    qualifier = StringResources.format("任何", emptyArray<Any>(), composer)
                }
                composer.endReplaceGroup()
                // The chosen qualifier fills the %s of the hint; for example, nrfOnly true inserts
                // the NRF- qualifier.
                val hint = StringResources.format("没有扫描到%s蓝牙设备\n请排查下面可能的原因：", arrayOf<Any>(qualifier), composer)
                val bodyStyle = compose.MaterialTheme.getTypography(composer).bodyMedium
                val mutedColor = compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong()
                val alignment = TextAlign.Center
                // The hint uses bodyMedium in onSurfaceVariant, centred.
                compose.TextKt.Text(hint, null, mutedColor, 0L, null, null, null, 0L, alignment, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042)
                val gap = 8f
                compose.SpacerKt.Spacer(compose.PaddingKt.padding(modifier, 0.0f, gap, 1), composer, 0)
                // Four fixed causes, formatted on each composition of this branch and shown in
                // this order.
                val reasons = listOf(
                    StringResources.format("设备距离手机太远了？", emptyArray<Any>(), composer),
                    StringResources.format("已经被其他设备连接了？", emptyArray<Any>(), composer),
                    StringResources.format("设备断电了 / 关机了？", emptyArray<Any>(), composer),
                    StringResources.format("设备不被支持？", emptyArray<Any>(), composer)
                )
                val listModifier = modifier.fillMaxWidth(1.0f)
                // Items are spaced by the same 8 dp as the gap above and are start-aligned, though
                // each item fills the width and centres its own text.
                val listPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(gap.dp), Alignment.Start, composer, 6)
                val listKeyHash = composer.compoundKeyHash.hashCode()
                val listLocals = composer.currentCompositionLocalMap
                val listMaterialized = composer.materialize(listModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                compose.Updater.set(setMeasurePolicy, composer, listPolicy)
                compose.Updater.set(setLocals, composer, listLocals)
                compose.Updater.set(setKeyHash, composer, listKeyHash)
                compose.Updater.set(setModifier, composer, listMaterialized)
                // Wraps the loop's four Text calls in one group.
                composer.startReplaceGroup(596955405)
                // Numbered list of possible causes, starting at 1
                reasons.forEachIndexed { index, reason ->
                    val line = "${index + 1}. " + reason
                    val itemStyle = compose.MaterialTheme.getTypography(composer).bodyMedium
                    val itemWeight = FontWeight.Medium
                    // Each cause is drawn in bodyMedium, medium weight, in the onSurface color.
                    compose.TextKt.Text(
                        line, modifier.fillMaxWidth(1.0f), compose.MaterialTheme.getColorScheme(composer).onSurface.value.toLong(),
                        0L, null, itemWeight, null, 0L, TextAlign.Center, 0L, 0,
                        false, 0, 0, itemStyle, composer, 1572912, 0, 129976
                    )
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                composer.endNode()
                // Closes the branch group opened at its start, after all three nodes have been
                // ended.
                composer.endReplaceGroup()
            }
            6 -> {
                composer.startReplaceGroup(1345187568)
                val fill = Modifier.fillMaxSize()
                val horizontal = 12f
                val vertical = 8f
                // This gives 12 dp on the sides and 8 dp at top and bottom, with 6 dp between
                // items.
                val contentPadding = PaddingValues(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp)
                val spacing = Arrangement.spacedBy(6.dp)
                val items = devices
                // changedInstance compares the list and map by identity, so a new list holding the
                // same devices still counts as changed; changed compares the device and callbacks
                // by equality. Every check runs on each pass in the same order, because each one
                // reads and stores a slot.
                var invalid = composer.changedInstance(items)
                val itemLabels = labels
                invalid = invalid or composer.changedInstance(itemLabels)
                val current = device
                invalid = invalid or composer.changed(current)
                val click = onItemClick
                invalid = invalid or composer.changed(click)
                val refresh = onRefresh
                invalid = invalid or composer.changed(refresh)
                val settings = onOpenSettings
                invalid = invalid or composer.changed(settings)
                var content = composer.rememberedValue()
                // The lambda is rebuilt when any input changed, or on the first pass. An input
                // added to LazyBlockBuilder's branch 3 without a check here would leave the list showing stale
                // values.
                if (invalid || content === empty) {
                    content = LazyBlockBuilder(items, itemLabels, current, click, refresh, settings, 3)
                    composer.updateRememberedValue(content)
                }
                // listState is passed through to LazyColumn. The content lambda is the one
                // remembered above.
                compose.LazyDslKt.LazyColumn(fill, listState, contentPadding, spacing, null, null, false, null, content as (Any?) -> Unit, composer, 24966, 488)
                composer.endReplaceGroup()
            }
            else -> {
                // An unknown ordinal still opens and closes a group before throwing.
                composer.startReplaceGroup(-1342224292)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
    }
}

/**
 * ActionRow (ScreenComponentsKt.kt, a plain @Composable) called with the caller's composer, the
 * compiled form this content lambda is written in: icon, title, body text, button label (null hides
 * the button) and the button's action.
 */
private fun actionRow(icon: ImageVector, title: String, text: String, button: String?, onAction: () -> Unit, composer: Composer, changed: Int) {
    // The body is written as a @Composable lambda and cast to (Composer, Int) -> Unit so it can
    // run with this composer. It is invoked with 1 as its changed value.
    val body: @Composable () -> Unit = { ActionRow(icon, title, text, button, onAction) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}
