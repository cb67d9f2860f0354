package app.ui3

import app.editor.TemplateElement
import app.lambdas.FloatLambda
import b2.d1_2
import w.y1_2
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6

/** One item card: rounded box with an icon for the item's type. */
class TreeNodeContent(
    val clip: a7.c_2,
    val radius: Float,
    val selected: Boolean,
    val item: TemplateElement,
) : a7.e_2 {
    override fun invoke(composerAny: Any?, changedAny: Any?): Any? {
        val composer = composerAny as e1.n0_2
        val changedFlags = changedAny as Int
        // When the composer reports nothing to redo, the else branch skips the whole body.
        if (composer.R(changedFlags and 1, (changedFlags and 3) != 2)) {
            val base = u1.n_2.a
            val positioned = t2.x_2.n(base, clip)
            // The layer lambda lives in a composer slot and is rebuilt only when radius differs
            // from the stored value or the slot is still empty; equal radii reuse one instance.
            val radiusChanged = composer.d(radius)
            var layerBlock = composer.O()
            if (radiusChanged || layerBlock === e1.n_2.a) {
                layerBlock = FloatLambda(radius, 8)
                composer.k0(layerBlock)
            }
            val box = y1.g_2.c(b2.h0_2.u(positioned, layerBlock as a7.c_2), f0.h_2.b(8))
            val bg: Long
            if (selected) {
                // Each colour branch opens a group under its own key and closes it, so the two
                // reads stay separate.
                composer.a0(1063693256)
                bg = (composer.k(g6.a) as e6_2).a.c
                composer.q(false)
            } else {
                composer.a0(1063695430)
                bg = (composer.k(g6.a) as e6_2).a.r
                composer.q(false)
            }
            val card = y1_2.m(p.n_2.h(box, bg, b2.h0_2.b), 36)

            // Box layout node around the icon
            val measurePolicy = w.o_2.d(u1.b_2.e, false)
            val keyHash = composer.T.hashCode()
            val locals = composer.m()
            val modifier = u1.a_2.c(composer, card)
            val factory = v2.g_2.b
            // Opens the layout node that q(true) closes at the end; the icon emitted in between
            // becomes its child.
            composer.d0()
            // A new node is built from the factory only while inserting; otherwise the existing
            // node is reused.
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            // Policy, locals, key hash and modifier are written onto the node before any child is
            // emitted.
            e1.t_2.v(v2.g_2.f, composer, measurePolicy)
            e1.t_2.v(v2.g_2.e, composer, locals)
            e1.t_2.v(v2.g_2.g, composer, keyHash)
            e1.t_2.r(v2.g_2.h, composer)
            e1.t_2.v(v2.g_2.d, composer, modifier)

            // Any type other than these four falls through to the fallback icon.
            val vec: i2.f_2 = when (item.type) {
                "text" -> v0.b_2.o()
                "group" -> v0.b_2.l()
                "image" -> v0.a_2.h()
                "rectangle" -> v1.p_2.j()
                else -> {
                    // The fallback vector is built on first use and cached in v0.b_2.k, so later
                    // calls skip the path work.
                    var widgets = v0.b_2.k
                    if (widgets == null) {
                        val builder = i2.e_2("Outlined.Widgets", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = d1_2(b2.x_2.b)
                        val path = i2.g_2(0)
                        path.h(16.66f, 4.52f)
                        path.g(2.83f, 2.83f)
                        path.g(-2.83f, 2.83f)
                        path.g(-2.83f, -2.83f)
                        path.g(2.83f, -2.83f)
                        path.h(9.0f, 5.0f)
                        path.m(4.0f)
                        path.f(5.0f, 9.0f)
                        path.f(5.0f, 5.0f)
                        path.e(4.0f)
                        path.i(10.0f, 10.0f)
                        path.m(4.0f)
                        path.e(-4.0f)
                        path.m(-4.0f)
                        path.e(4.0f)
                        path.h(9.0f, 15.0f)
                        path.m(4.0f)
                        path.f(5.0f, 19.0f)
                        path.m(-4.0f)
                        path.e(4.0f)
                        path.i(7.66f, -13.31f)
                        path.f(11.0f, 7.34f)
                        path.f(16.66f, 13.0f)
                        path.g(5.66f, -5.66f)
                        path.g(-5.66f, -5.65f)
                        path.a()
                        path.h(11.0f, 3.0f)
                        path.f(3.0f, 3.0f)
                        path.m(8.0f)
                        path.e(8.0f)
                        p.p1_2.w(path, 11.0f, 3.0f, 21.0f, 13.0f)
                        path.e(-8.0f)
                        path.m(8.0f)
                        path.e(8.0f)
                        path.m(-8.0f)
                        path.a()
                        path.h(11.0f, 13.0f)
                        path.f(3.0f, 13.0f)
                        path.m(8.0f)
                        path.e(8.0f)
                        path.m(-8.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, fill, 14336)
                        widgets = builder.e()
                        v0.b_2.k = widgets
                    }
                    widgets
                }
            }
            val iconTint: Long
            if (selected) {
                composer.a0(1910229328)
                iconTint = (composer.k(g6.a) as e6_2).a.d
                composer.q(false)
            } else {
                composer.a0(1910231438)
                iconTint = (composer.k(g6.a) as e6_2).a.s
                composer.q(false)
            }
            e5_2.b(vec, item.type, y1_2.m(base, 20), iconTint, composer, 384, 0)
            composer.q(true)
        } else {
            composer.U()
        }
        return p6.a0_2.a
    }
}
