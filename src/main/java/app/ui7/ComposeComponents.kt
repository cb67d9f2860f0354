package app.ui7

import app.action.g2_2
import app.action.j1_2
import e1.a3_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.editor.o3_2
import app.editor.s3_2
import p.e2_2
import p.p1_2
import w.y1_2
import app.ble.connection.bd
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.ld
import app.ble.connection.o1_2
import app.ble.connection.pd
import app.ble.connection.q1_2
import app.ble.connection.vb
import app.ble.connection.y4_2

@JvmField
val AppBarIconLambda: o1.f_2 = o1.f_2(-1700308870, false, o8.c_2(26))

@JvmField
val ColumnLambdaB: o1.f_2 = o1.f_2(-1183729756, false, p8.e_2(12))

@JvmField
val ColumnLambdaC: o1.f_2 = o1.f_2(-1728602330, false, p8.e_2(13))

@JvmField
val ColumnLambdaD: o1.f_2 = o1.f_2(-1414746517, false, o8.c_2(27))

@JvmField
val ColumnLambdaE: o1.f_2 = o1.f_2(-45963222, false, o8.c_2(28))

@JvmField
val ColumnLambdaF: o1.f_2 = o1.f_2(1712637601, false, o8.c_2(29))

@JvmField
val ColumnLambdaG: o1.f_2 = o1.f_2(-2133810239, false, p8.e_2(14))

@JvmField
val ColumnLambdaH: o1.f_2 = o1.f_2(-1604880713, false, l_2(0))

@JvmField
val ColumnLambdaI: o1.f_2 = o1.f_2(1165728416, false, l_2(1))

/**
 * Draws an icon button, wrapped in a tooltip unless the resolved tooltip is null. Bits of
 * `defaults` mark the arguments to be replaced by defaults: 0x8 modifier, 0x10 enabled, 0x20
 * containerColor, 0x40 tooltip, 0x80 tooltipPosition, 0x200 iconSize, 0x400 contentModifier, 0x800
 * trailing. `changed` gives each parameter a field three bits wide, starting at bit 1. The last
 * two parameters carry on in `changed1`, again from bit 1.
 */
fun TooltipIconButton(
    icon: i2.f_2,
    label: String,
    onClick: a7.a_2,
    modifier: u1.q_2?,
    enabled: Boolean,
    containerColor: Long,
    tooltip: String?,
    tooltipPosition: Int,
    iconSize: s3.f_2?,
    contentModifier: u1.q_2?,
    trailing: a7.e_2?,
    composer: e1.n0_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composer.b0(1373857731)
    var dirty: Int
    // A field is checked only when the caller left it zero. The lower bit (2, 32, 256, ...) is set
    // when the check returns false. The upper bit (4, 32 << 1, ...) is set when it returns true.
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(icon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onClick)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var resolvedModifier: u1.q_2? = modifier
    // A defaulted argument gets both bits of its field, so it never blocks the skip test below.
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
    }
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(enabled)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // A defaulted colour always gets the lower bit, even if the passed value differs. The
        // field is cleared again once the default is resolved.
        dirty = dirty or (if ((defaults and 0x20) == 0 && composer.f(containerColor)) 131072 else 65536)
    }
    var resolvedTooltip: String? = tooltip
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.g(tooltip)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composer.e(tooltipPosition)) 8388608 else 4194304)
    }
    // Field 8 (bits 25-26) has no check here and is always given both bits. That way it never
    // blocks the skip test.
    var dirtyFull = dirty or 0x6000000
    val iconSizeDefault = defaults and 0x200
    if (iconSizeDefault != 0) {
        // 0x36000000 marks both field 8 and the iconSize field, because iconSize is defaulted.
        dirtyFull = dirty or 0x36000000
    } else if ((changed and 0x30000000) == 0) {
        dirtyFull = dirtyFull or (if (composer.g(iconSize)) 536870912 else 268435456)
    }
    val contentModifierDefault = defaults and 0x400
    var dirty1: Int
    // contentModifier and trailing live in `changed1`, at bits 1-2 and 4-5.
    if (contentModifierDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.g(contentModifier)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val trailingDefault = defaults and 0x800
    if (trailingDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.i(trailing)) 32 else 16)
    }
    var isEnabled = enabled
    var color = containerColor
    var position = tooltipPosition
    var resolvedIconSize: s3.f_2?
    var resolvedContentModifier: u1.q_2?
    var resolvedTrailing: a7.e_2?
    if (composer.R(dirtyFull and 1, (dirtyFull and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        composer.W()
        // When bit 0 of `changed` is set and composer.A() is false, the arguments are used exactly
        // as passed. No defaults are computed.
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
            // The fields of arguments whose defaults are not recomputed on this path are cleared,
            // so stale bits are not handed on.
            if ((defaults and 0x20) != 0) {
                dirtyFull = dirtyFull and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirtyFull = dirtyFull and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirtyFull = dirtyFull and 0x1c00000.inv()
            }
            resolvedIconSize = iconSize
            resolvedContentModifier = contentModifier
            resolvedTrailing = trailing
        } else {
            val defaultModifier = u1.n_2.a
            if (modifierDefault != 0) {
                resolvedModifier = defaultModifier
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            if ((defaults and 0x20) != 0) {
                // The default colour is read through composer.k, so it follows whatever that
                // lookup returns at this point in the tree.
                color = (composer.k(q1_2.a) as b2.x_2).a
                dirtyFull = dirtyFull and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirtyFull = dirtyFull and 0x380000.inv()
                // A defaulted tooltip repeats the label. Only an explicit null with bit 0x40 clear
                // removes the tooltip.
                resolvedTooltip = label
            }
            if ((defaults and 0x80) != 0) {
                dirtyFull = dirtyFull and 0x1c00000.inv()
                position = 2
            }
            resolvedIconSize = if (iconSizeDefault != 0) null else iconSize
            resolvedContentModifier = if (contentModifierDefault == 0) contentModifier else defaultModifier
            resolvedTrailing = if (trailingDefault != 0) null else trailing
        }
        composer.r()
        val buttonContent = o1.l_2.d(
            -282569897,
            a_2(color, resolvedIconSize, resolvedModifier, onClick, isEnabled, resolvedTrailing, icon, label, resolvedContentModifier),
            composer,
        )
        // With no tooltip, the button content is invoked directly and gets no tooltip wrapper.
        if (resolvedTooltip == null) {
            composer.a0(1853779463)
            buttonContent.invoke(composer, 6)
            composer.q(false)
        } else {
            composer.a0(1853822584)
            pd.b(
                ld.a(position, (dirtyFull shr 21) and 0xe, composer),
                o1.l_2.d(941084618, c9.t_2(resolvedTooltip, 3), composer),
                pd.c(0, 7, composer),
                null,
                false,
                o1.l_2.d(-1363374110, g2_2(buttonContent, 5), composer),
                composer,
                100663344,
                248,
            )
            composer.q(false)
        }
    } else {
        composer.U()
        resolvedIconSize = iconSize
        resolvedContentModifier = contentModifier
        resolvedTrailing = trailing
    }
    // The resolved values go to the restart block together with the original `changed`, `changed1`
    // and `defaults`, not the computed dirty bits.
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = b_2(
            icon, label, onClick, resolvedModifier, isEnabled, color, resolvedTooltip, position,
            resolvedIconSize, resolvedContentModifier, resolvedTrailing, changed, changed1, defaults,
        )
    }
}

/**
 * Card stretched to the full available width (fraction 1.0). Bit 0x2 of `defaults` replaces
 * trailing with null.
 */
fun SectionCard(title: String, trailing: a7.e_2?, content: o1.f_2, composer: e1.n0_2, changed: Int, defaults: Int) {
    composer.b0(1796512280)
    var dirty = (if (composer.g(title)) 4 else 2) or changed
    val trailingDefault = defaults and 2
    if (trailingDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(trailing)) 32 else 16)
    }
    val resolvedTrailing: a7.e_2?
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        resolvedTrailing = if (trailingDefault != 0) null else trailing
        val cardModifier = y1_2.c(u1.n_2.a, 1.0F)
        val cardColors = o1_2.A((composer.k(g6.a) as e6_2).a.I, composer, 0)
        o1_2.d(
            cardModifier,
            f0.h_2.b(28),
            cardColors,
            null,
            null,
            o1.l_2.d(131001354, a9.c0_2(content, title, resolvedTrailing, 13), composer),
            composer,
            196614,
            24,
        )
    } else {
        composer.U()
        resolvedTrailing = trailing
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = j1_2(title, resolvedTrailing, content, changed, defaults, 2)
    }
}

/**
 * Tooltip with a fixed position argument of 2 and one coroutine scope that is created once and
 * then reused.
 */
fun HelpTooltip(text: String, composer: e1.n0_2, changed: Int) {
    composer.b0(-739897465)
    val dirty = (if (composer.g(text)) 4 else 2) or changed
    if (composer.R(dirty and 1, (dirty and 3) != 2)) {
        val tooltipState = pd.c(48, 5, composer)
        var remembered = composer.O()
        // Built only while the slot still holds the sentinel e1.n_2.a, so later passes keep the
        // same scope.
        if (remembered === e1.n_2.a) {
            remembered = e1.h0_2.g(EmptyCoroutineContext, composer)
            composer.k0(remembered)
        }
        val coroutineScope = remembered as CoroutineScope
        pd.b(
            ld.a(2, 0, composer),
            o1.l_2.d(193316540, c9.t_2(text, 4), composer),
            tooltipState,
            null,
            false,
            o1.l_2.d(-1990921820, s3_2(10, coroutineScope, tooltipState), composer),
            composer,
            100663344,
            248,
        )
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = n_2(text, changed, 0)
    }
}

/**
 * Bit 0x20 of `defaults` forces enabled = true and bit 0x40 forces buttonSize = 52. The first
 * field tracks the fixed box scope w.r_2.a, not an argument.
 */
fun MoreActionsMenu(
    expanded: Boolean,
    onCheckedChange: a7.c_2,
    items: List<*>,
    label: String,
    modifier: u1.q_2,
    enabled: Boolean,
    buttonSize: Float,
    composer: e1.n0_2,
    changed: Int,
    defaults: Int,
) {
    composer.b0(-1960458705)
    val boxScope = w.r_2.a
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(boxScope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(expanded)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.i(onCheckedChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(items)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(label)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 131072 else 65536)
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(enabled)) 1048576 else 524288)
    }
    val sizeDefault = defaults and 0x40
    if (sizeDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.d(buttonSize)) 8388608 else 4194304)
    }
    var isEnabled = enabled
    var size = buttonSize
    // 4793490 is 0x492492. Skipping needs the lower bit of all eight fields set and bit 0 clear.
    if (composer.R(dirty and 1, (dirty and 0x492493) != 4793490)) {
        if (enabledDefault != 0) {
            isEnabled = true
        }
        if (sizeDefault != 0) {
            size = 52f
        }
        // Created once and reused, so the same focus requester is passed to both the anchor and
        // the menu items.
        var remembered = composer.O()
        if (remembered === e1.n_2.a) {
            remembered = z1.v_2()
            composer.k0(remembered)
        }
        val focusRequester = remembered as z1.v_2
        val alignedModifier = boxScope.a(modifier, u1.b_2.i)
        // The `expanded` field moves from bits 4-5 down to bits 1-2. For example, 32 >> 3 = 4.
        // 0x6030 fills in fixed fields for the other arguments.
        y4_2.a(
            expanded,
            o1.l_2.d(1491682794, p_2(expanded, label, isEnabled, focusRequester, onCheckedChange, size), composer),
            alignedModifier,
            null,
            o1.l_2.d(-469965562, a9.c0_2(items, onCheckedChange, focusRequester, 14), composer),
            composer,
            ((dirty shr 3) and 0xe) or 0x6030,
        )
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        // Resolved values are passed on, so a defaulted enabled or size stays at true or 52 on
        // restart.
        recomposeScope.d = q_2(expanded, onCheckedChange, items, label, modifier, isEnabled, size, changed, defaults)
    }
}

fun DebugVersionBadge(changed: Int, composer: e1.n0_2) {
    composer.b0(1374470187)
    // Any nonzero `changed` runs the body. A zero value runs it only if composer.R decides so from
    // bit 0, which is zero here.
    if (composer.R(changed and 1, changed != 0)) {
        // Only builds whose version tag starts with "d" show the badge.
        val buildTag = q6.o_2.p0(0, i7.i_2.I0("v1.1.0-20260612-a2c9488", arrayOf("-"))) as String?
        if (buildTag == null || !i7.p_2.e0(buildTag, "d", false)) {
            // The early exit still installs the restart block, with second argument 2 instead of
            // the 3 used at the normal exit.
            val recomposeScope = composer.t()
            if (recomposeScope != null) {
                recomposeScope.d = l_2(changed, 2)
            }
            return
        }
        val fill = y1_2.c
        val boxPolicy = w.o_2.d(u1.b_2.i, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val boxModifier = u1.a_2.c(composer, fill)
        val constructor = v2.g_2.b
        // Every d0 call here is matched by one q(true) at the end. The inner column's q(true)
        // comes first, then the outer box's.
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = v2.g_2.f
        e1.t_2.v(setMeasurePolicy, composer, boxPolicy)
        val setLocalMap = v2.g_2.e
        e1.t_2.v(setLocalMap, composer, localMap)
        val setCompositeKey = v2.g_2.g
        e1.t_2.v(setCompositeKey, composer, compositeKey)
        val applyCompositeKey = v2.g_2.h
        e1.t_2.r(applyCompositeKey, composer)
        val setModifier = v2.g_2.d
        e1.t_2.v(setModifier, composer, boxModifier)
        val backgroundColor = b2.h0_2.c(1996488704)
        val rectangleShape = b2.h0_2.b
        val background = p.n_2.h(u1.n_2.a, backgroundColor, rectangleShape)
        val verticalPadding = 2f
        val padded = w.c_2.C(background, 4f, verticalPadding, 10f, verticalPadding)
        val columnPolicy = w.t_2.a(w.i_2.c, u1.b_2.o, composer, 48)
        val compositeKey1 = composer.T.hashCode()
        val localMap1 = composer.m()
        val columnModifier = u1.a_2.c(composer, padded)
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
        e1.t_2.v(setLocalMap, composer, localMap1)
        // Same composite-key setup as above, folded into one call for the inner column.
        p1_2.m(compositeKey1, composer, setCompositeKey, composer, applyCompositeKey)
        e1.t_2.v(setModifier, composer, columnModifier)
        val textColor = b2.x_2.d
        bd.b(
            "DEBUG", null, textColor, k3.t_2.E(12), null, k3.y_2.j, null, 0L, null, k3.t_2.E(12), 0, false, 0, 0, null,
            composer, 1597830, 48, 260010,
        )
        bd.b(
            "v1.1.0-20260612-a2c9488", null, textColor, k3.t_2.E(9), null, null, null, 0L, null, k3.t_2.E(9), 0, false,
            0, 0, null, composer, 24960, 48, 260074,
        )
        composer.q(true)
        composer.q(true)
    } else {
        composer.U()
    }
    val recomposeScope = composer.t() ?: return
    recomposeScope.d = l_2(changed, 3)
}

/**
 * All three arguments are always checked, whatever the caller put into `changed`.
 */
fun ToggleChip(label: String, selected: Boolean, onRequestChange: a7.c_2, composer: e1.n0_2, changed: Int) {
    composer.b0(896324491)
    val dirty = changed or (if (composer.g(label)) 4 else 2) or (if (composer.h(selected)) 32 else 16) or
        (if (composer.i(onRequestChange)) 256 else 128)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
        // The click handler is rebuilt when onRequestChange's field reads 256 or selected's field
        // reads 32, meaning their check returned true. Otherwise the stored handler is reused.
        val invalid = (dirty and 0x380) == 256 || (dirty and 0x70) == 32
        var remembered = composer.O()
        if (invalid || remembered === e1.n_2.a) {
            remembered = e0.h_2(onRequestChange, selected, 1)
            composer.k0(remembered)
        }
        vb.c(
            remembered as a7.a_2,
            null,
            false,
            f0.h_2.b(8),
            b2.x_2.c(0.5F, (composer.k(g6.a) as e6_2).a.r),
            0L,
            0.0F,
            0.0F,
            null,
            null,
            o1.l_2.d(-1090527722, b0_2(0, label, selected), composer),
            composer,
            0,
            998,
        )
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = a9.w0(label, selected, onRequestChange, changed)
    }
}

/**
 * The modifier field (0x30000) always gets both bits, and the body always passes u1.n_2.a as the
 * resolved modifier. No check is made on logState's or verticalScrollState's fields before they
 * are set.
 */
fun LogActionBar(
    logState: LogState,
    verticalScrollState: e2_2,
    onCopyLogs: a7.c_2,
    modifier: u1.q_2?,
    composer: e1.n0_2,
    changed: Int,
) {
    composer.b0(1111960135)
    val dirtyBase = (if ((changed and 0x30) == 0) (if (composer.i(logState)) 32 else 16) or changed else changed) or
        (if (composer.g(verticalScrollState)) 256 else 128)
    val dirty = (if ((changed and 0xc00) == 0) dirtyBase or (if (composer.i(onCopyLogs)) 2048 else 1024) else dirtyBase) or
        0x30000
    val resolvedModifier: u1.q_2?
    if (composer.R(dirty and 1, (dirty and 0x12493) != 74898)) {
        val empty = e1.n_2.a
        var rememberedInit = composer.O()
        if (rememberedInit === empty) {
            rememberedInit = r4.d_2(6)
            composer.k0(rememberedInit)
        }
        // The menu-open flag is saved with r1.k_2.c and an empty key array. Its initial value
        // comes from a factory created once.
        val menuExpanded = r1.k_2.c(arrayOf<Any>(), rememberedInit as a7.a_2, composer, 48) as e1.j1_2
        var rememberedScope = composer.O()
        if (rememberedScope === empty) {
            rememberedScope = e1.h0_2.g(EmptyCoroutineContext, composer)
            composer.k0(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope

        val autoScrollLabel = h8.a_2.a("\u81ea\u52a8\u6eda\u52a8", arrayOf<Any>(), composer)
        var autoScrollIcon = u3.a_2.q
        // The vector is built on first use and stored in u3.a_2.q. Later calls find it non-null
        // and skip building. The same applies to the two other icons below.
        if (autoScrollIcon == null) {
            val builder = i2.e_2("Filled.KeyboardDoubleArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
            val fillType = i2.j0_2.a
            val black = b2.x_2.b
            val fill = b2.d1_2(black)
            val path = ArrayList<Any>(32)
            // Two chevrons with the same outline, the second 6.59 units lower (6.41 to 13.0).
            path.add(i2.o_2(18.0F, 6.41F))
            path.add(i2.v_2(-1.41F, -1.41F))
            path.add(i2.v_2(-4.59F, 4.58F))
            path.add(i2.v_2(-4.59F, -4.58F))
            path.add(i2.v_2(-1.41F, 1.41F))
            path.add(i2.v_2(6.0F, 6.0F))
            val close = i2.k_2.c
            path.add(close)
            i2.e_2.d(builder, path, fill, 14336)
            val fill1 = b2.d1_2(black)
            val path1 = ArrayList<Any>(32)
            path1.add(i2.o_2(18.0F, 13.0F))
            path1.add(i2.v_2(-1.41F, -1.41F))
            path1.add(i2.v_2(-4.59F, 4.58F))
            path1.add(i2.v_2(-4.59F, -4.58F))
            path1.add(i2.v_2(-1.41F, 1.41F))
            path1.add(i2.v_2(6.0F, 6.0F))
            path1.add(close)
            i2.e_2.d(builder, path1, fill1, 14336)
            autoScrollIcon = builder.e()
            u3.a_2.q = autoScrollIcon
        }
        val autoScrollOn = logState.autoScroll.value as Boolean
        // Each toggle closure is rebuilt only when logState changes, so the action keeps pointing
        // at the current state.
        val autoScrollChanged = composer.i(logState)
        var toggleAutoScroll = composer.O()
        if (autoScrollChanged || toggleAutoScroll === empty) {
            toggleAutoScroll = e0_2(logState, 0)
            composer.k0(toggleAutoScroll)
        }
        val autoScrollAction = LogAction(autoScrollLabel, autoScrollIcon, autoScrollOn, toggleAutoScroll as a7.a_2)

        val autoWrapLabel = h8.a_2.a("\u81ea\u52a8\u6362\u884c", arrayOf<Any>(), composer)
        var autoWrapIcon = k3.n_2.e
        if (autoWrapIcon == null) {
            val builder = i2.e_2("AutoMirrored.Filled.WrapText", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96)
            val fillType = i2.j0_2.a
            val fill = b2.d1_2(b2.x_2.b)
            val pathBuilder = i2.g_2(0)
            pathBuilder.h(4.0F, 19.0F)
            pathBuilder.e(6.0F)
            pathBuilder.m(-2.0F)
            p1_2.q(pathBuilder, 4.0F, 17.0F, 2.0F)
            pathBuilder.h(20.0F, 5.0F)
            pathBuilder.f(4.0F, 5.0F)
            pathBuilder.m(2.0F)
            pathBuilder.e(16.0F)
            p1_2.w(pathBuilder, 20.0F, 5.0F, 17.0F, 11.0F)
            pathBuilder.f(4.0F, 11.0F)
            pathBuilder.m(2.0F)
            pathBuilder.e(13.25F)
            pathBuilder.c(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F)
            pathBuilder.k(-0.9F, 2.0F, -2.0F, 2.0F)
            pathBuilder.f(15.0F, 17.0F)
            pathBuilder.m(-2.0F)
            pathBuilder.g(-3.0F, 3.0F)
            pathBuilder.g(3.0F, 3.0F)
            pathBuilder.m(-2.0F)
            pathBuilder.e(2.0F)
            pathBuilder.c(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F)
            pathBuilder.k(-1.79F, -4.0F, -4.0F, -4.0F)
            pathBuilder.a()
            i2.e_2.d(builder, pathBuilder.a, fill, 14336)
            autoWrapIcon = builder.e()
            k3.n_2.e = autoWrapIcon
        }
        val autoWrapOn = logState.autoWrap.value as Boolean
        val autoWrapChanged = composer.i(logState)
        var toggleAutoWrap = composer.O()
        if (autoWrapChanged || toggleAutoWrap === empty) {
            toggleAutoWrap = e0_2(logState, 1)
            composer.k0(toggleAutoWrap)
        }
        val autoWrapAction = LogAction(autoWrapLabel, autoWrapIcon, autoWrapOn, toggleAutoWrap as a7.a_2)

        val clearLabel = h8.a_2.a("\u6e05\u7a7a\u65e5\u5fd7", arrayOf<Any>(), composer)
        var clearIcon = u2.b_2.i
        if (clearIcon == null) {
            val builder = i2.e_2("Filled.DeleteSweep", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
            val fillType = i2.j0_2.a
            val fill = b2.d1_2(b2.x_2.b)
            val pathBuilder = i2.g_2(0)
            pathBuilder.h(15.0F, 16.0F)
            pathBuilder.e(4.0F)
            pathBuilder.m(2.0F)
            pathBuilder.e(-4.0F)
            pathBuilder.a()
            p1_2.z(pathBuilder, 15.0F, 8.0F, 7.0F, 2.0F)
            pathBuilder.e(-7.0F)
            pathBuilder.a()
            pathBuilder.h(15.0F, 12.0F)
            pathBuilder.e(6.0F)
            pathBuilder.m(2.0F)
            pathBuilder.e(-6.0F)
            pathBuilder.a()
            pathBuilder.h(3.0F, 18.0F)
            pathBuilder.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
            pathBuilder.e(6.0F)
            pathBuilder.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
            pathBuilder.f(13.0F, 8.0F)
            p1_2.q(pathBuilder, 3.0F, 8.0F, 10.0F)
            pathBuilder.h(14.0F, 5.0F)
            pathBuilder.e(-3.0F)
            pathBuilder.g(-1.0F, -1.0F)
            pathBuilder.f(6.0F, 4.0F)
            pathBuilder.f(5.0F, 5.0F)
            pathBuilder.f(2.0F, 5.0F)
            pathBuilder.m(2.0F)
            pathBuilder.e(12.0F)
            pathBuilder.a()
            i2.e_2.d(builder, pathBuilder.a, fill, 14336)
            clearIcon = builder.e()
            u2.b_2.i = clearIcon
        }
        val clearChanged = composer.i(logState)
        var clearLogs = composer.O()
        if (clearChanged || clearLogs === empty) {
            clearLogs = e0_2(logState, 2)
            composer.k0(clearLogs)
        }
        // Clear, copy and the scroll actions have no checked state and always pass false.
        val clearAction = LogAction(clearLabel, clearIcon, false, clearLogs as a7.a_2)

        val copyLabel = h8.a_2.a("\u590d\u5236\u65e5\u5fd7", arrayOf<Any>(), composer)
        val copyIcon = u0.a_2.f()
        // 2048 means onCopyLogs' check returned true. Either that or a new logState forces a new
        // closure.
        val copyInvalid = ((dirty and 0x1c00) == 2048) or composer.i(logState)
        var copyLogs = composer.O()
        if (copyInvalid || copyLogs === empty) {
            copyLogs = o8.f0_2(15, onCopyLogs, logState)
            composer.k0(copyLogs)
        }
        val copyAction = LogAction(copyLabel, copyIcon, false, copyLogs as a7.a_2)

        val scrollTopLabel = h8.a_2.a("\u6eda\u52a8\u5230\u9876\u90e8", arrayOf<Any>(), composer)
        val scrollTopIcon = u2.b_2.p()
        val scopeChanged = composer.i(coroutineScope)
        val scrollStateBits = dirty and 0x380
        // 256 means verticalScrollState's check returned true. Both scroll closures capture that
        // state and the scope, so a change in either rebuilds them.
        val scrollTopInvalid = scopeChanged or (scrollStateBits == 256)
        var scrollToTop = composer.O()
        if (scrollTopInvalid || scrollToTop === empty) {
            scrollToTop = f0_2(coroutineScope, verticalScrollState, 0)
            composer.k0(scrollToTop)
        }
        val scrollTopAction = LogAction(scrollTopLabel, scrollTopIcon, false, scrollToTop as a7.a_2)

        val scrollBottomLabel = h8.a_2.a("\u6eda\u52a8\u5230\u5e95\u90e8", arrayOf<Any>(), composer)
        val scrollBottomIcon = u3.a_2.n()
        val scrollBottomInvalid = (scrollStateBits == 256) or composer.i(coroutineScope)
        var scrollToBottom = composer.O()
        if (scrollBottomInvalid || scrollToBottom === empty) {
            scrollToBottom = f0_2(coroutineScope, verticalScrollState, 1)
            composer.k0(scrollToBottom)
        }
        // This order fixes the menu order: auto scroll, auto wrap, clear, copy, scroll to top,
        // scroll to bottom.
        val actionArray = arrayOfNulls<LogAction>(6)
        val scrollBottomAction = LogAction(scrollBottomLabel, scrollBottomIcon, false, scrollToBottom as a7.a_2)
        actionArray[0] = autoScrollAction
        actionArray[1] = autoWrapAction
        actionArray[2] = clearAction
        actionArray[3] = copyAction
        actionArray[4] = scrollTopAction
        actionArray[5] = scrollBottomAction
        val actions: Iterable<*> = q6.n_2.Y(actionArray)
        val expanded = menuExpanded.value as Boolean
        // Each action is copied field by field into a menu entry. Only the first two entries can
        // be shown as checked.
        val menuItems = ArrayList<MenuEntry>(q6.p_2.c0(actions, 10))
        @Suppress("UNCHECKED_CAST")
        for (action in actions as Iterable<LogAction>) {
            menuItems.add(MenuEntry(action.label, action.icon, action.checked, action.onClick))
        }
        val moreLabel = h8.a_2.a("\u66f4\u591a\u64cd\u4f5c", arrayOf<Any>(), composer)
        val menuButtonSize = 48f
        val expandedChanged = composer.g(menuExpanded)
        var setExpanded = composer.O()
        // The setter closure is rebuilt whenever the saved flag object changes.
        if (expandedChanged || setExpanded === empty) {
            setExpanded = q8.b_2(menuExpanded, 9)
            composer.k0(setExpanded)
        }
        val onExpandedChange = setExpanded as a7.c_2
        val defaultModifier = u1.n_2.a
        // 14352390 is 0xDB0006. It gives both bits to the box-scope, modifier, enabled and size
        // fields, because those are passed as fixed values. The size is 48, not the default of 52.
        // The other fields are left for MoreActionsMenu to check.
        MoreActionsMenu(
            expanded, onExpandedChange, menuItems, moreLabel, defaultModifier, true, menuButtonSize, composer,
            14352390, 0,
        )
        resolvedModifier = defaultModifier
    } else {
        composer.U()
        resolvedModifier = modifier
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = o1.d_2(changed, 3, logState, verticalScrollState, onCopyLogs, resolvedModifier)
    }
}

fun LogPanel(
    logState: LogState,
    modifier: u1.q_2,
    textStyle: k3.k_2,
    onCopyLogs: a7.c_2,
    composer: e1.n0_2,
    changed: Int,
) {
    composer.b0(-200677725)
    val dirty = changed or (if (composer.i(logState)) 4 else 2) or (if (composer.g(modifier)) 32 else 16) or
        (if (composer.g(textStyle)) 256 else 128) or (if (composer.i(onCopyLogs)) 2048 else 1024)
    // 1170 is 0x492. All four arguments are always checked, so every field is filled in.
    if (composer.R(dirty and 1, (dirty and 0x493) != 1170)) {
        // Two separate scroll states: one for vertical scrolling, one for wide lines when auto
        // wrap is off.
        val verticalScroll = p.n_2.s(composer)
        val horizontalScroll = p.n_2.s(composer)
        val lineCount: Int = logState.logs.size
        val autoScrollOn = logState.autoScroll.value as Boolean
        val scrollInvalid = composer.i(logState) or composer.g(verticalScroll)
        var remembered = composer.O()
        // The effect block captures logState and the vertical scroll state, so it is rebuilt when
        // either of them changes.
        if (scrollInvalid || remembered === e1.n_2.a) {
            remembered = s0.t_2(logState, verticalScroll, null, 2)
            composer.k0(remembered)
        }
        // Re-runs whenever the number of lines or the auto-scroll flag changes.
        e1.h0_2.d(lineCount, autoScrollOn, remembered as a7.e_2, composer)
        val panelModifier = p.n_2.h(
            y1.g_2.c(modifier, f0.h_2.b(8)),
            (composer.k(g6.a) as e6_2).a.n,
            b2.h0_2.b,
        )
        val topStart = u1.b_2.a
        val boxPolicy = w.o_2.d(topStart, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val boxModifier = u1.a_2.c(composer, panelModifier)
        val constructor = v2.g_2.b
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = v2.g_2.f
        e1.t_2.v(setMeasurePolicy, composer, boxPolicy)
        val setLocalMap = v2.g_2.e
        e1.t_2.v(setLocalMap, composer, localMap)
        val setCompositeKey = v2.g_2.g
        e1.t_2.v(setCompositeKey, composer, compositeKey)
        val applyCompositeKey = v2.g_2.h
        e1.t_2.r(applyCompositeKey, composer)
        val setModifier = v2.g_2.d
        e1.t_2.v(setModifier, composer, boxModifier)
        val scrollModifier = p.n_2.w(y1_2.c, verticalScroll, false, 14)
        val autoWrapOn = logState.autoWrap.value as Boolean
        val plain: u1.q_2 = u1.n_2.a
        // Without auto wrap, long lines scroll horizontally.
        val contentModifier = scrollModifier.c(if (!autoWrapOn) p.n_2.t(plain, horizontalScroll, true, false) else plain)
        val innerPolicy = w.o_2.d(topStart, false)
        val compositeKey1 = composer.T.hashCode()
        val localMap1 = composer.m()
        val innerModifier = u1.a_2.c(composer, contentModifier)
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        e1.t_2.v(setMeasurePolicy, composer, innerPolicy)
        e1.t_2.v(setLocalMap, composer, localMap1)
        p1_2.m(compositeKey1, composer, setCompositeKey, composer, applyCompositeKey)
        e1.t_2.v(setModifier, composer, innerModifier)
        s0.d1_2.b(null, o1.l_2.d(1777860242, s3_2(11, logState, textStyle), composer), composer, 48)
        composer.q(true)
        // Moves logState's field from bits 1-2 up to bits 4-5 (4 << 3 = 32). onCopyLogs sits at
        // 0x1c00 in both functions and is copied unchanged.
        LogActionBar(
            logState, verticalScroll, onCopyLogs, null, composer,
            ((dirty shl 3) and 0x70) or 0x6006 or (dirty and 0x1c00),
        )
        composer.q(true)
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = a9.i_2(changed, 14, logState, modifier, textStyle, onCopyLogs)
    }
}

fun RoundedContainer(modifier: u1.q_2, content: o1.f_2, composer: e1.n0_2, changed: Int) {
    composer.b0(-533322898)
    val dirty = (if (composer.g(modifier)) 4 else 2) or changed
    // 18 is 0x12: the modifier field and the content field must both have their lower bit set,
    // with bit 0 clear.
    if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
        val shape = f0.h_2.a(50)
        val elevation = 3f
        // The same value 3 is passed for both elevation arguments.
        vb.a(
            modifier, shape, 0L, 0L, elevation, elevation, null,
            o1.l_2.d(-1766764279, g2_2(content, 10), composer),
            composer,
            (dirty and 0xe) or 0xc36000,
            76,
        )
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = s0.f0_2(modifier, content, changed, 2)
    }
}

/**
 * Full-width field. Bit 0x10 of `defaults` makes the placeholder null.
 */
fun SearchField(
    value: String,
    onValueChange: a7.c_2,
    focusRequester: z1.v_2,
    modifier: u1.q_2,
    placeholder: String?,
    onAction: a7.a_2,
    composer: e1.n0_2,
    changed: Int,
    defaults: Int,
) {
    composer.b0(-1079597003)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(value)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(focusRequester)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
    }
    val placeholderDefault = defaults and 0x10
    var resolvedPlaceholder = placeholder
    if (placeholderDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(placeholder)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.i(onAction)) 131072 else 65536)
    }
    if (composer.R(dirty and 1, (dirty and 0x12493) != 74898)) {
        composer.W()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.U()
        } else {
            // Only a defaulted placeholder is replaced. An explicit value, including null, is
            // kept.
            resolvedPlaceholder = if (placeholderDefault != 0) null else resolvedPlaceholder
        }
        composer.r()
        vb.a(
            y1_2.c(modifier, 1.0F),
            f0.h_2.a,
            (composer.k(g6.a) as e6_2).a.F,
            0L,
            0f,
            0.0F,
            null,
            o1.l_2.d(454897978, a9.k_2(focusRequester, value, onValueChange, onAction, resolvedPlaceholder), composer),
            composer,
            12607488,
            104,
        )
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = o3_2(value, onValueChange, focusRequester, modifier, resolvedPlaceholder, onAction, changed, defaults)
    }
}

/**
 * Keeps `content` in place and shows secondaryContent over it while `visible` is true. All three
 * animations and the enter/exit slides use 320 and the same easing. A defaulted onHidden (bit 0x4)
 * is a block created once and reused.
 */
fun PageTransitionAnimation(
    visible: Boolean,
    modifier: u1.q_2,
    onHidden: a7.a_2?,
    content: o1.f_2,
    secondaryContent: o1.f_2,
    composer: e1.n0_2,
    changed: Int,
    defaults: Int,
) {
    composer.b0(2101385280)
    // visible and onHidden are always checked. The two o1.f_2 slots get no bits from this
    // function.
    val dirtyBase = changed or (if (composer.h(visible)) 4 else 2)
    val onHiddenDefault = defaults and 4
    val dirty: Int
    var resolvedOnHidden = onHidden
    if (onHiddenDefault != 0) {
        dirty = dirtyBase or 0x180
    } else {
        dirty = dirtyBase or (if (composer.i(onHidden)) 256 else 128)
    }
    if (composer.R(dirty and 1, (dirty and 0x2493) != 9362)) {
        val empty = e1.n_2.a
        if (onHiddenDefault != 0) {
            var remembered = composer.O()
            if (remembered === empty) {
                remembered = a5.a_2(14)
                composer.k0(remembered)
            }
            resolvedOnHidden = remembered as a7.a_2
        }
        var rememberedHolder = composer.O()
        if (rememberedHolder === empty) {
            rememberedHolder = RetainedContent()
            composer.k0(rememberedHolder)
        }
        val holder = rememberedHolder as RetainedContent
        // While hiding, the last shown secondary content keeps being drawn.
        val shownContent = if (visible) secondaryContent else holder.content
        val visibleBits = dirty and 0xe
        // 4 means the visible field's check returned true. The block is rebuilt then, or when the
        // holder changes, so it captures the current visible and content values.
        val holderInvalid = (visibleBits == 4) or composer.i(holder)
        var sideEffect = composer.O()
        if (holderInvalid || sideEffect === empty) {
            sideEffect = okhttp3.internal.http2.e_2(visible, holder, secondaryContent, 2)
            composer.k0(sideEffect)
        }
        e1.h0_2.f(sideEffect as a7.a_2, composer)
        val visibleKey: Boolean = visible
        // 256 means onHidden's check returned true. The launched block also captures visible and
        // the holder.
        val effectInvalid = ((dirty and 0x380) == 256) or ((visibleBits == 4) or composer.i(holder))
        var effect = composer.O()
        if (effectInvalid || effect === empty) {
            val launched = b1.m_2(visible, holder, resolvedOnHidden, null, 3)
            composer.k0(launched)
            effect = launched
        }
        e1.h0_2.c(effect as a7.e_2, composer, visibleKey)
        val transition = n.d_2.q(visible, "SecondaryPageTransition", composer, visibleBits or 0x30, 0)
        val floatConverter = n.d_2.j

        var alphaCurrent: Any?
        if (!transition.h()) {
            composer.a0(1666573488)
            val transitionChanged = composer.g(transition)
            alphaCurrent = composer.O()
            if (transitionChanged || alphaCurrent === empty) {
                val snapshot = s1.r_2.e()
                val readObserver: a7.c_2? = if (snapshot != null) snapshot.e() else null
                val previous = s1.r_2.h(snapshot)
                // The finally block hands the saved snapshot values back to s1.r_2.k whether or
                // not transition.c() throws.
                try {
                    alphaCurrent = transition.c()
                } finally {
                    s1.r_2.k(snapshot, previous, readObserver)
                }
                composer.k0(alphaCurrent)
            }
            composer.q(false)
        } else {
            alphaCurrent = a1.a_2.i(composer, 1666827533, false, transition)
        }
        val alphaCurrentVisible = alphaCurrent as Boolean
        composer.a0(1005806602)
        val noOffset = 0.0F
        // The primary layer's alpha is 0 when the state is true and 1 when it is false.
        val alphaFrom: Float = if (alphaCurrentVisible) 0.0F else 1.0F
        composer.q(false)
        val alphaTargetChanged = composer.g(transition)
        var alphaTarget = composer.O()
        if (alphaTargetChanged || alphaTarget === empty) {
            alphaTarget = e1.t_2.h(k6.e_2(transition, 10))
            composer.k0(alphaTarget)
        }
        val alphaTargetVisible = (alphaTarget as a3_2).value as Boolean
        composer.a0(1005806602)
        val alphaTo: Float = if (alphaTargetVisible) 0.0F else 1.0F
        composer.q(false)
        val alphaSegmentChanged = composer.g(transition)
        var alphaSegment = composer.O()
        if (alphaSegmentChanged || alphaSegment === empty) {
            alphaSegment = e1.t_2.h(k6.e_2(transition, 11))
            composer.k0(alphaSegment)
        }
        // Reading the segment keeps the animation spec in sync with the transition.
        val alphaSegmentValue = (alphaSegment as a3_2).value as n.i1_2
        composer.a0(-1335502811)
        val easing = n.y_2.a
        val alphaSpec = n.d_2.p(320, 2, easing)
        composer.q(false)
        val alphaAnimation = n.d_2.i(transition, alphaFrom, alphaTo, alphaSpec, floatConverter, composer, 196608)

        var offsetCurrent: Any?
        if (!transition.h()) {
            composer.a0(1666573488)
            val transitionChanged = composer.g(transition)
            offsetCurrent = composer.O()
            if (transitionChanged || offsetCurrent === empty) {
                val snapshot = s1.r_2.e()
                val readObserver: a7.c_2? = if (snapshot != null) snapshot.e() else null
                val previous = s1.r_2.h(snapshot)
                try {
                    offsetCurrent = transition.c()
                } finally {
                    s1.r_2.k(snapshot, previous, readObserver)
                }
                composer.k0(offsetCurrent)
            }
            composer.q(false)
        } else {
            offsetCurrent = a1.a_2.i(composer, 1666827533, false, transition)
        }
        val offsetCurrentVisible = offsetCurrent as Boolean
        composer.a0(-740431881)
        // The horizontal offset is -0.5 when the state is true and 0 otherwise.
        val offsetFrom: Float = if (offsetCurrentVisible) -0.5F else 0.0F
        composer.q(false)
        val offsetTargetChanged = composer.g(transition)
        var offsetTarget = composer.O()
        if (offsetTargetChanged || offsetTarget === empty) {
            offsetTarget = e1.t_2.h(k6.e_2(transition, 12))
            composer.k0(offsetTarget)
        }
        val offsetTargetVisible = (offsetTarget as a3_2).value as Boolean
        composer.a0(-740431881)
        val offsetTo: Float = if (offsetTargetVisible) -0.5F else noOffset
        composer.q(false)
        val offsetSegmentChanged = composer.g(transition)
        var offsetSegment = composer.O()
        if (offsetSegmentChanged || offsetSegment === empty) {
            offsetSegment = e1.t_2.h(k6.e_2(transition, 13))
            composer.k0(offsetSegment)
        }
        val offsetSegmentValue = (offsetSegment as a3_2).value as n.i1_2
        composer.a0(1252844092)
        val offsetSpec = n.d_2.p(320, 2, easing)
        composer.q(false)
        val offsetAnimation = n.d_2.i(transition, offsetFrom, offsetTo, offsetSpec, floatConverter, composer, 196608)

        val dpConverter = n.d_2.l
        var cornerCurrent: Any?
        if (!transition.h()) {
            composer.a0(1666573488)
            val transitionChanged = composer.g(transition)
            cornerCurrent = composer.O()
            if (transitionChanged || cornerCurrent === empty) {
                val snapshot = s1.r_2.e()
                val readObserver: a7.c_2? = if (snapshot != null) snapshot.e() else null
                val previous = s1.r_2.h(snapshot)
                try {
                    cornerCurrent = transition.c()
                } finally {
                    s1.r_2.k(snapshot, previous, readObserver)
                }
                composer.k0(cornerCurrent)
            }
            composer.q(false)
        } else {
            cornerCurrent = a1.a_2.i(composer, 1666827533, false, transition)
        }
        val cornerCurrentVisible = cornerCurrent as Boolean
        composer.a0(-2021972235)
        // The corner radius is 0 when the state is true and 40 otherwise. Both values go through
        // s3.f_2 before animating.
        val cornerFromRadius = if (cornerCurrentVisible) 0f else 40f
        composer.q(false)
        val cornerFrom = s3.f_2(cornerFromRadius)
        val cornerTargetChanged = composer.g(transition)
        var cornerTarget = composer.O()
        if (cornerTargetChanged || cornerTarget === empty) {
            cornerTarget = e1.t_2.h(k6.e_2(transition, 8))
            composer.k0(cornerTarget)
        }
        val cornerTargetVisible = (cornerTarget as a3_2).value as Boolean
        composer.a0(-2021972235)
        val cornerToRadius = if (cornerTargetVisible) 0f else 40f
        composer.q(false)
        val cornerTo = s3.f_2(cornerToRadius)
        val cornerSegmentChanged = composer.g(transition)
        var cornerSegment = composer.O()
        if (cornerSegmentChanged || cornerSegment === empty) {
            cornerSegment = e1.t_2.h(k6.e_2(transition, 9))
            composer.k0(cornerSegment)
        }
        val cornerSegmentValue = (cornerSegment as a3_2).value as n.i1_2
        composer.a0(119693858)
        val cornerSpec = n.d_2.p(320, 2, easing)
        composer.q(false)
        val cornerAnimation = n.d_2.i(transition, cornerFrom, cornerTo, cornerSpec, dpConverter, composer, 196608)
        // The same animated radius is used for both corner arguments.
        val cornerShape = f0.h_2.d(
            (cornerAnimation.j.value as s3.f_2).c,
            (cornerAnimation.j.value as s3.f_2).c,
            6,
        )

        val rememberedSource = composer.O()
        val interactionSource = (if (rememberedSource === empty) a1.a_2.w(composer) else rememberedSource) as u.l_2
        val fill: u1.q_2 = y1_2.c
        val outerModifier = modifier.c(fill)
        val topStart = u1.b_2.a
        val outerPolicy = w.o_2.d(topStart, false)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val outerNodeModifier = u1.a_2.c(composer, outerModifier)
        val constructor = v2.g_2.b
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = v2.g_2.f
        e1.t_2.v(setMeasurePolicy, composer, outerPolicy)
        val setLocalMap = v2.g_2.e
        e1.t_2.v(setLocalMap, composer, localMap)
        val setCompositeKey = v2.g_2.g
        e1.t_2.v(setCompositeKey, composer, compositeKey)
        val applyCompositeKey = v2.g_2.h
        e1.t_2.r(applyCompositeKey, composer)
        val setModifier = v2.g_2.d
        e1.t_2.v(setModifier, composer, outerNodeModifier)
        // The alpha and offset blocks capture the animation objects. They are rebuilt only when
        // those objects change.
        val alphaInvalid = composer.g(alphaAnimation)
        var alphaBlock = composer.O()
        if (alphaInvalid || alphaBlock === empty) {
            alphaBlock = d9.j_2(alphaAnimation, 1)
            composer.k0(alphaBlock)
        }
        val layered = b2.h0_2.u(fill, alphaBlock as a7.c_2)
        val offsetInvalid = composer.g(offsetAnimation)
        var offsetBlock = composer.O()
        if (offsetInvalid || offsetBlock === empty) {
            offsetBlock = d9.i_2(offsetAnimation, 2)
            composer.k0(offsetBlock)
        }
        val primaryModifier = t2.x_2.l(layered, offsetBlock as a7.f_2)
        val primaryPolicy = w.o_2.d(topStart, false)
        val compositeKey1 = composer.T.hashCode()
        val localMap1 = composer.m()
        val primaryNodeModifier = u1.a_2.c(composer, primaryModifier)
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        e1.t_2.v(setMeasurePolicy, composer, primaryPolicy)
        e1.t_2.v(setLocalMap, composer, localMap1)
        p1_2.m(compositeKey1, composer, setCompositeKey, composer, applyCompositeKey)
        e1.t_2.v(setModifier, composer, primaryNodeModifier)
        // The primary content is always drawn. Only its alpha and offset follow the transition.
        content.invoke(composer, 6)
        composer.q(true)
        val secondaryModifier = fill.c(u1.u_2(1.0F))
        var clickBlock = composer.O()
        // Built from the same factory and argument as the default onHidden, and created once.
        if (clickBlock === empty) {
            clickBlock = a5.a_2(14)
            composer.k0(clickBlock)
        }
        val clickableModifier = p.n_2.k(secondaryModifier, interactionSource, null, false, null, clickBlock as a7.a_2, 28)
        val enterSpec = n.d_2.p(320, 2, easing)
        var enterOffset = composer.O()
        if (enterOffset === empty) {
            enterOffset = okio.internal.b_2(13)
            composer.k0(enterOffset)
        }
        val initialOffset = enterOffset as a7.c_2
        val intOffsetConverter = m.u0_2.a
        val slideIn = m.t0(0, initialOffset)
        val enter = m.z0_2(m.k1_2(null, m.i1_2(slideIn, enterSpec), null, null, null, 125))
        val exitSpec = n.d_2.p(320, 2, easing)
        var exitOffset = composer.O()
        if (exitOffset === empty) {
            exitOffset = okio.internal.b_2(13)
            composer.k0(exitOffset)
        }
        val targetOffset = exitOffset as a7.c_2
        val slideOut = m.t0(2, targetOffset)
        // Fields that are not passed here get both bits through 0x36000. The visible field is
        // copied as is.
        m.f0_2.c(
            visible,
            clickableModifier,
            enter,
            m.a1_2(m.k1_2(null, m.i1_2(slideOut, exitSpec), null, null, null, 125)),
            "SecondaryPageVisibility",
            o1.l_2.d(1087252766, a9.x0(10, cornerShape, shownContent), composer),
            composer,
            visibleBits or 0x36000,
            0,
        )
        composer.q(true)
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        recomposeScope.d = u_2(visible, modifier, resolvedOnHidden, content, secondaryContent, changed, defaults)
    }
}

/**
 * Pager with a tab row above it. Bit 0x4 of `defaults` forces initialPage = 0. Bit 0x8 replaces
 * onPageChange with a block created once.
 */
fun TabbedPager(
    tabs: List<*>,
    modifier: u1.q_2,
    initialPage: Int,
    onPageChange: a7.c_2?,
    content: o1.f_2,
    composer: e1.n0_2,
    changed: Int,
    defaults: Int,
) {
    composer.b0(-122241554)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.i(tabs)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    val initialPageDefault = defaults and 4
    var page = initialPage
    if (initialPageDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(initialPage)) 256 else 128)
    }
    val onPageChangeDefault = defaults and 8
    var resolvedOnPageChange = onPageChange
    if (onPageChangeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.i(onPageChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.i(content)) 16384 else 8192)
    }
    // 9362 is 0x2492: five fields plus bit 0.
    if (composer.R(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (initialPageDefault != 0) {
            page = 0
        }
        val empty = e1.n_2.a
        if (onPageChangeDefault != 0) {
            var remembered = composer.O()
            if (remembered === empty) {
                remembered = s0.u0_2(6)
                composer.k0(remembered)
            }
            resolvedOnPageChange = remembered as a7.c_2
        }
        val lastIndex = tabs.size - 1
        // The upper bound passed is lastIndex, or 0 when tabs is empty. This keeps it from going
        // to -1 for an empty list.
        val startPage = a.a_2.o(page, 0, if (lastIndex < 0) 0 else lastIndex)
        val tabsChanged = composer.i(tabs)
        var rememberedCount = composer.O()
        // The page-count provider is rebuilt for each new tabs list.
        if (tabsChanged || rememberedCount === empty) {
            rememberedCount = c0.b_2(3, tabs)
            composer.k0(rememberedCount)
        }
        val pageCount = rememberedCount as a7.a_2
        val pageOffsetThreshold = c0.m0_2.a_3
        val pagerSaver = c0.d_2.G
        // The factory is rebuilt when the start page or the count provider changes. It is only
        // handed to r1.k_2.e, together with pagerSaver.
        val stateInvalid = composer.e(startPage) or composer.d(0.0F) or composer.g(pageCount)
        var stateFactory = composer.O()
        if (stateInvalid || stateFactory === empty) {
            stateFactory = c0.j0_2(startPage, pageCount)
            composer.k0(stateFactory)
        }
        val pagerState = r1.k_2.e(arrayOf<Any>(), pagerSaver, stateFactory as a7.a_2, composer, 0) as c0.d_2
        val pageCountState = pagerState.F
        val scrollPosition = pagerState.d
        // Written on every pass, so the state holds the provider for the current tabs list even
        // when the state object is reused.
        pageCountState.value = pageCount
        var rememberedScope = composer.O()
        if (rememberedScope === empty) {
            rememberedScope = e1.h0_2.g(EmptyCoroutineContext, composer)
            composer.k0(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val startPageKey: Int = startPage
        val tabCount: Int = tabs.size
        val syncInvalid = composer.i(tabs) or composer.g(pagerState) or composer.e(startPage)
        var syncEffect = composer.O()
        if (syncInvalid || syncEffect === empty) {
            syncEffect = b9.g0_2(tabs, pagerState, startPage, null)
            composer.k0(syncEffect)
        }
        // Keyed on the start page and the tab count, so adding or removing tabs runs the sync
        // block again.
        e1.h0_2.d(startPageKey, tabCount, syncEffect as a7.e_2, composer)
        val currentPage: Int = scrollPosition.b.h()
        // 2048 means onPageChange's check returned true. A new callback or pager state rebuilds
        // the block.
        val notifyInvalid = ((dirty and 0x1c00) == 2048) or composer.g(pagerState)
        var notifyEffect = composer.O()
        if (notifyInvalid || notifyEffect === empty) {
            notifyEffect = a9.v_2(resolvedOnPageChange, pagerState, null, 11)
            composer.k0(notifyEffect)
        }
        // Keyed on the current page, so the callback block is started again whenever the page
        // changes.
        e1.h0_2.c(notifyEffect as a7.e_2, composer, currentPage)
        val fill = y1_2.c
        val columnModifier = modifier.c(fill)
        val columnPolicy = w.t_2.a(w.i_2.c, u1.b_2.m, composer, 0)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.m()
        val columnNodeModifier = u1.a_2.c(composer, columnModifier)
        val constructor = v2.g_2.b
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        e1.t_2.v(v2.g_2.f, composer, columnPolicy)
        e1.t_2.v(v2.g_2.e, composer, localMap)
        e1.t_2.v(v2.g_2.g, composer, compositeKey)
        e1.t_2.r(v2.g_2.h, composer)
        e1.t_2.v(v2.g_2.d, composer, columnNodeModifier)
        o1_2.s(
            scrollPosition.b.h(), null, 0L, 0L, null, null,
            o1.l_2.d(1941697218, a9.t0(tabs, pagerState, coroutineScope, 25), composer),
            composer,
            1572864,
            62,
        )
        a.a_2.b(
            pagerState, fill, null, null, 0.0F, null, null, null, null, null,
            o1.l_2.d(1011495575, b0.d_2(content, 1), composer),
            composer,
            100663344,
        )
        composer.q(true)
    } else {
        composer.U()
    }
    val recomposeScope = composer.t()
    if (recomposeScope != null) {
        // The resolved page and callback are passed on with the original `changed` and `defaults`.
        recomposeScope.d = h1_2(tabs, modifier, page, resolvedOnPageChange, content, changed, defaults)
    }
}
