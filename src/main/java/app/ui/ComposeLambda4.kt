// PagerSnapLayoutInfoProviderKt.calculateFinalSnappingBound (kind 1) and ContextMenuColors (kind 9)
// are internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import account.UserProfile
import androidx.compose.foundation.gestures.snapping.calculateFinalSnappingBound
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import chips.ChipIconLambda
import gallery.GalleryItem
import haptics.HapticLocals
import i18n.Strings
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import app.ui.BufferedChannel
import media.MediaState
import navigation.NavIcons
import navigation.NavItem
import options.SizeMapper
import options.SizeMode
import options.SortOption
import options.SortOptions
import options.SortState
import panels.PanelContentLambda
import panels.StatusPanelKt
import search.SearchFieldKt
import status.StatusInfo
import tags.Tag
import tasks.TaskInfo
import widgets.AppTextKt
import app.ble.connection.a9_2
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.na
import app.ble.connection.v9
import app.ble.connection.vb
import app.ble.connection.w4_2
import app.ble.connection.z9
// p2 is also invoke's third parameter, which hides the package inside it.
import p2.j0_2 as PointerInputFilter
import r.a

/**
 * Picks one of twenty branches by kind: each of 0 to 18 matches one exact value, and any other
 * kind, including a negative one, takes the final else branch. captured and extra are the two
 * values a branch closes over, and p0 to p2 are its call arguments. Each branch casts them to the
 * types it needs, so pairing a kind with the wrong payload fails with a ClassCastException at the
 * first cast in that branch.
 */
class ComposeLambda4(val kind: Int, val captured: Any?, val extra: Any?) : (Any?, Any?, Any?) -> Any? {
    /**
     * Most branches take the composer from p1 and change bits from p2 and return Unit. Kinds 1, 8,
     * 12 and 14 use the arguments as plain data instead. Kinds 1, 4, 5, 12 and 14 return a
     * computed value rather than Unit, so callers of those kinds rely on the returned object.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // These four values are read on every call, whatever the kind. emptySlot is only ever
        // compared by identity (===) against what composer.O() returns, to tell a slot that holds
        // nothing yet from one holding a cached object.
        val alignStart = u1.b_2.m
        val rectangleShape = b2.h0_2.b
        val emptyModifier = u1.n_2.a
        val emptySlot = e1.n_2.a
        when (kind) {
        0 -> {
            val tag = captured as Tag
            val labelColor = extra as e1.a3_2
            val composer = p1 as e1.n0_2
            val changed = p2 as Int
            // The body runs only when R accepts the low bit of changed and whether bits 0x11
            // differ from 16; otherwise U is called and nothing is emitted. Example: changed = 16
            // gives 16 and 0x11 = 16, so the second argument is false; changed = 17 gives 17, so
            // it is true. Kinds 3, 9, 11, 13 and 16 use this same gate.
            if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                val themeLocal = g6.a
                // The theme value is read through g6.a here and again at 75, so both the text
                // style and the surface colour come from the same theme local.
                val labelStyle = (composer.k(themeLocal) as e6_2).b.j
                bd.b(
                    tag.name, null, (labelColor.value as androidx.compose.ui.graphics.Color).a, 0L, null, k3.y_2.i, null, 0L, null, 0L, 0, false,
                    0, 0, labelStyle, composer, 1572864, 0, 131002
                )
                // The same 6f is used for the gap after the label and as the argument to f0.h_2.b
                // for the surface shape, so changing it moves both together.
                val spacing = 6f
                w.c_2.h(composer, w.y1_2.q(emptyModifier, spacing))
                vb.a(
                    null, f0.h_2.b(spacing), (composer.k(themeLocal) as e6_2).a.F, 0L, 0.0f, 0.0f, null,
                    o1.l_2.d(288399304, ContentLambda(4, tag), composer), composer, 12582912, 121
                )
            } else {
                composer.U()
            }
            return Unit
        }

        1 -> {
            // foundation 1.11.1's PagerDefaults.flingBehavior$lambda$1$0 (javap): the pager's
            // calculateFinalSnappingBound(layoutDirection, snapPositionalThreshold, flingVelocity,
            // lowerBound, upperBound), which R8 inlined here with the threshold constant 0.5f; it reads
            // Pager's private isScrollingForward and dragGestureDelta, so it runs as the Kotlin-internal
            // function itself.
            val pagerState = captured as c0.d_2
            val rtl = extra as s3.m_2
            // The result is a Float boxed as Any?, and 0.5f is fixed for every call. p0, p1 and p2
            // must all be Floats or the casts throw.
            return calculateFinalSnappingBound(pagerState, rtl, 0.5f, p0 as Float, p1 as Float, p2 as Float)
        }

        2 -> {
            val currentCategory = captured as e1.MutableStateAny
            val historyController = extra as z1.v_2
            val composer = p1 as e1.n0_2
            // The text is re-read from the state on every call, while the two callbacks below are
            // rebuilt only when the state object itself changes identity, as tested by g.
            val currentValue = currentCategory.value as String
            val modifier = w.c_2.A(w.y1_2.c(emptyModifier, 1.0f), 16f, 6f)
            val valueChanged = composer.g(currentCategory)
            var onValueChange = composer.O()
            // The callback is cached in the slot. It is rebuilt only when g reports that
            // currentCategory changed or the slot still holds emptySlot, so the same lambda
            // instance is reused across calls.
            if (valueChanged || onValueChange === emptySlot) {
                onValueChange = StateLambda(currentCategory, 12)
                composer.k0(onValueChange)
            }
            val clearChanged = composer.g(currentCategory)
            var onClear = composer.O()
            if (clearChanged || onClear === emptySlot) {
                // Both callbacks capture only currentCategory and use different selector numbers
                // (12 and 15), so each acts on the same state in its own way.
                onClear = StateActionLambda(currentCategory, 15)
                composer.k0(onClear)
            }
            SearchFieldKt.SearchField(
                currentValue,
                onValueChange as (Any?) -> Any?,
                historyController,
                modifier,
                null,
                onClear as () -> Any?,
                composer,
                3456,
                16,
            )
            return Unit
        }

        3 -> {
            val thumb = captured as b2.h_2?
            val item = extra as GalleryItem
            val composer = p1 as e1.n0_2
            val changed = p2 as Int
            if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                // When a thumbnail exists it is drawn with the fill modifier w.y1_2.c; otherwise a
                // 30f fallback icon tinted from the theme is drawn. Each branch opens its own a0
                // key and closes it with one q(false), keeping the calls balanced.
                if (thumb != null) {
                    composer.a0(-774816697)
                    p.n_2.e(thumb, null, w.y1_2.c, t2.h_2.a, composer, 25008)
                    composer.q(false)
                } else {
                    composer.a0(-774578679)
                    e5_2.b(
                        u2.b_2.j(),
                        null,
                        w.y1_2.m(emptyModifier, 30f),
                        (composer.k(g6.a) as e6_2).a.s,
                        composer,
                        432,
                        0
                    )
                    composer.q(false)
                }
                val progress = item.progress
                // The overlay is drawn only when item.progress is non-null. The else branch still
                // pairs an a0 key with q(false), so both outcomes open and close exactly one
                // group.
                if (progress != null) {
                    composer.a0(-774207485)
                    // The overlay colour is b2.x_2.b at 0.45 alpha via b2.x_2.c, laid over the
                    // full area with the rectangle shape.
                    val overlayModifier = p.n_2.h(w.y1_2.c, b2.x_2.c(0.45f, b2.x_2.b), rectangleShape)
                    // Box layout emitted inline
                    val measurePolicy = w.o_2.d(u1.b_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, overlayModifier)
                    val factory = v2.g_2.b
                    // From here to 170, the node is either created with factory (when S is true)
                    // or reused through n0. Then the measure policy, local map, key hash and
                    // materialized modifier are set in that order. Later box, row and column
                    // blocks repeat this sequence.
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
                    val progressChanged = composer.g(progress)
                    var progressProvider = composer.O()
                    // The provider is cached under the progress value, so a new a0.m0_2 is built
                    // only when g reports progress changed. Otherwise the indicator keeps the same
                    // provider instance.
                    if (progressChanged || progressProvider === emptySlot) {
                        progressProvider = a0.m0_2(6, progress)
                        composer.k0(progressProvider)
                    }
                    a9_2.b(
                        progressProvider as () -> Any?,
                        w.y1_2.m(emptyModifier, 36f),
                        b2.x_2.d,
                        3f,
                        0L,
                        0,
                        0.0f,
                        composer,
                        3504
                    )
                    // The first q(true) closes the overlay box opened at 160, and the following
                    // q(false) closes the a0 group from 152. Swapping or dropping either leaves
                    // the open and close calls unbalanced.
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.a0(-773686623)
                    composer.q(false)
                }
            } else {
                composer.U()
            }
            return Unit
        }

        4 -> {
            val eventController = captured as h0.a1_2
            val categoryType = extra as u.l_2
            val composer = p1 as e1.n0_2
            // This branch does not check change bits. It opens a group at once and closes it with
            // q(false) just before returning the modifier.
            composer.a0(-102778667)
            var scopeSlot = composer.O()
            // The coroutine scope and the refreshing state are created only when their slots are
            // empty, with no key. They therefore survive every later call regardless of which
            // categoryType is passed.
            if (scopeSlot === emptySlot) {
                scopeSlot = e1.h0_2.g(EmptyCoroutineContext, composer)
                composer.k0(scopeSlot)
            }
            val scope = scopeSlot as CoroutineScope
            var refreshingSlot = composer.O()
            if (refreshingSlot === emptySlot) {
                refreshingSlot = e1.t_2.n(null)
                composer.k0(refreshingSlot)
            }
            val refreshing = refreshingSlot as e1.MutableStateAny
            val loadState = e1.t_2.t(eventController, composer)
            val typeChanged = composer.g(categoryType)
            var disposableEffect = composer.O()
            // The effect lambda is rebuilt when categoryType changes. It is then passed to
            // e1.h0_2.a together with categoryType, so refreshing and the current type are both
            // visible inside it.
            if (typeChanged || disposableEffect === emptySlot) {
                disposableEffect = a0.e_2(21, refreshing, categoryType)
                composer.k0(disposableEffect)
            }
            e1.h0_2.a(categoryType, disposableEffect as (Any?) -> Any?, composer)
            // The handler is rebuilt if the scope instance differs (tested by i), or if
            // categoryType or loadState changes (tested by g). Any of the three changing makes a
            // new h0.c1_2 that captures all four values.
            val handlerChanged = composer.i(scope) or composer.g(categoryType) or composer.g(loadState)
            var pointerHandler = composer.O()
            if (handlerChanged || pointerHandler === emptySlot) {
                pointerHandler = h0.c1_2(scope, refreshing, categoryType, loadState)
                composer.k0(pointerHandler)
            }
            // The returned value is the pointer modifier built on emptyModifier with categoryType
            // as its key, not Unit, so callers of kind 4 use the result.
            val result = PointerInputFilter.a(emptyModifier, categoryType, pointerHandler as PointerInputEventHandler)
            composer.q(false)
            return result
        }

        5 -> {
            // Every argument is forwarded unchanged. p0 must be a Throwable and p2 a
            // CoroutineContext, or the casts throw before BufferedChannel.c runs.
            return BufferedChannel.c(captured as (Any?) -> Any?, extra, p0 as Throwable, p1, p2 as CoroutineContext)
        }

        6 -> {
            val currentPaneCount = captured as SizeMode
            val onItemSelected = extra as (Any?) -> Any?
            val rowScope = p0 as na
            val composer = p1 as e1.n0_2
            var changed = p2 as Int
            // When neither bit 2 nor bit 4 of changed is set, the branch fills them in itself: 4
            // if g reports rowScope changed, else 2. Example: changed = 1 with a changed scope
            // becomes 5. Then (5 and 0x13) = 1, which is not 18, so the body runs.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.g(rowScope)) 4 else 2)
            }
            if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                SizeMode.options.forEachIndexed { index, entry ->
                    val count = entry as SizeMode
                    // Only ordinals 0 and 1 have a label. Any further SizeMode entry in options
                    // throws NoWhenBranchMatchedException during composition.
                    val label = when (count.ordinal) {
                        0 -> "\u4efb\u610f\u5c3a\u5bf8"
                        1 -> "\u56fa\u5b9a\u5c3a\u5bf8"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The shape depends on the position among all options. With two options, the
                    // first call passes (0, 2) and the second passes (1, 2) to v9.c.
                    val shape = v9.c(index, SizeMode.options.size, composer)
                    // An option is selected only when it is the same entry as currentPaneCount,
                    // compared with ==.
                    val selected = currentPaneCount == count
                    // The click thunk is keyed on the callback and the option's ordinal, so each
                    // option keeps its own cached ActionThunk(27, onItemSelected, count) until
                    // either changes.
                    val clickChanged = composer.g(onItemSelected) or composer.e(count.ordinal)
                    var onClick = composer.O()
                    if (clickChanged || onClick === emptySlot) {
                        onClick = app.action.ActionThunk(27, onItemSelected, count)
                        composer.k0(onClick)
                    }
                    z9.a(
                        rowScope,
                        selected,
                        onClick as () -> Any?,
                        shape,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        o1.l_2.d(684675060, LabelLambda(label, 16), composer),
                        composer,
                        changed and 0xe,
                        48,
                        1016,
                    )
                }
            } else {
                composer.U()
            }
            return Unit
        }

        7 -> {
            val orderVal = captured as SortState
            val onItemSelected = extra as (Any?) -> Any?
            val flowScope = p0 as w.n0_2
            val composer = p1 as e1.n0_2
            var changed = p2 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.g(flowScope)) 4 else 2)
            }
            if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                for (item in SortOptions.list as List<SortOption>) {
                    // Options are compared by key, not by identity. So an option whose key equals
                    // orderVal.key shows as selected, even if it is a different SortOption
                    // instance.
                    val selected = orderVal.key == item.key
                    // Each chip's click thunk is cached per item and callback and rebuilt only
                    // when g reports either changed.
                    val clickChanged = composer.g(onItemSelected) or composer.g(item)
                    var onClick = composer.O()
                    if (clickChanged || onClick === emptySlot) {
                        onClick = app.action.ActionThunk(23, onItemSelected, item)
                        composer.k0(onClick)
                    }
                    y0.l1_2.b(
                        selected,
                        onClick as () -> Any?,
                        o1.l_2.d(1455643910, m0.r_2(4, item), composer),
                        null,
                        false,
                        o1.l_2.d(-2136669597, ChipIconLambda(flowScope, selected, 2), composer),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        196992,
                        16344,
                    )
                }
            } else {
                composer.U()
            }
            return Unit
        }

        8 -> {
            val spannable = captured as Spannable
            val resolver = extra as o3.c_2
            val style = p0 as g3.g0_2
            val startIndex = p1 as Int
            val endIndex = p2 as Int
            val fontFamily = style.f
            val weight = style.c
            // Missing style fields get defaults before the lookup: weight falls back to k3.y_2.g,
            // the style value to 0 and synthesis to 65535. A style with all three null still
            // produces a typeface request.
            val fontWeight = weight ?: k3.y_2.g
            val fontStyle = style.d
            val isItalic = fontStyle?.a ?: 0
            val fontSynthesis = style.e
            val synthesis = fontSynthesis?.a ?: 65535
            val resolverState = resolver.d as o3.d_2
            val typefaceRequest = (resolverState.e as k3.l_2).b(
                fontFamily,
                fontWeight,
                isItalic,
                synthesis
            )
            val typeface: Typeface
            // A k3.g0_2 result already carries its typeface in c. Any other result is wrapped
            // together with the resolver's previous j in a new a0.m2_2, which then replaces j
            // before its e is used as the typeface.
            if (typefaceRequest !is k3.g0_2) {
                val previous = resolverState.j
                val holder = a0.m2_2(typefaceRequest, previous)
                resolverState.j = holder
                typeface = holder.e as Typeface
            } else {
                typeface = typefaceRequest.c as Typeface
            }
            val span = j3.b_2(
                1,
                typeface
            )
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
            // startIndex..endIndex does not take the typeface span.
            spannable.setSpan(span, startIndex, endIndex, 33)
            return Unit
        }

        9 -> {
            val content = captured as (Any?) -> Any?
            val addZTransition = extra as r.c_2
            val composer = p1 as e1.n0_2
            val changed = p2 as Int
            if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                // The slot host is created once and reused across calls. Its a is cleared each
                // time before content is invoked with the host and before the host's
                // a(addZTransition, composer, 0) call.
                var slot = composer.O()
                if (slot === emptySlot) {
                    slot = r.d_2()
                    composer.k0(slot)
                }
                val slotHost = slot as r.d_2
                slotHost.a.clear()
                content(slotHost)
                slotHost.a(addZTransition, composer, 0)
            } else {
                composer.U()
            }
            return Unit
        }

        10 -> {
            val shape = captured as f0.f_2
            val destination = extra as ((Any?, Any?) -> Any?)?
            val composer = p1 as e1.n0_2
            val fillModifier = w.y1_2.c
            val shapeChanged = composer.g(shape)
            var layerBlock = composer.O()
            // The layer lambda is cached against shape and rebuilt with LayerShapeLambda(29,
            // shape) only when g reports a shape change.
            if (shapeChanged || layerBlock === emptySlot) {
                layerBlock = LayerShapeLambda(29, shape)
                composer.k0(layerBlock)
            }
            val modifier = b2.h0_2.u(fillModifier, layerBlock as (Any?) -> Any?)
            // Box layout emitted inline
            val measurePolicy = w.o_2.d(u1.b_2.a, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = u1.a_2.c(composer, modifier)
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
            // With no destination, only an empty a0 group is opened. Otherwise destination is
            // invoked with the composer and 0. Either way, the q(false) at 424 closes that group
            // before q(true) closes the box opened at 407.
            if (destination == null) {
                composer.a0(-1817952971)
            } else {
                composer.a0(218451020)
                destination(composer, 0)
            }
            composer.q(false)
            composer.q(true)
            return Unit
        }

        11 -> {
            val layoutDirection = captured as s3.m_2
            val content = extra as o1.f_2
            val composer = p1 as e1.n0_2
            val changed = p2 as Int
            if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                // content is only composed inside the e1.t_2.a call, with the value built from the
                // captured layoutDirection.
                e1.t_2.a(w2.l1_2.n.a(layoutDirection), content, composer, 8)
            } else {
                composer.U()
            }
            return Unit
        }

        12 -> {
            val offsetState = captured as e1.MutableStateAny
            val descriptor = extra as w4_2
            val measureScope = p0 as t2.r0_2
            // The child is measured with the constraints carried in p2, so its width c and height
            // d come straight from that measurement.
            val placeable = (p1 as t2.o0_2).o((p2 as s3.a_2).a)
            val fullWidth = placeable.c
            val dragValue = offsetState.value as n.c_2?
            val fraction = if (dragValue != null) (dragValue.d() as Number).toFloat() else 0.0f
            // Example: a fraction of 0.5 and a placeable width of 200 pass 100f to c7.a_2.S. A
            // fraction above 1 is not clamped, so 1.5 passes 300f, wider than the child.
            val layoutWidth = c7.a_2.S(max(fraction, 0.0f) * fullWidth)
            val placement = e1.a0_2(descriptor, placeable, layoutWidth, measureScope, 4)
            // The reported height is always the child's full height d; only the width follows the
            // fraction.
            return measureScope.j0(layoutWidth, placeable.d, q6.u_2.c, placement)
        }

        13 -> {
            val emptyContent = captured as ((Any?, Any?) -> Any?)?
            val nonEmptyContent = extra as ((Any?, Any?) -> Any?)?
            val composer = p1 as e1.n0_2
            val changed = p2 as Int
            val zero: Int = 0
            if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                // emptyContent wins whenever it is non-null. nonEmptyContent is used only
                // otherwise, and if both are null the !! throws a NullPointerException.
                if (emptyContent != null) {
                    composer.a0(-587263120)
                    emptyContent.invoke(composer, zero)
                    composer.q(false)
                } else {
                    composer.a0(-587172321)
                    nonEmptyContent!!.invoke(composer, zero)
                    composer.q(false)
                }
            } else {
                composer.U()
            }
            return Unit
        }

        14 -> {
            val cornerRadiusProvider = captured as SizeMapper
            val diameterProvider = extra as () -> Any?
            val childContent = p0 as t2.r0_2
            val childMeasure = p1 as t2.o0_2
            // The size comes from mapping diameterProvider() through cornerRadiusProvider. Its c
            // is converted by s0, and the result is used as the width and the height alike.
            val uniformRadiusDp = childContent.s0((cornerRadiusProvider.invoke(diameterProvider()) as s3.f_2).c)
            // Negative sizes reach s3.i_2.a with the message before any constraints are built.
            if (!(uniformRadiusDp >= 0)) {
                s3.i_2.a("width and height must be >= 0")
            }
            // The same value is passed in all four constraint slots. Example: 48 gives four
            // arguments of 48, and the layout at 493 reports 48 by 48.
            val childPlaceable = childMeasure.o(s3.b_2.h(
                uniformRadiusDp,
                uniformRadiusDp,
                uniformRadiusDp,
                uniformRadiusDp
            ))
            val placement = a0.v_2(childPlaceable, 16)
            return childContent.j0(
                uniformRadiusDp,
                uniformRadiusDp,
                q6.u_2.c,
                placement
            )
        }

        15 -> {
            val items = captured as List<*>
            val selectedState = extra as e1.q1_2
            val indicatorHost = p0 as w.v1_2
            val rowContent = p1 as e1.n0_2
            var changed = p2 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (rowContent.g(indicatorHost)) 4 else 2)
            }
            if (rowContent.R(changed and 1, (changed and 0x13) != 18)) {
                // The haptic callback is read once per call, outside the loop, so every item in
                // this pass shares the same instance.
                val tapFeedback = rowContent.k(HapticLocals.local) as () -> Any?
                items.forEachIndexed { index, element ->
                    val item = element as NavItem
                    val clipped = y1.g_2.c(w.y1_2.b(emptyModifier, 76f, 0.0f, 2), f0.h_2.a)
                    val role = d3.k_2(4)
                    val indexChanged = rowContent.e(index)
                    var onClick = rowContent.O()
                    // The click lambda is keyed only on index, so it keeps capturing the
                    // selectedState it was first built with until the index at that position
                    // changes.
                    if (indexChanged || onClick === emptySlot) {
                        onClick = IndexLambda(index, selectedState, 2)
                        rowContent.k0(onClick)
                    }
                    val weighted = indicatorHost.a(
                        p.n_2.k(clipped, null, null, false, role, onClick as () -> Any?, 12).c(w.y1_2.b),
                        true
                    )
                    // Each item caches a layer lambda wrapping tapFeedback. It is rebuilt only
                    // when g reports the feedback callback changed.
                    val feedbackChanged = rowContent.g(tapFeedback)
                    var layerBlock = rowContent.O()
                    if (feedbackChanged || layerBlock === emptySlot) {
                        layerBlock = CallbackLambda(11, tapFeedback)
                        rowContent.k0(layerBlock)
                    }
                    val itemModifier = b2.h0_2.u(weighted, layerBlock as (Any?) -> Any?)
                    // Column layout emitted inline
                    val alignment = c2.d_2(14)
                    val measurePolicy = w.t_2.a(w.g_2(1f, false, alignment), u1.b_2.n, rowContent, 54)
                    val compositeKeyHash = rowContent.T.hashCode()
                    val localMap = rowContent.m()
                    val materialized = u1.a_2.c(rowContent, itemModifier)
                    val factory = v2.g_2.b
                    rowContent.d0()
                    if (rowContent.S) {
                        rowContent.l(factory)
                    } else {
                        rowContent.n0()
                    }
                    e1.t_2.v(v2.g_2.f, rowContent, measurePolicy)
                    e1.t_2.v(v2.g_2.e, rowContent, localMap)
                    e1.t_2.v(v2.g_2.g, rowContent, compositeKeyHash)
                    e1.t_2.r(v2.g_2.h, rowContent)
                    e1.t_2.v(v2.g_2.d, rowContent, materialized)
                    val iconModifier = w.y1_2.m(emptyModifier, 22f)
                    val icon = item.icon
                    val label = item.label
                    NavIcons.NavIcon(icon, label, iconModifier, 0L, rowContent, 384)
                    AppTextKt.AppText(
                        label, null, 0L, k3.t_2.E(11), k3.y_2.g, 0L, null, 0L, 2, false, 1, 0, null, rowContent,
                        1597440, 24960, 241582
                    )
                    // This closes the column node opened at 540 inside each iteration, so each
                    // item opens and closes exactly one node.
                    rowContent.q(true)
                }
            } else {
                rowContent.U()
            }
            return Unit
        }

        16 -> {
            val profile = captured as UserProfile
            val fallbackName = extra as String
            val composer = p1 as e1.n0_2
            val changed = p2 as Int
            // The same gate as kind 0, split into named values: the body runs only when R accepts
            // applyFlag and dirty.
            val dirty = (changed and 0x11) != 16
            val applyFlag = changed and 1
            if (composer.R(applyFlag, dirty)) {
                // Row layout emitted inline
                val rowModifier = w.c_2.z(emptyModifier, 20f)
                val rowPolicy = w.t1_2.a(w.i_2.g(16f), u1.b_2.k, composer, 54)
                val rowHash = composer.T.hashCode()
                val rowLocalMap = composer.m()
                val rowMaterialized = u1.a_2.c(composer, rowModifier)
                val factory = v2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = v2.g_2.f
                e1.t_2.v(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = v2.g_2.e
                e1.t_2.v(setLocalMap, composer, rowLocalMap)
                val setHash = v2.g_2.g
                e1.t_2.v(setHash, composer, rowHash)
                val applyHash = v2.g_2.h
                e1.t_2.r(applyHash, composer)
                val setModifier = v2.g_2.d
                e1.t_2.v(setModifier, composer, rowMaterialized)
                // Avatar box
                val avatarModifier = p.n_2.h(
                    y1.g_2.c(w.y1_2.m(emptyModifier, 56f), f0.h_2.a),
                    y0.o1_2.H(composer).a,
                    rectangleShape
                )
                val boxPolicy = w.o_2.d(u1.b_2.e, false)
                val boxHash = composer.T.hashCode()
                val boxLocalMap = composer.m()
                val boxMaterialized = u1.a_2.c(composer, avatarModifier)
                composer.d0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.n0()
                }
                e1.t_2.v(setMeasurePolicy, composer, boxPolicy)
                e1.t_2.v(setLocalMap, composer, boxLocalMap)
                p.p1_2.v(boxHash, composer, setHash, composer, applyHash)
                e1.t_2.v(setModifier, composer, boxMaterialized)
                val avatarIcon = u0.a_2.n()
                val iconTint = y0.o1_2.H(composer).b
                e5_2.b(avatarIcon, null, w.y1_2.m(emptyModifier, 32f), iconTint, composer, 432, 0)
                composer.q(true)
                // Name and points column
                val columnPolicy = w.t_2.a(w.i_2.c, alignStart, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocalMap = composer.m()
                val columnMaterialized = u1.a_2.c(composer, emptyModifier)
                composer.d0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.n0()
                }
                e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
                e1.t_2.v(setLocalMap, composer, columnLocalMap)
                p.p1_2.v(columnHash, composer, setHash, composer, applyHash)
                e1.t_2.v(setModifier, composer, columnMaterialized)
                val nickname = profile.nickname
                // When i7.i_2.x0 returns true for the nickname, fallbackName is shown instead, so
                // fallbackName must be displayable on its own.
                val displayName = if (i7.i_2.x0(nickname)) fallbackName else nickname
                val titleStyle = y0.o1_2.J(composer).g
                bd.b(
                    displayName, null, y0.o1_2.H(composer).d, 0L, null, k3.y_2.j, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 1572864, 0, 131002
                )
                // Example: 120 points gives "120 " followed by the translated label, so the number
                // always precedes the label with one space between them.
                val pointsText = "${profile.points} " + Strings.translate("\u79ef\u5206", emptyArray<Any?>(), composer)
                val pointsStyle = y0.o1_2.J(composer).j
                bd.b(
                    pointsText, null, b2.x_2.c(0.75f, y0.o1_2.H(composer).d), 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, pointsStyle, composer, 0, 0, 131066
                )
                // The first q(true) closes the name column and the second closes the row opened at
                // 582. Their order matches the order in which the nodes were opened.
                composer.q(true)
                composer.q(true)
            } else {
                composer.U()
            }
            return Unit
        }

        17 -> {
            val mediaStore = captured as MediaState
            val onMediaPerformAction = extra as ((Any?) -> Any?)?
            val onBack = p0 as () -> Any?
            val composer = p1 as e1.n0_2
            var changed = p2 as Int
            if ((changed and 6) == 0) {
                // Unlike the other branches, onBack is tested with i rather than g before its bit
                // is filled in as 4 or 2.
                changed = changed or (if (composer.i(onBack)) 4 else 2)
            }
            if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                MediaScreenKt.MediaScreen(
                    mediaStore,
                    onBack,
                    onMediaPerformAction?.invoke(mediaStore) as (() -> Any?)?,
                    composer,
                    (changed shl 3) and 0x70,
                )
            } else {
                composer.U()
            }
            return Unit
        }

        18 -> {
            val task = captured as TaskInfo
            val onFetch = extra as () -> Any?
            val composer = p1 as e1.n0_2
            // This branch ignores p2 and always emits the surface. The panel content captures the
            // task and onFetch through PanelContentLambda with selector 0.
            vb.a(
                null,
                null,
                (composer.k(g6.a) as e6_2).a.F,
                0L,
                0.0f,
                8f,
                null,
                o1.l_2.d(1288356522, PanelContentLambda(task, onFetch, 0, 0.toByte()), composer),
                composer,
                12779520,
                91,
            )
            return Unit
        }

        else -> {
            // This branch handles every kind above 18 and every negative kind. captured must be an
            // a0.m2_2 and extra a state holding a StatusInfo.
            val holder = captured as a0.m2_2
            val loading = extra as e1.MutableStateAny
            val composer = p1 as e1.n0_2
            val padded = w.c_2.D(emptyModifier, 0.0f, 2f, 0.0f, 0.0f, 13)
            // The layer lambda z.s_2(8) is created once, with no key, and reused for the life of
            // the slot.
            var layerBlock = composer.O()
            if (layerBlock === emptySlot) {
                layerBlock = z.s_2(8)
                composer.k0(layerBlock)
            }
            val containerModifier = p.n_2.h(
                b2.h0_2.u(padded, layerBlock as (Any?) -> Any?),
                (composer.k(g6.a) as e6_2).a.D,
                rectangleShape
            )
            // Column layout emitted inline
            val columnPolicy = w.t_2.a(w.i_2.c, alignStart, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = u1.a_2.c(composer, containerModifier)
            val factory = v2.g_2.b
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            e1.t_2.v(v2.g_2.f, composer, columnPolicy)
            e1.t_2.v(v2.g_2.e, composer, localMap)
            e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
            e1.t_2.r(v2.g_2.h, composer)
            e1.t_2.v(v2.g_2.d, composer, materialized)
            // The status is read from loading.value on every call, and a null value throws at this
            // cast.
            val statusInfo = loading.value as StatusInfo
            val holderChanged = composer.i(holder)
            var onAction = composer.O()
            // The action lambda is cached against the holder instance, tested with i, and rebuilt
            // only when a different holder arrives.
            if (holderChanged || onAction === emptySlot) {
                onAction = e1.d_2(6, holder)
                composer.k0(onAction)
            }
            StatusPanelKt.StatusPanel(statusInfo, onAction as (Any?) -> Any?, composer, 0)
            // This closes the column opened at 722. The branch opens no group, so no q(false) is
            // needed.
            composer.q(true)
            return Unit
        }
    }
    }
}
