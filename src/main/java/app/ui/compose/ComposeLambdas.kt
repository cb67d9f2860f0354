package app.ui.compose

import app.i18n.StringResources

/** Small Compose lambdas. */
class ComposeLambdas(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each kind, fixed at construction, expects its own types for p1 and p2, and a wrong pair
     * throws ClassCastException. Kinds outside 0 to 28, negative ones included, all reach the last
     * branch.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // scope is cast only to check the type of p1 and is not used after that. The three
            // values go into one array in a fixed order.
            0 -> { val scope = p1 as r1.b_2; val state = p2 as c0.d_2
                q6.n_2.Y(arrayOf<Any?>(state.d.b.h(), a.a_2.n(state.d.c.h(), -0.5f, 0.5f),
                    state.l()))
            }
            // The value from d() is cast to Float, so any other type throws here.
            1 -> { val scope = p1 as r1.b_2; (p2 as c1.v_2).a.d() as Float }
            2 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                // The second argument to R is false only when the two low bits of changed are
                // exactly 2. For example, changed = 6 gives R(0, false) and changed = 7 gives R(1,
                // true).
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    y0.z_2.a.a(
                        0f,
                        0f,
                        196608,
                        0.toLong(),
                        null,
                        composer,
                        null
                    )
                } else {
                    // This runs only when R returns false, and then nothing is emitted.
                    composer.U()
                }
                Unit
            }
            3 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        // Kinds 3 and 9 use this same call shape and differ only in the first
                        // value and the string.
                        y0.e5_2.b(
                            v0.a_2.f(),
                            StringResources.localized(
                                "回到顶部",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            composer,
                            0,
                            12
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            4 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        // The plain text kinds 4, 7, 8, 10 to 14, 16 and 17 pass identical
                        // arguments except for the string. Each string is localized with an empty
                        // array, so it takes no format arguments.
                        y0.bd.b(
                            StringResources.localized(
                                "目标日期",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            // Kind 5 emits nothing on either path. It only calls U when R returns false.
            5 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (!composer.R(changed and 1, (changed and 3) != 2)) {
                        composer.U()
                    }
                    Unit
                }
            }
            6 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        // gap is shared by the padding below and the modifier given to h, so
                        // changing it moves both.
                        val gap = 4f
                        val modifierCompanion = u1.n_2.a
                        val paddedModifier = w.c_2.A(modifierCompanion, 8, gap)
                        val rowPolicy = w.t1_2.a(
                            w.i_2.a,
                            u1.b_2.k,
                            composer,
                            48
                        )
                        // compHash, compMods and modifier are all read before d0, so they reflect
                        // the composer before the node step.
                        val compHash = composer.T.hashCode()
                        val compMods = composer.m()
                        val modifier = u1.a_2.c(composer, paddedModifier)
                        val nodeConstructor = v2.g_2.b
                        // Every step from d0 to q(true) runs in this fixed order, and only when R
                        // returns true. The else path calls none of them.
                        composer.d0()
                        // Exactly one of l(nodeConstructor) and n0 runs, and S alone decides
                        // which.
                        if (composer.S) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.n0()
                        }
                        // The five calls that follow pass the values read above in a fixed order,
                        // with r placed between compHash and modifier.
                        e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                        e1.t_2.v(v2.g_2.e, composer, compMods)
                        e1.t_2.v(v2.g_2.g, composer, compHash)
                        e1.t_2.r(v2.g_2.h, composer)
                        e1.t_2.v(v2.g_2.d, composer, modifier)
                        val title = StringResources.localized(
                            "模板编辑器",
                            arrayOf<Any>(),
                            composer
                        )
                        val themeLocal = y0.g6.a
                        // themeLocal is read through k three times: once here for b.m, and twice
                        // for a.a in the text and icon calls.
                        val textStyle = (composer.k(themeLocal) as y0.e6_2).b.m
                        // The trailing integers differ from the 262142 used in the plain text
                        // kinds. This call passes a theme value and textStyle where those kinds
                        // pass zero and null.
                        y0.bd.b(
                            title,
                            null,
                            (composer.k(themeLocal) as y0.e6_2).a.a,
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            0,
                            0,
                            131066
                        )
                        // h gets a modifier built from gap and sits between the text call and the
                        // icon call.
                        w.c_2.h(
                            composer,
                            w.y1_2.q(
                                modifierCompanion,
                                gap
                            )
                        )
                        y0.e5_2.b(
                            q6.y_2.z(),
                            null,
                            w.y1_2.m(modifierCompanion, 16),
                            (composer.k(themeLocal) as y0.e6_2).a.a,
                            composer,
                            432,
                            0
                        )
                        // This closes the branch after both child calls and runs only on the same
                        // path as d0.
                        composer.q(true)
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            7 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "黑白",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            8 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "黑白红",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            9 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.e5_2.b(
                            k3.n_2.v(),
                            StringResources.localized(
                                "上传图片",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            composer,
                            0,
                            12
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            10 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "清空历史记录",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            11 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "关闭历史记录将删除本地所有已保存的历史图片，是否继续？",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            12 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "删除图片",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            13 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "确定删除这张图片吗？",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            14 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "删除本地版本",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            15 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        // This is the same call with the same arguments as kind 2, wrapped in run.
                        // Both return Unit.
                        y0.z_2.a.a(
                            0f,
                            0f,
                            196608,
                            0.toLong(),
                            null,
                            composer,
                            null
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            16 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "发送 HEX 命令",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            17 -> {
                val composer = p1 as e1.n0_2; val changed = p2 as Int
                run {
                    if (composer.R(changed and 1, (changed and 3) != 2)) {
                        y0.bd.b(
                            StringResources.localized(
                                "例如：FF0102",
                                arrayOf<Any>(),
                                composer
                            ),
                            null,
                            0.toLong(),
                            0.toLong(),
                            null,
                            null,
                            null,
                            0.toLong(),
                            null,
                            0.toLong(),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                        )
                    } else {
                        composer.U()
                    }
                    Unit
                }
            }
            18 -> {
                val composer = p1 as e1.n0_2; p2 as Int
                // Kinds 18 and 19 differ only in the integer given to a0, and both return w.c_2.c.
                // p2 is cast to Int only to check its type.
                composer.a0(1739901203)
                composer.q(false)
                w.c_2.c
            }
            19 -> {
                val composer = p1 as e1.n0_2; p2 as Int
                composer.a0(40864821)
                composer.q(false)
                w.c_2.c
            }
            20 -> {
                val canvasScope = p1 as d2.d_2
                // The function-type cast is unchecked. A block expecting a different parameter
                // type fails only when it is invoked.
                val block = p2 as (d2.d_2) -> Any?
                block.invoke(canvasScope)
                // The result of block is dropped, so this kind always returns Unit.
                Unit
            }
            21 -> {
                val scope = p1 as r1.b_2; val style = p2 as g3.g_2
                // style.c goes through a with the same scope before being stored after style.d.
                k3.t_2.f(arrayOf<Any?>(style.d, g3.e0_2.a(style.c, g3.e0_2.b, scope)))
            }
            // Kinds 22, 25 and 27 return one field unchanged, and the scope is only type-checked.
            22 -> { val scope = p1 as r1.b_2; (p2 as r3.l_2).a }
            23 -> {
                val scope = p1 as r1.b_2; val pair = p2 as r3.p_2
                k3.t_2.f(arrayOf(pair.a, pair.b))
            }
            24 -> {
                val scope = p1 as r1.b_2; val pair = p2 as r3.q_2
                val unitSaver = g3.e0_2.x
                // Both a and b are wrapped in o and go through the same saver, so they are handled
                // alike.
                k3.t_2.f(arrayOf<Any?>(
                    g3.e0_2.a(s3.o_2(pair.a), unitSaver, scope),
                    g3.e0_2.a(s3.o_2(pair.b), unitSaver, scope)
                ))
            }
            25 -> { val scope = p1 as r1.b_2; (p2 as k3.y_2).c }
            26 -> {
                val scope = p1 as r1.b_2; val pair = p2 as g3.m_2
                k3.t_2.f(arrayOf<Any?>(pair.a, g3.e0_2.a(pair.b, g3.e0_2.j, scope)))
            }
            27 -> { val scope = p1 as r1.b_2; (p2 as r3.a_2).a }
            28 -> {
                val scope = p1 as r1.b_2; val list = p2 as List<Any?>
                // Every element must be a g3.e_2, or map throws at the first one that is not. An
                // empty list gives an empty list.
                list.map { g3.e0_2.a(it as g3.e_2, g3.e0_2.c, scope) }
            }
            else -> {
                // For example, range.a = 0x0000000500000009 gives [5, 9], and range.a = -1L gives
                // [-1, -1] because toInt keeps the low 32 bits.
                val scope = p1 as r1.b_2; val range = p2 as g3.o0_2
                // The two ints are packed into one long: high word first, low word second.
                k3.t_2.f(arrayOf(
                    (range.a shr 32).toInt(),
                    (range.a and 0xffffffffL).toInt()
                ))
            }
        }
    }
}
