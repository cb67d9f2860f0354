package app.ui9

/** Full-width placeholder item showing a centered progress indicator. */
class ListItemContentLambda(
    val spacing: Float,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(item: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as e1.n0_2
        val changed = changedArg as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val modifier = w.y1_2.d(w.y1_2.c(u1.n_2.a, 1.0f), spacing)
            val measurePolicy = w.o_2.d(u1.b_2.e, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = u1.a_2.c(composer, modifier)
            val factory = v2.g_2.b
            // composer.d0 here is matched by composer.q(true) at the end. Both branches on
            // composer.S must reach the five e1.t_2 calls in this order.
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            e1.t_2.v(v2.g_2.f, composer, measurePolicy)
            e1.t_2.v(v2.g_2.e, composer, localMap)
            e1.t_2.v(v2.g_2.g, composer, keyHash)
            e1.t_2.r(v2.g_2.h, composer)
            e1.t_2.v(v2.g_2.d, composer, materialized)
            // This is the centered progress indicator. All of its arguments are null or zero.
            y0.a9_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            composer.q(true)
        } else {
            composer.U()
        }
    }
}
