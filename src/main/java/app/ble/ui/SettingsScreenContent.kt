package app.ble.ui

import app.ui7.ComposeComponentsKt
import e1.a3_2
import e1.n0_2
import app.editor.EditorSection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import s0.r1_2
import app.i18n.StringResources
import w.t1_2
import w.y1_2
import app.ble.connection.bd
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.pa
import app.ble.connection.v6_2
import app.ble.connection.va

/**
 * Callbacks shared by several screens; [mode] selects the one that runs.
 */
class SettingsScreenContent : (Any?, Any?) -> Any? {
    /**
     * Modes 0 to 6 have their own branches; any other value, including 7, runs the last branch.
     */
    val mode: Int
    val payload: Any?
    val flag: Boolean

    constructor(payload: Any?, flag: Boolean, mode: Int) {
        this.mode = mode
        this.payload = payload
        this.flag = flag
    }

    /**
     * This constructor ignores its mode argument and always sets mode 1.
     */
    constructor(config: r1_2, flag: Boolean, mode: Int) {
        this.mode = 1
        this.payload = config
        this.flag = flag
    }

    /**
     * This constructor ignores its mode argument and always sets mode 7, which runs the last
     * branch with payload as the content lambda.
     */
    constructor(flag: Boolean, content: (Any?, Any?) -> Any?, mode: Int) {
        this.mode = 7
        this.flag = flag
        this.payload = content
    }

    constructor(flag: Boolean, payload: Any?, mode: Int) {
        this.mode = mode
        this.flag = flag
        this.payload = payload
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val modifier = u1.n_2.a
        val target = payload
        val enabled = flag
        when (mode) {
            0 -> {
                val textColor = target as a3_2
                val composer = first as n0_2
                val changed = second as Int
                // The second argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 gives (0, false) and changed = 3 gives (1, true). When R
                // returns false, only U runs and nothing is drawn.
                if (composer.R(1 and changed, (changed and 3) != 2)) {
                    val statusText: String
                    if (enabled) {
                        // Each branch calls a0 with its own key, and both are matched by the
                        // single q(false) after the if, so a0 and q stay paired.
                        composer.a0(1240337655)
                        statusText = StringResources.translate("\u8fde\u63a5\u4e2d...", arrayOf(), composer)
                    } else {
                        composer.a0(1240338356)
                        statusText = StringResources.translate("\u5df2\u8fde\u63a5", arrayOf(), composer)
                    }
                    composer.q(false)
                    val style = (composer.k(g6.a) as e6_2).b.o
                    val weight = k3.y_2.h
                    val color = (textColor.getValue() as b2.x_2).a
                    bd.b(
                        statusText, w.c_2.A(modifier, 6f, 2), color, 0L, null, weight, null, 0L, null, 0L, 0, false,
                        0, 0, style, composer, 1572912, 0, 131000
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            1 -> {
                val config = target as r1_2
                val composer = first as n0_2
                h0.l0_2.h(config, enabled, composer, e1.t_2.x(1))
                return Unit
            }
            // Unlike the other modes, this branch is not given a composer. It takes a
            // CoroutineContext and an Element and returns the call's result instead of Unit.
            2 -> return CoroutineContextKt.a(
                target as kotlin.jvm.internal.f0_2, enabled, first as CoroutineContext,
                second as CoroutineContext.Element
            )
            3 -> {
                val section = target as EditorSection
                val composer = first as n0_2
                val changed = second as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val title = section.title
                    val color: Long
                    // Here enabled only chooses between two color fields of the same e6_2 value,
                    // and each branch closes its own a0 with q(false).
                    if (enabled) {
                        composer.a0(-1186192870)
                        color = (composer.k(g6.a) as e6_2).a.a
                        composer.q(false)
                    } else {
                        composer.a0(-1186090415)
                        color = (composer.k(g6.a) as e6_2).a.s
                        composer.q(false)
                    }
                    bd.b(
                        title, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262138
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            4 -> {
                val onCheckedChange = target as (Boolean) -> Unit
                val composer = first as n0_2
                val changed = second as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = y1_2.c(modifier, 1.0F)
                    val measurePolicy = t1_2.a(w.i_2.g, u1.b_2.k, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, rowModifier)
                    val factory = v2.g_2.b
                    // From d0 through the five t_2 calls, the order must stay as written. The
                    // group is closed by q(true) only after both child rows have been emitted.
                    composer.d0()
                    // When S is true the node is built from factory, otherwise n0 runs. Exactly
                    // one of the two runs on every pass.
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                    e1.t_2.v(v2.g_2.e, composer, locals)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    ComposeComponentsKt.switchRow(
                        StringResources.translate("\u65b0\u7248\u547d\u4ee4", arrayOf(), composer),
                        enabled, onCheckedChange, composer, 0
                    )
                    ComposeComponentsKt.hintText(
                        StringResources.translate(
                            "\u8bbe\u5907\u5171\u6709\u4e09\u79cd\u6a21\u5f0f\uff08\u65f6\u949f\u3001\u65e5\u5386\u3001\u56fe\u7247\uff09\uff0c\u6bcf\u79cd\u6a21\u5f0f\u4e0b\u6709\u4e00\u4e2a\u6216\u6570\u4e2a\u5206\u7c7b\uff08\u4f8b\u5982\u6570\u5b57\u65f6\u949f\u3001\u6307\u9488\u65f6\u949f\u4e4b\u5206\uff09\u3002\n\u70b9\u51fb\u5bf9\u5e94\u6570\u5b57\u65f6\uff0c\u5e94\u7528\u4f1a\u81ea\u52a8\u64cd\u4f5c\u5230\u5bf9\u5e94\u6a21\u5f0f\u7684\u6307\u5b9a\u6837\u5f0f\u3002\n\u7531\u4e8e\u56fa\u4ef6\u79cd\u7c7b\u7e41\u591a\uff0c\u6bcf\u79cd\u6a21\u5f0f\u603b\u6570\u4e0d\u4e00\u5b9a\u4e3a\u8bbe\u5907\u5bf9\u5e94\u6a21\u5f0f\u603b\u7c7b\u578b\u6570\u91cf\uff0c\u8bf7\u81ea\u884c\u5224\u65ad\u3002\n\u90e8\u5206\u8bbe\u5907\u53ef\u80fd\u65e0\u6cd5\u4f7f\u7528\u6570\u5b57\u8fdb\u884c\u64cd\u4f5c\uff0c\u8bf7\u4f7f\u7528\"\u4e0b\u4e00\u4e2a\"\u6309\u94ae\u6765\u5207\u6362\u5230\u5bf9\u5e94\u6a21\u5f0f\u6216\u5f53\u524d\u6a21\u5f0f\u4e0b\u4e00\u4e2a\u7c7b\u578b\u3002",
                            arrayOf(), composer
                        ), composer, 0
                    )
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            5 -> {
                val content = target as o1.f_2
                val composer = first as n0_2
                val changed = second as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val boxModifier = w.c_2.D(
                        t2.x_2.m(modifier, "text"), 0.0F, 0.0F, if (enabled) v6_2.g else 0f, 0.0F, 11
                    )
                    val measurePolicy = w.o_2.d(u1.b_2.d, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, boxModifier)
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
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // The inner a0 group must close with q(false) before q(true) closes the outer
                    // group opened by d0.
                    composer.a0(705551694)
                    content.invoke(composer, 0)
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            6 -> {
                val colors = target as pa
                val drawScope = first as d2.d_2
                val center = second as a2.b_2
                val color = colors.a(enabled, true)
                val radius = va.b
                // Half of Y(va.b) is passed along with center.a. The color comes from colors.a
                // with enabled and a fixed true.
                d2.d_2.y(drawScope, color, drawScope.Y(radius) / 2.0F, center.a, null, 120)
                return Unit
            }
            else -> {
                val content = target as (Any?, Any?) -> Any?
                val composer = first as n0_2
                z0.g0_2.b(enabled, content, composer, e1.t_2.x(1))
                return Unit
            }
        }
    }
}
