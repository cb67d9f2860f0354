/*
 * Collects composable helpers built on one recurring pattern, plus drawing and date-formatting
 * utilities. Each composable packs its parameters into 3-bit fields of a dirty mask, runs its body
 * only when that mask or bit 0 allows, keeps objects across passes in composer slots, and finally
 * hands a capture of its arguments to the scope returned by t(). TooltipContainer creates a
 * coroutine scope and a shared visible flag, always emits TooltipLabel, and emits TooltipPopup
 * only while the state's c() is true. drawSmoothPath and drawPieSlice build cubic segment lists
 * that drawPathSegments writes into a path, and the two date helpers share one cache map through
 * prefixed keys.
 */
package app.ui.util

import app.ui.g2_2
import android.content.res.Resources
import android.graphics.Path
import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import e1.c2_2
import e1.d2_2
import io.github.bszapp.dzjq42.R
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import s.n2_2
import w.j2_2
import app.ble.connection.bd
import app.ble.connection.sd
import app.ble.connection.td

@JvmField
var primaryProvider: i2.f_2? = null

@JvmField
var secondaryProvider: i2.f_2? = null

@JvmField
var tertiaryProvider: i2.f_2? = null

@JvmField
var quaternaryProvider: i2.f_2? = null

@JvmField
var quinaryProvider: i2.f_2? = null

@JvmField
var senaryProvider: i2.f_2? = null

/**
 * Built once when the file's class is initialised, from a null first argument and a fresh
 * g3.w_2().
 */
@JvmField
val emptyStyle = g3.y_2(null, g3.w_2())

// ── TooltipContainer ──
fun TooltipContainer(
    positionProvider: w3.e0_2,
    tooltip: o1.f_2,
    state: sd,
    modifier: u1.q_2,
    content: o1.f_2,
    composer: e1.n0_2,
    changed: Int
) {
    composer.b0(-1221877520)
    // Each parameter owns a 3-bit field of dirty starting at bit 1: positionProvider uses 4 or 2,
    // tooltip 32 or 16, and so on up to content at 67108864 or 33554432. A field is probed only
    // when changed leaves it zero, so bits the caller supplies pass through unchanged.
    var dirty = if ((changed and 6) == 0) (if (composer.g(positionProvider)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(tooltip)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // When bit 0x200 of changed is set, state is compared with i() instead of g().
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.g(state) else composer.i(state)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // These four fields probe fixed values rather than parameters, yet they still occupy
        // positions in the layout that the calls below repack.
        dirty = dirty or (if (composer.i(null)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(false)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(true)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.h(false)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.i(content)) 67108864 else 33554432)
    }
    // 0x2492493 selects bit 0 and the low bit of every field. The body falls to U() only when bit
    // 0 is clear and every field carries that low bit, as the value 2 does, which gives exactly
    // 38347922.
    if (composer.R(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        // The slot returns e1.n_2.a only before anything is stored; the scope is created then and
        // stored with k0, so later passes reuse it.
        var scopeSlot = composer.O()
        val empty = e1.n_2.a
        if (scopeSlot === empty) {
            scopeSlot = e1.h0_2.g(EmptyCoroutineContext, composer)
            composer.k0(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        // A false flag created once and passed to both the popup and the label, so both read and
        // write the same value.
        var visibleSlot = composer.O()
        if (visibleSlot === empty) {
            visibleSlot = e1.t_2.n(false)
            composer.k0(visibleSlot)
        }
        val visible = visibleSlot as e1.j1_2
        composer.a0(-1104742522)
        composer.q(false)
        val measurePolicy = w.o_2.d(u1.b_2.a, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = u1.a_2.c(composer, u1.n_2.a)
        val factory = v2.g_2.b
        composer.d0()
        // composer.S chooses between l(factory) and n0(); the v2.g_2 setters then apply the
        // measure policy, locals, hash and materialized modifier in that order.
        if (composer.S) {
            composer.l(factory)
        } else {
            composer.n0()
        }
        e1.t_2.v(v2.g_2.f, composer, measurePolicy)
        e1.t_2.v(v2.g_2.e, composer, localMap)
        e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
        e1.t_2.r(v2.g_2.h, composer)
        e1.t_2.v(v2.g_2.d, composer, materialized)
        val stateImpl = state as td
        // Each branch opens a group with its own key and closes it, and only the first one emits
        // the popup.
        if (stateImpl.c()) {
            composer.a0(-1891243071)
            // The flags are repacked into the popup's layout: the tooltip field at 0x70 shifted
            // left 15 lands at 0x380000, state moves from 0x380 down to 0x70, and visible gets the
            // fixed 0x30000.
            TooltipPopup(
                positionProvider, stateImpl, scope, false, visible, tooltip, composer,
                ((dirty shl 15) and 0x380000) or ((dirty and 0xe) or 0x30000 or ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380))
            )
            composer.q(false)
        } else {
            composer.a0(-1890863476)
            composer.q(false)
        }
        // Repacked for the label: the fixed true field at bits 19-21 shifts right 18 to 0xe,
        // modifier shifts left 3 into 0xe000, content shifts right 9 into 0x70000, and visible
        // gets the fixed 0x180.
        TooltipLabel(
            stateImpl, visible, modifier, content, composer,
            ((dirty shr 18) and 0xe) or 0x180 or ((dirty shr 3) and 0x70) or ((dirty shr 12) and 0x1c00) or
                (0xe000 and (dirty shl 3)) or ((dirty shr 9) and 0x70000)
        )
        composer.q(true)
        // The object handed to e1.h0_2.a is rebuilt when the state field equals 4, or when bit
        // 0x200 is set and i(stateImpl) reports a change.
        val invalid = (dirty and 0x380) == 256 || ((dirty and 0x200) != 0 && composer.i(stateImpl))
        var disposeSlot = composer.O()
        if (invalid || disposeSlot === empty) {
            disposeSlot = t8.k_2(18, stateImpl)
            composer.k0(disposeSlot)
        }
        e1.h0_2.a(stateImpl, disposeSlot as a7.c_2, composer)
    } else {
        composer.U()
    }
    // When t() returns a scope, its d receives an object holding the same arguments and the
    // changed value this call received.
    val recomposeScope: d2_2? = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = b8.k_2(positionProvider, tooltip, state, modifier, content, changed, 8)
    }
}

fun ToggleContent(checked: Boolean, content: a7.e_2, composer: e1.n0_2, changed: Int) {
    composer.b0(-1437916225)
    // Unlike the other functions, both fields are probed whatever changed holds and are then ORed
    // with it; 0x13 checks bit 0 and the low bits of the two fields against 18.
    val dirty = (if (composer.h(checked)) 4 else 2) or changed or (if (composer.i(content)) 32 else 16)
    if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
        // dirty and 0x7e forwards both fields and drops bit 0.
        a.b_2.c(checked, content, composer, dirty and 0x7e)
    } else {
        composer.U()
    }
    val recomposeScope: d2_2? = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = c9.j_2(checked, content, changed)
    }
}

// ── StyledContent ──
fun StyledContent(color: Long, textStyle: g3.p0_2, content: a7.e_2, composer: e1.n0_2, changed: Int) {
    composer.b0(-684938728)
    // color is probed with f, textStyle with g and content with i; 0x93 against 146 decides the
    // skip, as in the other functions.
    var dirty = if ((changed and 6) == 0) (if (composer.f(color)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(textStyle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(content)) 256 else 128)
    }
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        val localTextStyle = bd.a
        // The given style is merged onto the current one before it is provided
        val mergedStyle = (composer.k(localTextStyle) as g3.p0_2).d(textStyle)
        // Two values are provided for content: color through p.p1_2.g with y0.q1_2.a, and the
        // merged style through localTextStyle.a.
        val providedValues = arrayOf<c2_2>(
            p.p1_2.g(color, y0.q1_2.a),
            localTextStyle.a(mergedStyle)
        )
        // The content field moves from 0x380 down to 0x70, and 8 is ORed in.
        e1.t_2.b(providedValues, content, composer, ((dirty shr 3) and 0x70) or 8)
    } else {
        composer.U()
    }
    val recomposeScope: d2_2? = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = n1_2(color, textStyle, content, changed, 0)
    }
}

// ── TooltipPopup ──
fun TooltipPopup(
    positionProvider: w3.e0_2,
    state: sd,
    scope: CoroutineScope,
    focusable: Boolean,
    visible: e1.j1_2,
    tooltip: o1.f_2,
    composer: e1.n0_2,
    changed: Int
) {
    composer.b0(-1413720282)
    // Seven fields, ending with tooltip at 1048576 or 524288; 0x92493 against 599186 decides the
    // skip.
    var dirty = if ((changed and 6) == 0) (if (composer.g(positionProvider)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(state) else composer.i(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(scope)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(focusable)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(visible)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.i(tooltip)) 1048576 else 524288)
    }
    if (composer.R(dirty and 1, (dirty and 0x92493) != 599186)) {
        val description = (composer.k(w2.m0_2.c) as Resources).getString(R.string.tooltip_description)
        val nullChanged = (dirty and 0x380) == 256
        // The dismiss object is rebuilt when state's field is 4 (or bit 0x40 is set and i(state)
        // reports a change), when the null field is 4, when i(scope) reports a change, or when
        // visible's field is exactly 131072.
        val invalid = ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.i(state))) or nullChanged or
            composer.i(scope) or ((dirty and 0x70000) == 131072)
        var dismissSlot = composer.O()
        if (invalid || dismissSlot === e1.n_2.a) {
            dismissSlot = y0.f0_2(state, scope, visible, 3)
            composer.k0(dismissSlot)
        }
        // Only positionProvider's field is forwarded, with 0xc00 ORed in; focusable goes into
        // w3.f0_2, and the description and tooltip are wrapped into one group keyed -1287705660.
        w3.n_2.a(
            positionProvider,
            dismissSlot as a7.a_2,
            w3.f0_2(22, focusable),
            o1.l_2.d(-1287705660, a9.q0_2(description, tooltip), composer),
            composer,
            (dirty and 0xe) or 0xc00,
            0
        )
    } else {
        composer.U()
    }
    val recomposeScope: d2_2? = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = c9.i_2(positionProvider, state, scope, focusable, visible, tooltip, changed, 6)
    }
}

fun TooltipLabel(
    state: sd,
    visible: e1.j1_2,
    modifier: u1.q_2,
    content: o1.f_2,
    composer: e1.n0_2,
    changed: Int
) {
    composer.b0(1873232064)
    // Six fields, with fixed true and false values in the first and fourth positions; 0x12493
    // against 74898 decides the skip.
    var dirty = if ((changed and 6) == 0) (if (composer.h(true)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(state) else composer.i(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(visible)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.i(content)) 131072 else 65536)
    }
    if (composer.R(dirty and 1, (dirty and 0x12493) != 74898)) {
        var scopeSlot = composer.O()
        val empty = e1.n_2.a
        if (scopeSlot === empty) {
            scopeSlot = e1.h0_2.g(EmptyCoroutineContext, composer)
            composer.k0(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        val label = (composer.k(w2.m0_2.c) as Resources).getString(R.string.tooltip_label)
        // A pressed flag kept across passes and shared by the second g2_2 object and v_2.
        var pressedSlot = composer.O()
        if (pressedSlot === empty) {
            pressedSlot = e1.t_2.n(false)
            composer.k0(pressedSlot)
        }
        val pressed = pressedSlot as e1.j1_2
        // Each call wraps the previous result: two p2.j0_2.a wrappers keyed on state with u_2
        // variants 0 and 1, then the label action through l1_2, then z1.d_2.s with the pressed
        // handler, and last n2.d_2.e with v_2.
        val pointerModifier = p2.j0_2.a(p2.j0_2.a(modifier, state, u_2(state, 0)), state, u_2(state, 1))
        val labelAction = g2_2(label, scope, state, 23)
        val anchorModifier = n2.d_2.e(
            z1.d_2.s(pointerModifier.c(l1_2(labelAction)), g2_2(scope, pressed, state, 22)),
            v_2(state, visible, pressed)
        )
        val measurePolicy = w.o_2.d(u1.b_2.a, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = u1.a_2.c(composer, anchorModifier)
        val factory = v2.g_2.b
        composer.d0()
        if (composer.S) {
            composer.l(factory)
        } else {
            composer.n0()
        }
        e1.t_2.v(v2.g_2.f, composer, measurePolicy)
        e1.t_2.v(v2.g_2.e, composer, localMap)
        e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
        e1.t_2.r(v2.g_2.h, composer)
        e1.t_2.v(v2.g_2.d, composer, materialized)
        // content receives only its own field, shifted from bits 16-18 down to bits 1-3.
        content.invoke(composer, (dirty shr 15) and 0xe)
        composer.q(true)
    } else {
        composer.U()
    }
    val recomposeScope: d2_2? = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = o1.d_2(state, visible, modifier, content, changed, 8)
    }
}

// Draws the end marker of an indicator: a circle for a round cap, otherwise a square
fun drawStopIndicator(
    drawScope: v2.h0_2,
    progress: Float,
    size: Long,
    stopSize: Float,
    gapOffset: Float,
    stroke: d2.h_2,
    color: Long
) {
    // The stop is never wider than the stroke, and the quarter-stroke inset applies only when it
    // is narrower.
    var indicatorSize = min(stroke.a, drawScope.Y(stopSize))
    val strokeWidth = stroke.a
    val inset = if (indicatorSize == strokeWidth) 0.0f else strokeWidth / 4.0f
    // size packs the width as Float bits in the high 32 bits and the height in the low 32.
    val widthBits = (size shr 32).toInt()
    var start = Float.fromBits(widthBits) - indicatorSize - inset
    val progressEnd = Float.fromBits(widthBits) * progress + gapOffset
    // An overlapping stop shrinks by the overlap and starts at the progress end. For width 100,
    // stroke 8, stop 4 and gap 2, start is 100-4-2=94; progress 0.93 gives an end of 95, so the
    // stop becomes 3 wide at 95.
    if (start <= progressEnd) {
        indicatorSize = max(0.0f, indicatorSize - (progressEnd - start))
        start = progressEnd
    }
    // A stop squeezed to zero draws nothing.
    if (indicatorSize > 0.0f) {
        if (stroke.c == 1) {
            val radius = indicatorSize / 2.0f
            val centerY = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            // The center x is start plus the radius and the center y is half the height, packed
            // high and low into one Long.
            d2.d_2.y(
                drawScope, color, radius,
                ((start + radius).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL), null,
                120
            )
            return
        }
        // The square is centered vertically with side indicatorSize; the top-left corner and the
        // size are packed the same way as size.
        val top = (Float.fromBits((size and 0xffffffffL).toInt()) - indicatorSize) / 2.0f
        val startBits = start.toRawBits().toLong()
        d2.d_2.b0(
            drawScope, color, (top.toRawBits().toLong() and 0xffffffffL) or (startBits shl 32),
            (indicatorSize.toRawBits().toLong() shl 32) or (indicatorSize.toRawBits().toLong() and 0xffffffffL), 0.0f, null,
            0, 120
        )
    }
}

// ── Modifier 工具 ──
fun withDefaults(modifier: u1.q_2): u1.q_2 {
    val shape = z.s_2(4)
    return modifier.c(d0_2(shape))
}

fun withTrackIndicator(
    modifier: u1.q_2,
    color: Long,
    trackColor: Long,
    stroke: d2.h_2,
    trackStroke: d2.h_2,
    startInset: Float,
    endInset: Float,
    gapSize: Float,
    indicatorSize: Float
): u1.q_2 {
    return modifier.c(q0_2(color, trackColor, stroke, trackStroke, startInset, endInset, gapSize, indicatorSize))
}

// ── 日期模式解析 ──
fun String.parseDatePattern(): h0_2 {
    // Drops every character except d, M, y, '/', '-' and '.'.
    val cleaned = replace(Regex("[^dMy/\\-.]"), "")
    // Runs of one or two d or M and one to four y are widened, 'My' gets a slash inserted, and a
    // trailing dot is removed: 'M/d/yy' becomes 'MM/dd/yyyy', and 'd.M.y.' becomes 'dd.MM.yyyy'.
    val normalized = cleaned.replace(Regex("d{1,2}"), "dd")
        .replace(Regex("M{1,2}"), "MM")
        .replace(Regex("y{1,4}"), "yyyy")
        .replace("My", "M/y")
        .removeSuffix(".")
    // The first remaining separator is used. If none is left, as with 'yMd' giving 'yyyyMMdd',
    // find returns null and the !! throws.
    val separator = Regex("[/\\-.]").find(normalized)!!.groups[0]!!.value[0]
    return h0_2(normalized, separator)
}

fun withVerticalLayout(modifier: u1.q_2, state: a0.y0_2, block: a7.e_2): u1.q_2 {
    val orientation = n2_2.Vertical
    return modifier.c(l0_2(state, block))
}

// ── 缓存格式化器 ──
fun formatSkeletonDate(timestamp: Long, skeleton: String, locale: Locale, cache: LinkedHashMap<String, Any>): String {
    // The 'S:' prefix keeps skeleton formatters apart from the 'P:' formatters in a shared cache;
    // the skeleton is followed directly by the language tag.
    val key = "S:$skeleton${locale.toLanguageTag()}"
    // Built once per key with standalone capitalization and the GMT zone, so the output does not
    // follow the device's time zone.
    val formatter = cache.getOrPut(key) { DateFormat.getInstanceForSkeleton(skeleton, locale).apply { setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE); setTimeZone(TimeZone.GMT_ZONE) } } as DateFormat
    return formatter.format(Date(timestamp))
}

fun getCachedDateTimeFormatter(pattern: String, locale: Locale, cache: LinkedHashMap<String, Any>): DateTimeFormatter {
    // DecimalStyle.of(locale) makes digits and signs follow the locale; the cast assumes that the
    // 'P:' entry was stored by this function.
    val key = "P:$pattern${locale.toLanguageTag()}"; return cache.getOrPut(key) { DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale)) } as DateTimeFormatter
}

/**
 * Returns q when z() yields a t2.y_2, and null for any other value, including null.
 */
fun parentDataValue(measurable: t2.o0_2): Any? {
    val data = measurable.z()
    val parentData = if (data is t2.y_2) data else null
    if (parentData != null) {
        return parentData.q
    }
    return null
}

fun getString(resId: Int, composer: e1.n0_2): String {
    composer.k(w2.m0_2.a)
    return (composer.k(w2.m0_2.c) as Resources).getString(resId)
}

fun combinedInsets(composer: e1.n0_2): w.c2_2 {
    val insetsCache = j2_2.w_3
    val firstInsets = w.b_2.e(composer).g
    val insetsCacheAgain = j2_2.w_3
    val secondInsets = w.b_2.e(composer).b
    // Pairs g from one w.b_2.e lookup with b from a second lookup.
    return w.c2_2(firstInsets, secondInsets)
}

fun withIndeterminateIndicator(
    modifier: u1.q_2,
    firstHead: a7.a_2,
    firstTail: a7.a_2,
    secondHead: a7.a_2,
    secondTail: a7.a_2,
    color: Long,
    trackColor: Long,
    stroke: d2.h_2,
    trackStroke: d2.h_2,
    startInset: Float,
    endInset: Float,
    gapSize: Float,
    indicatorSize: Float
): u1.q_2 {
    // x0 takes startInset, gapSize, indicatorSize and endInset in that order, unlike the
    // declaration, and the four lambdas come after the colors.
    return modifier.c(
        x0(startInset, gapSize, indicatorSize, endInset, color, trackColor, firstHead, firstTail, secondHead, secondTail, stroke, trackStroke)
    )
}

fun withDeterminateIndicator(
    modifier: u1.q_2,
    progress: a7.a_2,
    drawStop: a7.c_2,
    color: Long,
    trackColor: Long,
    stroke: d2.h_2,
    trackStroke: d2.h_2,
    startInset: Float,
    endInset: Float,
    gapSize: Float,
    indicatorSize: Float
): u1.q_2 {
    // i0_2 takes the insets, gap and size first, then the colors, progress, drawStop and strokes,
    // an order different from the declaration.
    return modifier.c(i0_2(startInset, endInset, gapSize, indicatorSize, color, trackColor, progress, drawStop, stroke, trackStroke))
}

// ── drawPathSegments ──
// Traces the cubic segments into the path; a second pass repeats the outline, and a non-zero start angle rotates the result
fun drawPathSegments(
    path: b2.k_2,
    startAngle: Int,
    repeatOutline: Boolean,
    segments: r6.c_2,
    centerX: Float,
    centerY: Float
) {
    // i() runs before anything is added; the first segment's first two values then go to f, and
    // every segment appends a cubic built from its values 2 to 5 and its a() and b().
    path.i()
    val androidPath: Path = path.a
    val count = segments.a()
    var firstSegment: p4.b_2? = null
    var isFirst = true
    for (index in 0 until count) {
        val segment = segments.get(index) as p4.b_2
        if (isFirst) {
            val points = segment.a
            path.f(points[0], points[1])
            // firstSegment is recorded only when rotation is needed, and it serves only to check
            // that a segment exists.
            if (startAngle != 0) {
                firstSegment = segment
            }
            isFirst = false
        }
        val points = segment.a
        androidPath.cubicTo(points[2], points[3], points[4], points[5], segment.a(), segment.b())
    }
    // The second pass starts with e instead of f and appends the same cubics again.
    if (repeatOutline) {
        val repeatCount = segments.a()
        var isFirstRepeat = true
        for (index in 0 until repeatCount) {
            val segment = segments.get(index) as p4.b_2
            if (isFirstRepeat) {
                val points = segment.a
                path.e(points[0], points[1])
                isFirstRepeat = false
            }
            val points = segment.a
            androidPath.cubicTo(points[2], points[3], points[4], points[5], segment.a(), segment.b())
        }
    }
    androidPath.close()
    if (startAngle != 0 && firstSegment != null) {
        // The angle of the first point around the center comes from atan2 in degrees, and the path
        // is rotated by startAngle minus that angle. A first point at (0.5, 1) around (0.5, 0.5)
        // gives 90, so a startAngle of 270 rotates the path by 180.
        val angle = (Math.atan2(
            ((segments.get(0) as p4.b_2).a[1] - centerY).toDouble(),
            ((segments.get(0) as p4.b_2).a[0] - centerX).toDouble()
        ).toFloat() * 180.0 / Math.PI).toFloat()
        val matrix = b2.o0_2.a()
        b2.o0_2.e(matrix, -angle + startAngle)
        path.k(matrix)
    }
}

// ── drawSmoothPath ──
// Set bits of mask select the default value of the matching parameter
fun drawSmoothPath(morph: p4.k_2, progress: Float, path: b2.k_2, repeatPath: Boolean, mask: Int): b2.k_2 {
    // Bit 4 gives 270 rather than 0, bit 8 forces no repeat, and bits 0x20 and 0x40 move the
    // center from 0.5 to 0.
    val startAngle = if ((mask and 4) != 0) 270 else 0
    val repeat = if ((mask and 8) != 0) false else repeatPath
    val centerX = if ((mask and 0x20) != 0) 0.0f else 0.5f
    val centerY = if ((mask and 0x40) != 0) 0.0f else 0.5f
    val segments = k3.t_2.p()
    val pairs = morph.a
    val size = pairs.size
    var previous: p4.b_2? = null
    var first: p4.b_2? = null
    var index = 0
    while (index < size) {
        val points = FloatArray(8)
        for (i in 0 until 8) {
            // Each of the eight values comes from combining the pair's c and d segments with
            // progress through p4.r_2.b.
            points[i] = p4.r_2.b(
                ((pairs.get(index) as p6.g_2).c as p4.b_2).a[i],
                ((pairs.get(index) as p6.g_2).d as p4.b_2).a[i],
                progress
            )
        }
        val cubic = p4.b_2(points)
        if (first == null) {
            first = cubic
        }
        // Segments are added one step behind, so the last cubic built is never added inside the
        // loop.
        if (previous != null) {
            segments.add(previous)
        }
        index++
        previous = cubic
    }
    if (previous != null && first != null) {
        // The last segment is closed back to the start of the first one
        val lastPoints = previous.a
        val x0Point = lastPoints[0]
        val y0Point = lastPoints[1]
        val x1Point = lastPoints[2]
        val y1Point = lastPoints[3]
        val x2Point = lastPoints[4]
        val y2Point = lastPoints[5]
        val firstPoints = first.a
        // With three pairs, cubics 0 and 1 are added in the loop and this closed form of cubic 2
        // comes third; an empty morph adds nothing, so the path gets no segments.
        segments.add(k3.n_2.a(x0Point, y0Point, x1Point, y1Point, x2Point, y2Point, firstPoints[0], firstPoints[1]))
    }
    drawPathSegments(path, startAngle, repeat, k3.t_2.i(segments), centerX, centerY)
    return path
}

// ── 安全减法 ──
fun Int.saturatingSubtract(other: Int): Int { if (this == Int.MAX_VALUE) return this; val diff = this - other; return if (diff < 0) 0 else diff }

fun rememberEventState(source: f0.f_2, spec: n.v0_2, composer: e1.n0_2, changed: Int): h_2 {
    // The controller is rebuilt when g(spec) reports a change; the conflated channel is created
    // once and keeps only the latest element that has not been received.
    val specChanged = composer.g(spec)
    var controllerSlot = composer.O()
    val empty = e1.n_2.a
    if (specChanged || controllerSlot === empty) {
        controllerSlot = k_2(source, spec)
        composer.k0(controllerSlot)
    }
    val controller = controllerSlot as k_2
    var channelSlot = composer.O()
    if (channelSlot === empty) {
        channelSlot = Channel<Any?>(Channel.CONFLATED)
        composer.k0(channelSlot)
    }
    @Suppress("UNCHECKED_CAST")
    val channel = channelSlot as Channel<Any?>
    val channelChanged = composer.i(channel)
    // The effect is rebuilt when (changed and 6) is 4, or when the source field is 0 or has bit 3
    // set and g(source) reports a change, or when i(channel) reports a change; fields of 2 and 6
    // skip the source check.
    val effectInvalid = ((((changed and 0xe) xor 6) > 4 && composer.g(source)) || (changed and 6) == 4) or channelChanged
    var effectSlot = composer.O()
    if (effectInvalid || effectSlot === empty) {
        effectSlot = g_2(channel, source, 0)
        composer.k0(effectSlot)
    }
    e1.h0_2.f(effectSlot as a7.a_2, composer)
    val collectInvalid = composer.i(channel) or composer.g(controller)
    var collectSlot = composer.O()
    if (collectInvalid || collectSlot === empty) {
        collectSlot = a8.f_2(channel, controller, null, 21)
        composer.k0(collectSlot)
    }
    e1.h0_2.d(controller, channel, collectSlot as a7.e_2, composer)
    // controller.d is overwritten from w2.l1_2.h on every call, before the state object is checked
    // against it.
    controller.d = composer.k(w2.l1_2.h) as s3.c_2
    val stateInvalid = composer.g(controller.d) or composer.g(controller)
    var stateSlot = composer.O()
    // The returned state is reused until controller.d or the controller itself reports a change.
    if (stateInvalid || stateSlot === empty) {
        stateSlot = h_2(controller)
        composer.k0(stateSlot)
    }
    return stateSlot as h_2
}

fun rememberSecondaryEventState(source: f0.f_2, spec: n.v0_2, composer: e1.n0_2, changed: Int): j_2 {
    // Follows the same steps as rememberEventState, with f_2 and j_2 in place of k_2 and h_2, and
    // tags 1 and 22 passed to g_2 and a8.f_2.
    val specChanged = composer.g(spec)
    var controllerSlot = composer.O()
    val empty = e1.n_2.a
    if (specChanged || controllerSlot === empty) {
        controllerSlot = f_2(source, spec)
        composer.k0(controllerSlot)
    }
    val controller = controllerSlot as f_2
    var channelSlot = composer.O()
    if (channelSlot === empty) {
        channelSlot = Channel<Any?>(Channel.CONFLATED)
        composer.k0(channelSlot)
    }
    @Suppress("UNCHECKED_CAST")
    val channel = channelSlot as Channel<Any?>
    val channelChanged = composer.i(channel)
    val effectInvalid = ((((changed and 0xe) xor 6) > 4 && composer.g(source)) || (changed and 6) == 4) or channelChanged
    var effectSlot = composer.O()
    if (effectInvalid || effectSlot === empty) {
        effectSlot = g_2(channel, source, 1)
        composer.k0(effectSlot)
    }
    e1.h0_2.f(effectSlot as a7.a_2, composer)
    val collectInvalid = composer.i(channel) or composer.g(controller)
    var collectSlot = composer.O()
    if (collectInvalid || collectSlot === empty) {
        collectSlot = a8.f_2(channel, controller, null, 22)
        composer.k0(collectSlot)
    }
    e1.h0_2.d(controller, channel, collectSlot as a7.e_2, composer)
    controller.d = composer.k(w2.l1_2.h) as s3.c_2
    val stateInvalid = composer.g(controller.d) or composer.g(controller)
    var stateSlot = composer.O()
    if (stateInvalid || stateSlot === empty) {
        stateSlot = j_2(controller)
        composer.k0(stateSlot)
    }
    return stateSlot as j_2
}

// ── drawPieSlice ──
fun drawPieSlice(polygon: p4.q_2, path: b2.k_2, repeatPath: Boolean, mask: Int) {
    // Only bit 4 of mask is read, and it forces no repeat; the start angle is fixed at 270 and the
    // center comes from polygon.b through k3.n_2.z and A.
    val repeat = if ((mask and 4) != 0) false else repeatPath
    val cubics = polygon.c
    val center = polygon.b
    drawPathSegments(path, 270, repeat, cubics, k3.n_2.z(center), k3.n_2.A(center))
}
