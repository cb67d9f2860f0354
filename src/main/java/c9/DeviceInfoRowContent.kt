package c9

import app.ui.ComposableContent
import e1.a3_2
import qbsg.top.ble.data.BleDeviceInfo
import w.t1_2
import app.ble.connection.bd
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.vb

class DeviceInfoRowContent(
    @JvmField val device: BleDeviceInfo,
    @JvmField val connected: Boolean,
    @JvmField val busy: Boolean,
    @JvmField val highlightState: a3_2<*>
) : a7.f_2<w.n0_2, e1.n0_2, Int, p6.a0_2> {

    override fun invoke(rowScope: w.n0_2, composer: e1.n0_2, changed: Int): p6.a0_2 {
        // The body runs unless the bits under 0x11 read exactly 16; otherwise the row is skipped.
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val name = device.name
            val themeLocal = g6.a
            val textStyle = (composer.k(themeLocal) as e6_2).b.j
            val weight = k3.y_2.i
            bd.b(
                name, null, (highlightState.value as b2.x_2).a, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0,
                textStyle, composer, 1572864, 0, 131002
            )
            val modifier = u1.n_2.a
            // Each branch opens its own keyed group, even when it is empty, so switching state
            // never mixes the two layouts.
            if (!connected && !busy) {
                composer.a0(556943393)
                composer.q(false)
            } else {
                composer.a0(556124621)
                // Column layout node emitted by hand
                val measurePolicy = t1_2.a(w.i_2.a, u1.b_2.j, composer, 0)
                // These values are read before the node starts, and they are written into it
                // below.
                val keyHash = composer.T.hashCode()
                val locals = composer.m()
                val columnModifier = u1.a_2.c(composer, modifier)
                val factory = v2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.n0()
                }
                e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                e1.t_2.v(v2.g_2.e, composer, locals)
                e1.t_2.v(v2.g_2.g, composer, keyHash)
                e1.t_2.r(v2.g_2.h, composer)
                e1.t_2.v(v2.g_2.d, composer, columnModifier)
                w.c_2.h(composer, w.y1_2.q(modifier, 4))
                vb.a(
                    null, f0.h_2.b(6), b2.x_2.c(0.1f, (highlightState.value as b2.x_2).a), 0L, 0.0f, 0.0f, null,
                    o1.l_2.d(-1741724153, StatusLabel(busy, highlightState, 0), composer), composer, 12582912, 121
                )
                // The first call closes the column node, and the second closes the group opened
                // with key 556124621.
                composer.q(true)
                composer.q(false)
            }
            // This condition is the inverse of the one above, so exactly one of the two labels is
            // shown.
            if (!connected && !busy) {
                composer.a0(557023280)
                // This is the same spacing as before the status label, so both variants line up.
                w.c_2.h(composer, w.y1_2.q(modifier, 4))
                vb.a(
                    null, f0.h_2.b(6), (composer.k(themeLocal) as e6_2).a.F, 0L, 0.0f, 0.0f, null,
                    o1.l_2.d(-2087392812, ComposableContent(12, device), composer), composer, 12582912, 121
                )
                composer.q(false)
            } else {
                composer.a0(557746913)
                composer.q(false)
            }
        } else {
            composer.U()
        }
        return p6.a0_2.a
    }
}
