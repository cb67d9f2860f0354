package app.firmware

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.backdrop.DragState
import app.effect.DisposeResult
import app.theme.BarStyleLambda
import app.window.Api29WindowHelper
import kotlin.math.roundToInt
import qbsg.top.MainActivity

/** Shared lambda bodies for the device screens and UI effects, chosen by [kind]. */
internal class DeviceScreenLambda(
    val owner: Any,
    val enabled: Boolean,
    val kind: Int,
) :
    kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Always selects kind 4, the branch that reads owner as y0.eb.
     */
    constructor(enabled: Boolean, owner: y0.eb) : this(owner, enabled, 4)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DevicesViewModel(
            devicesViewModel = owner as app.firmware.DeviceViewModel,
            requestOnFailure = enabled,
        )

        1 -> {
            val callback = owner as c.g_2
            val scope = p1 as r4.c_2
            callback.k(enabled)
            c.e_2(scope, callback, 0)
        }

        2 -> {
            val callback = owner as c.j_2
            val scope = p1 as r4.c_2
            callback.k(enabled)
            c.e_2(scope, callback, 1)
        }

        3 -> {
            val activity: Activity = owner as MainActivity
            val statusBarStyle = b.j0_2(BarStyleLambda(1, enabled))
            val navigationBarStyle = b.j0_2(BarStyleLambda(2, enabled))
            val decorView = activity.window.decorView
            // Pick and cache the implementation for this API level on first use.
            var impl: b.y_2? = b.q_2.a
            if (impl == null) {
                val sdk = Build.VERSION.SDK_INT
                // Checked from the highest API level down, so the first match is the newest
                // variant the device supports, and reordering would pick an older one.
                impl = if (sdk >= 35) {
                    b.x_2()
                } else if (sdk >= 30) {
                    b.w_2()
                } else if (sdk >= 29) {
                    b.v_2()
                } else if (sdk >= 28) {
                    b.u_2()
                } else if (sdk >= 26) {
                    b.s_2()
                } else {
                    b.r_2()
                }
                b.q_2.a = impl
            }
            val setUp = b.o_2(impl, statusBarStyle, navigationBarStyle, activity, decorView, 0)
            val group = decorView as ViewGroup
            // Attach a hidden view carrying the setup unless one is already tagged.
            var i = 0
            while (true) {
                if (i >= group.childCount) {
                    val view: View = b.p_2(setUp, group.context)
                    // Tagging with impl lets the `child.tag is b.y_2` check find this view later,
                    // so a second view is never added.
                    view.tag = impl
                    // Gone and not drawing, so it takes no layout space and paints nothing.
                    view.visibility = View.GONE
                    view.setWillNotDraw(true)
                    group.addView(view)
                    break
                }
                // getChildAt returns null only out of range, and i stays below childCount here.
                val child = group.getChildAt(i) ?: throw IndexOutOfBoundsException()
                if (child.tag is b.y_2) {
                    break
                }
                i++
            }
            setUp.run()
            impl.a(activity.window)
            if (Build.VERSION.SDK_INT >= 29) {
                Api29WindowHelper.update(activity.window)
            }
            DisposeResult(2)
        }

        4 -> {
            val state = owner as y0.eb
            val receiver = p1 as d3.a0_2
            if (!enabled) {
                receiver.a(d3.w_2.j, Unit)
            }
            // Rounds to two decimals, e.g. 0.4567 gives 45.67, rounds to 46, and yields "0.46".
            val description = ((state.c.h() * 100).roundToInt() / 100.0f).toString()
            receiver.a(d3.w_2.b, description)
            receiver.a(d3.n_2.i, d3.a_2(null, y0.wa(state, 0)))
            Unit
        }

        else -> {
            val modifier = owner as DragState
            val scope = p1 as d2.d_2
            val progress = modifier.progress()
            d2.d_2.b0(
                scope,
                b2.x_2.c(0.1f, if (!enabled) b2.x_2.b else b2.x_2.d),
                0L,
                0L,
                1.0f - progress,
                null,
                0,
                118,
            )
            d2.d_2.b0(scope, b2.x_2.c(progress * 0.03f, b2.x_2.b), 0L, 0L, 0.0f, null, 0, 126)
            Unit
        }
    }
}
