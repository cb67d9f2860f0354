// ComposeUiNode is @PublishedApi internal in compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.ui

import app.ui.CallbackWrapper
import app.ui.ComposeLambda3
import app.ui.StateContent
import app.ui.StateResetAction2
import app.update.AppContainer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui7.LogPanel
import app.ui7.CanvasActionHandler
import app.ui7.TooltipIconButton
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState
import res.FontResources
import app.ui4.MainScreen

// 合并的 lambda：selector 为 0 时绘制日志弹窗内容，其余情况转发取消回调
class BleLogSheetContent(
    val selector: Int,
    val callback: Function1<Any?, Any?>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The selector picks the role. With 0, p2 must be the Composer and p3 its changed-flags Int,
     * while p1 is ignored and the log sheet is composed. With any other value, only p1 is used and
     * it is handed to the callback. Both paths return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selector = selector
        val callback = callback
        when (selector) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only bits 0 and 4 of the flags matter here. For example, changed = 16 gives 16
                // and so false, while changed = 17 gives 17 and changed = 0 gives 0, both true.
                // When shouldExecute returns false, the else branch skips to the group end and
                // keeps the earlier output.
                val needsCompose = (changed and 0x11) != 16
                if (composer.shouldExecute(needsCompose, changed and 1)) {
                    // Runs before any layout node is opened, so whatever it emits sits ahead of
                    // the column that holds the sheet.
                    MainScreen.sheetHeader(0, composer)
                    // The same container instance supplies the session manager, its send status
                    // and the log state used further down.
                    val app = AppContainer.instance
                    // 从 EpdSessionManager 的 BleManagerFacade 获取连接列表
                    val manager = app.epdSessionManager
                    // A family with just the one log font, resolved in composition and passed only
                    // to LogPanel.
                    val logFontFamily = FontFamily(
                        arrayOf<androidx.compose.ui.text.font.Font>(compose.FontResources_androidKt.Font(FontResources.logFont.value, null, composer, 0, 14)).asList()
                    )
                    // Resolved here in composition and handed as a plain string to
                    // SendConfirmButton.
                    val noDeviceText = StringResources.localized("发送失败：未选择设备", arrayOf(), composer)
                    val modifierCompanion = Modifier
                    // Full width, with a 500 dp cap on height that also bounds the log list below
                    // it.
                    val sheetModifier = modifierCompanion.fillMaxWidth(1.0f).heightIn(max = 500.0f.dp)
                    val navigationInsets = compose.WindowInsets_androidKt.getNavigationBars(composer)
                    // Only the bottom navigation-bar inset is applied, so the sheet's last row
                    // clears the system navigation bar.
                    val columnModifier = sheetModifier.windowInsetsPadding(navigationInsets.only(WindowInsetsSides.Bottom))
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // Key, locals and materialized modifier are all read before startReusableNode,
                    // so they describe this position and not the child node.
                    val columnKey = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A fresh node is built on the first composition; after that the existing node
                    // at this slot is reused and only its properties are refreshed.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Each Updater.set writes its value on insertion or when it differs from the
                    // stored one, so unchanged policies cost nothing on recomposition.
                    compose.Updater.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    compose.Updater.set(setLocals, composer, columnLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    compose.Updater.set(setKey, composer, columnKey)
                    // The outer column runs this reconcile step between its key and modifier
                    // setters; the two rows do not.
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    val setModifier = ComposeUiNode.SetModifier
                    compose.Updater.set(setModifier, composer, columnMaterialized)

                    // 标题行（多语言）
                    val spacing = 8f
                    // The header spans the full width and is padded by spacing.
                    val headerModifier = compose.PaddingKt.padding(modifierCompanion.fillMaxWidth(1.0f), spacing, 0.0f, 2)
                    // SpaceBetween puts the title at the start and the nested actions row at the
                    // far end.
                    val headerPolicy = compose.RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val headerKey = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = composer.materialize(headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(setMeasurePolicy, composer, headerPolicy)
                    compose.Updater.set(setLocals, composer, headerLocals)
                    // Unlike the outer column, the header and actions rows apply the key with the
                    // inserting-or-changed check of Updater.set.
                    compose.Updater.set(setKey, composer, headerKey)
                    compose.Updater.set(setModifier, composer, headerMaterialized)
                    // Bold weight is given on top of the titleLarge style.
                    val title = StringResources.localized("日志", arrayOf(), composer)
                    val titleStyle = compose.MaterialTheme.getTypography(composer).titleLarge
                    compose.TextKt.Text(
                        title, compose.PaddingKt.padding(modifierCompanion, spacing), 0L, 0L, null, FontWeight.Bold, null, 0L, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 1572912, 0, 131004
                    )

                    // 右侧操作按钮
                    val actionsPolicy = compose.RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val actionsKey = composer.compoundKeyHash.hashCode()
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsMaterialized = composer.materialize(modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(setMeasurePolicy, composer, actionsPolicy)
                    compose.Updater.set(setLocals, composer, actionsLocals)
                    compose.Updater.set(setKey, composer, actionsKey)
                    compose.Updater.set(setModifier, composer, actionsMaterialized)
                    // Comparing the remembered slot to Composer.Empty detects the first
                    // composition. On that pass the flag is created as false and stored; later
                    // passes reuse the same MutableState.
                    var showDialogSlot = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (showDialogSlot === empty) {
                        showDialogSlot = mutableStateOf(false)
                        composer.updateRememberedValue(showDialogSlot)
                    }
                    val showDialog = showDialogSlot as MutableState<Boolean>
                    // 发送 hex 命令对话框
                    if (showDialog.value) {
                        composer.startReplaceGroup(-2115951886)
                        var hexTextSlot = composer.rememberedValue()
                        if (hexTextSlot === empty) {
                            hexTextSlot = mutableStateOf("")
                            composer.updateRememberedValue(hexTextSlot)
                        }
                        val hexText = hexTextSlot as MutableState<String>
                        // When the manager has no facade, this stays null and the fallback below
                        // is used.
                        var connections: StateFlow<*>? = manager.facade?.connections
                        // 无连接管理器时使用空表
                        if (connections == null) {
                            composer.startReplaceGroup(-2115999750)
                            // The empty fallback flow is remembered so collectAsState keeps one
                            // stable flow across recompositions instead of resubscribing.
                            var fallbackSlot = composer.rememberedValue()
                            if (fallbackSlot === empty) {
                                fallbackSlot = MutableStateFlow(emptyMap<Any?, Any?>())
                                composer.updateRememberedValue(fallbackSlot)
                            }
                            connections = fallbackSlot as MutableStateFlow<*>
                            composer.endReplaceGroup()
                        } else {
                            // An empty group here keeps the slot layout the same shape as the
                            // fallback branch.
                            composer.startReplaceGroup(485930187)
                            composer.endReplaceGroup()
                        }
                        val connectionState = compose.SnapshotStateKt.collectAsState(connections, composer)
                        val sendStatus = compose.SnapshotStateKt.collectAsState(manager.sendStatus, composer)
                        // The connected list is rebuilt only when the collected map differs from
                        // the one last seen.
                        val mapChanged = composer.changed(connectionState.value as Map<*, *>)
                        var connectedSlot = composer.rememberedValue()
                        if (mapChanged || connectedSlot === empty) {
                            // Entries whose state is Connected are kept and then sorted by device
                            // name. For example, a map holding Pen (Connected), Tag (disconnected)
                            // and Lamp (Connected) yields [Lamp, Pen].
                            val connected = ArrayList<BleConnectionInfo>()
                            for (entry in (connectionState.value as Map<*, *>).values) {
                                if ((entry as BleConnectionInfo).state is DeviceConnectionState.Connected) {
                                    connected.add(entry)
                                }
                            }
                            connectedSlot = connected.sortedWith(compareBy { it.device.name })
                            composer.updateRememberedValue(connectedSlot)
                        }
                        val connectedDevices = connectedSlot as List<BleConnectionInfo>
                        // The selected device addresses start out empty and live only while the
                        // dialog group exists.
                        var selectedSlot = composer.rememberedValue()
                        if (selectedSlot === empty) {
                            selectedSlot = mutableStateOf(emptySet<String>())
                            composer.updateRememberedValue(selectedSlot)
                        }
                        val selected = selectedSlot as MutableState<Set<String>>
                        val listChanged = composer.changed(connectedDevices)
                        var addressSlot = composer.rememberedValue()
                        if (listChanged || addressSlot === empty) {
                            // The address set is derived from the sorted list and rebuilt only
                            // when that list changes.
                            addressSlot = connectedDevices.map { it.device.address }.toSet()
                            composer.updateRememberedValue(addressSlot)
                        }
                        val connectedAddresses = addressSlot as Set<*>
                        // This compares by identity. The address set is a new object only when it
                        // was rebuilt above, so this tracks list changes.
                        val addressesChanged = composer.changedInstance(connectedAddresses)
                        var syncSlot = composer.rememberedValue()
                        // SelectionSync is rebuilt whenever the address set changes and is passed
                        // to LaunchedEffect with that set as the key.
                        if (addressesChanged || syncSlot === empty) {
                            syncSlot = SelectionSync(selected, connectedAddresses)
                            composer.updateRememberedValue(syncSlot)
                        }
                        // Keyed on the address set, the effect restarts with the new SelectionSync
                        // each time the connected addresses change.
                        compose.EffectsKt.LaunchedEffect(syncSlot as suspend (Any?) -> Unit, composer, connectedAddresses)
                        // Recomputed on every pass. For example, "  " or "e1f" with one device
                        // selected gives false, "A0" with nothing selected gives false, and "A0"
                        // with one device selected gives true.
                        val canSend = isHexCommand(hexText.value.trim()) && selected.value.isNotEmpty()
                        // Remembered once, so the dialog always gets the same dismiss action bound
                        // to showDialog.
                        var dismissSlot = composer.rememberedValue()
                        if (dismissSlot === empty) {
                            dismissSlot = StateResetAction2(showDialog, 28)
                            composer.updateRememberedValue(dismissSlot)
                        }
                        // Arguments go in order: dismiss request, confirm button, modifier,
                        // dismiss button, icon, title, then text. SendConfirmButton gets the send
                        // status, the app, the failure text, canSend, the selection, the hex text
                        // and showDialog. The text slot gets the device list, hex text and
                        // selection. The composable lambdas are remembered with tracking on, so
                        // their instances persist while their captured values are refreshed.
                        compose.AndroidAlertDialog_androidKt.AlertDialog(
                            dismissSlot as Function0<Unit>,
                            compose.ComposableLambdaKt.rememberComposableLambda(
                                1876737912,
                                true,
                                SendConfirmButton(sendStatus, app, noDeviceText, canSend, selected, hexText, showDialog),
                                composer,
                                54
                            ),
                            null, compose.ComposableLambdaKt.rememberComposableLambda(26975866, true, StateContent(showDialog as MutableState<Any?>, 11), composer, 54), null,
                            BleLogSingletons.sendDialogTitle,
                            compose.ComposableLambdaKt.rememberComposableLambda(-600183555, true, ComposeLambda3(connectedDevices, hexText, selected, 11), composer, 54),
                            null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group for the closed state keeps the group structure in step
                        // with the open branch.
                        composer.startReplaceGroup(-2109673673)
                        composer.endReplaceGroup()
                    }

                    // 图标按需构建并缓存
                    // The library getter builds the icon once and caches it (R8 had inlined its
                    // builder here); the clear icon below likewise.
                    val sendIcon = Icons.AutoMirrored.Outlined.Send
                    val sendLabel = StringResources.localized("发送hex命令", arrayOf(), composer)
                    // The open action is remembered once and tied to the same showDialog state the
                    // dialog reads.
                    var openSlot = composer.rememberedValue()
                    if (openSlot === empty) {
                        openSlot = StateResetAction2(showDialog, 26)
                        composer.updateRememberedValue(openSlot)
                    }
                    TooltipIconButton(
                        sendIcon, sendLabel, openSlot as Function0<Any?>, null, false, 0L, null, 0, null, null, null,
                        composer, 384, 0, 4088
                    )
                    val clearIcon = Icons.Outlined.DeleteSweep
                    val clearLabel = StringResources.localized("清空日志", arrayOf(), composer)
                    // The clear action is rebuilt only when the app instance changes. It reads
                    // logState.value at click time, not during composition.
                    val appChanged = composer.changedInstance(app)
                    var clearSlot = composer.rememberedValue()
                    if (appChanged || clearSlot === empty) {
                        clearSlot = { CanvasActionHandler(app.logState.value, 2).invoke() }
                        composer.updateRememberedValue(clearSlot)
                    }
                    TooltipIconButton(
                        clearIcon, clearLabel, clearSlot as Function0<Any?>, null, false, 0L, null, 0, null, null, null,
                        composer, 0, 0, 4088
                    )
                    // The first endNode closes the actions row and the second closes the header
                    // row; the outer column stays open for the log list.
                    composer.endNode()
                    composer.endNode()

                    // 日志列表
                    val logs = app.logState.value
                    // The list fills the column's remaining space within the 500 dp cap, padded by
                    // spacing and clipped to 16 dp rounded corners.
                    val listModifier = compose.PaddingKt.padding(Modifier.fillMaxSize(), spacing).clip(RoundedCornerShape(16.dp))
                    // The wrapper around the callback is rebuilt only when the callback differs by
                    // equality, so LogPanel sees a stable instance otherwise.
                    val callbackChanged = composer.changed(callback)
                    var callbackSlot = composer.rememberedValue()
                    if (callbackChanged || callbackSlot === empty) {
                        callbackSlot = CallbackWrapper(1, callback)
                        composer.updateRememberedValue(callbackSlot)
                    }
                    LogPanel(logs, listModifier, logFontFamily, callbackSlot as Function1<Any?, Any?>, composer, 0)
                    // Closes the outer column that was opened at the top of this branch.
                    composer.endNode()
                } else {
                    // Leaves the sheet exactly as it was last composed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // kotlinx.coroutines' resume(value, onCancellation) adapter { cause, _, _ -> onCancellation(cause) }.
            else -> {
                // p1 must be a non-null Throwable; p2 and p3 are ignored on this path.
                callback.invoke(p1 as Throwable)
                return Unit
            }
        }
    }
}
