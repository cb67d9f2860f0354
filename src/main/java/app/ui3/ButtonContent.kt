package app.ui3

import app.ui.x0
import b2.d1_2
import e1.a3_2
import e1.b3_2
import app.editor.s1_2
import p.p1_2
import s0.u0_2
import t2.e1_2
import w.y1_2
import app.ble.connection.a9_2
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.jd
import app.ble.connection.x4_2
import app.ble.connection.y4_2

// Content blocks for buttons, cards and layouts, chosen by variant.
class ButtonContent(@JvmField val variant: Int) : a7.f_2 {
    /**
     * Each variant reads the three arguments differently. Most cast o1 to the composer and o2 to
     * the changed-flags Int. Variants 7 and 14 also cast o. Any variant outside 0..28 falls to the
     * else branch, which needs entirely different argument types.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // modifier is the starting value every branch extends; each chain starts fresh from it.
        val modifier = u1.n_2.a
        // Every numbered variant returns this same value; only the else branch returns something
        // else.
        val unit = p6.a0_2.a
        when (variant) {
            0 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 clear. For
                // example, 16 or 48 give false, while 0 or 17 give true. When R returns false, U()
                // runs instead of the body.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 0, 1, 12 and 13 pass the literal directly with 6 as the first flag
                    // argument. Variants that wrap the text through h8.a_2.a pass 0 there. Keep
                    // the literal/wrapped choice and that flag argument paired when converting
                    // between forms.
                    bd.b("确定", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            1 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            2 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(h8.a_2.a("确定", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            3 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(h8.a_2.a("立即安装", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            4 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(h8.a_2.a("立即下载", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            5 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(h8.a_2.a("跳过此版本", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            6 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    w.c_2.h(composer, y1_2.d(modifier, 8))
                } else {
                    composer.U()
                }
                return unit
            }
            7 -> {
                val receiver = o as r.c_2
                val composer = o1 as e1.n0_2
                var changed = o2 as Int
                // When neither bit of 6 is set, the receiver's state is filled in: 4 if
                // composer.g(receiver) is true, else 2. For example, changed = 16 becomes 18 or
                // 20.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(receiver)) 4 else 2
                }
                // This variant masks with 0x13 against 18, not 0x11 against 16, because bit 1
                // comes from the receiver. With 18 the predicate is false. With 20, 20 and 0x13 =
                // 16, so it is true.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    w.o_2.a(p.n_2.h(y1_2.d(y1_2.c(w.c_2.B(modifier, 0.0f, r.e_2.l, 1), 1.0f), r.e_2.k), receiver.c, b2.h0_2.b),
                        composer, 0)
                } else {
                    composer.U()
                }
                return unit
            }
            8 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(h8.a_2.a("知道了", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            9 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(v0.a_2.h(), null, y1_2.m(modifier, 17), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 6))
                    // Supplying a non-null fifteenth argument goes with the mask 131070. That is
                    // 262142 minus 131072, with bit 17 dropped.
                    bd.b(h8.a_2.a("选择截图", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(g6.a) as e6_2).b.n, composer, 0, 0, 131070)
                } else {
                    composer.U()
                }
                return unit
            }
            10 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The outlined camera icon is built once and cached.
                    var icon = v0.b_2.b
                    if (icon == null) {
                        // The path coordinates below are in this 24 by 24 space.
                        val builder = i2.e_2("Outlined.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = i2.j0_2.a
                        val brush = d1_2(b2.x_2.b)
                        val path = i2.g_2(0)
                        path.h(20.0f, 4.0f)
                        path.e(-3.17f)
                        path.f(15.0f, 2.0f)
                        path.f(9.0f, 2.0f)
                        path.f(7.17f, 4.0f)
                        path.f(4.0f, 4.0f)
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.m(12.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(16.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.f(22.0f, 6.0f)
                        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        p1_2.r(path, 20.0f, 18.0f, 4.0f, 18.0f)
                        path.f(4.0f, 6.0f)
                        path.e(4.05f)
                        path.g(1.83f, -2.0f)
                        path.e(4.24f)
                        path.g(1.83f, 2.0f)
                        p1_2.q(path, 20.0f, 6.0f, 12.0f)
                        path.h(12.0f, 7.0f)
                        path.c(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                        path.k(2.24f, 5.0f, 5.0f, 5.0f)
                        path.k(5.0f, -2.24f, 5.0f, -5.0f)
                        path.k(-2.24f, -5.0f, -5.0f, -5.0f)
                        path.a()
                        path.h(12.0f, 15.0f)
                        path.c(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                        path.k(1.35f, -3.0f, 3.0f, -3.0f)
                        path.k(3.0f, 1.35f, 3.0f, 3.0f)
                        path.k(-1.35f, 3.0f, -3.0f, 3.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, brush, 14336)
                        // The field is written only after the whole path is added, so a later
                        // reader never sees a builder without the path.
                        icon = builder.e()
                        v0.b_2.b = icon
                    }
                    // The icon is drawn at size 17 with a 6 gap before the label, the same spacing
                    // as variant 9.
                    e5_2.b(icon, null, y1_2.m(modifier, 17), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 6))
                    bd.b(h8.a_2.a("拍摄照片", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(g6.a) as e6_2).b.n, composer, 0, 0, 131070)
                } else {
                    composer.U()
                }
                return unit
            }
            11 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val paddedModifier = w.c_2.z(modifier, 32)
                    val measurePolicy = w.t_2.a(w.i_2.c, u1.b_2.n, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, paddedModifier)
                    val factory = v2.g_2.b
                    // The three child calls below sit between d0() and the q(true) at the end.
                    // Keep them there and keep q(true) last.
                    composer.d0()
                    // factory is passed to l() only when composer.S is true; otherwise n0() runs
                    // and factory goes unused.
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    // These five stores run after the l()/n0() choice and before any child
                    // content.
                    e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // 40 is the size passed for a9_2, followed by a 16 gap above the text.
                    a9_2.a(y1_2.m(modifier, 40), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                    w.c_2.h(composer, y1_2.d(modifier, 16))
                    bd.b(h8.a_2.a("正在激活…", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(g6.a) as e6_2).b.k, composer, 0, 0, 131070)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return unit
            }
            12 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // This repeats variant 0 exactly; callers select by number, so both numbers
                    // stay.
                    bd.b("确定", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            13 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // This repeats variant 1 exactly.
                    bd.b("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            14 -> {
                val fabScope = o as x4_2
                val composer = o1 as e1.n0_2
                // iconState is computed only when the stored value is the e1.n_2.a marker. After
                // that it is reused and never rebuilt, even when fabScope changes later, unlike
                // progressSource below.
                var iconState = composer.O()
                val emptyMarker = e1.n_2.a
                if (iconState === emptyMarker) {
                    iconState = e1.t_2.h(s8.k_2(fabScope, 0))
                    composer.k0(iconState)
                }
                val painter = i2.b_2.d((iconState as a3_2<*>).value as i2.f_2, composer)
                val iconModifier = y1_2.m(modifier, 20)
                val scopeChanged = composer.i(fabScope)
                var progressSource = composer.O()
                // progressSource is rebuilt whenever composer.i reports fabScope changed, as well
                // as on first use.
                if (scopeChanged || progressSource === emptyMarker) {
                    progressSource = s8.k_2(fabScope, 1)
                    composer.k0(progressSource)
                }
                val progress = progressSource as a7.a_2
                val colorLocal: b3_2 = g6.a
                val startColor = (composer.k(colorLocal) as e6_2).a.d
                val endColor = (composer.k(colorLocal) as e6_2).a.b
                // `or` is used instead of `||` so both composer.f calls always run. With `||`, a
                // true first result would skip the check on endColor.
                val colorsChanged = composer.f(startColor) or composer.f(endColor)
                var colorSource = composer.O()
                if (colorsChanged || colorSource === emptyMarker) {
                    // colorBlend is created only on the first call or when either theme color
                    // changes; otherwise the stored one is reused.
                    val colorBlend = jd(startColor, endColor, 1)
                    composer.k0(colorBlend)
                    colorSource = colorBlend
                }
                val colorForProgress = colorSource as a7.c_2
                val startSize = y4_2.c
                val endSize = y4_2.e
                val sizeRange = s1_2(startSize, endSize, 3)
                // The non-short-circuit `or` makes composer.g see both sizeRange and progress on
                // every call.
                val sizeChanged = composer.g(sizeRange) or composer.g(progress)
                var sizeBlock = composer.O()
                if (sizeChanged || sizeBlock === emptyMarker) {
                    // sizeRange is a new object on every call, so whether this block is rebuilt
                    // depends on what composer.g reports for it.
                    sizeBlock = x0(14, sizeRange, progress)
                    composer.k0(sizeBlock)
                }
                val sizedModifier = t2.x_2.l(iconModifier, sizeBlock as a7.f_2)
                // As above, both composer.g calls run even when the first already reports a
                // change.
                val colorChanged = composer.g(colorForProgress) or composer.g(progress)
                var drawBlock = composer.O()
                if (colorChanged || drawBlock === emptyMarker) {
                    drawBlock = w7.d_2(7, colorForProgress, progress)
                    composer.k0(drawBlock)
                }
                // This variant has no changed-flags check and no U() branch, so its body runs on
                // every call.
                e5_2.a(painter, null, y1.g_2.f(sizedModifier, drawBlock as a7.c_2), 0L, composer, 56, 8)
                return unit
            }
            15 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(k3.n_2.v(), null, y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    // This call passes a non-null sixth argument, and its flags differ from the
                    // plain-text calls. The first is 1572864 instead of 0, and the mask is 262078
                    // instead of 262142, a difference of 64. Change those numbers together with
                    // the argument.
                    bd.b(h8.a_2.a("发送激活命令", arrayOf<Any>(), composer), null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.U()
                }
                return unit
            }
            16 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(h8.a_2.a("确认", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            17 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(h8.a_2.a("取消", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            18 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(k3.n_2.o(), null, y1_2.m(modifier, 15), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 5))
                    // The style here is built from the same value as in variant 9. It is passed
                    // through g3.p0_2.a with k3.y_2.i and k3.t_2.D(0.5), so it differs from
                    // variant 9's style.
                    bd.b(h8.a_2.a("下一个", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        g3.p0_2.a((composer.k(g6.a) as e6_2).b.n, 0L, 0L, k3.y_2.i, null, k3.t_2.D(0.5), 0L, null, 16777083),
                        composer, 0, 0, 131070)
                } else {
                    composer.U()
                }
                return unit
            }
            19 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(k3.n_2.v(), null, y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    bd.b(h8.a_2.a("发送停车牌号码", arrayOf<Any>(), composer), null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.U()
                }
                return unit
            }
            20 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(u3.a_2.e(), null, y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    bd.b(h8.a_2.a("选择固件", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            21 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(u3.a_2.m(), null, y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    bd.b(h8.a_2.a("开始升级", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            22 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(h8.a_2.a("获取激活码", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            23 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(u3.a_2.e(), null, y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    bd.b(h8.a_2.a("上传小字体倒计时", arrayOf<Any>(), composer), null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.U()
                }
                return unit
            }
            24 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(u3.a_2.e(), null, y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    bd.b(h8.a_2.a("上传大字体倒计时", arrayOf<Any>(), composer), null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.U()
                }
                return unit
            }
            25 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike the other icon rows, no modifier is given here, and the flags are 48
                    // and 12 instead of 432 and 8.
                    e5_2.b(u2.b_2.e(), null, null, 0L, composer, 48, 12)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    bd.b(h8.a_2.a("清除倒计时文本", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            26 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(u3.a_2.e(), null, y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    // This repeats variant 23 exactly.
                    bd.b(h8.a_2.a("上传小字体倒计时", arrayOf<Any>(), composer), null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.U()
                }
                return unit
            }
            27 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(u3.a_2.e(), null, y1_2.m(modifier, 18), 0L, composer, 432, 8)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    // This repeats variant 24 exactly.
                    bd.b(h8.a_2.a("上传大字体倒计时", arrayOf<Any>(), composer), null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.U()
                }
                return unit
            }
            28 -> {
                val composer = o1 as e1.n0_2
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    e5_2.b(u2.b_2.e(), null, null, 0L, composer, 48, 12)
                    w.c_2.h(composer, y1_2.q(modifier, 8))
                    // This repeats variant 25 exactly.
                    bd.b(h8.a_2.a("清除倒计时文本", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.U()
                }
                return unit
            }
            else -> {
                // Measures the child with the incoming constraints and lays it out at its own size.
                val scope = o as t2.r0_2
                // o2's field a is handed to o() unchanged, so the child gets exactly the
                // constraints this block received.
                val placeable: e1_2 = (o1 as t2.o0_2).o((o2 as s3.a_2).a)
                val width = placeable.c
                val height = placeable.d
                val placementHelper = u0_2(22)
                val placement = a0.v_2(placeable, 12)
                // The reported size equals the child's measured size, 0 by 0 when the child
                // measures empty.
                return scope.a1(width, height, q6.u_2.c, placementHelper, placement)
            }
        }
    }
}
