/*
 * Supplies the bodies of many small composable slots from one three-argument function object.
 * invoke switches on caseIndex, casts p2 to the composer type e1.n0_2 and, in most branches, casts
 * p3 to an Int of flags. It then emits a label, an icon, an icon followed by a label, or, in case
 * 0, a box holding a label. Labels mostly come from Translations.translate, called with the
 * composer and an empty argument array, and several branches read colours or a text style from the
 * value composer.k returns for g6.a. Case 17 also shares a vector icon that is built once and kept
 * in the static field u0.a_2.b.
 */
package app.ui

import app.i18n.Translations
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.pd
import app.ble.connection.rd

// Several composable content lambdas merged into one class; caseIndex selects which body runs.
class ComposableSingletons(@JvmField val caseIndex: Int) : a7.f_2<Any?, Any?, Any?, Any?> {
    /**
     * p1 is read only by case 2, where it must be an rd. Every branch casts p2 to e1.n0_2, so any
     * other type throws ClassCastException, and branches that read p3 fail the same way unless it
     * is a boxed Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // unit is the value every branch returns, and modifier is the base handed to the w.y1_2
        // helpers for each size or spacing below.
        val unit = p6.a0_2.a
        val modifier = u1.n_2.a
        // flags holds p3 as an Int in the branches that read it; case 2 uses it to build a mask
        // rather than for the gate.
        var flags: Int
        when (caseIndex) {
            8 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                // Most branches share this gate. composer.R gets the lowest flag bit and whether
                // bits 0 and 4 together differ from bit 4 alone. For flags 16, 16 and 0x11 is 16,
                // so R gets 0 and false; for flags 17 it gets 1 and true. When R returns false,
                // the branch calls composer.U and emits nothing.
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Same call shape as every plain-label branch: only the text changes, the
                    // other slots take literal defaults, and the last value is 262142.
                    bd.b(Translations.translate("返回", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            6 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("执行激活", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            7 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("重试", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            0 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Case 0 is the only branch that builds a layout node. modifierFillMax starts
                    // from modifier with w.y1_2.c at 1.0f and then passes through w.c_2.A with 16
                    // and 40 before being materialized.
                    val modifierFillMax = w.c_2.A(w.y1_2.c(modifier, 1.0f), 16, 40)
                    val boxMeasurePolicy = w.o_2.d(u1.b_2.e, false)
                    // The composer's T hash code, its current local map and the materialized
                    // modifier are captured before composer.d0 is called. Each is then handed to
                    // e1.t_2.v under its own v2.g_2 key.
                    val currentCompositeKeyHashCode = composer.T.hashCode()
                    val currentCompositionLocalMap = composer.m()
                    val materializeModifier = u1.a_2.c(composer, modifierFillMax)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    // composer.S decides between two paths: calling composer.l with the factory
                    // v2.g_2.b, or calling composer.n0. Both paths then run the same five e1.t_2
                    // calls.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, boxMeasurePolicy)
                    e1.t_2.v(v2.g_2.e, composer, currentCompositionLocalMap)
                    e1.t_2.v(v2.g_2.g, composer, currentCompositeKeyHashCode)
                    // Unlike its neighbours, this step goes through e1.t_2.r with the key v2.g_2.h
                    // and no value.
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materializeModifier)
                    val str = Translations.translate("还没有本地固件或下载任务", arrayOf<Any>(), composer)
                    val localTheme = g6.a
                    // The text style b.k and the colour a.s both come from the same g6.a lookup
                    // cast to e6_2, and that cast fails if the value has another type.
                    val bodySmall = (composer.k(localTheme) as e6_2).b.k
                    // 131066 differs from the usual 262142 by 4 and by 131072, and this call also
                    // supplies a colour in the third slot and a style in the fifteenth.
                    bd.b(str, null, (composer.k(localTheme) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066)
                    // The label is emitted between composer.d0 and this composer.q(true) call, so
                    // it sits inside the box set up above.
                    composer.q(true)
                } else {
                    composer.U()
                }
                return unit
            }
            14 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Icon-then-label row: e5_2.b takes the icon from k3.t_2.C() with a null third
                    // argument and trailing 48, 12. Next, w.c_2.h places a piece built by
                    // w.y1_2.q(modifier, 8), and the label follows.
                    e5_2.b(k3.t_2.C(), null, null, 0L, composer, 48, 12)
                    w.c_2.h(composer, w.y1_2.q(modifier, 8))
                    bd.b(Translations.translate("左转90°", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            15 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Mirrors case 14, with the icon taken from q6.y_2.A() instead.
                    e5_2.b(q6.y_2.A(), null, null, 0L, composer, 48, 12)
                    w.c_2.h(composer, w.y1_2.q(modifier, 8))
                    bd.b(Translations.translate("右转90°", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            21 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Cases 21, 25, 23, 19, 12 and 10 all emit the same translated 取消 label
                    // through identical calls.
                    bd.b(Translations.translate("取消", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            9 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("完成", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            1 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Here e5_2.b gets the sized modifier w.y1_2.m(modifier, 18) as its third
                    // argument. Its last value is 8, not the 12 used in cases 14 and 15 where that
                    // slot is null, a difference of 4.
                    e5_2.b(u3.a_2.d(), null, w.y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    // The gap uses w.y1_2.m with 6 here, whereas cases 14 and 15 use w.y1_2.q with
                    // 8.
                    w.c_2.h(composer, w.y1_2.m(modifier, 6))
                    bd.b(Translations.translate("使用", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            3 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Case 3 emits only an icon. It passes a translated string as the second
                    // argument, where every other e5_2.b call here passes null, and it passes 384
                    // instead of 432.
                    e5_2.b(u3.a_2.j(), Translations.translate("更多", arrayOf<Any>(), composer), w.y1_2.m(modifier, 18), 0L, composer, 384, 8)
                } else {
                    composer.U()
                }
                return unit
            }
            24 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("发送", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            4 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("获取激活码", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            26 -> {
                val composer = p2 as e1.n0_2
                // Cases 26, 16 and 13 run identical code. Unlike the gated branches they never
                // read p3 or call composer.R or composer.U, and they take the size from y0.f4_2.b
                // rather than from a literal.
                e5_2.b(u3.a_2.h(), null, w.y1_2.m(modifier, y0.f4_2.b), 0L, composer, 48, 8)
                return unit
            }
            16 -> {
                val composer = p2 as e1.n0_2
                e5_2.b(u3.a_2.h(), null, w.y1_2.m(modifier, y0.f4_2.b), 0L, composer, 48, 8)
                return unit
            }
            13 -> {
                val composer = p2 as e1.n0_2
                e5_2.b(u3.a_2.h(), null, w.y1_2.m(modifier, y0.f4_2.b), 0L, composer, 48, 8)
                return unit
            }
            20 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Same as the plain-label call except for two things: the third argument is
                    // the a.w colour from the g6.a lookup, and the mask is 262138, 4 less than
                    // 262142. Cases 18 and 22 repeat this pattern.
                    bd.b(Translations.translate("删除", arrayOf<Any>(), composer), null, (composer.k(g6.a) as e6_2).a.w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.U()
                }
                return unit
            }
            25 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("取消", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            23 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("取消", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            18 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("清空并关闭", arrayOf<Any>(), composer), null, (composer.k(g6.a) as e6_2).a.w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.U()
                }
                return unit
            }
            2 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                // Case 2 skips the composer.R gate and forwards p1, cast to rd, to pd.a with
                // ComposableLambdas.tooltipContent as the content. Its flags keep only bits 1 to 3
                // of p3 and add 0x30000000. For example, p3 = 6 gives 0x30000006 and p3 = 1 gives
                // 0x30000000.
                pd.a(p1 as rd, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, ComposableLambdas.tooltipContent, composer, (flags and 0xe) or 0x30000000, 255)
                return unit
            }
            5 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Case 5 draws a 16-sized icon from u0.a_2.f(), then a 4 spacer built with
                    // w.y1_2.q, then the translated label.
                    e5_2.b(u0.a_2.f(), null, w.y1_2.m(modifier, 16), 0L, composer, 432, 8)
                    w.c_2.h(composer, w.y1_2.q(modifier, 4))
                    bd.b(Translations.translate("复制", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            27 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Cases 27 and 28 and the else branch pass a literal string straight to bd.b
                    // without Translations.translate, and they give 6 instead of 0 as the first
                    // int after the composer.
                    bd.b("全部放弃", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            22 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("删除", arrayOf<Any>(), composer), null, (composer.k(g6.a) as e6_2).a.w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.U()
                }
                return unit
            }
            19 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("取消", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            12 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("取消", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            11 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("确定", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            10 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b(Translations.translate("取消", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            17 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    // Builds the add-photo icon once and caches it.
                    var icon = u0.a_2.b
                    // u0.a_2.b is a static shared by every instance. The path below runs only
                    // while it is null, and later calls reuse the stored icon.
                    if (icon == null) {
                        // The builder is named Filled.AddPhotoAlternate and given 24 for each of
                        // its four size values. The path calls that follow form three groups, each
                        // ended by path.a().
                        val builder = i2.e_2("Filled.AddPhotoAlternate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = i2.j0_2.a
                        val fill = b2.d1_2(b2.x_2.b)
                        val path = i2.g_2(0)
                        path.h(19.0f, 7.0f)
                        path.m(2.99f)
                        path.k(-1.99f, 0.01f, -2.0f, 0.0f)
                        path.f(17.0f, 7.0f)
                        path.e(-3.0f)
                        path.k(0.01f, -1.99f, 0.0f, -2.0f)
                        path.e(3.0f)
                        path.f(17.0f, 2.0f)
                        path.e(2.0f)
                        path.m(3.0f)
                        path.e(3.0f)
                        path.m(2.0f)
                        path.e(-3.0f)
                        path.a()
                        path.h(16.0f, 11.0f)
                        path.f(16.0f, 8.0f)
                        path.e(-3.0f)
                        path.f(13.0f, 5.0f)
                        path.f(5.0f, 5.0f)
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.m(12.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(12.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.m(-8.0f)
                        path.e(-3.0f)
                        path.a()
                        path.h(5.0f, 19.0f)
                        path.g(3.0f, -4.0f)
                        path.g(2.0f, 3.0f)
                        path.g(3.0f, -4.0f)
                        path.g(4.0f, 5.0f)
                        path.f(5.0f, 19.0f)
                        path.a()
                        // The path's a list and the fill made from b2.x_2.b are added to the
                        // builder, and builder.e() yields the icon that is stored in the static
                        // field.
                        i2.e_2.d(builder, path.a, fill, 14336)
                        icon = builder.e()
                        u0.a_2.b = icon
                    }
                    // The cached icon is drawn at size 30 with the a.s colour. This is the only
                    // e5_2.b call here that passes a colour, and the only one that passes 0 as its
                    // last value.
                    e5_2.b(icon, null, w.y1_2.m(modifier, 30), (composer.k(g6.a) as e6_2).a.s, composer, 432, 0)
                } else {
                    composer.U()
                }
                return unit
            }
            28 -> {
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b("应用", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            else -> {
                // Every caseIndex outside 0 through 28, including negative values, lands here and
                // emits the literal 取消 label.
                val composer = p2 as e1.n0_2
                flags = p3 as Int
                if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                    bd.b("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
        }
    }
}
