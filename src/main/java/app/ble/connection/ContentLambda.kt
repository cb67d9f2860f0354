/*
 * Renders several settings and feed UI pieces, and handles one drag gesture, from a single
 * two-argument function object. Which body runs is fixed by the caseIndex given at construction.
 * The two captured values, first and second, are cast to whatever that body expects. In most cases
 * the arguments at call time are a composer and an Int of change flags. The layout bodies share
 * one sequence: open a node, write its measure policy, locals, key hash and materialized modifier,
 * emit children, then close the node. Callbacks are rebuilt only when their inputs report a change
 * or the composer's stored slot holds the empty marker.
 */
package app.ble.connection

import app.i18n.localizedString
import app.feed.TemplateCommunityItem
import app.feed.TemplateProjectsViewModel
import app.settings.CommunityTab
import settings.NavigationBarStyle
import settings.SettingsSink
import app.settings.SettingsState
import app.backdrop.DragState
import app.ui4.StateSetter
import app.ui9.ActionLambda
import app.ui.util.ClickableImage
import app.ui9.ConsumerCall
import app.ui9.ExternalLink
import app.ui.util.SettingItem
import app.ui.util.SettingsSection
import app.ui9.StateSetterLambda
import app.ui.util.TabSelectCall
import app.ui.util.TemplateProjectsScreen
import app.ui.util.linkTrailingContent
import app.ui.util.navigationBarStyleLabel
import app.ui.util.sinkLabel
import app.ui.util.tabLabel

/** Several composable lambda bodies in one class; [caseIndex] picks the body that runs. */
class jc(val caseIndex: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Same fields as the primary constructor, but caseIndex comes last here and first there, so
     * check the argument order at each call site.
     */
    constructor(first: Any?, second: p6.c_2?, flags: Int, caseIndex: Int) : this(caseIndex, first, second)

    /**
     * In every case except 3, arg1 is cast to the composer e1.n0_2. In case 3, arg1 is a pointer
     * change and arg2 a drag amount. Cases 8, 9 and 11 never read arg2; the other composer cases
     * cast it to the Int change flags.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Read on every call, even by branches that ignore them. Cases 0, 3, 4, 8, 9 and 11 use
        // none of these four values.
        val columnAlignment = u1.b_2.m
        val rowAlignment = u1.b_2.k
        val empty = e1.n_2.a
        val modifier = u1.n_2.a
        // Indices 0 to 11 each have their own branch. Any other value, such as 12 or -1, falls to
        // the else branch, which draws the like icon.
        return when (caseIndex) {
            0 -> {
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second as nc
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                // The body runs only when composer.R returns true. Its inputs are the low bit of
                // changed and whether the low two bits differ from 2. For changed = 6, 6 and 3 is
                // 2, so the second input is false. For changed = 3, it is 3, so that input is true
                // and the first input is 1. Otherwise composer.U is called instead.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The scope stored in second is handed straight to the captured content, along
                    // with the composer and the constant 6.
                    content.invoke(scope, composer, 6)
                } else {
                    composer.U()
                }
                Unit
            }
            1 -> {
                val paddingValues = first as w.p1_2
                val content = second as o1.f_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // Starts from modifier, passes it through w.y1_2.b with gd.a, then applies the
                    // captured padding values with w.c_2.y.
                    val paddedModifier = w.c_2.y(w.y1_2.b(modifier, 0.0f, gd.a, 1), paddingValues)
                    val rowPolicy = w.t1_2.a(w.i_2.e, rowAlignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, paddedModifier)
                    val nodeFactory = v2.g_2.b
                    // Paired with composer.q(true) at the end of this branch. Every child call
                    // must stay between the two, or the node bookkeeping goes out of balance.
                    composer.d0()
                    // composer.S selects between creating the node from v2.g_2.b via composer.l
                    // and calling composer.n0. Both paths then run the same five writes.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // These five writes use the keys v2.g_2.f, e, g, h and d in that order. Every
                    // layout branch in this class repeats that order.
                    e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // Unlike case 2, the content here receives w.w1_2.a as its scope argument,
                    // plus the constant 6.
                    content.invoke(w.w1_2.a, composer, 6)
                    composer.q(true)
                } else {
                    composer.U()
                }
                Unit
            }
            2 -> {
                val boundsState = first as e1.j1_2<*>
                val content = second as o1.f_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The positioning callback is created only when the composer's slot holds the
                    // empty marker. Its StateSetter captures boundsState with code 13 and is
                    // stored with composer.k0, so later passes take the stored object.
                    var onPositioned = composer.O()
                    if (onPositioned === empty) {
                        onPositioned = StateSetter(boundsState, 13)
                        composer.k0(onPositioned)
                    }
                    val positionedModifier = t2.x_2.n(modifier, onPositioned as Function1<Any?, Any?>)
                    // A box policy built from u1.b_2.a with false, in place of the row or column
                    // policies the other branches use.
                    val boxPolicy = w.o_2.d(u1.b_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, positionedModifier)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, boxPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // This content takes only the composer and 0, with no scope argument.
                    content.invoke(composer, 0)
                    composer.q(true)
                } else {
                    composer.U()
                }
                Unit
            }
            3 -> {
                val dragState = first as DragState
                val pointerScope = second as p2.a0_2
                val change = arg1 as p2.w_2
                val dragAmount = arg2 as a2.b_2
                // containsPosition is a function on the drag state. It is called twice, once with
                // the change's current position c and once with its previous position g, each
                // wrapped in a2.b_2.
                val containsPosition = dragState.containsPosition
                val currentPosition = change.c
                val isInsideCurrent = containsPosition.invoke(a2.b_2(currentPosition)) as Boolean
                val previousPosition = change.g
                val isInsidePrevious = containsPosition.invoke(a2.b_2(previousPosition)) as Boolean

                // Only report the drag while both the current and the previous position are inside.
                if (isInsideCurrent && isInsidePrevious) {
                    val onDrag = dragState.onDrag
                    // The pointer scope must actually be a p2.o0_2, or this cast throws. Its A
                    // value is wrapped in s3.l_2 and passed to onDrag.
                    val size = (pointerScope as p2.o0_2).A
                    // Example: if the previous position is outside and the current one inside,
                    // onDrag is skipped. The first movement after entering the area is therefore
                    // never reported; only the moves after it are.
                    onDrag.invoke(dragState, s3.l_2(size), dragAmount)
                }

                Unit
            }
            4 -> {
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val scope = second as z0.s1_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // Identical to case 0 apart from the scope type, which here is z0.s1_2.
                    content.invoke(scope, composer, 6)
                } else {
                    composer.U()
                }
                Unit
            }
            5 -> {
                val onSelect = first as Function1<Any?, Any?>
                val selected = second as SettingsSink
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                // Same test as the other branches: false when the low two bits of changed equal 2.
                val notSkippable = (changed and 3) != 2
                val applier = composer.a_3
                if (composer.R(changed and 1, notSkippable)) {
                    val columnPolicy = w.t_2.a(w.i_2.c, columnAlignment, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, modifier)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, columnPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // Opens a group with a fixed key around the option loop. It is closed by
                    // composer.q(false) after the loop, before composer.q(true) closes the column.
                    composer.a0(-1166756855)
                    // One row per SettingsSink entry, in declaration order. Each row opens its own
                    // node and closes it with composer.q(true).
                    for (option in SettingsSink.entries) {
                        val fullWidth = w.y1_2.c(modifier, 1.0f)
                        val themeLocal = g6.a
                        // The full-width modifier is clipped with a shape taken from the theme
                        // value read through g6.a.
                        val clipped = y1.g_2.c(fullWidth, (composer.k(themeLocal) as e6_2).c.c)
                        // Kotlin's or on Booleans evaluates both sides. Both composer.g and
                        // composer.e therefore run on every pass, even when the first already
                        // returns true.
                        val update = composer.g(onSelect) or composer.e(option.ordinal)
                        var onRowClick = composer.O()
                        if (update || onRowClick === empty) {
                            // The row callback is built with flag 0 and the radio callback with
                            // flag 1. Both capture the same onSelect and option.
                            onRowClick = ConsumerCall(onSelect, option, 0)
                            composer.k0(onRowClick)
                        }
                        // The row is made clickable through p.n_2.l with the row callback, then
                        // given 4f of padding by w.c_2.B.
                        val rowModifier = w.c_2.B(p.n_2.l(clipped, false, null, onRowClick as Function0<Any?>, 15), 0.0f, 4f, 1)
                        val rowPolicy = w.t1_2.a(w.i_2.a, rowAlignment, composer, 48)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.m()
                        val rowMaterialized = u1.a_2.c(composer, rowModifier)
                        val rowNodeFactory = v2.g_2.b
                        composer.d0()
                        if (composer.S) {
                            composer.l(rowNodeFactory)
                        } else {
                            composer.n0()
                        }
                        e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                        e1.t_2.v(v2.g_2.e, composer, rowLocalMap)
                        e1.t_2.v(v2.g_2.g, composer, rowKeyHash)
                        e1.t_2.r(v2.g_2.h, composer)
                        e1.t_2.v(v2.g_2.d, composer, rowMaterialized)
                        // Example: with selected equal to the second entry, only that row's radio
                        // gets true and every other row gets false.
                        val isSelected = option == selected
                        val update2 = composer.g(onSelect) or composer.e(option.ordinal)
                        var onRadioClick = composer.O()
                        if (update2 || onRadioClick === empty) {
                            onRadioClick = ConsumerCall(onSelect, option, 1)
                            composer.k0(onRadioClick)
                        }
                        e9_2.a(isSelected, onRadioClick as Function0<Any?>, null, false, null, composer, 0)
                        // Inserts an 8f wide element between the radio and the label.
                        w.c_2.h(composer, w.y1_2.q(modifier, 8f))
                        // The label text comes from sinkLabel for this option. Its style is read
                        // from the same theme value as the clip shape.
                        bd.b(sinkLabel(option, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(themeLocal) as e6_2).b.j, composer, 0, 0, 131070)
                        composer.q(true)
                    }
                    // Closes the loop group first, then the column opened before the loop.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.U()
                }
                Unit
            }
            6 -> {
                val navigationBarStyle = first as NavigationBarStyle
                val dialogState = second as e1.j1_2<*>
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // The icon is built on first use and stored in u0.a_2.d. Once that field is
                    // non-null, the path-building code is skipped on later passes.
                    var imageVector = u0.a_2.d
                    // The path uses a 24 by 24 viewport and is filled with b2.x_2.b. The builder
                    // is named "Filled.CallToAction".
                    if (imageVector == null) {
                        val builder = i2.e_2("Filled.CallToAction", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i2.j0_2.a
                        val fill = b2.d1_2(b2.x_2.b)
                        val path = i2.g_2(0)
                        path.h(21.0f, 3.0f)
                        path.f(3.0f, 3.0f)
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.m(14.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(18.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.f(23.0f, 5.0f)
                        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        p.p1_2.r(path, 21.0f, 19.0f, 3.0f, 19.0f)
                        path.m(-3.0f)
                        path.e(18.0f)
                        path.m(3.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, fill, 14336)
                        imageVector = builder.e()
                        u0.a_2.d = imageVector
                    }
                    // Only the fixed title goes through localizedString. The value line comes from
                    // navigationBarStyleLabel for the current style.
                    val st = localizedString("导航栏风格", arrayOf<Any?>(), composer)
                    val optionLabel = navigationBarStyleLabel(navigationBarStyle, composer)
                    // The click callback is recreated when composer.g reports dialogState as
                    // changed, or when the slot is empty. It calls StateSetterLambda with code 0.
                    val update = composer.g(dialogState)
                    var onClick = composer.O()
                    if (update || onClick === empty) {
                        onClick = StateSetterLambda(dialogState, 0)
                        composer.k0(onClick)
                    }
                    // The last two Int arguments, 0 and 56, are passed unchanged. This branch
                    // passes null as the trailing content.
                    SettingItem(imageVector, st, optionLabel, false, false, null, onClick as Function0<Any?>, composer, 0, 56)
                } else {
                    composer.U()
                }
                Unit
            }
            7 -> {
                val link = first as ExternalLink
                val onLinkClick = second as Function1<Any?, Any?>
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val icon = link.icon
                    var subtitle = link.subtitle
                    var title = link.title
                    // Only these four exact titles are replaced through localizedString, keyed by
                    // the same text. Any other title is shown as stored in the link.
                    when (title) {
                        "拼多多店铺" -> {
                            composer.a0(-119102432)
                            title = localizedString("拼多多店铺", arrayOf<Any?>(), composer)
                            composer.q(false)
                        }
                        "QQ售后交流群" -> {
                            composer.a0(-119100446)
                            title = localizedString("QQ售后交流群", arrayOf<Any?>(), composer)
                            composer.q(false)
                        }
                        "访问官网" -> {
                            composer.a0(-119103393)
                            title = localizedString("访问官网", arrayOf<Any?>(), composer)
                            composer.q(false)
                        }
                        "闲鱼店铺" -> {
                            composer.a0(-119101473)
                            title = localizedString("闲鱼店铺", arrayOf<Any?>(), composer)
                            composer.q(false)
                        }
                        else -> {
                            // The fallback still opens and closes its own keyed group. Every path
                            // therefore produces exactly one group before the subtitle step.
                            composer.a0(-119099338)
                            composer.q(false)
                        }
                    }
                    // Works like the title step: two exact subtitles are localized, and any other
                    // subtitle is kept unchanged.
                    if (subtitle == "签变时光") {
                        composer.a0(-309661245)
                        subtitle = localizedString("签变时光", arrayOf<Any?>(), composer)
                        composer.q(false)
                    } else if (subtitle == "签变时光手工DIY") {
                        composer.a0(-309660152)
                        subtitle = localizedString("签变时光手工DIY", arrayOf<Any?>(), composer)
                        composer.q(false)
                    } else {
                        composer.a0(-309658976)
                        composer.q(false)
                    }
                    val trailing = linkTrailingContent
                    // The callback captures both onLinkClick and link, so a change in either one
                    // causes it to be rebuilt.
                    val update = composer.g(onLinkClick) or composer.g(link)
                    var onClick = composer.O()
                    if (update || onClick === empty) {
                        onClick = ActionLambda(0, onLinkClick, link)
                        composer.k0(onClick)
                    }
                    // Unlike case 6, this passes linkTrailingContent as trailing content and
                    // 196608 and 24 as the final Int arguments.
                    SettingItem(icon, title, subtitle, false, false, trailing, onClick as Function0<Any?>, composer, 196608, 24)
                } else {
                    composer.U()
                }
                Unit
            }
            8 -> {
                val image = first as g2.b_2
                val onClick = second as Function0<Any?>
                val composer = arg1 as e1.n0_2
                // No composer.R check here; ClickableImage is called on every invocation, with
                // e1.t_2.x(513) as its last argument.
                ClickableImage(image, onClick, composer, e1.t_2.x(513))
                Unit
            }
            9 -> {
                val settings = first as SettingsState
                val onChange = second as Function1<Any?, Any?>
                val composer = arg1 as e1.n0_2
                // Like case 8, this delegates directly, here with e1.t_2.x(1).
                SettingsSection(settings, onChange, composer, e1.t_2.x(1))
                Unit
            }
            10 -> {
                val onSelect = first as Function1<Any?, Any?>
                val selectedTab = second as CommunityTab
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                val notSkippable = (changed and 3) != 2
                val skipBit = changed and 1
                val applier = composer.a_3
                if (composer.R(skipBit, notSkippable)) {
                    // Same radio list as case 5, but the column modifier first passes through
                    // p.n_2.w, using a value that p.n_2.s obtains from the composer.
                    val scrollModifier = p.n_2.w(modifier, p.n_2.s(composer), false, 14)
                    val columnPolicy = w.t_2.a(w.i_2.c, columnAlignment, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, scrollModifier)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, columnPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // A group with its own fixed key, closed after the loop just as in case 5.
                    composer.a0(-1910297132)
                    // One row per CommunityTab entry, in declaration order.
                    for (tab in CommunityTab.entries) {
                        val fullWidth = w.y1_2.c(modifier, 1.0f)
                        val themeLocal = g6.a
                        val clipped = y1.g_2.c(fullWidth, (composer.k(themeLocal) as e6_2).c.c)
                        val update = composer.g(onSelect) or composer.e(tab.ordinal)
                        var onRowClick = composer.O()
                        if (update || onRowClick === empty) {
                            // TabSelectCall takes flag 0 for the row and flag 1 for the radio,
                            // mirroring ConsumerCall in case 5.
                            onRowClick = TabSelectCall(onSelect, tab, 0)
                            composer.k0(onRowClick)
                        }
                        val rowModifier = w.c_2.B(p.n_2.l(clipped, false, null, onRowClick as Function0<Any?>, 15), 0.0f, 4f, 1)
                        val rowPolicy = w.t1_2.a(w.i_2.a, rowAlignment, composer, 48)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocalMap = composer.m()
                        val rowMaterialized = u1.a_2.c(composer, rowModifier)
                        val rowNodeFactory = v2.g_2.b
                        composer.d0()
                        if (composer.S) {
                            composer.l(rowNodeFactory)
                        } else {
                            composer.n0()
                        }
                        e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                        e1.t_2.v(v2.g_2.e, composer, rowLocalMap)
                        e1.t_2.v(v2.g_2.g, composer, rowKeyHash)
                        e1.t_2.r(v2.g_2.h, composer)
                        e1.t_2.v(v2.g_2.d, composer, rowMaterialized)
                        // A tab counts as selected only when it equals selectedTab, so at most one
                        // row shows a selected radio.
                        val isSelected = tab == selectedTab
                        val update2 = composer.g(onSelect) or composer.e(tab.ordinal)
                        var onRadioClick = composer.O()
                        if (update2 || onRadioClick === empty) {
                            onRadioClick = TabSelectCall(onSelect, tab, 1)
                            composer.k0(onRadioClick)
                        }
                        e9_2.a(isSelected, onRadioClick as Function0<Any?>, null, false, null, composer, 0)
                        w.c_2.h(composer, w.y1_2.q(modifier, 8f))
                        bd.b(tabLabel(tab, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(themeLocal) as e6_2).b.j, composer, 0, 0, 131070)
                        composer.q(true)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.U()
                }
                Unit
            }
            11 -> {
                val viewModel = first as TemplateProjectsViewModel
                val onBack = second as Function0<Any?>
                val composer = arg1 as e1.n0_2
                // Delegates directly with no composer.R check, passing e1.t_2.x(1).
                TemplateProjectsScreen(viewModel, onBack, composer, e1.t_2.x(1))
                Unit
            }
            else -> {
                // Runs for caseIndex 12 and any other index not matched above. first must be a
                // TemplateCommunityItem and second an e1.a3_2, or the casts throw.
                val item = first as TemplateCommunityItem
                val tintState = second as e1.a3_2
                val composer = arg1 as e1.n0_2
                val changed = arg2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    var imageVector: i2.f_2?
                    if (item.liked) {
                        imageVector = u0.a_2.i()
                    } else {
                        imageVector = u3.a_2.l
                        if (imageVector == null) {
                            val builder = i2.e_2("Filled.FavoriteBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96)
                            val fillType = i2.j0_2.a
                            val fill = b2.d1_2(b2.x_2.b)
                            // The outline has two closed subpaths, outer and inner, in a 24 by 24
                            // viewport.
                            val path = p.p1_2.h(16.5f, 3.0f)
                            path.c(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
                            path.b(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
                            path.b(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
                            path.c(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
                            path.f(12.0f, 21.35f)
                            path.g(1.45f, -1.32f)
                            path.b(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
                            path.b(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
                            path.a()
                            path.h(12.1f, 18.55f)
                            path.g(-0.1f, 0.1f)
                            path.g(-0.1f, -0.1f)
                            path.b(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
                            path.b(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
                            path.c(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
                            path.e(1.87f)
                            path.b(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
                            path.c(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
                            path.c(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
                            path.a()
                            i2.e_2.d(builder, path.a, fill, 14336)
                            imageVector = builder.e()
                            u3.a_2.l = imageVector
                        }
                    }
                    // The description text switches with item.liked, and the size is set to 15f
                    // through w.y1_2.m. The tint is read from tintState.value on every pass, and
                    // its packed bits are converted with toLong.
                    e5_2.b(imageVector, if (item.liked) "取消点赞" else "点赞", w.y1_2.m(modifier, 15f),
                        (tintState.value as androidx.compose.ui.graphics.Color).value.toLong(), composer, 384, 0)
                } else {
                    composer.U()
                }
                Unit
            }
        }
    }
}
