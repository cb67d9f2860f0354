package app.ui

import app.i18n.StringResources
import e1.n0_2
import app.ble.connection.bd
import app.ble.connection.e6_2
import app.ble.connection.g6

/**
 * One invoke serves many dialog slots. caseIndex picks which text block is emitted, and text is
 * the only data it carries.
 */
class DialogContentLambda(
    private val text: String?,
    private val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Cases 21 and 22 return text itself and never read p1 or p2, so callers may pass anything
        // there.
        if (caseIndex == 21 || caseIndex == 22) {
            return text
        }
        // Every other case needs p1 to be an n0_2 and p2 an Int. Any other type throws
        // ClassCastException here.
        val composer = p1 as n0_2
        val changed = p2 as Int
        // Skips the content when the composer reports that nothing needs to be drawn again
        if (!composer.R(changed and 1, (changed and 3) != 2)) {
            composer.U()
            return Unit
        }
        // Only cases 5, 6, 9, 10 and 13 accept a null text. Every other branch uses text!! and
        // throws NullPointerException on null.
        when (caseIndex) {
            0 -> {
                // Cases 0, 1, 12, 14, 16, 18 and 23 to 26 repeat this exact call, so editing one
                // changes only that case.
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            1 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            2 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758)
            }

            3 -> {
                bd.b(text!!, null, 0L, 0L, null, k3.y_2.j, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
            }

            // Case 8 repeats this block line for line, so keep the two in step by hand.
            4 -> {
                val modifier = w.c_2.z(u1.n_2.a, 10f)
                val style = (composer.k(g6.a) as e6_2).b.l
                val color = (composer.k(g6.a) as e6_2).a.s
                bd.b(text!!, modifier, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
            }

            5 -> {
                // Here text is only a format argument, not the shown string, so it is not
                // null-checked.
                bd.b(
                    StringResources.format("\u5f53\u524d\u5df2\u5b58\u5728\u540c\u540d\u6587\u4ef6 %s\uff0c\u662f\u5426\u5220\u9664\u91cd\u65b0\u4e0b\u8f7d\uff1f", arrayOf<Any?>(text), composer),
                    null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }

            6 -> {
                bd.b(
                    StringResources.format("\u786e\u8ba4\u5220\u9664 %s \u5417\uff1f\u5220\u9664\u540e\u9700\u8981\u91cd\u65b0\u4e0b\u8f7d\u6216\u91cd\u65b0\u5bfc\u5165\u3002", arrayOf<Any?>(text), composer),
                    null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }

            7 -> {
                val style = (composer.k(g6.a) as e6_2).b.n
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            8 -> {
                val modifier = w.c_2.z(u1.n_2.a, 10f)
                val style = (composer.k(g6.a) as e6_2).b.l
                val color = (composer.k(g6.a) as e6_2).a.s
                bd.b(text!!, modifier, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
            }

            9 -> {
                // Each branch pairs its own a0 key with a q(false). The keys differ by one, so the
                // null and non-null paths never share a group.
                if (text == null) {
                    composer.a0(-765358965)
                    composer.q(false)
                } else {
                    composer.a0(-765358964)
                    bd.b(text, null, (composer.k(g6.a) as e6_2).a.w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    composer.q(false)
                }
            }

            10 -> {
                if (text == null) {
                    composer.a0(-742256094)
                    composer.q(false)
                } else {
                    composer.a0(-742256093)
                    bd.b(text, null, (composer.k(g6.a) as e6_2).a.w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    composer.q(false)
                }
            }

            11 -> {
                val style = (composer.k(g6.a) as e6_2).b.o
                val weight = k3.y_2.j
                val color = b2.x_2.c(0.9f, (composer.k(g6.a) as e6_2).a.m)
                val modifier = w.c_2.A(u1.n_2.a, 8f, 3f)
                bd.b(text!!, modifier, color, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
            }

            12 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            13 -> {
                bd.b(
                    StringResources.format("确定删除已下载的「%s」？", arrayOf<Any?>(text), composer),
                    null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }

            14 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            15 -> {
                val style = (composer.k(g6.a) as e6_2).b.o
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            16 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            17 -> {
                // The literal prefix is joined before display, and text!! still throws when text
                // is null.
                bd.b("输入" + text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            18 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            19 -> {
                val style = (composer.k(g6.a) as e6_2).b.n
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            20 -> {
                val style = (composer.k(g6.a) as e6_2).b.l
                val modifier = w.c_2.A(u1.n_2.a, 12f, 8f)
                bd.b(text!!, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068)
            }

            23 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            24 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            25 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            26 -> {
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            27 -> {
                val style = (composer.k(g6.a) as e6_2).b.l
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            28 -> {
                val style = (composer.k(g6.a) as e6_2).b.n
                bd.b(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            else -> {
                // Every caseIndex not listed falls here, including negatives and values above 28.
                // This branch also needs a non-null text.
                val modifier = w.c_2.z(u1.n_2.a, 4f)
                bd.b(text!!, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140)
            }
        }
        // Drawing cases always return Unit. Only 21 and 22 return text.
        return Unit
    }
}
