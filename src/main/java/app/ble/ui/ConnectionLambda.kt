// Kind 2 builds foundation's PlatformSelectionBehaviorsImpl, internal to the library (public on the JVM).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.ui

import android.content.Context
import app.i18n.StringResources
import kotlin.coroutines.CoroutineContext

/**
 * Connection lambda: kind selects which content this lambda produces.
 */
class ConnectionLambda(val kind: Int) : a7.g_2<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Each kind casts the four arguments to its own types, so a caller passing other types gets a
     * ClassCastException. Kinds 0 and 1 return done, and every other kind returns the object built
     * by s0.v_2.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val done = p6.a0_2.a
        when (kind) {
            // Kind 0 draws an icon and a text label that both depend on two Boolean flags read
            // from state. connected is checked before connecting, so when both are true the
            // connected icon and label are shown.
            0 -> {
                first as m.p_2
                val state = second as p6.g_2
                val composer = third as e1.n0_2
                // state.c: connected, state.d: connecting
                val connected = state.c as Boolean
                val connecting = state.d as Boolean
                val measurePolicy = w.t1_2.a(w.i_2.a, u1.b_2.k, composer, 48)
                val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.m()
                val modifier = u1.n_2.a
                val materialized = u1.a_2.c(composer, modifier)
                val factory = v2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.n0()
                }
                e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                e1.t_2.v(v2.g_2.e, composer, localMap)
                e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
                e1.t_2.r(v2.g_2.h, composer)
                e1.t_2.v(v2.g_2.d, composer, materialized)
                // Each branch reads its icon from a shared field and builds it only when that
                // field is null, so after the first build later calls reuse the stored icon.
                var icon: i2.f_2?
                if (connected) {
                    icon = u3.a_2.r
                    if (icon == null) {
                        // The builder is named Filled.LinkOff and sized 24 by 24 in both units,
                        // and the path that follows is drawn in that 24-unit space.
                        val builder = i2.e_2("Filled.LinkOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = b2.d1_2(b2.x_2.b)
                        val path = i2.g_2(0)
                        path.h(17.0f, 7.0f)
                        path.e(-4.0f)
                        path.m(1.9f)
                        path.e(4.0f)
                        path.c(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                        path.c(0.0f, 1.43f, -0.98f, 2.63f, -2.31f, 2.98f)
                        path.g(1.46f, 1.46f)
                        path.b(20.88f, 15.61f, 22.0f, 13.95f, 22.0f, 12.0f)
                        path.c(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                        path.a()
                        path.h(16.0f, 11.0f)
                        path.e(-2.19f)
                        path.g(2.0f, 2.0f)
                        path.f(16.0f, 13.0f)
                        path.a()
                        path.h(2.0f, 4.27f)
                        path.g(3.11f, 3.11f)
                        path.b(3.29f, 8.12f, 2.0f, 9.91f, 2.0f, 12.0f)
                        path.c(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f)
                        path.e(4.0f)
                        path.m(-1.9f)
                        path.f(7.0f, 15.1f)
                        path.c(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f)
                        path.c(0.0f, -1.59f, 1.21f, -2.9f, 2.76f, -3.07f)
                        path.f(8.73f, 11.0f)
                        path.f(8.0f, 11.0f)
                        path.m(2.0f)
                        path.e(2.73f)
                        path.f(13.0f, 15.27f)
                        path.f(13.0f, 17.0f)
                        path.e(1.73f)
                        path.g(4.01f, 4.0f)
                        path.f(20.0f, 19.74f)
                        p.p1_2.y(path, 3.27f, 3.0f, 2.0f, 4.27f)
                        i2.e_2.d(builder, path.a, fill, 14336)
                        // Storing the result back into the field is what lets the next call skip
                        // this builder.
                        icon = builder.e()
                        u3.a_2.r = icon
                    }
                } else if (connecting) {
                    // The connecting state uses the Outlined.DoDisturbOn icon, cached in its own
                    // field, and is reached only when connected is false.
                    icon = v0.b_2.d
                    if (icon == null) {
                        val builder = i2.e_2("Outlined.DoDisturbOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = b2.d1_2(b2.x_2.b)
                        val path = p.p1_2.h(12.0f, 2.0f)
                        path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.k(4.48f, 10.0f, 10.0f, 10.0f)
                        path.k(10.0f, -4.48f, 10.0f, -10.0f)
                        path.j(17.52f, 2.0f, 12.0f, 2.0f)
                        path.a()
                        path.h(12.0f, 20.0f)
                        path.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.k(3.59f, -8.0f, 8.0f, -8.0f)
                        path.k(8.0f, 3.59f, 8.0f, 8.0f)
                        path.k(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.a()
                        path.h(7.0f, 11.0f)
                        path.e(10.0f)
                        path.m(2.0f)
                        path.f(7.0f, 13.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, fill, 14336)
                        icon = builder.e()
                        v0.b_2.d = icon
                    }
                } else {
                    // With neither flag set, the Filled.Link icon is used, cached in a third
                    // field.
                    icon = u2.b_2.r
                    if (icon == null) {
                        val builder = i2.e_2("Filled.Link", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = b2.d1_2(b2.x_2.b)
                        val path = p.p1_2.h(3.9f, 12.0f)
                        path.c(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                        path.e(4.0f)
                        path.f(11.0f, 7.0f)
                        path.f(7.0f, 7.0f)
                        path.c(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                        path.k(2.24f, 5.0f, 5.0f, 5.0f)
                        path.e(4.0f)
                        path.m(-1.9f)
                        path.f(7.0f, 15.1f)
                        path.c(-1.71f, 0.0f, -3.1f, -1.39f, -3.1f, -3.1f)
                        path.a()
                        path.h(8.0f, 13.0f)
                        path.e(8.0f)
                        path.m(-2.0f)
                        p.p1_2.q(path, 8.0f, 11.0f, 2.0f)
                        p.p1_2.z(path, 17.0f, 7.0f, -4.0f, 1.9f)
                        path.e(4.0f)
                        path.c(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                        path.k(-1.39f, 3.1f, -3.1f, 3.1f)
                        path.e(-4.0f)
                        path.f(13.0f, 17.0f)
                        path.e(4.0f)
                        path.c(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f)
                        path.k(-2.24f, -5.0f, -5.0f, -5.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, fill, 14336)
                        icon = builder.e()
                        u2.b_2.r = icon
                    }
                }
                // icon is non-null here, since each branch either read a cached icon or built and
                // stored one.
                y0.e5_2.b(icon, null, w.y1_2.m(modifier, 16), 0L, composer, 432, 8)
                w.c_2.h(composer, w.y1_2.q(modifier, y0.o0_2.e))
                // The label follows the same order as the icon, so the icon and the text always
                // describe the same state.
                val label: String
                // Each label branch brackets its lookup with composer.a0, each using its own
                // number, and composer.q(false), so the calls stay paired whichever branch runs.
                if (connected) {
                    composer.a0(206044431)
                    label = StringResources.localized("\u65ad\u5f00", arrayOf<Any>(), composer)
                    composer.q(false)
                } else if (connecting) {
                    composer.a0(206046321)
                    label = StringResources.localized("\u53d6\u6d88\u8fde\u63a5", arrayOf<Any>(), composer)
                    composer.q(false)
                } else {
                    composer.a0(206048079)
                    label = StringResources.localized("\u8fde\u63a5", arrayOf<Any>(), composer)
                    composer.q(false)
                }
                y0.bd.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.k(y0.g6.a) as y0.e6_2).b.m, composer, 0, 0, 131070)
                composer.q(true)
                return done
            }
            1 -> {
                // Kind 1 forwards two callbacks to ScreenComponents.confirmDialog after packing
                // their change state into bits: 0x6 for onConfirm and 0x30 for onDismiss.
                val onConfirm = first as a7.a_2<*>
                val onDismiss = second as a7.a_2<*>
                val composer = third as e1.n0_2
                val changed = fourth as Int
                var dirty: Int
                // A pair is filled in only when the caller left it zero: 4 or 2 for onConfirm and
                // 32 or 16 for onDismiss, chosen by composer.i. With changed = 0 and both checks
                // true, dirty = 36.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.i(onConfirm)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((0x30 and changed) == 0) {
                    dirty = dirty or (if (composer.i(onDismiss)) 32 else 16)
                }
                // composer.R gets dirty and 1, plus a flag that is false only when dirty and 0x93
                // equals 146. With dirty = 36 that masks to 0, so the flag is true. changed = 146
                // keeps both pairs as given and gives false.
                if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
                    // Only bits 1 to 6 (and 0x7e) are passed on, so bit 0 and bit 7 of dirty never
                    // reach confirmDialog.
                    ScreenComponents.confirmDialog(onConfirm, onDismiss, composer, dirty and 0x7e)
                } else {
                    // This branch is taken whenever composer.R returns false, so confirmDialog is
                    // not called on that pass.
                    composer.U()
                }
                return done
            }
            else -> {
                // Every kind other than 0 and 1 lands here, not only kind 2, and passes all four
                // arguments straight to s0.v_2.
                val context = first as CoroutineContext
                val appContext = second as Context
                val storage = third as s0.y_2
                val callback = fourth as n3.b_2
                return s0.v_2(context, appContext, storage, callback)
            }
        }
    }
}
