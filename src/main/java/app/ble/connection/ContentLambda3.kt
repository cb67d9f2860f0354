/*
 * Packs fourteen two-argument bodies into one class, picked by an index fixed at construction, so
 * one type can stand for each of them. Four constructors fill the index and three untyped capture
 * fields. invoke casts p1 to e1.n0_2, reads p2 as an Int flag word in most branches, casts the
 * captures to what its branch expects, and returns p6.a0_2.a. Most branches share one shape: a
 * guard on the low flag bits, an O()/k0 exchange that reuses a stored object unless the e1.n_2.a
 * marker or a change check forces a new one, and a d0 … q(true) block around child content.
 */
package app.ble.connection

import a7.b
import app.editor.ClickActionCallback
import items.Entry
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import options.Choice
import options.OptionSetting
import options.ValueSetting
import app.ui7.CanvasSizeOptions
import app.ui7.sizePicker
import app.ui.SettingsRowLambda
import screens.ChoiceClickCallback
import screens.OptionViews
import screens.ScreenSingletons
import y0.c
import app.ui4.StateSetter

/**
 * Several composable lambda bodies in one class; [caseIndex] picks the body that [invoke] runs
 * on the three captured values.
 */
class ContentLambda3 : a7.e_2 {
    /**
     * Read only by the when in invoke. Values 0 to 12 pick a matching branch. Any other value,
     * such as 13 or -1, falls to the else branch that calls ScreenSingletons.actionDialog.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three captures are untyped so one class can carry any branch's inputs. Each branch casts
     * them to its own types. For example, case 7 needs firstCapture to be a List of String and
     * secondCapture the selected String; a mismatch throws ClassCastException inside invoke.
     */
    @JvmField
    val firstCapture: Any?
    @JvmField
    val secondCapture: Any?
    @JvmField
    val thirdCapture: Any?


    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, caseIndex: Int) {
        // caseIndex is stored as given, so the caller is responsible for pairing it with captures
        // of the types that branch casts to.
        this.caseIndex = caseIndex
        this.firstCapture = firstCapture
        // The second and third arguments cross over. ContentLambda3(a, b, c, 7) stores c in
        // secondCapture and b in thirdCapture, so in case 7 c becomes the selected String and b
        // the click callback.
        this.secondCapture = thirdCapture
        this.thirdCapture = secondCapture
    }

    /**
     * Uses the same crossover as the general constructor, with the second and third arguments
     * typed as p6.c_2.
     */
    constructor(firstCapture: Any?, secondCapture: p6.c_2?, thirdCapture: p6.c_2?, unused1: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstCapture = firstCapture
        this.secondCapture = thirdCapture
        this.thirdCapture = secondCapture
    }

    /**
     * Fixes index 4 and swaps the first two arguments. The a7.e_2 goes to firstCapture and the
     * o1.f_2 to secondCapture, which are the types case 4 casts each field to.
     */
    constructor(firstCapture: o1.f_2?, secondCapture: a7.e_2?, thirdCapture: a7.Function3Any?) {
        this.caseIndex = 4
        this.firstCapture = secondCapture
        this.secondCapture = firstCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Fixes index 3 and stores the arguments in order, matching case 3's casts to a7.e_2, o1.f_2
     * and n.v0_2.
     */
    constructor(firstCapture: a7.e_2?, secondCapture: o1.f_2?, thirdCapture: n.v0_2?) {
        this.caseIndex = 3
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * p1 is cast to e1.n0_2 in every branch. p2 is cast to Int in every branch except 9, 10 and
     * else, which never read it. Every path returns p6.a0_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val modifier = this.firstCapture as u1.q_2
                val scrollState = this.thirdCapture as p.e2_2
                val content = this.secondCapture as o1.f_2

                val composer = p1 as e1.n0_2
                val flags = p2 as Int
                // R gets the low bit and whether the two low bits differ from 2. With flags 2, (2
                // and 3) is 2, so false is passed. With flags 3, R gets 1 and true. When R returns
                // false the branch only calls U.
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    // The captured modifier is wrapped first, then given y0.v6_2.h through B and
                    // w.a1_2.Max through H, and scrollState is attached by the outermost p.n_2.w
                    // call.
                    val mod = p.n_2.w(w.c_2.H(w.c_2.B(modifier, 0.0f, y0.v6_2.h, 1), w.a1_2.Max), scrollState, false, 14)
                    val columnState = w.t_2.a(w.i_2.c, u1.b_2.m, composer, 0)
                        // hash, locals and node are taken before d0, so they reflect this position
                        // and this modifier. Each one is handed below to e1.t_2.v under its own
                        // v2.g_2 key.
                        val hash = composer.T.hashCode()
                        val locals = composer.m()
                        val node = u1.a_2.c(composer, mod)
                            val factory = v2.g_2.b
                            composer.d0()
                            // S picks between passing factory v2.g_2.b to l and calling n0. Both
                            // paths go on to the same five e1.t_2 calls.
                            if (composer.S) {
                                composer.l(factory)
                            } else {
                                composer.n0()
                            }
                            // Every block in this class makes these five calls in the same order:
                            // the measuring value under f, locals under e, hash under g, h through
                            // r, and node under d.
                            e1.t_2.v(v2.g_2.f, composer, columnState)
                            e1.t_2.v(v2.g_2.e, composer, locals)
                            e1.t_2.v(v2.g_2.g, composer, hash)
                            e1.t_2.r(v2.g_2.h, composer)
                            e1.t_2.v(v2.g_2.d, composer, node)
                            // content runs between d0 and q(true), so anything it emits falls
                            // inside this block. It is given w.v_2.a and the flag value 6.
                            content.invoke(w.v_2.a, composer, 6)
                        // Each d0 in this class is matched by a q(true) at the same nesting level,
                        // and inner blocks close before outer ones.
                        composer.q(true)
                } else {
                    composer.U()
                }
                return p6.a0_2.a
            }
            // Same steps as case 0, except the modifier only gets paddingValues1 through w.c_2.y
            // and no scroll value is attached.
            1 -> {
                val modifier1 = this.firstCapture as u1.q_2
                // Because of the constructor crossover, thirdCapture holds the padding value and
                // secondCapture the content.
                val paddingValues1 = this.thirdCapture as w.n1_2
                val content1 = this.secondCapture as o1.f_2
                val composer1 = p1 as e1.n0_2
                val flags = p2 as Int
                if (composer1.R(flags and 1, (flags and 3) != 2)) {
                    val mod = w.c_2.y(modifier1, paddingValues1)
                    val columnState = w.t_2.a(w.i_2.c, u1.b_2.m, composer1, 0)
                        val hash = composer1.T.hashCode()
                        val locals = composer1.m()
                        val node = u1.a_2.c(composer1, mod)
                            val factory = v2.g_2.b
                            composer1.d0()
                            if (composer1.S) {
                                composer1.l(factory)
                            } else {
                                composer1.n0()
                            }
                            e1.t_2.v(v2.g_2.f, composer1, columnState)
                            e1.t_2.v(v2.g_2.e, composer1, locals)
                            e1.t_2.v(v2.g_2.g, composer1, hash)
                            e1.t_2.r(v2.g_2.h, composer1)
                            e1.t_2.v(v2.g_2.d, composer1, node)
                            content1.invoke(w.v_2.a, composer1, 6)
                        composer1.q(true)
                } else {
                    composer1.U()
                }
                return p6.a0_2.a
            }
            // Emits one child through w.o_2.a, with a modifier tagged "indicator", the stored
            // lambda, rowState.c and shape.
            2 -> {
                val indicatorState = this.firstCapture as e1.a3_2
                val rowState = this.thirdCapture as y0.r7_2
                val shape = this.secondCapture as b2.a1_2

                val composer2 = p1 as e1.n0_2
                val flags = p2 as Int
                if (composer2.R(flags and 1, (flags and 3) != 2)) {
                    val mod = t2.x_2.m(u1.n_2.a, "indicator")
                    // The lambda built from indicatorState is reused until g reports
                    // indicatorState changed. On the first pass O() yields the e1.n_2.a marker, so
                    // d9.j_2(indicatorState, 4) is created and stored with k0.
                    val changed = composer2.g(indicatorState)
                    var rememberedLambda = composer2.O()
                    if (changed || rememberedLambda === e1.n_2.a) {
                        rememberedLambda = d9.j_2(indicatorState, 4)
                        composer2.k0(rememberedLambda)
                    }
                    // The stored lambda is applied through b2.h0_2.u before rowState.c and shape
                    // are added by p.n_2.h. The flag value passed is 0.
                    w.o_2.a(p.n_2.h(b2.h0_2.u(mod, rememberedLambda as a7.c_2), rowState.c, shape), composer2, 0)
                } else {
                    composer2.U()
                }
                return p6.a0_2.a
            }
            // Builds a scope and a y0.t9 once, then lays out both captured functions under a
            // policy that wraps that y0.t9.
            3 -> {
                val firstFn = this.firstCapture as a7.e_2
                val secondFn = this.secondCapture as o1.f_2
                val spec = this.thirdCapture as n.v0_2
                val composer3 = p1 as e1.n0_2
                val flags = p2 as Int
                if (composer3.R(flags and 1, (flags and 3) != 2)) {
                    // There is no change check here. The scope is made only when O() yields the
                    // marker, so later passes reuse the first scope.
                    var scopeState = composer3.O()
                    if (scopeState === e1.n_2.a) {
                        scopeState = e1.h0_2.g(EmptyCoroutineContext, composer3)
                        composer3.k0(scopeState)
                    }
                    val scope = scopeState as CoroutineScope
                    var tState = composer3.O()
                    if (tState === e1.n_2.a) {
                        // tState is also built only on the marker. If a later pass brings a
                        // different spec, it does not replace the stored y0.t9.
                        tState = y0.t9(scope, spec)
                        composer3.k0(tState)
                    }
                    val t = tState as y0.t9
                    val minMode = w.a1_2.Min
                    val mod = w.c_2.s()
                    // The two functions are listed as firstFn then secondFn, and t2.x_2.g receives
                    // them in that order.
                    val function = t2.x_2.g(q6.n_2.Y(arrayOf<Any>(
                            firstFn,
                            secondFn,
                    )))

                    // The policy is made from t on the marker only, so it stays bound to the first
                    // y0.t9.
                    var policyState = composer3.O()
                    if (policyState === e1.n_2.a) {
                        policyState = t2.v0_2(t)
                        composer3.k0(policyState)
                    }
                    val policy = policyState as t2.p0_2
                    val hash = composer3.T.hashCode()
                    val locals = composer3.m()
                    val node = u1.a_2.c(composer3, mod)
                        val factory = v2.g_2.b
                        composer3.d0()
                        if (composer3.S) {
                            composer3.l(factory)
                        } else {
                            composer3.n0()
                        }
                        // In this block the f key gets the policy rather than a column value.
                        e1.t_2.v(v2.g_2.f, composer3, policy)
                        e1.t_2.v(v2.g_2.e, composer3, locals)
                        e1.t_2.v(v2.g_2.g, composer3, hash)
                        e1.t_2.r(v2.g_2.h, composer3)
                        e1.t_2.v(v2.g_2.d, composer3, node)
                        // The combined function is called with flag value 0 inside the block.
                        function.invoke(composer3, 0)
                    composer3.q(true)
                } else {
                    composer3.U()
                }
                return p6.a0_2.a
            }
            // Same structure as case 3, but with three children: composableContent, function2, and
            // a wrapper around function3 bound to a stored transition.
            4 -> {
                val composableContent = this.secondCapture as o1.f_2
                val function2 = this.firstCapture as a7.e_2
                val function3 = this.thirdCapture as a7.Function3Any
                val composer4 = p1 as e1.n0_2
                val flags = p2 as Int
                if (composer4.R(flags and 1, (flags and 3) != 2)) {
                    // animationSpec is recomputed on every pass from d1.r0_2.DefaultSpatial, but
                    // it only affects the transition when the transition is first created.
                    val animationSpec = y0.o1_2.M(d1.r0_2.DefaultSpatial, composer4)
                    var transitionState = composer4.O()
                    if (transitionState === e1.n_2.a) {
                        // The transition is built only on the marker, so a spec computed on a
                        // later pass is not applied to it.
                        transitionState = y0.nc(animationSpec)
                        composer4.k0(transitionState)
                    }
                    val transition = transitionState as y0.nc
                    // Applies a full-width fraction of 1.0f to u1.n_2.a.
                    val mod = w.y1_2.c(u1.n_2.a, 1.0f)
                    // The third item is o1.l_2.d under a fixed key, built around y0.jc(0,
                    // function3, transition). The list order fixes the order t2.x_2.g receives the
                    // three children.
                    val items: List<*> = q6.n_2.Y(arrayOf<Any>(
                            composableContent,
                            function2,
                            o1.l_2.d(-1333331860, y0.jc(0, function3, transition), composer4)
                    ))
                    var measureState = composer4.O()
                    if (measureState === e1.n_2.a) {
                        // measureState is made from the same stored transition and is also kept
                        // after its first build.
                        measureState = y0.mc(transition)
                        composer4.k0(measureState)
                    }
                    val multiPolicy = measureState as t2.u0_2
                    val function = t2.x_2.g(items)
                    var policyState = composer4.O()
                    if (policyState === e1.n_2.a) {
                        // The policy wraps multiPolicy and is built once, like the values it
                        // depends on.
                        policyState = t2.v0_2(multiPolicy)
                        composer4.k0(policyState)
                    }
                    val policy = policyState as t2.p0_2
                    val hash = composer4.T.hashCode()
                    val locals = composer4.m()
                    val node = u1.a_2.c(composer4, mod)
                        val factory = v2.g_2.b
                        composer4.d0()
                        if (composer4.S) {
                            composer4.l(factory)
                        } else {
                            composer4.n0()
                        }
                        e1.t_2.v(v2.g_2.f, composer4, policy)
                        e1.t_2.v(v2.g_2.e, composer4, locals)
                        e1.t_2.v(v2.g_2.g, composer4, hash)
                        e1.t_2.r(v2.g_2.h, composer4)
                        e1.t_2.v(v2.g_2.d, composer4, node)
                        function.invoke(composer4, 0)
                    composer4.q(true)
                } else {
                    composer4.U()
                }
                return p6.a0_2.a
            }
            // Calls f5.b with thirdCapture first, then secondCapture, then g8.h_2.c and flag value
            // 0. Case 6 has the same shape, with d8 types and g8.h_2.d.
            5 -> {
                val f5 = this.firstCapture as a7.h_2
                val f3 = this.thirdCapture as c8.d_2
                val f4 = this.secondCapture as c8.g_2
                val composer5 = p1 as e1.n0_2
                val flags = p2 as Int
                if (composer5.R(flags and 1, (flags and 3) != 2)) {
                    f5.b(f3, f4, g8.h_2.c, composer5, 0)
                } else {
                    composer5.U()
                }
                return p6.a0_2.a
            }
            // Same as case 5, except the captures are d8.c_2 and d8.f_2 and the constant passed is
            // g8.h_2.d.
            6 -> {
                val f5b = this.firstCapture as a7.h_2
                val f3b = this.thirdCapture as d8.c_2
                val f4b = this.secondCapture as d8.f_2
                val composer6 = p1 as e1.n0_2
                val flags = p2 as Int
                if (composer6.R(flags and 1, (flags and 3) != 2)) {
                    f5b.b(f3b, f4b, g8.h_2.d, composer6, 0)
                } else {
                    composer6.U()
                }
                return p6.a0_2.a
            }
            // Draws one row per string in items. Each row has a y0.e9_2.a control, an 8f item, and
            // a label. A row is checked when its string equals selected.
            7 -> {
                val items = this.firstCapture as List<*>
                val onClick = this.thirdCapture as a7.c_2
                val selected = this.secondCapture as String
                val composer7 = p1 as e1.n0_2
                val flags = p2 as Int
                val skipping = (flags and 3) != 2
                val owner = composer7.a_3
                if (composer7.R(flags and 1, skipping)) {
                    val columnState = w.t_2.a(w.i_2.c, u1.b_2.m, composer7, 0)
                    val hash = composer7.T.hashCode()
                    val locals = composer7.m()
                    val node = u1.a_2.c(composer7, u1.n_2.a)
                        val factory = v2.g_2.b
                        composer7.d0()
                        if (composer7.S) {
                            composer7.l(factory)
                        } else {
                            composer7.n0()
                        }
                        e1.t_2.v(v2.g_2.f, composer7, columnState)
                        e1.t_2.v(v2.g_2.e, composer7, locals)
                        e1.t_2.v(v2.g_2.g, composer7, hash)
                        e1.t_2.r(v2.g_2.h, composer7)
                        e1.t_2.v(v2.g_2.d, composer7, node)
                        // a0 with a fixed key opens a group around the loop. q(false) closes it
                        // after the last row, and then q(true) closes the column.
                        composer7.a0(1789290329)
                        // The cast to Iterable<String> is unchecked, so a non-String element
                        // throws when it is bound to string. An empty list leaves the column with
                        // no rows.
                        for (string in items as Iterable<String>) {
                            val fullWidth = w.y1_2.c(u1.n_2.a, 1.0f)
                            val themeKey = y0.g6.a
                            // The row is clipped with the value reached at .c.c on the object read
                            // by k(themeKey).
                            val clipped = y1.g_2.c(fullWidth, (composer7.k(themeKey) as y0.e6_2).c.c)
                            // Uses or instead of ||, so g runs for both onClick and string on
                            // every pass. With short-circuiting, the second call would be skipped
                            // whenever the first reports a change.
                            val changedA = composer7.g(onClick) or composer7.g(string)
                            var lambdaA = composer7.O()
                            if (changedA || lambdaA === e1.n_2.a) {
                                // Tag 1 is used for the row's callback and tag 2 for the control's
                                // callback. Each gets its own slot, built from the same onClick
                                // and string.
                                lambdaA = ClickActionCallback(1, onClick, string)
                                composer7.k0(lambdaA)
                            }
                            // The click lambda is attached to the clipped modifier before B adds
                            // its 4f value.
                            val clickableRow = w.c_2.B(p.n_2.l(clipped, false, null, lambdaA as a7.Function0Any, 15), 0.0f, 4f, 1)
                            // Row measurement uses w.i_2.a and u1.b_2.k with flag value 48.
                            val rowState = w.t1_2.a(w.i_2.a, u1.b_2.k, composer7, 48)
                            val hash1 = composer7.T.hashCode()
                            val locals1 = composer7.m()
                            val rowNode = u1.a_2.c(composer7, clickableRow)
                                val factory1 = v2.g_2.b
                                composer7.d0()
                                if (composer7.S) {
                                    composer7.l(factory1)
                                } else {
                                    composer7.n0()
                                }
                                e1.t_2.v(v2.g_2.f, composer7, rowState)
                                e1.t_2.v(v2.g_2.e, composer7, locals1)
                                e1.t_2.v(v2.g_2.g, composer7, hash1)
                                e1.t_2.r(v2.g_2.h, composer7)
                                e1.t_2.v(v2.g_2.d, composer7, rowNode)
                                // Comparison is by value. If items holds "A" twice and selected is
                                // "A", both rows are checked.
                                val checked = string == selected
                                val changedB = composer7.g(onClick) or composer7.g(string)
                                var lambdaB = composer7.O()
                                if (changedB || lambdaB === e1.n_2.a) {
                                    lambdaB = ClickActionCallback(2, onClick, string)
                                    composer7.k0(lambdaB)
                                }
                                y0.e9_2.a(checked, lambdaB as a7.Function0Any, null, false, null, composer7, 0)
                                // An 8f item through w.y1_2.q separates the control from the
                                // label.
                                w.c_2.h(composer7, w.y1_2.q(u1.n_2.a, 8f))
                                // The label text comes from OptionViews.stringLabel, so the string
                                // itself is not shown directly.
                                val text = OptionViews.stringLabel(string, composer7)
                                val textStyle = (composer7.k(themeKey) as y0.e6_2).b.j
                                // The text style is read at .b.j from the same themeKey value used
                                // for clipping.
                                y0.bd.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer7, 0, 0, 131070)
                            // Closes the row block, so each loop pass leaves the nesting as it
                            // found it.
                            composer7.q(true)
                        }
                    composer7.q(false)
                    composer7.q(true)
                } else {
                    composer7.U()
                }
                return p6.a0_2.a
            }
            // Same layout as case 7, but for Choice values. The change check uses
            // e(choice.ordinal), selection uses identity, and labels come from
            // OptionViews.choiceLabel.
            8 -> {
                val items = this.firstCapture as List<*>
                val onClick = this.thirdCapture as a7.c_2
                val selected = this.secondCapture as Choice
                val composer8 = p1 as e1.n0_2
                val flags = p2 as Int
                val skipping = (flags and 3) != 2
                val skipBit = flags and 1
                val owner = composer8.a_3
                if (composer8.R(skipBit, skipping)) {
                    val columnState = w.t_2.a(w.i_2.c, u1.b_2.m, composer8, 0)
                    val hash = composer8.T.hashCode()
                    val locals = composer8.m()
                    val node = u1.a_2.c(composer8, u1.n_2.a)
                        val factory = v2.g_2.b
                        composer8.d0()
                        if (composer8.S) {
                            composer8.l(factory)
                        } else {
                            composer8.n0()
                        }
                        e1.t_2.v(v2.g_2.f, composer8, columnState)
                        e1.t_2.v(v2.g_2.e, composer8, locals)
                        e1.t_2.v(v2.g_2.g, composer8, hash)
                        e1.t_2.r(v2.g_2.h, composer8)
                        e1.t_2.v(v2.g_2.d, composer8, node)
                        composer8.a0(-953633149)
                        for (choice in items as Iterable<Choice>) {
                            val fullWidth = w.y1_2.c(u1.n_2.a, 1.0f)
                            val themeKey = y0.g6.a
                            val clipped = y1.g_2.c(fullWidth, (composer8.k(themeKey) as y0.e6_2).c.c)
                            // The Int ordinal goes through e, rather than the Choice object
                            // through g, and or again makes sure both checks run.
                            val changedA = composer8.g(onClick) or composer8.e(choice.ordinal)
                            var lambdaA = composer8.O()
                            if (changedA || lambdaA === e1.n_2.a) {
                                // ChoiceClickCallback tag 0 serves the row and tag 1 serves the
                                // control. Both are built from onClick and choice.
                                lambdaA = ChoiceClickCallback(onClick, choice, 0)
                                composer8.k0(lambdaA)
                            }
                            val clickableRow = w.c_2.B(p.n_2.l(clipped, false, null, lambdaA as a7.Function0Any, 15), 0.0f, 4f, 1)
                            val rowState = w.t1_2.a(w.i_2.a, u1.b_2.k, composer8, 48)
                            val hash1 = composer8.T.hashCode()
                            val locals1 = composer8.m()
                            val rowNode = u1.a_2.c(composer8, clickableRow)
                                val factory1 = v2.g_2.b
                                composer8.d0()
                                if (composer8.S) {
                                    composer8.l(factory1)
                                } else {
                                    composer8.n0()
                                }
                                e1.t_2.v(v2.g_2.f, composer8, rowState)
                                e1.t_2.v(v2.g_2.e, composer8, locals1)
                                e1.t_2.v(v2.g_2.g, composer8, hash1)
                                e1.t_2.r(v2.g_2.h, composer8)
                                e1.t_2.v(v2.g_2.d, composer8, rowNode)
                                // === compares identity, so a row is checked only when its element
                                // is the same instance as selected.
                                val checked = choice === selected
                                val changedB = composer8.g(onClick) or composer8.e(choice.ordinal)
                                var lambdaB = composer8.O()
                                if (changedB || lambdaB === e1.n_2.a) {
                                    lambdaB = ChoiceClickCallback(onClick, choice, 1)
                                    composer8.k0(lambdaB)
                                }
                                y0.e9_2.a(checked, lambdaB as a7.Function0Any, null, false, null, composer8, 0)
                                w.c_2.h(composer8, w.y1_2.q(u1.n_2.a, 8f))
                                val text = OptionViews.choiceLabel(choice, composer8)
                                val textStyle = (composer8.k(themeKey) as y0.e6_2).b.j
                                y0.bd.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer8, 0, 0, 131070)
                            composer8.q(true)
                        }
                    // q(false) closes the a0 group and q(true) closes the column, in that order,
                    // mirroring case 7.
                    composer8.q(false)
                    composer8.q(true)
                } else {
                    composer8.U()
                }
                return p6.a0_2.a
            }
            // Ignores p2 and passes e1.t_2.x(1) as the flag value, so valueDialog always gets the
            // same value whatever the caller passed.
            9 -> {
                val setting = this.firstCapture as ValueSetting
                val onDismiss = this.thirdCapture as a7.Function0Any
                val onChange = this.secondCapture as a7.c_2
                val composer9 = p1 as e1.n0_2
                // Arguments go in the order setting, onDismiss, onChange. Because of the
                // crossover, onDismiss comes from thirdCapture.
                OptionViews.valueDialog(setting, onDismiss, onChange, composer9, e1.t_2.x(1))
                return p6.a0_2.a
            }
            // Mirrors case 9 for an OptionSetting, calling OptionViews.optionDialog with the same
            // fixed flag value.
            10 -> {
                val setting = this.firstCapture as OptionSetting
                val onDismiss = this.thirdCapture as a7.Function0Any
                val onChange = this.secondCapture as a7.c_2
                val composer10 = p1 as e1.n0_2
                OptionViews.optionDialog(setting, onDismiss, onChange, composer10, e1.t_2.x(1))
                return p6.a0_2.a
            }
            // Calls y0.o1_2.i with a stored click lambda, two values read at .a.y and .a.z through
            // y0.o0_2.c, and ScreenSingletons.buttonContent.
            11 -> {
                val onSelect = this.firstCapture as a7.c_2
                val entry = this.thirdCapture as Entry
                val state = this.secondCapture as e1.MutableStateAny
                val composer11 = p1 as e1.n0_2
                val flags = p2 as Int
                val skipping = (flags and 3) != 2
                if (composer11.R(flags and 1, skipping)) {
                    // onSelect is checked with g and entry with i. state is not checked, so a new
                    // state object on its own does not rebuild the lambda.
                    val changed = composer11.g(onSelect) or composer11.i(entry)
                    var lambda = composer11.O()
                    if (changed || lambda === e1.n_2.a) {
                        // The lambda y0.f0_2 is built from onSelect, entry and state with the
                        // value 7.
                        lambda = y0.f0_2(onSelect, entry, state, 7)
                        composer11.k0(lambda)
                    }
                    val onClickAction = lambda as a7.Function0Any
                    val contentPadding = y0.o0_2.a
                    val themeKey = y0.g6.a
                    y0.o1_2.i(onClickAction, null, false, null, y0.o0_2.c((composer11.k(themeKey) as y0.e6_2).a.y, (composer11.k(themeKey) as y0.e6_2).a.z, composer11), null, null, ScreenSingletons.buttonContent, composer11, 805306368, 494)
                } else {
                    composer11.U()
                }
                return p6.a0_2.a
            }
            // A column with 16f spacing fills the width, bounded by 260f and 420f, and scrolls by
            // a value made by p.n_2.s. It holds a text field and a size picker.
            12 -> {
                val textState = this.firstCapture as e1.MutableStateAny
                val sizeState = this.thirdCapture as e1.MutableStateAny
                val spacingState = this.secondCapture as e1.MutableStateAny
                val composer12 = p1 as e1.n0_2
                val flags = p2 as Int
                if (composer12.R(flags and 1, (flags and 3) != 2)) {
                    val mod = p.n_2.w(w.y1_2.e(w.y1_2.c(u1.n_2.a, 1.0f), 260f, 420f), p.n_2.s(composer12), false, 14)
                    // Spacing of 16f is given through w.i_2.g, with flag value 6.
                    val columnState = w.t_2.a(w.i_2.g(16f), u1.b_2.m, composer12, 6)
                    val hash = composer12.T.hashCode()
                    val locals = composer12.m()
                    val node = u1.a_2.c(composer12, mod)
                        val factory = v2.g_2.b
                        composer12.d0()
                        if (composer12.S) {
                            composer12.l(factory)
                        } else {
                            composer12.n0()
                        }
                        e1.t_2.v(v2.g_2.f, composer12, columnState)
                        e1.t_2.v(v2.g_2.e, composer12, locals)
                        e1.t_2.v(v2.g_2.g, composer12, hash)
                        e1.t_2.r(v2.g_2.h, composer12)
                        e1.t_2.v(v2.g_2.d, composer12, node)

                        // The cast to String throws if textState holds any other type.
                        val value = textState.value as String
                        val fullWidth = w.y1_2.c(u1.n_2.a, 1.0f)
                        val textChanged = composer12.g(textState)
                        var lambda = composer12.O()
                        if (textChanged || lambda === e1.n_2.a) {
                            // StateSetter(textState, 18) is rebuilt only when g reports that
                            // textState changed.
                            lambda = StateSetter(textState, 18)
                            composer12.k0(lambda)
                        }

                        // The text field shows ScreenSingletons.textFieldLabel, takes the stored
                        // setter as its change callback, and fills the width.
                        y0.j8_2.a(value, lambda as a7.c_2, fullWidth, false, false, null, ScreenSingletons.textFieldLabel, null, null, null, false, null, null, null, true, 0, 0, null, null, composer12, 1573248, 12582912, 8257464)

                        // Reads size and spacing as Number, so an Int, Long or Float state all
                        // work. toInt truncates toward zero, so 12.7f becomes 12.
                        val size = (sizeState.value as Number).toInt()
                        val spacing = (spacingState.value as Number).toInt()
                        var lambda2 = composer12.O()
                        // There is no change check, so SettingsRowLambda(6, sizeState,
                        // spacingState) is built once and keeps the first two state objects it
                        // saw.
                        if (lambda2 === e1.n_2.a) {
                            lambda2 = SettingsRowLambda(6, sizeState, spacingState)
                            composer12.k0(lambda2)
                        }
                        // The picker gets the truncated size and spacing, the stored lambda, and
                        // flag value 24960.
                        CanvasSizeOptions.sizePicker(size, spacing, lambda2 as a7.e_2, null, composer12, 24960)
                    composer12.q(true)
                } else {
                    composer12.U()
                }
                return p6.a0_2.a
            }
            else -> {
                // Reached for any caseIndex outside 0 to 12. Like cases 9 and 10, it ignores p2.
                val onDismiss = this.firstCapture as a7.Function0Any
                val onChange = this.thirdCapture as a7.c_2
                val onConfirm = this.secondCapture as a7.Function0Any
                val composer = p1 as e1.n0_2
                // Passes onDismiss, onChange and onConfirm in that order with the fixed flag value
                // e1.t_2.x(1).
                ScreenSingletons.actionDialog(onDismiss, onChange, onConfirm, composer, e1.t_2.x(1))
                return p6.a0_2.a
            }
        }
    }
}
