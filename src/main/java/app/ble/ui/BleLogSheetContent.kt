package app.ble.ui

import app.ui.CallbackWrapper
import actions.SelectionContent
import actions.SelectionSync
import actions.StateContent
import actions.StateToggle
import b2.d1_2
import commands.AppAction
import app.update.AppContainer
import e1.j1_2
import app.i18n.StringResources
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui7.ComposeComponents
import ordering.ConnectionOrder
import p.p1_2
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState
import res.FontResources
import app.ui4.MainScreen
import w.g1_2
import w.t1_2
import w.y1_2
import app.ble.connection.bd
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.o1_2

// 合并的 lambda：selector 为 0 时绘制日志弹窗内容，其余情况转发取消回调
class BleLogSheetContent(
    val selector: Int,
    val callback: Function1<Any?, Any?>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Selector 0 draws the sheet. Any other selector forwards callback with p1 cast to Throwable
     * and p3 cast to CoroutineContext. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selector = selector
        val callback = callback
        when (selector) {
            0 -> {
                val composer = p2 as e1.n0_2
                val changed = p3 as Int
                // Worked values: changed = 0x10 gives 16, so needsCompose is false; changed = 0x11
                // gives 17 and changed = 0 gives 0, so both make it true. The low bit of changed
                // is passed to R separately.
                val needsCompose = (changed and 0x11) != 16
                if (composer.R(changed and 1, needsCompose)) {
                    MainScreen.sheetHeader(0, composer)
                    val app = AppContainer.instance
                    // 从 EpdSessionManager 的 BleManagerFacade 获取连接列表
                    val manager = app.bleManager
                    val logFontFamily = k3.o_2(
                        arrayOf<k3.a_2>(q6.y_2.b(FontResources.logFont.value, null, composer, 0, 14)).asList()
                    )
                    // Resolved before the dialog check and handed to SendConfirmButton, so it is
                    // looked up even while the dialog is closed.
                    val noDeviceText = StringResources.localized("发送失败：未选择设备", arrayOf(), composer)
                    val modifierCompanion = u1.n_2.a
                    val sheetModifier = y1_2.f(y1_2.c(modifierCompanion, 1.0f), 0.0f, 500.0f, 1)
                    val navigationInsets = w.b_2.e(composer).e
                    val columnModifier = w.c_2.J(sheetModifier, g1_2(navigationInsets, 32))
                    val columnPolicy = w.t_2.a(w.i_2.c, u1.b_2.m, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnMaterialized = u1.a_2.c(composer, columnModifier)
                    // The same node factory and setters are reused below for the header row and
                    // the actions row.
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = v2.g_2.f
                    e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v2.g_2.e
                    e1.t_2.v(setLocals, composer, columnLocals)
                    val setKey = v2.g_2.g
                    e1.t_2.v(setKey, composer, columnKey)
                    val setKeyCallback = v2.g_2.h
                    e1.t_2.r(setKeyCallback, composer)
                    val setModifier = v2.g_2.d
                    e1.t_2.v(setModifier, composer, columnMaterialized)

                    // 标题行（多语言）
                    val spacing = 8f
                    val headerModifier = w.c_2.B(y1_2.c(modifierCompanion, 1.0f), spacing, 0.0f, 2)
                    val headerPolicy = t1_2.a(w.i_2.g, u1.b_2.k, composer, 54)
                    val headerKey = composer.T.hashCode()
                    val headerLocals = composer.m()
                    val headerMaterialized = u1.a_2.c(composer, headerModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, headerPolicy)
                    e1.t_2.v(setLocals, composer, headerLocals)
                    // Unlike the outer column, the header and actions rows apply the key and its
                    // callback in one p1_2.v call.
                    p1_2.v(headerKey, composer, setKey, composer, setKeyCallback)
                    e1.t_2.v(setModifier, composer, headerMaterialized)
                    val title = StringResources.localized("日志", arrayOf(), composer)
                    val titleStyle = (composer.k(g6.a) as e6_2).b.g
                    bd.b(
                        title, w.c_2.z(modifierCompanion, spacing), 0L, 0L, null, k3.y_2.j, null, 0L, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 1572912, 0, 131004
                    )

                    // 右侧操作按钮
                    val actionsPolicy = t1_2.a(w.i_2.a, u1.b_2.k, composer, 48)
                    val actionsKey = composer.T.hashCode()
                    val actionsLocals = composer.m()
                    val actionsMaterialized = u1.a_2.c(composer, modifierCompanion)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, actionsPolicy)
                    e1.t_2.v(setLocals, composer, actionsLocals)
                    p1_2.v(actionsKey, composer, setKey, composer, setKeyCallback)
                    e1.t_2.v(setModifier, composer, actionsMaterialized)
                    // showDialog is created once with false. The open toggle, the dismiss toggle,
                    // StateContent and SendConfirmButton all share this same state object.
                    var showDialogSlot = composer.O()
                    val empty = e1.n_2.a
                    if (showDialogSlot === empty) {
                        showDialogSlot = e1.t_2.n(false)
                        composer.k0(showDialogSlot)
                    }
                    val showDialog = showDialogSlot as j1_2<Boolean>
                    // 发送 hex 命令对话框
                    if (showDialog.value) {
                        // Each branch of the dialog check opens with a0 under its own integer key
                        // and ends with q(false), so both paths keep a0 and q calls matched.
                        composer.a0(-2115951886)
                        var hexTextSlot = composer.O()
                        if (hexTextSlot === empty) {
                            hexTextSlot = e1.t_2.n("")
                            composer.k0(hexTextSlot)
                        }
                        val hexText = hexTextSlot as j1_2<String>
                        var connections: StateFlow<*>? = manager.bleManager?.connections
                        // 无连接管理器时使用空表
                        if (connections == null) {
                            composer.a0(-2115999750)
                            var fallbackSlot = composer.O()
                            if (fallbackSlot === empty) {
                                fallbackSlot = MutableStateFlow(emptyMap<Any?, Any?>())
                                composer.k0(fallbackSlot)
                            }
                            connections = fallbackSlot as MutableStateFlow<*>
                            composer.q(false)
                        } else {
                            composer.a0(485930187)
                            composer.q(false)
                        }
                        val connectionState = e1.t_2.e(connections, composer)
                        val sendStatus = e1.t_2.e(manager.sendStatus, composer)
                        val mapChanged = composer.g(connectionState.value as Map<*, *>)
                        var connectedSlot = composer.O()
                        // The list is rebuilt only when the map changed or the slot is still
                        // empty. Otherwise the stored list is reused. Only Connected entries are
                        // kept, so an empty map gives an empty list. A map value that is not a
                        // BleConnectionInfo throws ClassCastException.
                        if (mapChanged || connectedSlot === empty) {
                            val connected = ArrayList<BleConnectionInfo>()
                            for (entry in (connectionState.value as Map<*, *>).values) {
                                if ((entry as BleConnectionInfo).state is DeviceConnectionState.Connected) {
                                    connected.add(entry)
                                }
                            }
                            connectedSlot = connected.sortedWith(ConnectionOrder(2))
                            composer.k0(connectedSlot)
                        }
                        val connectedDevices = connectedSlot as List<BleConnectionInfo>
                        var selectedSlot = composer.O()
                        if (selectedSlot === empty) {
                            selectedSlot = e1.t_2.n(emptySet<String>())
                            composer.k0(selectedSlot)
                        }
                        val selected = selectedSlot as j1_2<Set<String>>
                        val listChanged = composer.g(connectedDevices)
                        var addressSlot = composer.O()
                        if (listChanged || addressSlot === empty) {
                            // Built as a set, so two devices with the same address count once.
                            addressSlot = connectedDevices.map { it.device.address }.toSet()
                            composer.k0(addressSlot)
                        }
                        val connectedAddresses = addressSlot as Set<*>
                        val addressesChanged = composer.i(connectedAddresses)
                        var syncSlot = composer.O()
                        // SelectionSync is rebuilt whenever the address set changes and is passed
                        // to e1.h0_2.c with that set as the key.
                        if (addressesChanged || syncSlot === empty) {
                            syncSlot = SelectionSync(selected, connectedAddresses, null)
                            composer.k0(syncSlot)
                        }
                        e1.h0_2.c(syncSlot as Function2<Any?, Any?, Any?>, composer, connectedAddresses)
                        // Recomputed on every pass. For example, "  " with one device selected
                        // gives false, "A0" with nothing selected gives false, and "A0" with one
                        // device selected gives true.
                        val canSend = hexText.value.isNotBlank() && selected.value.isNotEmpty()
                        var dismissSlot = composer.O()
                        if (dismissSlot === empty) {
                            // Stored once and never rebuilt. It captures showDialog, which is also
                            // stored once.
                            dismissSlot = StateToggle(showDialog, 28)
                            composer.k0(dismissSlot)
                        }
                        o1_2.a(
                            dismissSlot as Function0<Any?>,
                            o1.l_2.d(
                                1876737912,
                                SendConfirmButton(sendStatus, app, noDeviceText, canSend, selected, hexText, showDialog),
                                composer
                            ),
                            null, o1.l_2.d(26975866, StateContent(showDialog, 11), composer), null,
                            BleLogSingletons.sendDialogTitle,
                            o1.l_2.d(-600183555, SelectionContent(connectedDevices, hexText, selected, 11), composer),
                            null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276
                        )
                        composer.q(false)
                    } else {
                        composer.a0(-2109673673)
                        composer.q(false)
                    }

                    // 图标按需构建并缓存
                    var sendIcon = u0.a_2.a
                    // The icon is built only while the static field is null and is then stored
                    // there, so later invocations skip the path building. The clear icon below
                    // follows the same rule. Among the builder arguments, only the eighth differs
                    // between the two icons: true here, false for the clear icon.
                    if (sendIcon == null) {
                        val builder = i2.e_2("AutoMirrored.Outlined.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val fill = d1_2(b2.x_2.b)
                        val path = i2.g_2(0)
                        path.h(4.01f, 6.03f)
                        path.g(7.51f, 3.22f)
                        path.g(-7.52f, -1.0f)
                        path.g(0.01f, -2.22f)
                        path.i(7.5f, 8.72f)
                        path.f(4.0f, 17.97f)
                        path.m(-2.22f)
                        path.g(7.51f, -1.0f)
                        path.h(2.01f, 3.0f)
                        path.f(2.0f, 10.0f)
                        path.g(15.0f, 2.0f)
                        path.g(-15.0f, 2.0f)
                        path.g(0.01f, 7.0f)
                        p1_2.y(path, 23.0f, 12.0f, 2.01f, 3.0f)
                        i2.e_2.d(builder, path.a, fill, 14336)
                        sendIcon = builder.e()
                        u0.a_2.a = sendIcon
                    }
                    val sendLabel = StringResources.localized("发送hex命令", arrayOf(), composer)
                    var openSlot = composer.O()
                    if (openSlot === empty) {
                        openSlot = StateToggle(showDialog, 26)
                        composer.k0(openSlot)
                    }
                    ComposeComponents.actionButton(
                        sendIcon, sendLabel, openSlot as Function0<Any?>, null, false, 0L, null, 0, null, null, null,
                        composer, 384, 0, 4088
                    )
                    var clearIcon = v1.p_2.b
                    if (clearIcon == null) {
                        val builder = i2.e_2("Outlined.DeleteSweep", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = d1_2(b2.x_2.b)
                        val path = i2.g_2(0)
                        path.h(15.0f, 16.0f)
                        path.e(4.0f)
                        path.m(2.0f)
                        path.e(-4.0f)
                        path.a()
                        p1_2.z(path, 15.0f, 8.0f, 7.0f, 2.0f)
                        path.e(-7.0f)
                        path.a()
                        path.h(15.0f, 12.0f)
                        path.e(6.0f)
                        path.m(2.0f)
                        path.e(-6.0f)
                        path.a()
                        path.h(3.0f, 18.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(6.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.f(13.0f, 8.0f)
                        p1_2.q(path, 3.0f, 8.0f, 10.0f)
                        p1_2.z(path, 5.0f, 10.0f, 6.0f, 8.0f)
                        p1_2.q(path, 5.0f, 18.0f, -8.0f)
                        path.h(10.0f, 4.0f)
                        path.f(6.0f, 4.0f)
                        path.f(5.0f, 5.0f)
                        path.f(2.0f, 5.0f)
                        path.m(2.0f)
                        path.e(12.0f)
                        path.f(14.0f, 5.0f)
                        path.e(-3.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, fill, 14336)
                        clearIcon = builder.e()
                        v1.p_2.b = clearIcon
                    }
                    val clearLabel = StringResources.localized("清空日志", arrayOf(), composer)
                    // The clear action is rebuilt when app changes, so it never holds an earlier
                    // AppContainer instance.
                    val appChanged = composer.i(app)
                    var clearSlot = composer.O()
                    if (appChanged || clearSlot === empty) {
                        clearSlot = AppAction(8, app)
                        composer.k0(clearSlot)
                    }
                    ComposeComponents.actionButton(
                        clearIcon, clearLabel, clearSlot as Function0<Any?>, null, false, 0L, null, 0, null, null, null,
                        composer, 0, 0, 4088
                    )
                    // These two q(true) calls pair with the d0 calls of the actions row and the
                    // header row, closing the inner one first. The column's d0 is closed by the
                    // q(true) at the end.
                    composer.q(true)
                    composer.q(true)

                    // 日志列表
                    val logs = app.logState.value
                    val listModifier = y1.g_2.c(w.c_2.z(y1_2.c, spacing), f0.h_2.b(16))
                    // The wrapper is rebuilt when callback changes, so logList always receives the
                    // current callback.
                    val callbackChanged = composer.g(callback)
                    var callbackSlot = composer.O()
                    if (callbackChanged || callbackSlot === empty) {
                        callbackSlot = CallbackWrapper(1, callback)
                        composer.k0(callbackSlot)
                    }
                    ComposeComponents.logList(logs, listModifier, logFontFamily, callbackSlot as Function1<Any?, Any?>, composer, 0)
                    composer.q(true)
                } else {
                    // When R returns false, nothing is drawn, and the method still returns Unit.
                    composer.U()
                }
                return Unit
            }
            else -> return CancellableContinuationImpl.a(callback, p1 as Throwable, p2, p3 as CoroutineContext)
        }
    }
}
