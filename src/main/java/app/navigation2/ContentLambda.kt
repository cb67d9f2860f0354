package app.navigation2

import app.action.PlacementBlock
import app.template.DefaultCategory
import app.template.SettingsState
import b2.x_2
import e1.a3_2
import e1.b3_2
import e1.n0_2
import e1.t_2
import p.p1_2
import t2.e1_2
import t2.o0_2
import t2.r0_2
import w.y1_2
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6

/**
 * The payload type and the meaning of fraction depend on kind. A mismatched payload fails its
 * cast.
 */
internal class ContentLambda(
    private val fraction: Float,
    private val kind: Int,
    private val payload: Any,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val ds = payload as a3_2
                val scope = p0 as r0_2
                val measurable = p1 as o0_2
                val constraints = p2 as s3.a_2
                val extra = (ds.value as s3.f_2).c
                // 子项高度固定为 fraction 与状态尺寸之和
                val sizePx = scope.s0(fraction + extra)
                val child: e1_2 = measurable.o(s3.a_2.b(constraints.a, 0, 0, sizePx, sizePx, 3))
                val w = child.c
                // The reported width comes from the measured child, while the height is always
                // sizePx.
                return scope.j0(w, sizePx, emptyMap(), PlacementBlock(child, 1))
            }
            1 -> {
                val icon = payload as i2.f_2
                val cp = p1 as n0_2
                val changedParam = p2 as Int
                // A changed value of 16 with bit 0 clear means nothing changed, so the content is
                // skipped.
                if (cp.R(changedParam and 1, (changedParam and 17) != 16)) {
                    val baseColor = (cp.k(g6.a) as e6_2).a.s
                    // The theme color is combined with fraction by x_2.c before it is used as the
                    // icon tint.
                    val tintColor = x_2.c(fraction, baseColor)
                    e5_2.b(icon, null, y1_2.m(u1.n_2.a, 24f), tintColor, cp, 432, 0)
                } else {
                    cp.U()
                }
                return Unit
            }
            else -> {
                val ds = payload as SettingsState
                val cp2 = p1 as n0_2
                val changedParam2 = p2 as Int
                if (cp2.R(changedParam2 and 1, (changedParam2 and 17) != 16)) {
                    val modifierCompanion = u1.n_2.a
                    // 外层容器：整宽、固定高度
                    val boxModifier = y1_2.d(y1_2.c(modifierCompanion, 1.0f), fraction)
                    val boxPolicy = w.o_2.d(u1.b_2.e, false)
                    val boxHash = cp2.T.hashCode()
                    val boxLocals = cp2.m()
                    val boxMaterialized = u1.a_2.c(cp2, boxModifier)
                    val nodeConstructor = v2.g_2.b
                    // Each d0 opens a node that is created when S is true and reused otherwise. It
                    // is matched by one of the two q(true) calls at the end, so opens and closes
                    // must stay paired.
                    cp2.d0()
                    if (cp2.S) {
                        cp2.l(nodeConstructor)
                    } else {
                        cp2.n0()
                    }
                    val setMeasurePolicy = v2.g_2.f
                    t_2.v(setMeasurePolicy, cp2, boxPolicy)
                    val setLocals = v2.g_2.e
                    t_2.v(setLocals, cp2, boxLocals)
                    val setHash = v2.g_2.g
                    t_2.v(setHash, cp2, boxHash)
                    val setHashIfNeeded = v2.g_2.h
                    t_2.r(setHashIfNeeded, cp2)
                    val setModifier = v2.g_2.d
                    t_2.v(setModifier, cp2, boxMaterialized)
                    // 内层纵向排列：间距 8
                    val columnPolicy = w.t_2.a(w.i_2.g(8f), u1.b_2.n, cp2, 54)
                    val columnHash = cp2.T.hashCode()
                    val columnLocals = cp2.m()
                    val columnMaterialized = u1.a_2.c(cp2, modifierCompanion)
                    cp2.d0()
                    if (cp2.S) {
                        cp2.l(nodeConstructor)
                    } else {
                        cp2.n0()
                    }
                    // The column reuses the setters taken for the box, applied in the same order.
                    t_2.v(setMeasurePolicy, cp2, columnPolicy)
                    t_2.v(setLocals, cp2, columnLocals)
                    p1_2.v(columnHash, cp2, setHash, cp2, setHashIfNeeded)
                    t_2.v(setModifier, cp2, columnMaterialized)
                    val emptyIcon = v0.b_2.m()
                    val iconModifier = y1_2.m(modifierCompanion, 90f)
                    val theme: b3_2 = g6.a
                    e5_2.b(emptyIcon, null, iconModifier, (cp2.k(theme) as e6_2).a.B, cp2, 432, 0)
                    // A whitespace-only query counts as blank. The community-empty text shows only
                    // when no query, selection or non-default category narrows the list.
                    val emptyMsg = if (ds.query.isBlank() && ds.selection == null &&
                        ds.category == DefaultCategory) "社区暂无模板" else "未找到匹配的模板"
                    val ext = (cp2.k(theme) as e6_2).b.j
                    bd.b(emptyMsg, null, (cp2.k(theme) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ext, cp2, 0, 0, 131066)
                    cp2.q(true)
                    cp2.q(true)
                } else {
                    cp2.U()
                }
                return Unit
            }
        }
    }
}
