/*
 * Turns an integer kind fixed at construction into one of twenty behaviours behind a single
 * two-argument function: kinds 0 to 18 each have a branch, and every other kind falls to the final
 * branch. Most branches read arg1 as a composer and arg2 as an Int of change flags, then emit UI
 * for progress, upgrade tasks, dialogs, rows and confirmation text. Kind 0 returns sheet anchors
 * with a target, kind 12 returns column widths with offsets, kind 11 updates a drag position, and
 * kind 14 records a device selection. Every branch casts payload to the type it expects, so a kind
 * paired with a payload of another type fails with a ClassCastException. The UI branches share one
 * guard on the flags and one order of node-setup calls.
 */
package app.ble.connection

import ble.BleRuntime
import ble.DeviceType
import app.update.SelectPhase
import community.CommunityPost
import community.ProgressInfo
import community.PublishProgress
import io.github.bszapp.dzjq42.R
import qbsg.top.ble.BleManagerFacade
import storage.StoredItem
import upgrade.UpgradeTask
import kotlin.math.max

/**
 * Holds one of several composable blocks and layout callbacks; [kind] selects which one
 * [invoke] runs, [payload] is the value the block was created with.
 */
class ComposeBlockHolder(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is dropped. Note that the argument order differs from the primary
     * constructor: payload comes first and kind comes last.
     */
    constructor(payload: Any?, flags: Int, kind: Int) : this(kind, payload)

    /**
     * Always produces a kind 12 holder whose payload is the arrangement. The cells argument is not
     * stored, so branch 12 takes its column count only from its own constant 3.
     */
    constructor(cells: z.a_2, arrangement: w.f_2) : this(12, arrangement)

    /**
     * Serves kind 18. The payload must be a PublishProgress, arg1 a composer and arg2 the Int
     * change flags. The method always returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    private fun publishProgressContent(arg1: Any?, arg2: Any?): Any? {
        val progress = payload as PublishProgress
        val composer = arg1 as e1.n0_2
        val changed = arg2 as Int
        // The body runs only when composer.R returns true. When R returns false, composer.U() runs
        // instead. Two worked values: changed = 2 gives shouldRun false and force 0, and changed =
        // 3 gives shouldRun true and force 1.
        val shouldRun = (changed and 3) != 2
        val force = changed and 1
        if (composer.R(force, shouldRun)) {
            // The outer column spaces its children 14f apart and aligns them to the start. It
            // holds the title and one of the two stage blocks.
            val spacing = w.i_2.g(14f)
            val horizontalStart = u1.b_2.m
            val columnPolicy = w.t_2.a(spacing, horizontalStart, composer, 6)
            val keyHash = composer.T.hashCode()
            val locals = composer.m()
            val baseModifier = u1.n_2.a
            val materialized = u1.a_2.c(composer, baseModifier)
            val constructor = v2.g_2.b
            // Every node in this file opens with the same sequence: composer.d0(), then
            // composer.l(constructor) when composer.S is true or composer.n0() when it is false,
            // then the setter calls. The same node is later closed by a composer.q(true).
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            // The outer node applies its five setters in a fixed order: policy, locals, hash, the
            // r call, then modifier. Inner nodes reuse the same setters but fold the hash and r
            // steps into one p.p1_2.v call.
            val setPolicy = v2.g_2.f
            e1.t_2.v(setPolicy, composer, columnPolicy)
            val setLocals = v2.g_2.e
            e1.t_2.v(setLocals, composer, locals)
            val setHash = v2.g_2.g
            e1.t_2.v(setHash, composer, keyHash)
            val setKeyHash = v2.g_2.h
            e1.t_2.r(setKeyHash, composer)
            val setModifier = v2.g_2.d
            e1.t_2.v(setModifier, composer, materialized)
            val title = progress.title
            val titleStyle = o1_2.J(composer).k
            bd.b(title, null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110526)
            // Stage ordinal 0 leads to the upload block and ordinal 1 to the submit block. Any
            // other ordinal throws the value built by p.p1_2.e, so a new stage needs its own
            // branch here.
            val ordinal = progress.stage.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw p.p1_2.e(1230800127, composer, false)
                }
                // Submitting the publish request: spinner with a label.
                composer.a0(-498494542)
                val rowPolicy = w.t1_2.a(w.i_2.g(12f), u1.b_2.k, composer, 54)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.m()
                val rowMaterialized = u1.a_2.c(composer, baseModifier)
                composer.d0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.n0()
                }
                e1.t_2.v(setPolicy, composer, rowPolicy)
                e1.t_2.v(setLocals, composer, rowLocals)
                p.p1_2.v(rowKeyHash, composer, setHash, composer, setKeyHash)
                e1.t_2.v(setModifier, composer, rowMaterialized)
                // The indicator is sized to 22f and sits in a row, 12f before the fixed label
                // string, with both centred vertically.
                a9_2.a(w.y1_2.m(baseModifier, 22f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                val labelStyle = o1_2.J(composer).k
                bd.b("\u63d0\u4ea4\u53d1\u5e03\u7533\u8bf7\u2026", null, o1_2.H(composer).s, 0L, null, null, null, 0L, null,
                        0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066)
                // The q(true) closes the row node opened at 75, and the q(false) closes the group
                // opened at 70. Keep this pairing if a node is added or removed.
                composer.q(true)
                composer.q(false)
            } else {
                // Uploading the file: label, percentage and a progress bar.
                composer.a0(-499837958)
                val innerPolicy = w.t_2.a(w.i_2.g(6f), horizontalStart, composer, 6)
                val innerKeyHash = composer.T.hashCode()
                val innerLocals = composer.m()
                val innerMaterialized = u1.a_2.c(composer, baseModifier)
                composer.d0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.n0()
                }
                e1.t_2.v(setPolicy, composer, innerPolicy)
                e1.t_2.v(setLocals, composer, innerLocals)
                p.p1_2.v(innerKeyHash, composer, setHash, composer, setKeyHash)
                e1.t_2.v(setModifier, composer, innerMaterialized)
                val fullWidth = w.y1_2.c(baseModifier, 1.0f)
                // The label and the percentage share a full-width row that uses the w.i_2.g
                // arrangement. The progress bar goes below that row, inside the 6f column.
                val rowPolicy = w.t1_2.a(w.i_2.g, u1.b_2.j, composer, 6)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.m()
                val rowMaterialized = u1.a_2.c(composer, fullWidth)
                composer.d0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.n0()
                }
                e1.t_2.v(setPolicy, composer, rowPolicy)
                e1.t_2.v(setLocals, composer, rowLocals)
                p.p1_2.v(rowKeyHash, composer, setHash, composer, setKeyHash)
                e1.t_2.v(setModifier, composer, rowMaterialized)
                val labelStyle = o1_2.J(composer).n
                bd.b("\u4e0a\u4f20\u6587\u4ef6\u4e2d\u2026", null, o1_2.H(composer).a, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, labelStyle, composer, 6, 0, 131066)
                val fraction = progress.fraction
                // A null fraction counts as 0, so the text becomes "0%". For 0.456 the value is
                // 45.6, which toInt truncates to 45. For 1.2 the value is 120, which is then
                // passed through a.a_2.o with the bounds 0 and 100.
                val percentText = "${a.a_2.o(((fraction ?: 0.0f) * 100).toInt(), 0, 100)}%"
                val percentStyle = o1_2.J(composer).n
                bd.b(percentText, null, o1_2.H(composer).a, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, percentStyle, composer, 0, 0, 131066)
                composer.q(true)
                // The bar's lambda is kept in the composer slot and reused. It is rebuilt only
                // when composer.g(progress) reports a change or when the slot still holds the
                // e1.n_2.a marker. The new lambda wraps the progress with tag 27.
                val progressChanged = composer.g(progress)
                var progressLambda = composer.O()
                if (progressChanged || progressLambda === e1.n_2.a) {
                    progressLambda = okio.internal.a_2(27, progress)
                    composer.k0(progressLambda)
                }
                // The bar receives its value through the lambda rather than the fraction read
                // above, and it fills the full width.
                a9_2.c(progressLambda as Function0<Float>, w.y1_2.c(baseModifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48)
                // The first q(true) closes the row from 113, the second closes the column from 98,
                // and the q(false) closes the group from 93.
                composer.q(true)
                composer.q(false)
            }
            // Closes the outer column opened at 45, after whichever stage block ran.
            composer.q(true)
        } else {
            composer.U()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // These values are read once before the dispatch and shared by several branches. The UI
        // branches compare the slot contents against emptyValue.
        val startAlignment = u1.b_2.m
        val rowScope = w.w1_2.a
        val emptyValue = e1.n_2.a
        val centerVertically = u1.b_2.k
        val baseModifier = u1.n_2.a
        when (kind) {
            // In kind 0, arg1 is a layout size and arg2 wraps constraints. The branch returns a
            // Pair of the anchors and the chosen target value.
            0 -> {
                // Builds the sheet anchors and picks the target value for the current state.
                val sheetState = payload as ka
                val layoutSize = arg1 as s3.l_2
                val fullHeight = s3.a_2.h((arg2 as s3.a_2).a).toFloat()
                val config = i2.d0_2(1)
                var target = la.Hidden
                // Hidden is always added, at fullHeight. This is what allows every fallback below
                // to end at Hidden.
                config.a(target, fullHeight)
                // The low 32 bits of layoutSize.a are read as the content height.
                // PartiallyExpanded is added only when that height exceeds half of fullHeight and
                // sheetState.a is false. Example: with fullHeight 1000 and content 700, since 700
                // > 500, PartiallyExpanded is placed at 500.
                if ((layoutSize.a and 0xffffffffL).toInt() > fullHeight / 2 && !sheetState.a) {
                    config.a(la.PartiallyExpanded, fullHeight / 2.0f)
                }
                val contentHeight = (layoutSize.a and 0xffffffffL).toInt()
                // A content height of zero adds no Expanded anchor. Otherwise Expanded sits at
                // fullHeight minus the content, floored at 0. Example: 1000 − 700 gives 300, while
                // content of 1200 gives max(0, −200) = 0.
                if (contentHeight != 0) {
                    config.a(la.Expanded, max(0.0f, fullHeight - contentHeight))
                }
                val keys = config.a
                val positions = config.b
                val size = keys.size
                // The positions array is cut to the first size entries so that its length matches
                // the key count.
                val anchors = s.f0_2(keys, positions.copyOfRange(0, size))
                // The target is chosen from the ordinal of the current value. Ordinal 0 keeps
                // Hidden. Ordinal 1 takes Expanded if anchored, or else Hidden. Ordinal 2 tries
                // PartiallyExpanded, then Expanded, then Hidden. Any other ordinal throws
                // NoWhenBranchMatchedException.
                val ordinal = ((sheetState.d.e as e1.c0_2).value as la).ordinal
                if (ordinal != 0) {
                    var candidate: la
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        candidate = la.PartiallyExpanded
                        if (!anchors.c(candidate)) {
                            candidate = la.Expanded
                            if (anchors.c(candidate)) {
                                target = candidate
                            }
                        } else {
                            target = candidate
                        }
                    } else {
                        candidate = la.Expanded
                        if (anchors.c(candidate)) {
                            target = candidate
                        }
                    }
                }
                return Pair(anchors, target)
            }

            1 -> {
                // Kind 1 ignores both arguments and returns the payload cast to n.v0_2.
                return payload as n.v0_2
            }

            2 -> {
                // Kind 2 sizes the modifier from dialog.d and runs dialog.f with flags 0 inside a
                // box that uses the u1.b_2.a alignment.
                val dialog = payload as i7.g_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The string resource is read on each run. The semantics lambda built from it
                    // by d9.b_2 is rebuilt only when the title changes or the slot is empty.
                    val title = z0.g0_2.n(R.string.m3c_dialog, composer)
                    val sized = w.y1_2.p(dialog.d as u1.q_2, i_2.a, 0.0f, i_2.b, 10)
                    val titleChanged = composer.g(title)
                    var semantics = composer.O()
                    if (titleChanged || semantics === emptyValue) {
                        semantics = d9.b_2(title, 11)
                        composer.k0(semantics)
                    }
                    val modifier = sized.c(d3.q_2.a(baseModifier, false, semantics as Function1<Any?, Unit>))
                    val boxPolicy = w.o_2.d(u1.b_2.a, true)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, modifier)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, boxPolicy)
                    e1.t_2.v(v2.g_2.e, composer, locals)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    (dialog.f as o1.f_2).invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            3 -> {
                // Kind 3 builds a full-width row with bar.e applied through w.c_2.J, a height
                // bound from p7_2.a and a semantics lambda. Children are spaced by p7_2.b and
                // centred vertically.
                val bar = payload as q7_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val modifier = d3.q_2.a(w.y1_2.b(w.c_2.J(w.y1_2.c(baseModifier, 1.0f), bar.e), 0.0f, p7_2.a, 1), false,
                            a9.b_2(29))
                    val arrangement = w.i_2.g(p7_2.b)
                    val content = bar.f
                    val rowPolicy = w.t1_2.a(arrangement, centerVertically, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, modifier)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                    e1.t_2.v(v2.g_2.e, composer, locals)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // The row content bar.f is called with the shared rowScope and the flag value
                    // 6.
                    content.invoke(rowScope, composer, 6)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            4 -> {
                // Kind 4 lays out a column, centred horizontally and spaced by t7_2.a, holding an
                // optional title and a body.
                val sheet = payload as u7_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val sized = w.y1_2.r(w.c_2.J(w.y1_2.b, sheet.e), d1.w0.a, 0.0f, 2)
                    val spacing = t7_2.a
                    val padded = d3.q_2.a(w.c_2.B(sized, 0.0f, spacing, 1), false, a9.b_2(29))
                    // This semantics lambda has no key. It is created once, when the slot holds
                    // the empty marker, and reused after that.
                    var semantics = composer.O()
                    if (semantics === emptyValue) {
                        semantics = w2_2(1)
                        composer.k0(semantics)
                    }
                    val modifier = d3.q_2.a(padded, false, semantics as Function1<Any?, Unit>)
                    val horizontalCenter = u1.b_2.n
                    val columnPolicy = w.t_2.a(w.i_2.g(spacing), horizontalCenter, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, modifier)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, columnPolicy)
                    e1.t_2.v(v2.g_2.e, composer, locals)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    val title = sheet.d
                    val columnScope = w.v_2.a
                    // A non-null title is followed by a spacer of height t7_2.b. Both paths open
                    // and close a group, but each uses a different key.
                    if (title != null) {
                        composer.a0(-548298554)
                        title.invoke(columnScope, composer, 6)
                        w.c_2.h(composer, w.y1_2.d(baseModifier, t7_2.b))
                        composer.q(false)
                    } else {
                        composer.a0(-548182273)
                        composer.q(false)
                    }
                    // The body sheet.f is always invoked last, inside the same column.
                    sheet.f.invoke(columnScope, composer, 6)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            5 -> {
                // Kinds 5 and 6 build the same row with the w.i_2.b arrangement and vertical
                // centring. They differ only in payload type and in the field that holds the
                // content: f here, h in kind 6.
                val value = payload as oa
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val arrangement = w.i_2.b
                    val content = value.f
                    val rowPolicy = w.t1_2.a(arrangement, centerVertically, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, baseModifier)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                    e1.t_2.v(v2.g_2.e, composer, locals)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    content.invoke(rowScope, composer, 6)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            6 -> {
                val value = payload as zd
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val arrangement = w.i_2.b
                    val content = value.h
                    val rowPolicy = w.t1_2.a(arrangement, centerVertically, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, baseModifier)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                    e1.t_2.v(v2.g_2.e, composer, locals)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    content.invoke(rowScope, composer, 6)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            7 -> {
                // Kind 7 skips the flag guard and ignores arg2, passing e1.t_2.x(1) and the
                // composer to block.a.
                val block = payload as y6_2
                val composer = arg1 as e1.n0_2
                block.a(e1.t_2.x(1), composer)
                return Unit
            }

            8 -> {
                // Kind 8 builds one composable through w.o_2.a. Its modifier is a chain tagged
                // "indicatorRipple" that is bound to the interaction source, with a ripple
                // coloured from the d1.t0.d token.
                val interactionSource = payload as z0.e1_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val colorToken = d1.t0.d
                    // The same token is resolved through ea.b twice: once for the ripple and once
                    // in the modifier chain.
                    val rippleColor = ea.b(colorToken, composer)
                    w.o_2.a(p.z0_2.a(y1.g_2.c(t2.x_2.m(baseModifier, "indicatorRipple"), ea.b(colorToken, composer)), interactionSource,
                            h9_2.a(false, 0.0f, 0L, rippleColor, false, 247)), composer, 0)
                } else {
                    composer.U()
                }
                return Unit
            }

            9 -> {
                // Kind 9 works like kind 7 but passes e1.t_2.x(7), and it also ignores arg2.
                val block = payload as androidx.compose.material3.SegmentedButtonDefaults
                val composer = arg1 as e1.n0_2
                block.a(e1.t_2.x(7), composer)
                return Unit
            }

            10 -> {
                // Kind 10 draws label.a.a as text with the default arguments, which the 262142
                // mask passes on.
                val label = payload as gb
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    bd.b(label.a.a, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142)
                } else {
                    composer.U()
                }
                return Unit
            }

            11 -> {
                // Kind 11 ignores arg2. It writes a2.b_2 of the change's position c into
                // dragState.e.value and returns Unit.
                val dragState = payload as y8.q_2
                val change = arg1 as p2.w_2
                val position = change.c
                dragState.e.value = a2.b_2(position)
                return Unit
            }

            12 -> {
                // Splits the available width into three columns, spreading the remainder over the first ones.
                val arrangement = payload as w.f_2
                val density = arg1 as s3.c_2
                val constraints = arg2 as s3.a_2
                // An unbounded maximum width shows up as Int.MAX_VALUE, and in that case the
                // message is passed to v.b_2.a.
                if (s3.a_2.i(constraints.a) == Int.MAX_VALUE) {
                    v.b_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = s3.a_2.i(constraints.a)
                // Spacing is subtracted twice because three columns have two gaps between them.
                val available = maxWidth - density.s0(arrangement.a()) * 2
                val cellWidth = available / 3
                val remainder = available % 3
                val sizes = ArrayList<Int>(3)
                for (index in 0 until 3) {
                    sizes.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val count = sizes.size
                val widths = IntArray(count)
                val total = sizes.size
                // Copies the list into an IntArray in the same order. The read and write indices
                // always move together.
                var readIndex = 0
                var writeIndex = 0
                while (readIndex < total) {
                    val item = sizes[readIndex]
                    readIndex++
                    widths[writeIndex] = item
                    writeIndex++
                }
                // The offsets start at zero and are filled by arrangement.b for left-to-right
                // layout, using the widths computed above.
                val offsets = IntArray(count)
                arrangement.b(density, maxWidth, widths, s3.m_2.Ltr, offsets)
                return b0.w_2(widths, offsets)
            }

            13 -> {
                // Kind 13 shows an upgrade task: a padded column with a heading, a row with name
                // and detail beside a state badge, and an optional message.
                val task = payload as UpgradeTask
                val message = task.message
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                if (composer.R(changed and 1, shouldRun)) {
                    // The column has 16f padding on every side and spaces its children 6f apart,
                    // aligned to the start.
                    val padded = w.c_2.z(baseModifier, 16f)
                    val columnPolicy = w.t_2.a(w.i_2.g(6f), startAlignment, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, padded)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = v2.g_2.f
                    e1.t_2.v(setPolicy, composer, columnPolicy)
                    val setLocals = v2.g_2.e
                    e1.t_2.v(setLocals, composer, locals)
                    val setHash = v2.g_2.g
                    e1.t_2.v(setHash, composer, keyHash)
                    val setKeyHash = v2.g_2.h
                    e1.t_2.r(setKeyHash, composer)
                    val setModifier = v2.g_2.d
                    e1.t_2.v(setModifier, composer, materialized)
                    // The heading is a fixed string resolved through h8.a_2.a with no format
                    // arguments.
                    val heading = h8.a_2.a("\u76ee\u6807\u8bbe\u5907", arrayOf<Any>(), composer)
                    val headingStyle = o1_2.J(composer).n
                    bd.b(heading, null, o1_2.H(composer).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0,
                            131066)
                    val arrangement = w.i_2.g
                    val fullWidth = w.y1_2.c(baseModifier, 1.0f)
                    val rowPolicy = w.t1_2.a(arrangement, centerVertically, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowMaterialized = u1.a_2.c(composer, fullWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setPolicy, composer, rowPolicy)
                    e1.t_2.v(setLocals, composer, rowLocals)
                    p.p1_2.v(rowKeyHash, composer, setHash, composer, setKeyHash)
                    e1.t_2.v(setModifier, composer, rowMaterialized)
                    // The text column uses the w.i_2.c arrangement and holds the name, in the h
                    // style with the k3.y_2.i weight, above the detail in the s color.
                    val textPolicy = w.t_2.a(w.i_2.c, startAlignment, composer, 0)
                    val textKeyHash = composer.T.hashCode()
                    val textLocals = composer.m()
                    val textMaterialized = u1.a_2.c(composer, baseModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setPolicy, composer, textPolicy)
                    e1.t_2.v(setLocals, composer, textLocals)
                    p.p1_2.v(textKeyHash, composer, setHash, composer, setKeyHash)
                    e1.t_2.v(setModifier, composer, textMaterialized)
                    val name = task.name
                    val state = task.state
                    val nameStyle = o1_2.J(composer).h
                    bd.b(name, null, 0L, 0L, null, k3.y_2.i, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 1572864, 0,
                            131006)
                    val detail = task.detail
                    val detailStyle = o1_2.J(composer).l
                    bd.b(detail, null, o1_2.H(composer).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0,
                            131066)
                    composer.q(true)
                    // Badge colors and label follow the upgrade state: upgrading, succeeded, failed.
                    val stateOrdinal = state.ordinal
                    val badgeColor: Long
                    // Each of the three choices reads the state ordinal again. Ordinals 0 to 2 are
                    // mapped, and any other throws. Every mapped case opens a0 with its own key
                    // and closes it with q(false).
                    if (stateOrdinal != 0) {
                        if (stateOrdinal != 1) {
                            if (stateOrdinal != 2) {
                                throw p.p1_2.e(-96331593, composer, false)
                            }
                            composer.a0(-96322536)
                            badgeColor = o1_2.H(composer).y
                            composer.q(false)
                        } else {
                            composer.a0(-96325605)
                            badgeColor = o1_2.H(composer).l
                            composer.q(false)
                        }
                    } else {
                        composer.a0(-96328678)
                        badgeColor = o1_2.H(composer).c
                        composer.q(false)
                    }
                    val contentOrdinal = state.ordinal
                    val badgeContentColor: Long
                    if (contentOrdinal != 0) {
                        if (contentOrdinal != 1) {
                            if (contentOrdinal != 2) {
                                throw p.p1_2.e(-96319619, composer, false)
                            }
                            composer.a0(-96310438)
                            badgeContentColor = o1_2.H(composer).z
                            composer.q(false)
                        } else {
                            composer.a0(-96313571)
                            badgeContentColor = o1_2.H(composer).m
                            composer.q(false)
                        }
                    } else {
                        composer.a0(-96316708)
                        badgeContentColor = o1_2.H(composer).d
                        composer.q(false)
                    }
                    val labelOrdinal = state.ordinal
                    val badgeLabel: String
                    if (labelOrdinal != 0) {
                        if (labelOrdinal != 1) {
                            if (labelOrdinal != 2) {
                                throw p.p1_2.e(-96307553, composer, false)
                            }
                            composer.a0(-96301162)
                            badgeLabel = h8.a_2.a("\u5931\u8d25", arrayOf<Any>(), composer)
                            composer.q(false)
                        } else {
                            composer.a0(-96303242)
                            badgeLabel = h8.a_2.a("\u6210\u529f", arrayOf<Any>(), composer)
                            composer.q(false)
                        }
                    } else {
                        composer.a0(-96305385)
                        badgeLabel = h8.a_2.a("\u5347\u7ea7\u4e2d", arrayOf<Any>(), composer)
                        composer.q(false)
                    }
                    // The badge uses f0.h_2.a(50) as its shape and has a 12f start padding. Its
                    // content lambda, keyed 1503329839, is built from the label and the content
                    // color.
                    val badgeShape = f0.h_2.a(50)
                    vb.a(w.c_2.D(baseModifier, 12f, 0.0f, 0.0f, 0.0f, 14), badgeShape, badgeColor, 0L, 0.0f, 0.0f, null,
                            o1.l_2.d(1503329839, a9.m_2(badgeLabel, badgeContentColor, 3, 0.toByte()), composer), composer, 12582918, 120)
                    // Closes the row opened at 509, after the badge.
                    composer.q(true)
                    // The message and its 2f spacer are drawn only when i7.i_2.x0(message) returns
                    // false. Each branch opens and closes its own keyed group.
                    if (!i7.i_2.x0(message)) {
                        composer.a0(-951131578)
                        w.c_2.h(composer, w.y1_2.d(baseModifier, 2f))
                        val messageStyle = o1_2.J(composer).l
                        bd.b(message, null, o1_2.H(composer).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer,
                                0, 0, 131066)
                        composer.q(false)
                    } else {
                        composer.a0(-950810604)
                        composer.q(false)
                    }
                    // Closes the column opened at 483.
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            14 -> {
                // Records the chosen device type and moves the device to the operating phase.
                val owner = payload as b9.w_2?
                val mac = arg1 as String
                val type = arg2 as DeviceType
                // A null owner makes this branch do nothing. Otherwise the owner is not used
                // beyond the null check. Kind 14 reads arg1 as a MAC string and arg2 as a
                // DeviceType.
                if (owner != null) {
                    // The MAC is added to selectedMacs even when the manager is null. The manager
                    // is read again before each call, first to update the type and then to set the
                    // OPERATING phase, and a null manager skips that call.
                    val controller = BleRuntime.instance.controller
                    controller.selectedMacs.add(mac)
                    val manager: BleManagerFacade? = controller.manager
                    manager?.updateDeviceType(mac, type)
                    val phaseManager: BleManagerFacade? = controller.manager
                    phaseManager?.updateSelectPhase(mac, SelectPhase.OPERATING)
                }
                return Unit
            }

            15 -> {
                // Kind 15 passes the window insets read through q8.y_2.a, a color pair built from
                // scheme field F, and the content to t_2.a.
                val content = payload as y3_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val insets = composer.k(q8.y_2.a) as w.i2_2
                    val schemeLocal = g6.a
                    t_2.a(null, null, null, 0.0f, 0.0f, insets,
                            vd.b((composer.k(schemeLocal) as e6_2).a.F, (composer.k(schemeLocal) as e6_2).a.F, composer, 60), content, composer, 6)
                } else {
                    composer.U()
                }
                return Unit
            }

            16 -> {
                // Kind 16 places post.title between two fixed strings joined by p.p1_2.k, and
                // draws it in the scheme's s color.
                val post = payload as CommunityPost
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    bd.b(p.p1_2.k("\u786e\u5b9a\u4ece\u793e\u533a\u64a4\u4e0b\u201c", post.title, "\u201d\uff1f"), null,
                            (composer.k(g6.a) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262138)
                } else {
                    composer.U()
                }
                return Unit
            }

            17 -> {
                // Kind 17 follows the same pattern as kind 16, with item.name between its own two
                // fixed strings.
                val item = payload as StoredItem
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    bd.b(p.p1_2.k("\u786e\u5b9a\u5220\u9664\u201c", item.name,
                            "\u201d\uff1f\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002"), null,
                            (composer.k(g6.a) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262138)
                } else {
                    composer.U()
                }
                return Unit
            }

            // Kind 18 delegates to publishProgressContent with the same arguments.
            18 -> return publishProgressContent(arg1, arg2)

            else -> {
                // Every kind outside 0 to 18 lands here and expects a ProgressInfo payload. It
                // draws a title and a progress bar in a column spaced 12f apart.
                val info = payload as ProgressInfo
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val force = changed and 1
                if (composer.R(force, shouldRun)) {
                    val columnPolicy = w.t_2.a(w.i_2.g(12f), startAlignment, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.m()
                    val materialized = u1.a_2.c(composer, baseModifier)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = v2.g_2.f
                    e1.t_2.v(setPolicy, composer, columnPolicy)
                    val setLocals = v2.g_2.e
                    e1.t_2.v(setLocals, composer, locals)
                    val setHash = v2.g_2.g
                    e1.t_2.v(setHash, composer, keyHash)
                    val setKeyHash = v2.g_2.h
                    e1.t_2.r(setKeyHash, composer)
                    val setModifier = v2.g_2.d
                    e1.t_2.v(setModifier, composer, materialized)
                    val title = info.title
                    val fraction = info.fraction
                    bd.b(title, null, 0L, 0L, null, k3.y_2.h, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1572864,
                            24960, 241598)
                    // A null fraction selects the indeterminate bar. A non-null fraction selects
                    // the bar with a percentage, which sits in a 4f column.
                    if (fraction != null) {
                        // Known progress: bar with a percentage label.
                        composer.a0(-1136368145)
                        val innerPolicy = w.t_2.a(w.i_2.g(4f), startAlignment, composer, 6)
                        val innerKeyHash = composer.T.hashCode()
                        val innerLocals = composer.m()
                        val innerMaterialized = u1.a_2.c(composer, baseModifier)
                        composer.d0()
                        if (composer.S) {
                            composer.l(constructor)
                        } else {
                            composer.n0()
                        }
                        e1.t_2.v(setPolicy, composer, innerPolicy)
                        e1.t_2.v(setLocals, composer, innerLocals)
                        p.p1_2.v(innerKeyHash, composer, setHash, composer, setKeyHash)
                        e1.t_2.v(setModifier, composer, innerMaterialized)
                        // The lambda is cached the same way as in publishProgressContent, but
                        // tagged 28 and keyed on info.
                        val infoChanged = composer.g(info)
                        var progressLambda = composer.O()
                        if (infoChanged || progressLambda === emptyValue) {
                            progressLambda = okio.internal.a_2(28, info)
                            composer.k0(progressLambda)
                        }
                        a9_2.c(progressLambda as Function0<Float>, w.y1_2.c(baseModifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48)
                        // Example: a fraction of 0.999 gives 99.9, which truncates to 99. The
                        // result then goes through a.a_2.o with the bounds 0 and 100.
                        val percentText = "${a.a_2.o((fraction * 100).toInt(), 0, 100)}%"
                        val schemeLocal = g6.a
                        val percentStyle = (composer.k(schemeLocal) as e6_2).b.o
                        bd.b(percentText, null, (composer.k(schemeLocal) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                percentStyle, composer, 0, 0, 131066)
                        // Closes the inner column opened at 727 and then the group opened at 722.
                        composer.q(true)
                        composer.q(false)
                    } else {
                        // Unknown progress: indeterminate bar.
                        composer.a0(-1135714045)
                        a9_2.d(w.y1_2.c(baseModifier, 1.0f), 0L, 0L, 0, 0.0f, composer, 6)
                        composer.q(false)
                    }
                    // Closes the column opened at 700, whichever progress form ran.
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
