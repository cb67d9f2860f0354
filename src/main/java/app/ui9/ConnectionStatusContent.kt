package app.ui9

import app.i18n.StringResources
import e1.n0_2
import ui.widgets.p_2
import p.p1_2
import w.t1_2
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.fe
import app.ble.connection.g6

class ConnectionStatusContent(
    @JvmField val tint: Long,
    @JvmField val density: s3.c_2,
) : Function4<p_2, DeviceConnectionState2, n0_2, Int, Unit> {

    override fun invoke(
        animatedContent: p_2,
        targetState: DeviceConnectionState2,
        p3: n0_2,
        p4: Int,
    ) {
        val measurePolicy = t1_2.a(w.i_2.a, u1.b_2.k, p3, 48)
        val compositeKeyHash = p3.T.hashCode()
        val localMap = p3.m()
        val localModifier = u1.n_2.a
        val materializedModifier = u1.a_2.c(p3, localModifier)
        val nodeConstructor = v2.g_2.b
        // Emit the row layout node, creating it when inserting
        p3.d0()
        if (p3.S) {
            p3.l(nodeConstructor)
        } else {
            p3.n0()
        }
        e1.t_2.v(v2.g_2.f, p3, measurePolicy)
        e1.t_2.v(v2.g_2.e, p3, localMap)
        e1.t_2.v(v2.g_2.g, p3, compositeKeyHash)
        e1.t_2.r(v2.g_2.h, p3)
        e1.t_2.v(v2.g_2.d, p3, materializedModifier)
        // This check is computed once and reused when choosing the label below, so the icon and
        // the text always reflect the same state.
        val isConnected = targetState is Connected
        if (isConnected) {
            p3.a0(-2062686181)
            e5_2.b(u0.a_2.c(), null, w.y1_2.m(localModifier, 18), tint, p3, 432, 0)
            p3.q(false)
        } else if (targetState is Connecting) {
            p3.a0(-2062670605)
            fe.a(w.y1_2.m(localModifier, 16), tint, 0L, d2.h_2(density.Y(2), 0.0f, 0, 0, 30), null, 0.0f, 0.0f,
                0.0f, 0.0f, p3, 4102, 500)
            p3.q(false)
        } else {
            // Connected, Connecting and Disconnected are the only handled states; any other
            // subtype throws here instead of drawing an empty row.
            if (targetState !is Disconnected) {
                throw p1_2.e(-2062688205, p3, false)
            }
            p3.a0(-2062656418)
            e5_2.b(u2.b_2.m(), null, w.y1_2.m(localModifier, 18), tint, p3, 432, 0)
            p3.q(false)
        }
        w.c_2.h(p3, w.y1_2.q(localModifier, 8))
        val deviceName: String
        if (isConnected) {
            p3.a0(-2062632686)
            p3.q(false)
            // A connected device shows its own name as given, unlocalized; the two other states
            // show fixed localized strings.
            deviceName = (targetState as Connected).deviceName
        } else if (targetState is Connecting) {
            p3.a0(-2062629544)
            deviceName = StringResources.localize("连接中...", arrayOf(), p3)
            p3.q(false)
        } else {
            // This repeats the exhaustiveness check from the icon branch; both chains must list
            // the same states in the same order.
            if (targetState !is Disconnected) {
                throw p1_2.e(-2062635748, p3, false)
            }
            p3.a0(-2062626409)
            deviceName = StringResources.localize("未连接设备", arrayOf(), p3)
            p3.q(false)
        }
        val style = (p3.k(g6.a) as e6_2).b.m
        bd.b(deviceName, null, tint, 0L, null, k3.y_2.i, null, 0L, null, 0L, 0, false, 1, 0, style, p3, 1572864,
            24576, 114618)
        p3.q(true)
    }
}
