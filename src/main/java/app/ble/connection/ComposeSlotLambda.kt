package app.ble.connection

/**
 * Groups several composable slot lambdas in one class; [index] selects the body that [invoke] runs.
 * In the composable bodies the third argument carries the changed flags: when no group may be skipped
 * the content is emitted, otherwise the composer skips to the end of the group.
 */
class ComposeSlotLambda(@JvmField val index: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * The dummy argument is ignored, so this constructor always selects body 0.
     */
    constructor(dummy: Long) : this(0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? { return when (index) {
    0 -> run {
        p1 as m.g0_2
        val composer = p2 as e1.n0_2
        p3 as Int
        composer.a0(-1218883371)
        composer.q(false)
        // The slot is compared by identity with e1.n_2.a. Only in that case is a new state created
        // and stored, so later recompositions reuse the same state.
        var remembered = composer.O()
        if (remembered === e1.n_2.a) {
            remembered = e1.t_2.n(null)
            composer.k0(remembered)
        }
        val contentState = remembered as e1.j1_2
        val measurePolicy = w.o_2.d(u1.b_2.e, false)
        // The hash, local map and modifier are read before d0 opens the node, so they describe the
        // enclosing position.
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val modifier = u1.a_2.c(composer, u1.n_2.a)
        val constructor = v2.g_2.b
        composer.d0()
        // While composer.S is set the node is created through the constructor; otherwise the
        // existing node is reused. Either way the node must later be closed by q(true).
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        e1.t_2.v(v2.g_2.f, composer, measurePolicy)
        e1.t_2.v(v2.g_2.e, composer, localMap)
        e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
        e1.t_2.r(v2.g_2.h, composer)
        e1.t_2.v(v2.g_2.d, composer, modifier)
        // Content held in the remembered state, absent until it has been set
        val content = contentState.value as kotlin.jvm.functions.Function2<Any?, Any?, Any?>?
        if (content == null) {
            // The two keys keep the empty and filled cases in separate groups, so a change between
            // them replaces the group. Both paths are closed by the q(false) below.
            composer.a0(-657207800)
        } else {
            composer.a0(671536409)
            content.invoke(composer, 0)
        }
        // This closes the group opened by the key chosen above. The q(true) that follows closes
        // the node opened by d0.
        composer.q(false)
        composer.q(true)
        Unit
    }
    1 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        // This body emits nothing, so U is the only call made when R refuses.
        if (!composer.R(changed and 1, (changed and 0x11) != 16)) {
            composer.U()
        }
        Unit
    }
    2 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (!composer.R(changed and 1, (changed and 0x11) != 16)) {
            composer.U()
        }
        Unit
    }
    3 -> run {
        val snackbarData = p1 as gb
        val composer = p2 as e1.n0_2
        var changed = p3 as Int
        // If neither bit of mask 6 is set, the flag for the first argument is filled in from
        // composer.g: 4 if it reports a change, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.g(snackbarData)) 4 else 2
        }
        // The wider mask 0x13 includes those argument bits, so the body is skipped only when the
        // masked flags equal 18 and R agrees.
        if (composer.R(changed and 1, (changed and 0x13) != 18)) {
            // Only the bits 0xe of the first argument are forwarded to ob.c.
            ob.c(snackbarData, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe, 510)
        } else {
            composer.U()
        }
        Unit
    }
    4 -> run {
        val content = o1_2.p_3
        p1 as m.g0_2
        val composer = p2 as e1.n0_2
        p3 as Int
        content.invoke(composer, 0)
        Unit
    }
    5 -> run {
        val scope = p1 as t2.r0_2
        val measurable = p2 as t2.o0_2
        val constraints = p3 as s3.a_2
        // The padding is applied on both sides. For example, a padding of 8 gives totalPadding 16,
        // and the reported width is the placeable width minus 16.
        val padding = scope.s0(z0.a_2.a)
        val constraintsValue = constraints.a
        val totalPadding = padding * 2
        val placeable = measurable.o(s3.b_2.i(totalPadding, constraintsValue, 0))
        val height = placeable.d
        val width = placeable.c - totalPadding
        // The second argument, 4 here and 5 in the vertical body, selects the variant inside
        // d9.l_2.
        val placementBlock = d9.l_2(padding, 4, placeable)
        scope.j0(width, height, q6.u_2.c, placementBlock)
    }
    6 -> run {
        val scope = p1 as t2.r0_2
        val measurable = p2 as t2.o0_2
        val constraints = p3 as s3.a_2
        // This is the vertical counterpart of body 5. Here totalPadding is subtracted from the
        // placeable height, and the width is kept unchanged.
        val padding = scope.s0(z0.a_2.b)
        val constraintsValue = constraints.a
        val totalPadding = padding * 2
        val placeable = measurable.o(s3.b_2.i(0, constraintsValue, totalPadding))
        val height = placeable.d - totalPadding
        val width = placeable.c
        val placementBlock = d9.l_2(padding, 5, placeable)
        scope.j0(width, height, q6.u_2.c, placementBlock)
    }
    7 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            // The label goes through h8.a_2.a and is passed with 0 flags. Bodies 20 to 28 pass a
            // literal with 6 instead.
            bd.b(h8.a_2.a("重试", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    8 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            // Unlike the other labels, this one takes its style from the theme local g6.a, which
            // is why its last mask differs (131070 rather than 262142).
            bd.b(h8.a_2.a("完成", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(g6.a) as e6_2).b.m, composer, 0, 0, 131070)
        } else {
            composer.U()
        }
        Unit
    }
    9 -> run {
        val tooltipScope = p1 as rd
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        // No skip check is made here; pd.a receives the first argument's bits 0xe combined with a
        // fixed value.
        pd.a(tooltipScope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, z8.k_2.m_3, composer, (changed and 0xe) or 0x30000000, 255)
        Unit
    }
    10 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b(h8.a_2.a("手动选择固件类型", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    11 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b(h8.a_2.a("继续", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    12 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b(h8.a_2.a("取消", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    13 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b(h8.a_2.a("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    14 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b(h8.a_2.a("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    15 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b(h8.a_2.a("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    16 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b(h8.a_2.a("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    17 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b(h8.a_2.a("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    18 -> run {
        val itemScope = p1 as y.c_2
        val composer = p2 as e1.n0_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.g(itemScope)) 4 else 2
        }
        if (composer.R(changed and 1, (changed and 0x13) != 18)) {
            // The box modifier comes from the item scope, so the box takes the item's placement.
            val itemModifier = y.c_2.b(itemScope)
            val measurePolicy = w.o_2.d(u1.b_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val modifier = u1.a_2.c(composer, itemModifier)
            val constructor = v2.g_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            e1.t_2.v(v2.g_2.f, composer, measurePolicy)
            e1.t_2.v(v2.g_2.e, composer, localMap)
            e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
            e1.t_2.r(v2.g_2.h, composer)
            e1.t_2.v(v2.g_2.d, composer, modifier)
            a9_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            // This closes the box node opened by d0 above and must stay inside the non-skipped
            // branch.
            composer.q(true)
        } else {
            composer.U()
        }
        Unit
    }
    19 -> run {
        val itemScope = p1 as y.c_2
        val composer = p2 as e1.n0_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.g(itemScope)) 4 else 2
        }
        // These are the same two inputs to R as in the other bodies, held in named values here.
        val mayNotSkip = (changed and 0x13) != 18
        val forceFlag = changed and 1
        if (composer.R(forceFlag, mayNotSkip)) {
            val itemModifier = y.c_2.b(itemScope)
            val boxMeasurePolicy = w.o_2.d(u1.b_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val boxModifier = u1.a_2.c(composer, itemModifier)
            val constructor = v2.g_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = v2.g_2.f
            e1.t_2.v(setMeasurePolicy, composer, boxMeasurePolicy)
            val setLocalMap = v2.g_2.e
            e1.t_2.v(setLocalMap, composer, localMap)
            val setCompositeKeyHash = v2.g_2.g
            e1.t_2.v(setCompositeKeyHash, composer, compositeKeyHash)
            val applyOnDeactivated = v2.g_2.h
            e1.t_2.r(applyOnDeactivated, composer)
            val setModifier = v2.g_2.d
            e1.t_2.v(setModifier, composer, boxModifier)
            // Column with 8 spacing, centred horizontally
            val columnMeasurePolicy = w.t_2.a(w.i_2.g(8), u1.b_2.n, composer, 54)
            val columnKeyHash = composer.T.hashCode()
            val columnLocalMap = composer.m()
            val emptyModifier = u1.n_2.a
            val columnModifier = u1.a_2.c(composer, emptyModifier)
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, columnMeasurePolicy)
            e1.t_2.v(setLocalMap, composer, columnLocalMap)
            // Here the composite key hash is applied through p.p1_2.v instead of e1.t_2.v, which
            // also receives applyOnDeactivated.
            p.p1_2.v(columnKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
            e1.t_2.v(setModifier, composer, columnModifier)
            val icon = v0.b_2.m()
            val iconModifier = w.y1_2.m(emptyModifier, 90)
            val themeLocal = g6.a
            // All theme reads in this body go through the same local, g6.a, cast to e6_2.
            e5_2.b(icon, null, iconModifier, (composer.k(themeLocal) as e6_2).a.B, composer, 432, 0)
            val titleStyle = (composer.k(themeLocal) as e6_2).b.j
            bd.b("尚未发布任何模板", null, (composer.k(themeLocal) as e6_2).a.s, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066)
            val hintStyle = (composer.k(themeLocal) as e6_2).b.l
            bd.b("在本地选择模板即可发布到社区",
                    null, b2.x_2.c(0.7f, (composer.k(themeLocal) as e6_2).a.s), 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, hintStyle, composer, 6, 0, 131066)
            // The first q(true) closes the column and the second closes the box; removing either
            // leaves a node open.
            composer.q(true)
            composer.q(true)
        } else {
            composer.U()
        }
        Unit
    }
    20 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("确认撤下", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    21 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    22 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("导入本地", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    23 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("我的发布", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    24 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    25 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("创建", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    26 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    27 -> run {
        val snackbarData = p1 as gb
        val composer = p2 as e1.n0_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.g(snackbarData)) 4 else 2
        }
        if (composer.R(changed and 1, (changed and 0x13) != 18)) {
            // This snackbar differs from body 3: a modifier is passed as the second argument, so
            // its flag 0x30 is added and the default mask drops from 510 to 508.
            ob.c(snackbarData, w.y1_2.c(u1.n_2.a, 1.0f), null, 0L, 0L, 0L, 0L, 0L, composer, (changed and 0xe) or 0x30, 508)
        } else {
            composer.U()
        }
        Unit
    }
    28 -> run {
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("确认删除", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
    else -> run {
        // Any index outside 0 to 28, including a negative one, falls through to this label body.
        p1 as w.v1_2
        val composer = p2 as e1.n0_2
        val changed = p3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            bd.b("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.U()
        }
        Unit
    }
}}
}
