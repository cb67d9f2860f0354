package app.ui

import exec.ExecProgress
import lists.ExecListContent
import app.i18n.StringResources
import app.ble.connection.bd
import app.ble.connection.e6_2
import app.ble.connection.g6

/**
 * Draws one run's status: a coloured card with the percentage, header and counters, followed by
 * the result list given weight 1.
 */
class ExecStatusContent(
    val progress: ExecProgress,
    val listState: y.t_2,
    val percent: Int,
    val themeFont: k3.k_2,
    val title: String
) : (Any?, Any?, Any?) -> Any?
{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as w.n1_2
        val composer = p2 as e1.n0_2
        var changed = p3 as Int
        // The 4-or-2 bit decides the test below. Example: starting from 16, a false g gives 18,
        // and 18 masked with 0x13 is 18, so R gets false. A true g gives 20, which masks to 16, so
        // R gets true.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(innerPadding)) 4 else 2)
        }
        if (composer.R(changed and 1, (changed and 0x13) != 18)) {
            // Outer column
            val columnModifier = w.c_2.y(w.y1_2.c, innerPadding)
            val columnPolicy = w.t_2.a(w.i_2.c, u1.b_2.m, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnMaterialized = u1.a_2.c(composer, columnModifier)
            val nodeFactory = v2.g_2.b
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = v2.g_2.f
            e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = v2.g_2.e
            e1.t_2.v(setLocals, composer, columnLocals)
            val setKeyHash = v2.g_2.g
            e1.t_2.v(setKeyHash, composer, columnKeyHash)
            val applyKeyHash = v2.g_2.h
            e1.t_2.r(applyKeyHash, composer)
            val setModifier = v2.g_2.d
            e1.t_2.v(setModifier, composer, columnMaterialized)

            // Status card
            val baseModifier = u1.n_2.a
            val cardWidth = w.y1_2.c(baseModifier, 1.0f)
            // The value 20 is used both for the padding around the card and for the padding inside
            // it.
            val cardPadding = 20f
            val paddedCard = w.c_2.A(cardWidth, cardPadding, cardPadding)
            // The value 24 is also the list's fourth padding value, so changing the corner changes
            // that padding too.
            val cornerRadius = 24f
            val clippedCard = y1.g_2.c(paddedCard, f0.h_2.b(cornerRadius))
            val progress = this.progress
            // Card color depends on whether the run finished and whether any target failed.
            val cardColor: Long
            if (progress.isFinished() && progress.failedTargets().isEmpty()) {
                // Each branch opens a0 with its own key and closes with q(false). Keep the keys
                // distinct and the pairs balanced, including in the empty branches further down.
                composer.a0(-1327037077)
                cardColor = (composer.k(g6.a) as e6_2).a.c
                composer.q(false)
            } else if (progress.isFinished()) {
                composer.a0(-1327034199)
                cardColor = (composer.k(g6.a) as e6_2).a.y
                composer.q(false)
            } else {
                composer.a0(-1327031731)
                cardColor = (composer.k(g6.a) as e6_2).a.h
                composer.q(false)
            }
            val cardModifier = w.c_2.z(p.n_2.h(clippedCard, cardColor, b2.h0_2.b), cardPadding)
            val boxPolicy = w.o_2.d(u1.b_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.m()
            val boxMaterialized = u1.a_2.c(composer, cardModifier)
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, boxPolicy)
            e1.t_2.v(setLocals, composer, boxLocals)
            p.p1_2.v(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
            e1.t_2.v(setModifier, composer, boxMaterialized)

            val innerColumnModifier = w.y1_2.c(baseModifier, 1.0f)
            val innerColumnPolicy = w.t_2.a(w.i_2.g(8f), u1.b_2.n, composer, 54)
            val innerColumnKeyHash = composer.T.hashCode()
            val innerColumnLocals = composer.m()
            val innerColumnMaterialized = u1.a_2.c(composer, innerColumnModifier)
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, innerColumnPolicy)
            e1.t_2.v(setLocals, composer, innerColumnLocals)
            p.p1_2.v(innerColumnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            e1.t_2.v(setModifier, composer, innerColumnMaterialized)

            // percent is shown as given, with no clamping here; 42 gives "42%".
            val percentText = "$percent%"
            val percentStyle = g3.p0_2.a(y0.o1_2.J(composer).a, 0L, k3.t_2.E(70), null, null, 0L, 0L, null, 16777213)
            val percentColor: Long
            if (progress.isFinished() && progress.failedTargets().isEmpty()) {
                composer.a0(474909865)
                percentColor = y0.o1_2.H(composer).d
                composer.q(false)
            } else if (progress.isFinished()) {
                composer.a0(474912807)
                percentColor = y0.o1_2.H(composer).z
                composer.q(false)
            } else {
                composer.a0(474915339)
                percentColor = y0.o1_2.H(composer).i
                composer.q(false)
            }
            bd.b(percentText, null, percentColor, 0L, null, k3.y_2.j, themeFont, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 1572864, 0, 130874)
            val statusContent = o1.l_2.d(58246849, ExecStatusHeader(progress, 1), composer)
            m.m_2.a(title, null, null, null, "AdvancedExecStatus", null, statusContent, composer, 1597440, 46)
            w.c_2.h(composer, w.y1_2.d(baseModifier, 4f))

            // Counter row
            val counterPolicy = w.t1_2.a(w.i_2.g(16f), u1.b_2.k, composer, 54)
            val counterKeyHash = composer.T.hashCode()
            val counterLocals = composer.m()
            val counterMaterialized = u1.a_2.c(composer, baseModifier)
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, counterPolicy)
            e1.t_2.v(setLocals, composer, counterLocals)
            p.p1_2.v(counterKeyHash, composer, setKeyHash, composer, applyKeyHash)
            e1.t_2.v(setModifier, composer, counterMaterialized)
            val totalArgs = arrayOfNulls<Any>(1)
            // The total is pending plus succeeded plus failed. Example: 2 pending, 5 succeeded and
            // 1 failed give 8.
            val pendingCount = progress.pendingTargets().size
            val finishedCount = progress.succeededTargets().size + pendingCount
            totalArgs[0] = progress.failedTargets().size + finishedCount
            StatusTexts.StatusText(StringResources.get("共%s台", totalArgs, composer), b2.x_2.c(0.6f, y0.o1_2.H(composer).i), composer, 0)
            // The success and failure counts appear only when non-zero; the total always appears.
            if (!progress.succeededTargets().isEmpty()) {
                composer.a0(840882445)
                StatusTexts.StatusText(StringResources.get("成功%s台", arrayOf<Any?>(progress.succeededTargets().size), composer), y0.o1_2.H(composer).j, composer, 0)
                composer.q(false)
            } else {
                composer.a0(297723079)
                composer.q(false)
            }
            if (!progress.failedTargets().isEmpty()) {
                composer.a0(840890923)
                StatusTexts.StatusText(StringResources.get("失败%s台", arrayOf<Any?>(progress.failedTargets().size), composer), y0.o1_2.H(composer).a, composer, 0)
                composer.q(false)
            } else {
                composer.a0(297983975)
                composer.q(false)
            }
            p.p1_2.p(composer, true, true, true)

            // Result list
            val listWidth = w.y1_2.c(baseModifier, 1.0f)
            if (!(1.0f > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero")
            }
            val listModifier = listWidth.c(w.e1_2(1.0f, true))
            val listPadding = w.c_2.g(0.0f, 0.0f, 0.0f, cornerRadius, 7)
            // The list content is rebuilt when i reports progress changed or O() yields the
            // e1.n_2.a marker, so a new ExecProgress gets a new ExecListContent.
            val progressChanged = composer.i(progress)
            var listContent = composer.O()
            if (progressChanged || listContent === e1.n_2.a) {
                listContent = ExecListContent(5, progress)
                composer.k0(listContent)
            }
            v1.p_2.c(listModifier, listState, listPadding, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 384, 504)
            composer.q(true)
        } else {
            composer.U()
        }
        return Unit
    }
}
