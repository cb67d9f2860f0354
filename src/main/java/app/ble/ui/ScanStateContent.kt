package app.ble.ui

import androidx.compose.animation.AnimatedContentScope
import app.ble.list.DeviceListItems
import app.ble.list.LabelMapper
import app.compose.ComposerUtils
import app.defaults.DefaultLocalFactory
import app.i18n.StringResources
import app.icons.MainIcons
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.ColumnLayouts
import app.layout.LayoutModifiers
import app.layout.PaddingInsets
import app.layout.SizeModifiers
import app.lists.LazyLists
import app.ble.connection.BadgeHelper
import app.material.ProgressIndicators
import app.material.ThemeLocals
import app.ble.connection.ThemeValues
import app.node.UiNodeOps
import androidx.compose.runtime.Composer
import app.runtime.ComposerEmpty
import app.runtime.Updaters
import androidx.compose.foundation.lazy.LazyListState
import app.style.TextAlignment
import app.text.FontWeights
import app.ui.Alignments
import app.ui.ModifierCompanion
import app.ui.ModifierMaterializer
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleException

/**
 * Content for one DeviceListState value. The lambda slot receives the state, and every value it
 * renders comes from the constructor.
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
     * state shows. An ordinal outside 0..6 throws through noBranchMatched.
     */
    override fun invoke(scope: AnimatedContentScope, deviceListState: DeviceListState, composer: Composer, flags: Int) {
        val ordinal = deviceListState.ordinal
        val modifier = ModifierCompanion
        val center = Alignments.CENTER
        val empty = ComposerEmpty.VALUE
        var message: String? = null
        // Branches follow the declaration order of DeviceListState
        when (ordinal) {
            // Missing-permission screen. The permission list only exists when error is
            // BleException.PermissionDenied. For any other error, message stays null and the row
            // gets an empty body text.
            0 -> {
                composer.startGroup(-1342132113)
                val icon = MainIcons.warning()
                val title = StringResources.format("缺少必要权限", emptyArray<Any>(), composer)
                val missingPermissions = (error as? BleException.PermissionDenied)?.missingPermissions
                val permissionList: String?
                if (missingPermissions == null) {
                    composer.startGroup(1343822699)
                    composer.endGroup(false)
                    permissionList = null
                } else {
                    composer.startGroup(-1342124202)
                    // The mapper is created on the first pass and reused from the remembered slot
                    // on later passes.
                    var transform = composer.rememberedValue()
                    if (transform === empty) {
                        transform = LabelMapper(24)
                        composer.updateRememberedValue(transform)
                    }
                    // Each permission goes on its own line. An empty list joins to "", which is
                    // non-null, so the message is still formatted with an empty list.
                    permissionList = missingPermissions.joinToString("\n", transform = transform as (String) -> CharSequence)
                    composer.endGroup(false)
                }
                // Both branches open a group, so the single endGroup below closes whichever one
                // ran. Keep every branch opening exactly one group.
                if (permissionList == null) {
                    composer.startGroup(1343897781)
                } else {
                    composer.startGroup(1343897782)
                    message = StringResources.format("需要以下权限才能扫描设备：\n%s", arrayOf<Any>(permissionList), composer)
                }
                composer.endGroup(false)
                DeviceInfoRow(icon, title, message ?: "", StringResources.format("去授权", emptyArray<Any>(), composer), onAction, composer, 0)
                composer.endGroup(false)
            }
            1 -> {
                composer.startGroup(-1342113783)
                DeviceInfoRow(MainIcons.bluetoothOff(), StringResources.format("蓝牙未开启", emptyArray<Any>(), composer), StringResources.format("请开启蓝牙后扫描附近的设备", emptyArray<Any>(), composer), StringResources.format("开启蓝牙", emptyArray<Any>(), composer), onAction, composer, 0)
                composer.endGroup(false)
            }
            2 -> {
                composer.startGroup(-1342102628)
                val icon = MainIcons.warning()
                val title = StringResources.format("定位未开启", emptyArray<Any>(), composer)
                val text = StringResources.format("Android 系统要求开启定位权限后\n才能扫描 BLE 设备", emptyArray<Any>(), composer)
                // The action is created once and remembered. This row passes a null button label.
                var action = composer.rememberedValue()
                if (action === empty) {
                    action = DefaultLocalFactory(14)
                    composer.updateRememberedValue(action)
                }
                DeviceInfoRow(icon, title, text, null, action as () -> Unit, composer, 27648)
                composer.endGroup(false)
            }
            3 -> {
                composer.startGroup(-1342092266)
                val icon = MainIcons.warning()
                val title = StringResources.format("扫描失败", emptyArray<Any>(), composer)
                // A null error or an error without a message leaves message null, which falls
                // through to the "unknown error" text below.
                if (error != null) {
                    message = error.message
                }
                if (message == null) {
                    composer.startGroup(-1342087245)
                    message = StringResources.format("未知错误", emptyArray<Any>(), composer)
                } else {
                    composer.startGroup(-1342087958)
                }
                composer.endGroup(false)
                // Same remembered action as the location screen. Each branch keeps its own slot,
                // because the groups differ.
                var action = composer.rememberedValue()
                if (action === empty) {
                    action = DefaultLocalFactory(14)
                    composer.updateRememberedValue(action)
                }
                DeviceInfoRow(icon, title, message, null, action as () -> Unit, composer, 27648)
                composer.endGroup(false)
            }
            // Scanning screen: a 60-unit circular indicator centred in a full-size box.
            4 -> {
                composer.startGroup(1340587075)
                val fill = SizeModifiers.FILL_MAX_SIZE
                val measurePolicy = BoxLayouts.measurePolicy(center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, fill)
                val create = UiNodeOps.create
                composer.startNode()
                // A new node is created only while inserting. On later passes the existing node is
                // reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                Updaters.update(UiNodeOps.setMeasurePolicy, composer, measurePolicy)
                Updaters.update(UiNodeOps.setLocals, composer, locals)
                Updaters.update(UiNodeOps.setKeyHash, composer, keyHash)
                Updaters.runUpdate(UiNodeOps.applyKeyHash, composer)
                Updaters.update(UiNodeOps.setModifier, composer, materialized)
                ProgressIndicators.circular(SizeModifiers.size(modifier, 60f), 0L, 0L, null, null, composer, 6)
                // endGroup(true) closes the node from startNode. The next call closes the branch
                // group.
                composer.endGroup(true)
                composer.endGroup(false)
            }
            // Empty-result screen. The nesting is box > padded column > list column. Its three
            // startNode calls are closed by the three endGroup(true) calls at the end of this
            // branch.
            5 -> {
                composer.startGroup(1340978481)
                val fill = SizeModifiers.FILL_MAX_SIZE
                val measurePolicy = BoxLayouts.measurePolicy(center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, fill)
                val create = UiNodeOps.create
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                // Setters are pulled into locals because all three nested nodes reuse them.
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                Updaters.update(setMeasurePolicy, composer, measurePolicy)
                val setLocals = UiNodeOps.setLocals
                Updaters.update(setLocals, composer, locals)
                val setKeyHash = UiNodeOps.setKeyHash
                Updaters.update(setKeyHash, composer, keyHash)
                val applyKeyHash = UiNodeOps.applyKeyHash
                Updaters.runUpdate(applyKeyHash, composer)
                val setModifier = UiNodeOps.setModifier
                Updaters.update(setModifier, composer, materialized)
                val paddedModifier = LayoutModifiers.paddingDefaults(modifier, 32f, 0.0f, 2)
                val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                Updaters.update(setMeasurePolicy, composer, columnPolicy)
                Updaters.update(setLocals, composer, columnLocals)
                ComposerUtils.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                Updaters.update(setModifier, composer, columnModifier)
                val title = StringResources.format("空列表", emptyArray<Any>(), composer)
                val theme = ThemeLocals.theme
                val titleStyle = (composer.consume(theme) as ThemeValues).typography.title
                val titleWeight = FontWeights.BOLD
                BadgeHelper.text(
                    title,
                    null,
                    (composer.consume(theme) as ThemeValues).colors.text,
                    0L,
                    null,
                    titleWeight,
                    null,
                    0L,
                    TextAlignment(3),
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
                LayoutModifiers.spacer(composer, LayoutModifiers.paddingDefaults(modifier, 0.0f, 6f, 1))
                val qualifier: String
                // The hint names the filter in effect: only NRF-prefixed devices when nrfOnly,
                // otherwise any device.
                if (nrfOnly) {
                    composer.startGroup(1440286585)
                    qualifier = StringResources.format("NRF-开头的", emptyArray<Any>(), composer)
                } else {
                    composer.startGroup(1440287316)
                    qualifier = StringResources.format("任何", emptyArray<Any>(), composer)
                }
                composer.endGroup(false)
                val hint = StringResources.format("没有扫描到%s蓝牙设备\n请排查下面可能的原因：", arrayOf<Any>(qualifier), composer)
                val bodyStyle = (composer.consume(theme) as ThemeValues).typography.body
                val mutedColor = (composer.consume(theme) as ThemeValues).colors.mutedText
                val alignment = TextAlignment(3)
                BadgeHelper.text(hint, null, mutedColor, 0L, null, null, null, 0L, alignment, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042)
                // The same 8-unit gap serves as the spacer height and as the spacing between
                // reasons, so the two stay equal.
                val gap = 8f
                LayoutModifiers.spacer(composer, LayoutModifiers.paddingDefaults(modifier, 0.0f, gap, 1))
                val reasons = listOf(
                    StringResources.format("设备距离手机太远了？", emptyArray<Any>(), composer),
                    StringResources.format("已经被其他设备连接了？", emptyArray<Any>(), composer),
                    StringResources.format("设备断电了 / 关机了？", emptyArray<Any>(), composer),
                    StringResources.format("设备不被支持？", emptyArray<Any>(), composer)
                )
                val listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                // The list column spans the full width and aligns to the start, unlike the centred
                // parent column.
                val listPolicy = ColumnLayouts.measurePolicy(Arrangements.spacedBy(gap), Alignments.START, composer, 6)
                val listKeyHash = composer.compoundKeyHash.hashCode()
                val listLocals = composer.currentLocals()
                val listMaterialized = ModifierMaterializer.materialize(composer, listModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                Updaters.update(setMeasurePolicy, composer, listPolicy)
                Updaters.update(setLocals, composer, listLocals)
                ComposerUtils.updateKeyHash(listKeyHash, composer, setKeyHash, composer, applyKeyHash)
                Updaters.update(setModifier, composer, listMaterialized)
                // This group wraps the loop and is closed right after it, before the three node
                // ends.
                composer.startGroup(596955405)
                // Numbered list of possible causes, starting at 1
                reasons.forEachIndexed { index, reason ->
                    val line = "${index + 1}. " + reason
                    val itemTheme = ThemeLocals.theme
                    val itemStyle = (composer.consume(itemTheme) as ThemeValues).typography.body
                    val itemWeight = FontWeights.MEDIUM
                    BadgeHelper.text(
                        line, SizeModifiers.fillMaxWidth(modifier, 1.0f), (composer.consume(itemTheme) as ThemeValues).colors.text,
                        0L, null, itemWeight, null, 0L, TextAlignment(3), 0L, 0,
                        false, 0, 0, itemStyle, composer, 1572912, 0, 129976
                    )
                }
                // Order of the closes: the loop group, then the list column, padded column and box
                // nodes, then the branch group.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(false)
            }
            // Device list screen. The padding puts the same 12 on both horizontal sides and the
            // same 8 on both vertical sides, and items are 6 apart.
            6 -> {
                composer.startGroup(1345187568)
                val fill = SizeModifiers.FILL_MAX_SIZE
                val horizontal = 12f
                val vertical = 8f
                val contentPadding = PaddingInsets(horizontal, vertical, horizontal, vertical)
                val spacing = Arrangements.spacedBy(6f)
                val items = devices
                // The item content lambda captures all six inputs. The lists and map are compared
                // with changedInstance, the rest with changed.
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
                // added to DeviceListItems without a check here would leave the list showing stale
                // values.
                if (invalid || content === empty) {
                    content = DeviceListItems(items, itemLabels, current, click, refresh, settings, 3)
                    composer.updateRememberedValue(content)
                }
                // listState is passed through to LazyLists.column. The content lambda is the one
                // remembered above.
                LazyLists.column(fill, listState, contentPadding, spacing, null, null, false, null, content as (Any?) -> Unit, composer, 24966, 488)
                composer.endGroup(false)
            }
            else -> throw ComposerUtils.noBranchMatched(-1342224292, composer, false)
        }
    }
}
