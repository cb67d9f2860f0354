package app.ui

class ContentSlot(private val slotContent: o1.f_2, private val slotIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // slotIndex fixes the receiver type each branch expects; a receiver of another type throws
        // ClassCastException at the cast.
        when (slotIndex) {
            0 -> {
                receiver as w.n0_2
                val composer = composerArg as e1.n0_2
                val changed = changedArg as Int
                // R gets the low bit of changed and whether the 0x11 bits differ from 16; for
                // example, changed 17 gives true and changed 16 gives false.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    slotContent.invoke(composer, 0)
                } else {
                    composer.U()
                }
            }
            1 -> {
                val innerPadding = receiver as w.n1_2
                val composer = composerArg as e1.n0_2
                var changed = changedArg as Int
                // When the 6 bits are clear, 4 is added if g returns true for innerPadding and 2
                // otherwise, so changed 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(innerPadding)) 4 else 2)
                }
                // This branch masks with 0x13 and compares with 18, unlike the 0x11 and 16 used
                // elsewhere, because bit 2 now carries the innerPadding result.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val bottom = innerPadding.a()
                    slotContent.invoke(
                        w.c_2.D(u1.n_2.a, 0.0f, 0.0f, 0.0f, bottom, 7),
                        composer,
                        48
                    )
                } else {
                    composer.U()
                }
            }
            2 -> {
                receiver as w.v_2
                val composer = composerArg as e1.n0_2
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    slotContent.invoke(composer, 0)
                } else {
                    composer.U()
                }
            }
            3 -> {
                receiver as w.v_2
                val composer = composerArg as e1.n0_2
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    slotContent.invoke(composer, 0)
                } else {
                    composer.U()
                }
            }
            else -> {
                receiver as m.g0_2
                val composer = composerArg as e1.n0_2
                changedArg as Int
                var remembered = composer.O()
                // A new value is built and stored only when O returns the e1.n_2.a marker; later
                // passes reuse the stored value.
                if (remembered == e1.n_2.a) {
                    remembered = y0.w2_2(4)
                    composer.k0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val properties = remembered as (Any?) -> Unit
                d3.q_2.a
                val semantics = d3.c_2(properties)
                val measurePolicy = w.t1_2.a(w.i_2.a, u1.b_2.j, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val modifier = u1.a_2.c(composer, semantics)
                val factory = v2.g_2.b
                // The d0 call is closed by q(true) at the end, and the slot content is emitted
                // between them.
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
                e1.t_2.v(v2.g_2.d, composer, modifier)
                val spacing = y0.q4_2.b
                w.c_2.h(composer, w.y1_2.q(u1.n_2.a, spacing))
                slotContent.invoke(composer, 0)
                composer.q(true)
            }
        }
        return Unit
    }
}
