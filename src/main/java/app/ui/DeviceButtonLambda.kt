package app.ui

import app.i18n.StringResources
import e1.n0_2
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6

class DeviceButtonLambda(
    private val icon: i2.f_2,
    private val isActive: Boolean,
    private val label: String,
    private val count: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * p1 is never read. p2 must be an n0_2 and p3 an Int, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val modifier = u1.n_2.a
            e5_2.b(icon, null, w.y1_2.m(modifier, 18f), 0L, composer, 432, 8)
            w.c_2.h(composer, w.y1_2.q(modifier, 8f))
            var text = label
            // Both branches open a group with a different key and share the single q(false) below,
            // so that call must stay outside the if.
            if (isActive) {
                composer.a0(-328253120)
                // Only active buttons add the count. Inactive ones show the label alone.
                text = StringResources.format("%s（%s 台）", arrayOf<Any?>(text, count), composer)
            } else {
                composer.a0(-328251683)
            }
            composer.q(false)
            bd.b(
                text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.k(g6.a) as e6_2).b.m, composer, 0, 0, 131070,
            )
        } else {
            composer.U()
        }
        return Unit
    }
}
