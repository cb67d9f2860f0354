package app.ui

import app.ble.coroutine.ExecutionState
import app.ui7.ComposeComponents
import app.ui7.SearchFieldContent
import app.display.DisplaySingletons
import app.display.RotationAction
import app.ble.ui.ScreenContentLambda
import app.ble.ui.SegmentedOptionsLambda
import app.editor.EditorComponents
import app.editor.ImageElement
import app.editor.TextElement
import app.fetch.ImageHistoryViewModel
import app.firmware.FirmwareManager
import app.firmware.StateTransition
import app.i18n.StringResources
import app.layout.ScreenLayoutHolder
import app.overlay.BoxHolder
import app.update.StateFlowHolder
import kotlin.jvm.internal.Ref
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.z9

/**
 * Shared composable lambda; [kind] selects which content is emitted.
 */
class ComposeLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // kind values 0 to 7 select a branch, and any other value takes the final branch. Kinds 0,
        // 4 and 5 ignore p2 and always pass e1.t_2.x(1).
        when (kind) {
            0 -> {
                // Each slot is cast to the type this kind expects, so a slot built for a different
                // kind fails here with a ClassCastException.
                val state = first as ExecutionState
                val firstAction = second as () -> Unit
                val secondAction = third as () -> Unit
                val thirdAction = fourth as () -> Unit
                val layoutHolder = fifth as ScreenLayoutHolder
                val composer = p1 as e1.n0_2
                ActionIcons.ActionIconRow(
                    state,
                    firstAction,
                    secondAction,
                    thirdAction,
                    layoutHolder,
                    composer,
                    e1.t_2.x(1),
                )
            }

            1 -> {
                val lastUpdate = first as Ref.LongRef
                val firmwareManager = second as FirmwareManager
                val key = third as String
                val progressRef = fourth as Ref.LongRef
                val label = fifth as String
                // p1 carries the current progress value as a Long, and p2 is ignored in this kind.
                val current = p1 as Long
                // If the clock steps backwards the difference goes negative, and every call is
                // dropped until the time again reaches lastUpdate + 100.
                val currentTimeMillis = System.currentTimeMillis()
                // Throttle updates to at most one per 100 ms.
                if (currentTimeMillis - lastUpdate.element >= 100L) {
                    firmwareManager.upgradeState(
                        key,
                        StateTransition(progressRef, label, current, 1),
                    )
                    // lastUpdate moves only when a transition is sent, so dropped calls never push
                    // the window forward. With lastUpdate at 1000, a call at 1099 is dropped, and
                    // one at 1100 is sent and sets lastUpdate to 1100.
                    lastUpdate.element = currentTimeMillis
                }
                return Unit
            }

            2 -> {
                val sizeOptions = first as List<*>
                val stateHolder = second as StateFlowHolder
                val sizeState = third as e1.j1_2
                val viewModel = fourth as ImageHistoryViewModel
                val rotationState = fifth as e1.j1_2
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                // Bit 0 and the low two bits of changed are passed to composer.R. When it returns
                // false nothing is emitted and composer.U() runs instead. The other composable
                // kinds use the same test.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val sizeTitle = StringResources.localized("屏幕尺寸", arrayOf(), composer)
                    val themeLocal = g6.a
                    bd.b(
                        sizeTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(themeLocal) as e6_2).b.i,
                        composer, 0, 0, 131070,
                    )
                    // The same 8f spacing is used for the size grid and the rotation button row.
                    val spacing = 8f
                    val gridArrangement = w.i_2.g(spacing)
                    val modifierCompanion = u1.n_2.a
                    w.c_2.b(
                        w.y1_2.c(modifierCompanion, 1.0f), gridArrangement, null, null, 0, 0,
                        o1.l_2.d(
                            2015463617,
                            ScreenContentLambda(sizeOptions, stateHolder, sizeState, viewModel, rotationState),
                            composer,
                        ),
                        composer, 1572918, 60,
                    )
                    bd.b(
                        StringResources.localized("图片缩放", arrayOf(), composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(themeLocal) as e6_2).b.i,
                        composer, 0, 0, 131070,
                    )
                    z9.c(
                        w.y1_2.c(modifierCompanion, 1.0f),
                        0.0f,
                        o1.l_2.d(
                            -1422908879,
                            SegmentedOptionsLambda(viewModel, rotationState, 0),
                            composer,
                        ),
                        composer,
                        390,
                    )
                    bd.b(
                        StringResources.localized("旋转", arrayOf(), composer),
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(themeLocal) as e6_2).b.i,
                        composer, 0, 0, 131070,
                    )
                    val rowArrangement = w.i_2.g(spacing)
                    val rowModifier = w.y1_2.c(modifierCompanion, 1.0f)
                    val rowPolicy = w.t1_2.a(rowArrangement, u1.b_2.j, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val materializedModifier = u1.a_2.c(composer, rowModifier)
                    val factory = v2.g_2.b
                    // Emit the layout node and apply its policy, locals and modifier.
                    composer.d0()
                    // composer.S decides between building a new node from factory and calling
                    // composer.n0(). The property setters that follow run in both cases.
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materializedModifier)
                    val firstChanged = composer.i(viewModel) or composer.g(rotationState)
                    var firstRotation = composer.O()
                    val empty = e1.n_2.a
                    // A new RotationAction is stored when viewModel or rotationState changed, or
                    // when nothing was stored yet. Otherwise the stored action is reused.
                    if (firstChanged || firstRotation === empty) {
                        firstRotation = RotationAction(viewModel, rotationState, 2)
                        composer.k0(firstRotation)
                    }
                    val onFirstRotation = firstRotation as () -> Unit
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    y0.o1_2.q(
                        onFirstRotation, w.e1_2(1.0f, true), false, null, null, null, null,
                        DisplaySingletons.firstRotationLabel, composer, 805306368, 508,
                    )
                    // The second action repeats the change check against its own stored slot, so
                    // each button keeps a separate action (variant 3 here, variant 2 above).
                    val secondChanged = composer.i(viewModel) or composer.g(rotationState)
                    var secondRotation = composer.O()
                    if (secondChanged || secondRotation === empty) {
                        secondRotation = RotationAction(viewModel, rotationState, 3)
                        composer.k0(secondRotation)
                    }
                    val onSecondRotation = secondRotation as () -> Unit
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    y0.o1_2.q(
                        onSecondRotation, w.e1_2(1.0f, true), false, null, null, null, null,
                        DisplaySingletons.secondRotationLabel, composer, 805306368, 508,
                    )
                    // This matches composer.d0(). Every d0 in this class is closed by exactly one
                    // q(true) in the same branch.
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            3 -> {
                val modifier = first as u1.q_2
                val sizeState = third as e1.j1_2
                val content = fourth as o1.f_2
                val overlay = fifth as BoxHolder
                val onDismiss = second as () -> Unit
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    var onPositioned = composer.O()
                    // There is no change check here: the first Action18 stored is kept, and later
                    // sizeState values do not replace it.
                    if (onPositioned === e1.n_2.a) {
                        // Action18 receives sizeState, and the result is used as the positioning
                        // callback for the box modifier.
                        onPositioned = Action18(sizeState, 18)
                        composer.k0(onPositioned)
                    }
                    val boxModifier = t2.x_2.n(modifier, onPositioned as (Any?) -> Unit)
                    val boxPolicy = w.o_2.d(u1.b_2.a, true)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val materializedModifier = u1.a_2.c(composer, boxModifier)
                    val factory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, boxPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materializedModifier)
                    // Children are emitted in this order, content first and then the overlay that
                    // receives onDismiss.
                    content.invoke(composer, 0)
                    overlay.render(onDismiss, composer, 6)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            4 -> {
                val element = first as ImageElement
                val firstHandler = second as (Any?) -> Unit
                val secondHandler = third as (Any?) -> Unit
                val thirdHandler = fourth as (Any?) -> Unit
                val fourthHandler = fifth as (Any?) -> Unit
                val composer = p1 as e1.n0_2
                EditorComponents.ImageElementEditor(
                    element,
                    firstHandler,
                    secondHandler,
                    thirdHandler,
                    fourthHandler,
                    composer,
                    e1.t_2.x(1),
                )
            }

            5 -> {
                val element = first as TextElement
                val firstHandler = second as (Any?) -> Unit
                val secondHandler = third as (Any?) -> Unit
                val thirdHandler = fourth as (Any?) -> Unit
                val fourthHandler = fifth as (Any?) -> Unit
                val composer = p1 as e1.n0_2
                EditorComponents.TextElementEditor(
                    element,
                    firstHandler,
                    secondHandler,
                    thirdHandler,
                    fourthHandler,
                    composer,
                    e1.t_2.x(1),
                )
            }

            6 -> {
                val focusRequester = first as z1.v_2
                val query = third as String
                val onQueryChange = fourth as (Any?) -> Unit
                val onClear = second as () -> Unit
                val placeholder = fifth as String
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = u1.n_2.a
                    val rowModifier = w.c_2.A(w.y1_2.c(modifierCompanion, 1.0f), 16f, 12f)
                    val rowPolicy = w.t1_2.a(w.i_2.g(10f), u1.b_2.k, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val materializedModifier = u1.a_2.c(composer, rowModifier)
                    val factory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materializedModifier)
                    val searchIcon = u0.a_2.q()
                    val themeLocal = g6.a
                    val iconTint = (composer.k(themeLocal) as e6_2).a.s
                    // iconSize 22f sizes both the search icon and the inner clear icon, while the
                    // clear button itself is 24f.
                    val iconSize = 22f
                    e5_2.b(searchIcon, null, w.y1_2.m(modifierCompanion, iconSize), iconTint, composer, 432, 0)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val fieldModifier = z1.d_2.j(w.e1_2(1.0f, true), focusRequester)
                    val textStyle = g3.p0_2(
                        (composer.k(themeLocal) as e6_2).a.q,
                        (composer.k(themeLocal) as e6_2).b.j.a.b,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        16777212,
                    )
                    val cursorBrush = b2.d1_2((composer.k(themeLocal) as e6_2).a.a)
                    h0.g_2.a(
                        query, onQueryChange, fieldModifier, false, false, textStyle,
                        h0.n0_2(0, 3, 119), null, true, 0, 0, null, null, null, cursorBrush,
                        o1.l_2.d(-1769642277, SearchFieldContent(query, placeholder, 0), composer),
                        composer, 102236160, 16024,
                    )
                    // The clear button appears only for a non-empty query. Both branches open a
                    // group with their own a0 key, so the two layouts never share a group.
                    if (query.length > 0) {
                        composer.a0(165846202)
                        val clearIcon = u0.a_2.d()
                        val clearLabel = StringResources.localized("清空搜索", arrayOf(), composer)
                        val clearTint = (composer.k(themeLocal) as e6_2).a.s
                        ComposeComponents.IconActionButton(
                            clearIcon, clearLabel, onClear, w.y1_2.m(modifierCompanion, 24f), false,
                            clearTint, null, 0, null, w.y1_2.m(modifierCompanion, iconSize), null,
                            composer, 1575936, 6, 2960,
                        )
                        // Each a0 above must be closed by this q(false) before the row's q(true).
                        composer.q(false)
                    } else {
                        composer.a0(166238724)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            7 -> {
                val pickerState = first as y0.f3_2
                val calendarModel = second as z0.x_2
                val dateFormatter = third as y0.c2_2
                val colors = fourth as y0.v1_2
                val focusRequester = fifth as z1.v_2
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val selection = pickerState.b()
                    val displayedMonth = (pickerState.e.value as z0.b0_2).e
                    val displayMode = pickerState.a()
                    // Both callbacks depend only on pickerState. y0.e2_2 variant 0 becomes the
                    // first handler and variant 1 the second.
                    val firstChanged = composer.g(pickerState)
                    var firstCallback = composer.O()
                    val empty = e1.n_2.a
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = y0.e2_2(pickerState, 0)
                        composer.k0(firstCallback)
                    }
                    val onFirstChange = firstCallback as (Any?) -> Unit
                    val secondChanged = composer.g(pickerState)
                    var secondCallback = composer.O()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = y0.e2_2(pickerState, 1)
                        composer.k0(secondCallback)
                    }
                    y0.e3_2.k(
                        selection,
                        displayedMonth,
                        displayMode,
                        onFirstChange,
                        secondCallback as (Any?) -> Unit,
                        calendarModel,
                        pickerState.a,
                        dateFormatter,
                        pickerState.d.value as y0.x1_2,
                        colors,
                        focusRequester,
                        composer,
                        0,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }

            else -> {
                // All three content slots may be null, and the row and divider choices below
                // depend on which ones are present.
                val leadingContent = first as ((Any?, Any?) -> Any?)?
                val trailingContent = second as ((Any?, Any?) -> Any?)?
                val extraContent = third as ((Any?, Any?) -> Any?)?
                val colors = fourth as y0.v1_2
                val textStyle = fifth as g3.p0_2
                val composer = p1 as e1.n0_2
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val nodeApplier = composer.a_3
                if (composer.R(forceFlag, shouldCompose)) {
                    val modifierCompanion = u1.n_2.a
                    val columnModifier = w.y1_2.c(modifierCompanion, 1.0f)
                    val columnPolicy = w.t_2.a(w.i_2.c, u1.b_2.m, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val materializedModifier = u1.a_2.c(composer, columnModifier)
                    val factory = v2.g_2.b
                    // Two nodes are opened here, an outer column and then a row inside it, so two
                    // q(true) calls must close them later.
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = v2.g_2.f
                    e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v2.g_2.e
                    e1.t_2.v(setLocals, composer, localMap)
                    val setKeyHash = v2.g_2.g
                    e1.t_2.v(setKeyHash, composer, keyHash)
                    val setModifierReference = v2.g_2.h
                    e1.t_2.r(setModifierReference, composer)
                    val setModifier = v2.g_2.d
                    e1.t_2.v(setModifier, composer, materializedModifier)
                    // Both slots present gives w.i_2.g. Only leading gives w.i_2.a. Only trailing,
                    // or neither, falls through to w.i_2.b.
                    val rowArrangement = if (leadingContent != null && trailingContent != null) {
                        w.i_2.g
                    } else if (leadingContent != null) {
                        w.i_2.a
                    } else {
                        w.i_2.b
                    }
                    val rowModifier = w.y1_2.c(modifierCompanion, 1.0f)
                    val rowPolicy = w.t1_2.a(rowArrangement, u1.b_2.k, composer, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocalMap = composer.m()
                    val rowMaterializedModifier = u1.a_2.c(composer, rowModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, rowPolicy)
                    e1.t_2.v(setLocals, composer, rowLocalMap)
                    p.p1_2.v(rowKeyHash, composer, setKeyHash, composer, setModifierReference)
                    e1.t_2.v(setModifier, composer, rowMaterializedModifier)
                    // Leading content is wrapped with textStyle through bd.a. Trailing content is
                    // invoked directly with no style.
                    if (leadingContent != null) {
                        composer.a0(-516028300)
                        bd.a(
                            textStyle,
                            o1.l_2.d(-738208900, r1.a_2(leadingContent, 4, 0.toByte()), composer),
                            composer,
                            48,
                        )
                        composer.q(false)
                    } else {
                        composer.a0(-515838022)
                        composer.q(false)
                    }
                    if (trailingContent == null) {
                        composer.a0(-515799087)
                    } else {
                        composer.a0(260455984)
                        trailingContent.invoke(composer, 0)
                    }
                    // This q(false) closes whichever a0 group the trailing branch above opened.
                    // The q(true) after it closes the inner row, and the one at the end closes the
                    // outer column.
                    composer.q(false)
                    composer.q(true)
                    // The trailing divider is emitted whenever at least one of the three slots is
                    // non-null. extraContent only counts toward this test and is never invoked.
                    if (extraContent == null && leadingContent == null && trailingContent == null) {
                        composer.a0(-250277930)
                        composer.q(false)
                    } else {
                        composer.a0(-250360576)
                        y0.o1_2.j(null, 0.0f, colors.x, composer, 0, 3)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
        return Unit
    }

    /**
     * The Int before kind is dropped and only kind reaches the primary constructor, so any value
     * passed there has no effect.
     */
    constructor(
        first: Any?,
        second: Function<*>?,
        third: Function<*>?,
        fourth: Function<*>?,
        fifth: Any?,
        ignored: Int,
        kind: Int,
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * Arguments are placed into the primary slots as first=modifier, second=onDismiss,
     * third=sizeState, fourth=content, fifth=overlay, which is exactly what kind 3 casts. Changing
     * this order or those casts alone makes kind 3 fail with a ClassCastException.
     */
    constructor(
        modifier: u1.q_2?,
        sizeState: e1.j1_2?,
        content: o1.f_2?,
        overlay: BoxHolder?,
        onDismiss: (() -> Unit)?,
    ) : this(modifier, onDismiss, sizeState, content, overlay, 3)

    /**
     * onClear goes into second and query into third, matching the casts in kind 6. The parameter
     * order here differs from the slot order, so keep both sides in step.
     */
    constructor(
        focusRequester: z1.v_2?,
        query: String?,
        onQueryChange: ((Any?) -> Unit)?,
        onClear: (() -> Unit)?,
        placeholder: String?,
    ) : this(focusRequester, onClear, query, onQueryChange, placeholder, 6)
}
