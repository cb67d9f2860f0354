package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * One callback type for several layout and state jobs. kind picks the branch, and first, second
 * and value are read differently in each branch. Any kind other than 0 to 4 uses the last branch.
 */
class DispatchLambda : Function1<Any?, Any?> {
    val kind: Int
    val value: Int
    val first: Any?
    val second: Any?

    constructor(value: Int, first: MutableState<Any?>, second: MutableState<Any?>) {
        kind = 0
        this.value = value
        this.first = first
        this.second = second
    }

    constructor(first: h0.m1_2, second: t2.e1_2, value: Int) {
        kind = 2
        this.first = first
        this.second = second
        this.value = value
    }

    constructor(first: Any?, value: Int, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.value = value
        this.second = second
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val valueState = first as MutableState<Any?>
                val positionState = second as MutableState<Any?>
                valueState.value = value
                // Storing the new value also resets the position state to Offset.Zero.
                positionState.value = Offset.Zero
                return Unit
            }
            1 -> {
                val scope = first as e1.d2_2
                val instances = second as k.h0_2
                // The input must be an e1.p_2, or this cast throws.
                val owner = input as e1.p_2
                // Runs only while the scope still has this value and this exact instance set, and
                // only for an e1.s_2 owner; otherwise nothing changes.
                if (scope.e == value && instances == scope.f && owner is e1.s_2) {
                    val metadata = instances.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Visit every occupied slot, eight metadata bytes per group.
                        while (true) {
                            var word = metadata[group]
                            // A group whose word makes this test equal the mask is skipped whole,
                            // without reading its slots.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Scans 8 slots in every group but the last, which scans 7. With
                                // lastGroup 2, group 0 gives (0 - 2).inv() = 1, ushr 31 = 0, so 8
                                // slots; group 2 gives 0.inv() = -1, ushr 31 = 1, so 7.
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // Only a slot whose current low byte is below 128 is handled;
                                    // the word is shifted right by 8 after each slot so the next
                                    // slot's byte comes to the bottom.
                                    if ((0xffL and word) < 128L) {
                                        // Eight slots per group, so group 2, slot 3 maps to index
                                        // 19 in instances.b and instances.c.
                                        val index = (group shl 3) + slot
                                        val instance = instances.b[index]
                                        // An entry is stale when the value recorded for it differs
                                        // from the current value.
                                        val stale = if (instances.c[index] != value) 1 else 0
                                        if (stale != 0) {
                                            val composition = owner as e1.s_2
                                            val observations = composition.i
                                            a.a_2.N(observations, instance, scope)
                                            if (instance is e1.c0_2) {
                                                val derived = instance
                                                // The derived state is passed to composition.l only
                                                // when observations no longer contain it.
                                                if (!observations.c(derived)) {
                                                    a.a_2.O(composition.l, derived)
                                                }
                                                val derivedStates = scope.g
                                                derivedStates?.k(instance)
                                            }
                                        }
                                        // The entry is removed only after its observation is
                                        // dropped and any derived-state bookkeeping is done, since
                                        // both use instance and index.
                                        if (stale != 0) {
                                            instances.g(index)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has fewer than 8 slots, so finishing it ends
                                // the scan.
                                if (slots != 8) {
                                    return Unit
                                }
                            }
                            if (group == lastGroup) {
                                return Unit
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val modifier = first as h0.m1_2
                val placeable = second as t2.e1_2
                val scope = input as t2.d1_2
                val offset = modifier.b
                val position = modifier.a
                val text = modifier.c
                val layoutResult = modifier.d.invoke() as h0.j1_2?
                val cursorRect = h0.l0_2.j(scope, offset, text, layoutResult?.a, false, placeable.c)
                position.a(s.n2_2.Vertical, cursorRect, value, placeable.d)
                // The child is moved up by the rounded amount from position.a_3.h().
                t2.d1_2.A(scope, placeable, 0, Math.round(-position.a_3.h()))
                return Unit
            }
            3 -> {
                val node = first as p.c2_2
                val placeable = second as t2.e1_2
                val scope = input as t2.d1_2
                var scroll = node.q.a.h()
                if (scroll < 0) {
                    scroll = 0
                }
                // Scroll is clamped to the range 0 to value and then negated. With value 100, a
                // scroll of 150 gives -100 and a scroll of -5 gives 0.
                val offset = -(if (scroll <= value) scroll else value)
                val reversed = node.r
                // When node.r is set, the offset moves the child along y instead of x.
                val x = if (reversed) 0 else offset
                val y = if (reversed) offset else 0
                // scope.c is true only around this placement and is reset right after it.
                scope.c = true
                t2.d1_2.B(scope, placeable, x, y, null, 12)
                scope.c = false
                return Unit
            }
            4 -> {
                val resultRef = first as Ref.ObjectRef<Any?>
                var style = second as g3.p0_2
                val node = input as v2.c2_2
                val keepGoing: Boolean
                if (node is g0.t_2) {
                    val styleNode = node
                    // Value 1 selects 32, value 2 selects 64, and any other value selects both
                    // (96).
                    val mask = if (value == 1) 32 else if (value == 2) 64 else 96
                    val chainRef = Ref.ObjectRef<Any?>()
                    var chain = styleNode.M
                    chainRef.element = chain
                    run {
                        // A node joins the chain only if it carries one of the 0x60 flags or its
                        // holder has d above zero.
                        if ((styleNode.u.f and 0x60) == 0) {
                            val holder = styleNode.w
                            if (holder == null || holder.d <= 0) {
                                return@run
                            }
                        }
                        if (chain == null) {
                            chain = k.i0_2()
                            chainRef.element = chain
                            styleNode.M = chain
                        }
                        chain!!.a(styleNode)
                    }
                    // chainRef is passed to this call, and the chain is read back from chainRef
                    // afterwards, so anything stored there is included.
                    v2.l_2.C(styleNode, "StyleOuterNode", a0.e_2(17, chainRef, styleNode))
                    var merged: g0.e_2?
                    merged = if (styleNode.O) null else styleNode.N
                    // A start of -1 means the node's own cached style is usable. A start of -2
                    // means no cached style exists yet.
                    var start = if (merged != null) -1 else -2
                    val holder = styleNode.w
                    var hasHolder = if (holder != null && holder.d > 0) 1 else 0
                    var usedFlags = styleNode.u.f and 0x60
                    val chained = chainRef.element as k.i0_2?
                    if (chained != null) {
                        val content = chained.a_3
                        val size = chained.b
                        for (i in 0 until size) {
                            val current = content[i] as g0.t_2
                            val currentStyle = if (current.O) null else current.N
                            if (hasHolder == 0) {
                                val currentHolder = current.w
                                hasHolder = if (currentHolder == null || currentHolder.d <= 0) 0 else 1
                            } else {
                                hasHolder = 1
                            }
                            usedFlags = usedFlags or (current.u.f and 0x60)
                            // A node later in the chain with no cached style discards what was
                            // merged so far, so resolution restarts from the end of the chain.
                            if (currentStyle == null) {
                                start = -2
                                merged = null
                            } else if (merged == null) {
                                merged = currentStyle
                                start = i
                            }
                        }
                    }
                    // With no 0x60 flag on the node or anywhere in its chain, no style is applied
                    // and the given style is kept.
                    if (usedFlags == 0) {
                        merged = null
                    } else if (merged == null || start >= 0 || hasHolder != 0) {
                        val pending = chainRef.element as k.i0_2?
                        if (pending != null && start < -1) {
                            start = pending.b - 1
                        }
                        // Resolve each node's style from the innermost one outwards.
                        while (-2 < start) {
                            val current: g0.t_2
                            if (start < 0) {
                                current = styleNode
                            } else {
                                val list = chainRef.element as k.i0_2?
                                if (list == null) {
                                    start--
                                    continue
                                }
                                current = list.f(start) as g0.t_2
                            }
                            var currentStyle = current.N
                            if (currentStyle == null) {
                                currentStyle = g0.e_2()
                            }
                            if (merged != null) {
                                merged.w(currentStyle)
                            }
                            val base = current.u
                            val baseFlags = base.f and 0x60
                            if (baseFlags != 0) {
                                currentStyle.f = baseFlags or currentStyle.f
                                var color = base.W
                                val fallbackColor = currentStyle.W
                                // A color of 16L counts as unset, so the inherited color stays.
                                if (color == 16L) {
                                    color = fallbackColor
                                }
                                currentStyle.W = color
                                var brush = base.X
                                if (brush == null) {
                                    brush = currentStyle.X
                                }
                                currentStyle.X = brush
                                var fontFamily = base.Y
                                if (fontFamily == null) {
                                    fontFamily = currentStyle.Y
                                }
                                currentStyle.Y = fontFamily
                                var textIndent = base.Z
                                if (textIndent == null) {
                                    textIndent = currentStyle.Z
                                }
                                currentStyle.Z = textIndent
                                var fontSize = base.a0
                                val fallbackFontSize = currentStyle.a0
                                // A value with bits 32 to 39 all zero counts as unset, so the
                                // inherited value is kept.
                                if ((fontSize and 0xff00000000L) == 0L) {
                                    fontSize = fallbackFontSize
                                }
                                currentStyle.a0 = fontSize
                                var lineHeight = base.b0
                                val fallbackLineHeight = currentStyle.b0
                                if ((lineHeight and 0xff00000000L) == 0L) {
                                    lineHeight = fallbackLineHeight
                                }
                                currentStyle.b0 = lineHeight
                                var letterSpacing = base.c0
                                val fallbackLetterSpacing = currentStyle.c0
                                if ((letterSpacing and 0xff00000000L) == 0L) {
                                    letterSpacing = fallbackLetterSpacing
                                }
                                currentStyle.c0 = letterSpacing
                                var baselineShift = base.d0
                                val fallbackBaselineShift = currentStyle.d0
                                if (java.lang.Float.compare(baselineShift, Float.NaN) != 0) {
                                    baselineShift = fallbackBaselineShift
                                }
                                currentStyle.d0 = baselineShift
                                var lineBreak = base.e0
                                val fallbackLineBreak = currentStyle.e0
                                if (lineBreak == 0) {
                                    lineBreak = fallbackLineBreak
                                }
                                currentStyle.e0 = lineBreak
                                // Each bit group of the base flags replaces the same group when set.
                                var bits = currentStyle.f0
                                val baseBits = base.f0
                                val base3 = baseBits and 3
                                val rest3 = bits and 3.inv()
                                if (base3 != 0) {
                                    bits = base3
                                }
                                var bits1c = bits or rest3
                                val base1c = baseBits and 0x1c
                                val rest1c = bits1c and 0x1c.inv()
                                if (base1c != 0) {
                                    bits1c = base1c
                                }
                                var bits70 = bits1c or rest1c
                                val base70 = baseBits and 0x70
                                val rest70 = bits70 and 0x70.inv()
                                if (base70 != 0) {
                                    bits70 = base70
                                }
                                var bits300 = bits70 or rest70
                                val base300 = baseBits and 0x300
                                val rest300 = bits300 and 0x300.inv()
                                if (base300 != 0) {
                                    bits300 = base300
                                }
                                var bits3c00 = bits300 or rest300
                                val base3c00 = baseBits and 0x3c00
                                val rest3c00 = bits3c00 and 0x3c00.inv()
                                if (base3c00 != 0) {
                                    bits3c00 = base3c00
                                }
                                var bitsHigh = bits3c00 or rest3c00
                                val baseHigh = baseBits and 0x7fe0000
                                // Bits 17 to 26 are cleared from the kept part, so a nonzero base
                                // value there replaces the whole field.
                                val restHigh = 0xf801ffff.toInt() and bitsHigh
                                if (baseHigh != 0) {
                                    bitsHigh = baseHigh
                                }
                                currentStyle.f0 = bitsHigh or restHigh
                            }
                            // The resolved style is cached on the node and marked current, so
                            // later passes can reuse it through N.
                            current.O = false
                            current.N = currentStyle
                            merged = currentStyle
                            start--
                        }
                        // When any node has a holder, a fresh style is filled by each holder, from
                        // the last chain entry back to styleNode, and it becomes the result.
                        if (hasHolder != 0) {
                            val collected = g0.e_2()
                            if (merged != null) {
                                merged.w(collected)
                            }
                            val list = chainRef.element as k.i0_2?
                            var index = if (list != null) list.b else 0
                            val density = v2.l_2.z(styleNode).A
                            index--
                            while (-2 < index) {
                                val current: g0.t_2
                                if (index < 0) {
                                    current = styleNode
                                } else {
                                    val entries = chainRef.element as k.i0_2?
                                    if (entries == null) {
                                        index--
                                        continue
                                    }
                                    current = entries.f(index) as g0.t_2
                                }
                                val currentHolder = current.w
                                currentHolder?.b(collected, density, current, mask)
                                index--
                            }
                            merged = collected
                        }
                    }
                    // Each merged field replaces the base style only when it differs from the
                    // g0.f_2.a defaults or is set. Otherwise the field from style is kept.
                    if (merged != null) {
                        val defaults = g0.f_2.a
                        val mergedColor = merged.W
                        val color = if (mergedColor == 16L) style.b() else mergedColor
                        val mergedFontSize = merged.a0
                        val spanStyle = style.a
                        val paragraphStyle = style.b
                        val defaultFontSize = spanStyle.b
                        val fontSize = if ((mergedFontSize and 0xff00000000L) == 0L) defaultFontSize else mergedFontSize
                        // Bits 17 to 26 of f0 hold a weight. For example, 0x640000 shifted right
                        // by 17 is 50. A value of zero keeps the span's weight.
                        val fontWeight = if (((merged.f0 and 0x7fe0000) shr 17) != 0) k3.y_2((merged.f0 and 0x7fe0000) shr 17) else spanStyle.c
                        val bits = merged.f0
                        // The merged style overrides font style only when its italic bit differs
                        // from the default's.
                        val fontStyle = if (((bits and 1) == 1) == ((defaults.f0 and 1) == 1)) {
                            spanStyle.d
                        } else {
                            val italic = if ((bits and 1) == 1) 1 else 0
                            k3.r_2(italic)
                        }
                        val fontSynthesis = if (merged.A() == defaults.A()) {
                            spanStyle.e
                        } else {
                            k3.s_2(merged.A())
                        }
                        val mergedFamily = merged.Y
                        val fontFamily = mergedFamily ?: spanStyle.f
                        val featureSettings = spanStyle.g
                        val mergedSpacing = merged.c0
                        val defaultSpacing = spanStyle.h
                        val letterSpacing = if ((mergedSpacing and 0xff00000000L) == 0L) defaultSpacing else mergedSpacing
                        val baselineShift = if (!merged.d0.isNaN()) r3.a_2(merged.d0) else spanStyle.i
                        val geometricTransform = spanStyle.j
                        val localeList = spanStyle.k
                        val background = spanStyle.l
                        val decoration = if (merged.H() != defaults.H()) merged.H() else spanStyle.m
                        val shadow = spanStyle.n
                        val drawStyle = spanStyle.p_3
                        val textAlign = if (merged.E() == defaults.E()) paragraphStyle.a else merged.E()
                        val textDirection = if (merged.I() == defaults.I()) paragraphStyle.b else merged.I()
                        val mergedLineHeight = merged.b0
                        val defaultLineHeight = paragraphStyle.c
                        val lineHeight = if ((mergedLineHeight and 0xff00000000L) == 0L) defaultLineHeight else mergedLineHeight
                        val mergedIndent = merged.Z
                        val textIndent = mergedIndent ?: paragraphStyle.d
                        val platformStyle = style.c
                        val lineHeightStyle = paragraphStyle.f
                        val mergedLineBreak = merged.e0
                        val defaultLineBreak = paragraphStyle.g
                        val lineBreak = if (mergedLineBreak == 0) defaultLineBreak else mergedLineBreak
                        val hyphens = if (merged.B() == defaults.B()) paragraphStyle.h else merged.B()
                        val textMotion = paragraphStyle.i
                        style = g3.p0_2(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, drawStyle, textAlign, textDirection, lineHeight,
                            textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion)
                        val brush = merged.X
                        // A brush replaces only the span's foreground. Every other span and
                        // paragraph field is copied into the rebuilt style.
                        if (brush != null) {
                            val span = style.a
                            val alpha = span.a.a()
                            val spanFontSize = span.b
                            val spanFontWeight = span.c
                            val spanFontStyle = span.d
                            val spanSynthesis = span.e
                            val spanFamily = span.f
                            val spanFeatures = span.g
                            val spanSpacing = span.h
                            val spanShift = span.i
                            val spanTransform = span.j
                            val spanLocales = span.k
                            val spanBackground = span.l
                            val spanDecoration = span.m
                            val spanShadow = span.n
                            val spanDrawStyle = span.p_3
                            val paragraph = style.b
                            val paraAlign = paragraph.a
                            val paraDirection = paragraph.b
                            val paraLineHeight = paragraph.c
                            val paraIndent = paragraph.d
                            val paraLineHeightStyle = paragraph.f
                            val paraLineBreak = paragraph.g
                            val paraHyphens = paragraph.h
                            val paraMotion = paragraph.i
                            val platformSpan = platformStyle?.a
                            val foreground: r3.o_2
                            if (brush is b2.d1_2) {
                                val solidColor = k3.n_2.F(alpha, brush.a)
                                // A combined color of 16L falls back to r3.n_2.a instead of a
                                // solid-color foreground.
                                foreground = if (solidColor != 16L) r3.c_2(solidColor) else r3.n_2.a
                            } else {
                                // Only solid b2.d1_2 and b2.y0_2 brushes are accepted. Any other
                                // brush throws b3.e_2.
                                if (brush !is b2.y0_2) {
                                    throw b3.e_2()
                                }
                                foreground = r3.b_2(brush, alpha)
                            }
                            val newSpan = g3.g0_2(foreground, spanFontSize, spanFontWeight, spanFontStyle, spanSynthesis, spanFamily, spanFeatures, spanSpacing, spanShift, spanTransform, spanLocales, spanBackground, spanDecoration, spanShadow, platformSpan, spanDrawStyle)
                            val platformParagraph = platformStyle?.b
                            val newParagraph = g3.u_2(paraAlign, paraDirection, paraLineHeight, paraIndent, platformParagraph, paraLineHeightStyle, paraLineBreak, paraHyphens, paraMotion)
                            style = g3.p0_2(newSpan, newParagraph, platformStyle)
                        }
                    }
                    // Returning false ends the walk at the first g0.t_2 node. Any other node
                    // returns true, so the walk continues.
                    resultRef.element = style
                    keepGoing = false
                } else {
                    keepGoing = true
                }
                return keepGoing
            }
            else -> {
                val leading = first as t2.e1_2
                val trailing = second as t2.e1_2
                val scope = input as t2.d1_2
                // Both children are centred within value. With value 48 and a leading height of
                // 20, leading goes at y 14, and trailing starts at x leading.c.
                val leadingOffset = (value - leading.d) / 2.0f
                val factor = 1 + 0.0f
                t2.d1_2.A(scope, leading, 0, Math.round(leadingOffset * factor))
                t2.d1_2.A(scope, trailing, leading.c, Math.round((value - trailing.d) / 2.0f * factor))
                return Unit
            }
        }
    }
}
