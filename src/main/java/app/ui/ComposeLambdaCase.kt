package app.ui

import android.graphics.Bitmap
import app.action.PreviewClickLambda
import app.editor.EditorDimensions
import app.editor.EditorElementRef
import app.editor.EditorElementState
import app.editor.ElementActionLambda
import app.editor.ElementUpdateLambda
import app.editor.FontCatalogs
import app.editor.FontEntry
import app.editor.FontSettingsLambda
import app.editor.FontSpec
import app.editor.PairActionLambda
import app.editor.TemplateEditorControls
import app.editor.TemplateEditorUiState
import app.editor.TemplateEditorUploadBitmap
import app.editor.TemplateEditorViewModel
import app.filter.SelectionToggleLambda
import app.firmware.ScreenSize
import app.firmware.ScreenSizeSelection
import app.i18n.StringResources
import app.model.EntrySource
import app.model.MenuModel
import app.selection.SelectionMenu
import kotlinx.coroutines.flow.MutableStateFlow
import app.ble.connection.a9_2
import app.ble.connection.bd
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.gb

/**
 * Composable lambda shared by several screens; [caseId] selects which body runs.
 * [fieldA]..[fieldD] hold the values captured by that body.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaCase(
    @JvmField val fieldA: Any?,
    @JvmField val fieldB: Any?,
    @JvmField val fieldC: Any?,
    @JvmField val fieldD: Any?,
    @JvmField val caseId: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Arguments are reordered into the primary constructor so case 0 finds them where it reads
     * them: collapsedAction in fieldA, primaryAction in fieldB, secondaryAction in fieldC,
     * entrySource in fieldD.
     */
    constructor(
        collapsedAction: () -> Unit,
        primaryAction: () -> Unit,
        entrySource: EntrySource,
        secondaryAction: () -> Unit
    ) : this(collapsedAction, primaryAction, secondaryAction, entrySource, 0)

    /**
     * Case 7 reads onClick from fieldA, label from fieldB and trailing from fieldD. menuDefaults
     * goes into fieldC.
     */
    constructor(
        label: (Any?, Any?) -> Any?,
        menuDefaults: r.d_2,
        trailing: (Any?, Any?, Any?) -> Any?,
        onClick: () -> Unit
    ) : this(onClick, label, menuDefaults, trailing, 7)

    /**
     * Case 9 reads onDone from fieldA, options from fieldB, listState from fieldC and selection
     * from fieldD. The field order differs from case 8, which is built with the primary
     * constructor and takes options in fieldA.
     */
    constructor(
        options: List<*>,
        onDone: () -> Unit,
        listState: u.l_2,
        selection: e1.j1_2
    ) : this(onDone, options, listState, selection, 9)

    /**
     * Case 4 reads onClose from fieldA, viewModel from fieldB, element from fieldC and elementRef
     * from fieldD.
     */
    constructor(
        viewModel: TemplateEditorViewModel,
        element: EditorElementState,
        onClose: () -> Unit,
        elementRef: EditorElementRef
    ) : this(onClose, viewModel, element, elementRef, 4)

    /**
     * Any caseId other than 0 to 9 falls through to the else body. The meaning of arg depends on
     * the case: a Boolean in case 0, a modifier in case 3, a scope or constraints object in cases
     * 5 and 7, and a content lambda in the else body. Cases 1, 2, 4, 6, 8 and 9 never read it.
     * Only case 3 returns something other than Unit.
     */
    override fun invoke(arg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Case 3 is the only body that reassigns modifier. When its condition fails, it returns
        // this starting value unchanged.
        var modifier: u1.q_2 = u1.n_2.a
        val empty = e1.n_2.a
        when (caseId) {
            0 -> {
                val collapsedAction = fieldA as () -> Unit
                val primaryAction = fieldB as () -> Unit
                val entrySource = fieldD as EntrySource
                val secondaryAction = fieldC as () -> Unit
                val expanded = arg as Boolean
                val composer = composerArg as e1.n0_2
                var changed = flagsArg as Int
                // The bits under mask 6 are filled in only when the caller left them at 0. The
                // result is 4 if composer.h reports a change for expanded and 2 otherwise. Cases
                // 5, 7 and the else body use the same rule for their own arg.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(expanded)) 4 else 2
                }
                // The second argument is false only when the bits under 0x13 are exactly 18. For
                // example, changed = 2 or 16 gives 18 and so false, while 4 or 16 gives 20, and 20
                // and 0x13 is 16, so true. When it is false the body is skipped and composer.U
                // runs instead.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    if (expanded) {
                        composer.a0(2283508)
                        val rowModifier = w.y1_2.c(modifier, 1.0f)
                        val rowPolicy = w.t1_2.a(w.i_2.g(12f), u1.b_2.j, composer, 6)
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.m()
                        val materialized = u1.a_2.c(composer, rowModifier)
                        val constructor = v2.g_2.b
                        composer.d0()
                        if (composer.S) {
                            composer.l(constructor)
                        } else {
                            composer.n0()
                        }
                        e1.t_2.v(v2.g_2.f, composer, rowPolicy)
                        e1.t_2.v(v2.g_2.e, composer, localMap)
                        e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
                        e1.t_2.r(v2.g_2.h, composer)
                        e1.t_2.v(v2.g_2.d, composer, materialized)
                        if (!(1.0f > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero")
                        }
                        val primaryWeight = w.e1_2(1.0f, true)
                        val verticalPadding = 14f
                        y0.o1_2.b(
                            primaryAction, primaryWeight, false, null, null, null, null,
                            w.c_2.e(0.0f, verticalPadding, 1), EditorComposableSingletons.primaryButtonContent,
                            composer, 817889280, 380
                        )
                        // The secondary button appears only when entrySource has at least one
                        // entry. Both branches call a0 with their own key and then q(false), so
                        // the calls stay paired whichever way this goes.
                        if (!entrySource.entries().isEmpty()) {
                            composer.a0(-597246474)
                            if (!(1.0f > 0.0)) {
                                x.a_2.a("invalid weight; must be greater than zero")
                            }
                            val secondaryWeight = w.e1_2(1.0f, true)
                            val secondaryPadding = w.c_2.e(0.0f, verticalPadding, 1)
                            y0.o1_2.b(
                                secondaryAction, secondaryWeight, false, null,
                                y0.o0_2.a((composer.k(g6.a) as e6_2).a.j, 0L, 0L, 0L, composer, 14), null, null,
                                secondaryPadding, EditorComposableSingletons.secondaryButtonContent,
                                composer, 817889280, 364
                            )
                            composer.q(false)
                        } else {
                            composer.a0(-596428446)
                            composer.q(false)
                        }
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.a0(3988043)
                        val buttonModifier = w.y1_2.c(modifier, 1.0f)
                        val buttonPadding = w.c_2.e(0.0f, 14f, 1)
                        y0.o1_2.b(
                            collapsedAction, buttonModifier, false, null,
                            y0.o0_2.a((composer.k(g6.a) as e6_2).a.f, 0L, 0L, 0L, composer, 14), null, null,
                            buttonPadding, EditorComposableSingletons.collapsedButtonContent,
                            composer, 817889328, 364
                        )
                        composer.q(false)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            // Cases 1, 2, 4, 6, 8 and 9 take no arg bits. Their check is false only when the bits
            // under 0x11 equal exactly 16, for example changed = 16.
            1 -> {
                val optionalAction = fieldA as (() -> Unit)?
                val lastAction = fieldB as () -> Unit
                val menuModel = fieldC as MenuModel
                val expandedState = fieldD as e1.j1_2
                val composer = composerArg as e1.n0_2
                val changed = flagsArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The first item's click is built once, the first time nothing is stored yet.
                    // No input is checked for a change, because a5.a_2(14) captures nothing from
                    // this call.
                    val firstText = o1.l_2.d(-2066943821, MenuItemTextLambda(3, menuModel), composer)
                    var firstClick = composer.O()
                    if (firstClick === empty) {
                        firstClick = a5.a_2(14)
                        composer.k0(firstClick)
                    }
                    y0.l_2.b(
                        firstText, firstClick as () -> Unit, null, EditorComposableSingletons.firstMenuItemIcon,
                        false, null, null, composer, 199734, 468
                    )
                    // The optional item, followed by the y0.o1_2.j call, appears only when
                    // optionalAction is non-null. The last item is always shown.
                    if (optionalAction != null) {
                        composer.a0(-1930009268)
                        val optionalText = EditorComposableSingletons.optionalMenuItemText
                        val optionalChanged = composer.g(optionalAction)
                        var optionalClick = composer.O()
                        if (optionalChanged || optionalClick === empty) {
                            optionalClick = MenuItemClickLambda(optionalAction, expandedState, 0)
                            composer.k0(optionalClick)
                        }
                        y0.l_2.b(
                            optionalText, optionalClick as () -> Unit, null,
                            EditorComposableSingletons.optionalMenuItemIcon, false, null, null, composer, 3078, 500
                        )
                        y0.o1_2.j(null, 0.0f, 0L, composer, 0, 7)
                        composer.q(false)
                    } else {
                        composer.a0(-1929714241)
                        composer.q(false)
                    }
                    val lastText = EditorComposableSingletons.lastMenuItemText
                    val lastChanged = composer.g(lastAction)
                    var lastClick = composer.O()
                    if (lastChanged || lastClick === empty) {
                        lastClick = MenuItemClickLambda(lastAction, expandedState, 1)
                        composer.k0(lastClick)
                    }
                    y0.l_2.b(
                        lastText, lastClick as () -> Unit, null, EditorComposableSingletons.lastMenuItemIcon,
                        false, null, null, composer, 3078, 500
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            2 -> {
                val onPick = fieldA as () -> Unit
                val previewBitmap = fieldB as e1.a3_2
                val loading = fieldC as e1.a3_2
                val screenSize = fieldD as e1.j1_2
                val composer = composerArg as e1.n0_2
                val changed = flagsArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = w.y1_2.c
                    val themeLocal = g6.a
                    val cardModifier = p.n_2.h(
                        y1.g_2.c(fillMaxSize, (composer.k(themeLocal) as e6_2).c.b),
                        (composer.k(themeLocal) as e6_2).a.r, b2.h0_2.b
                    )
                    val pickChanged = composer.g(onPick)
                    var clickHandler = composer.O()
                    // The click handler is rebuilt only when onPick changes, or on the first pass
                    // when nothing is stored yet.
                    if (pickChanged || clickHandler === empty) {
                        clickHandler = PreviewClickLambda(1, onPick)
                        composer.k0(clickHandler)
                    }
                    val clickableModifier = p.n_2.l(cardModifier, false, null, clickHandler as () -> Unit, 15)
                    val boxPolicy = w.o_2.d(u1.b_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, clickableModifier)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, boxPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // The order of precedence is a bitmap, then the loading indicator, then a text
                    // message. If a bitmap is present it wins even while loading is true.
                    val bitmap = previewBitmap.value as b2.h_2?
                    if (bitmap != null) {
                        composer.a0(-168876657)
                        p.n_2.e(
                            bitmap, StringResources.get("\u9884\u89c8", arrayOf(), composer),
                            y1.g_2.c(fillMaxSize, (composer.k(themeLocal) as e6_2).c.b), t2.h_2.b, composer, 24576
                        )
                        composer.q(false)
                    } else if (loading.value as Boolean) {
                        composer.a0(1241492948)
                        a9_2.a(w.y1_2.m(modifier, 28f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.q(false)
                    } else {
                        composer.a0(-168241932)
                        val message: String
                        // An invalid screen-size selection shows the prompt text with no
                        // arguments. Otherwise the two %s slots are filled with the width text
                        // first and the height text second.
                        if (!(screenSize.value as ScreenSizeSelection).isValid()) {
                            composer.a0(1241502089)
                            message = StringResources.get(
                                "\u8bf7\u5148\u5728\u4e0b\u65b9\u9009\u62e9\u5c4f\u5e55\u5c3a\u5bf8",
                                arrayOf(), composer
                            )
                            composer.q(false)
                        } else {
                            composer.a0(1241505444)
                            message = StringResources.get(
                                "%s \u00d7 %s\n\u70b9\u51fb\u9009\u62e9\u56fe\u7247",
                                arrayOf(
                                    (screenSize.value as ScreenSizeSelection).widthText(),
                                    (screenSize.value as ScreenSizeSelection).heightText()
                                ),
                                composer
                            )
                            composer.q(false)
                        }
                        val bodyStyle = (composer.k(themeLocal) as e6_2).b.l
                        bd.b(
                            message, null, (composer.k(themeLocal) as e6_2).a.s, 0L, null, null, null, 0L,
                            r3.k_2(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042
                        )
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            3 -> {
                val colorHolder = fieldA as b2.d1_2
                val fieldState = fieldB as h0.o0_2
                val textValue = fieldC as l3.x_2
                val offsetMapping = fieldD as l3.r_2
                val inputModifier = arg as u1.q_2
                val composer = composerArg as e1.n0_2
                flagsArg as Int
                composer.a0(-84507373)
                val flag = composer.k(w2.l1_2.y) as Boolean
                val flagChanged = composer.h(flag)
                var remembered = composer.O()
                if (flagChanged || remembered === empty) {
                    remembered = q0.h_2(flag)
                    composer.k0(remembered)
                }
                // The holder is rebuilt whenever the flag read from w2.l1_2.y changes, so its
                // contents follow that flag.
                val holder = remembered as q0.h_2
                // 16L marks an unspecified color
                val colorSpecified = if (colorHolder.a == 16L) 0 else 1
                // All four conditions must hold before the draw block is attached: the flag read
                // from w2.l1_2.v, fieldState.b(), g3.o0_2.c on the selection, and a specified
                // color. If any one fails, the modifier passed in is not used and the starting
                // modifier is returned.
                if ((composer.k(w2.l1_2.v) as w2.y1_2).c.value as Boolean && fieldState.b() &&
                    g3.o0_2.c(textValue.b) && colorSpecified != 0
                ) {
                    composer.a0(-707487962)
                    val text = textValue.a
                    val selection = textValue.b
                    val selectionRange = g3.o0_2(selection)
                    val holderChanged = composer.i(holder)
                    var effect = composer.O()
                    if (holderChanged || effect === empty) {
                        effect = a0.p1_2(holder, null, 8)
                        composer.k0(effect)
                    }
                    e1.h0_2.d(text, selectionRange, effect as (Any?, Any?) -> Any?, composer)
                    // Kotlin's Boolean or does not short-circuit, so every change check runs on
                    // each pass whatever the earlier ones return. The block is rebuilt if any of
                    // the five inputs changed.
                    val anyChanged = composer.i(holder) or composer.i(offsetMapping) or composer.g(textValue) or
                        composer.i(fieldState) or composer.g(colorHolder)
                    var drawBlock = composer.O()
                    if (anyChanged || drawBlock === empty) {
                        val block = c.b_2(holder, offsetMapping, textValue, fieldState, colorHolder, 1)
                        composer.k0(block)
                        drawBlock = block
                    }
                    modifier = y1.g_2.g(inputModifier, drawBlock as (Any?) -> Unit)
                    composer.q(false)
                } else {
                    composer.a0(-705473241)
                    composer.q(false)
                }
                composer.q(false)
                // This is the only case whose result is a modifier rather than Unit.
                return modifier
            }
            4 -> {
                val viewModel = fieldB as TemplateEditorViewModel
                val element = fieldC as EditorElementState
                val onClose = fieldA as () -> Unit
                val elementRef = fieldD as EditorElementRef
                val composer = composerArg as e1.n0_2
                val changed = flagsArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The three update lambdas and the two action lambdas each depend on element,
                    // viewModel and elementRef. They are rebuilt when any of those three changes.
                    // The numbers 7, 8, 0, 0 and 1 pick which variant each lambda runs.
                    val firstChanged = composer.i(element) or composer.i(viewModel) or composer.i(elementRef)
                    var firstUpdate = composer.O()
                    if (firstChanged || firstUpdate === empty) {
                        firstUpdate = ElementUpdateLambda(element, viewModel, elementRef, 7)
                        composer.k0(firstUpdate)
                    }
                    val onFirstUpdate = firstUpdate as (Any?) -> Unit
                    val secondChanged = composer.i(element) or composer.i(viewModel) or composer.i(elementRef)
                    var secondUpdate = composer.O()
                    if (secondChanged || secondUpdate === empty) {
                        secondUpdate = ElementUpdateLambda(element, viewModel, elementRef, 8)
                        composer.k0(secondUpdate)
                    }
                    val onSecondUpdate = secondUpdate as (Any?) -> Unit
                    val thirdChanged = composer.i(element) or composer.i(viewModel) or composer.i(elementRef)
                    var thirdUpdate = composer.O()
                    if (thirdChanged || thirdUpdate === empty) {
                        thirdUpdate = ElementUpdateLambda(element, viewModel, elementRef, 0)
                        composer.k0(thirdUpdate)
                    }
                    val onThirdUpdate = thirdUpdate as (Any?) -> Unit
                    // This action is rebuilt only when viewModel or elementRef changes, because
                    // element is not passed to it.
                    val refChanged = composer.i(viewModel) or composer.i(elementRef)
                    var refAction = composer.O()
                    if (refChanged || refAction === empty) {
                        refAction = PairActionLambda(3, viewModel, elementRef)
                        composer.k0(refAction)
                    }
                    val onRefAction = refAction as () -> Unit
                    val firstActionChanged = composer.i(element) or composer.i(viewModel) or composer.i(elementRef)
                    var firstAction = composer.O()
                    if (firstActionChanged || firstAction === empty) {
                        firstAction = ElementActionLambda(element, viewModel, elementRef, 0)
                        composer.k0(firstAction)
                    }
                    val onFirstAction = firstAction as () -> Unit
                    val secondActionChanged = composer.i(element) or composer.i(viewModel) or composer.i(elementRef)
                    var secondAction = composer.O()
                    if (secondActionChanged || secondAction === empty) {
                        secondAction = ElementActionLambda(element, viewModel, elementRef, 1)
                        composer.k0(secondAction)
                    }
                    TemplateEditorControls.elementControls(
                        viewModel, element, onClose, onFirstUpdate, onSecondUpdate, onThirdUpdate,
                        onRefAction, onFirstAction, secondAction as () -> Unit, composer, 0
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            // The order of precedence is an uploaded bitmap, then the loading indicator, then
            // error text, then the screen-size prompt. If none applies, the case draws nothing.
            5 -> {
                val upload = fieldA as TemplateEditorUploadBitmap?
                val screenSize = fieldB as ScreenSize?
                val loading = fieldC as e1.j1_2
                val error = fieldD as e1.j1_2
                val constraints = arg as w.s_2
                val composer = composerArg as e1.n0_2
                var changed = flagsArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(constraints)) 4 else 2
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    if (upload != null) {
                        val bitmap = upload.bitmap
                        composer.a0(566294193)
                        val androidBitmap: Bitmap = bitmap.a
                        val bitmapChanged = composer.g(bitmap)
                        var ratio = composer.O()
                        // The ratio is recomputed only when the bitmap changes. On other passes
                        // the stored value is reused.
                        if (bitmapChanged || ratio === empty) {
                            val bitmapWidth = androidBitmap.width.toFloat()
                            val bitmapHeight = androidBitmap.height
                            // A height below 1 is treated as 1 so the division never divides by
                            // zero. For example, a 400 × 300 bitmap gives a ratio of 1.333, and a
                            // 400 × 0 bitmap gives 400.
                            ratio = bitmapWidth / (if (bitmapHeight < 1) 1 else bitmapHeight)
                            composer.k0(ratio)
                        }
                        val aspectRatio = (ratio as Number).toFloat()
                        var previewWidth = EditorDimensions.previewHeight * aspectRatio
                        // keep the preview inside the available width
                        if (s3.f_2.a(previewWidth, constraints.b()) > 0) {
                            previewWidth = constraints.b()
                        }
                        // The height is derived from the possibly clamped width, so the aspect
                        // ratio is kept. For example, a preview height of 200 and a ratio of 2
                        // give a width of 400. With only 300 available, the width becomes 300 and
                        // the height 150.
                        val previewHeight = previewWidth / aspectRatio
                        p.n_2.e(
                            bitmap, StringResources.get("\u6d4f\u89c8", arrayOf(), composer),
                            w.y1_2.d(w.y1_2.q(modifier, previewWidth), previewHeight), t2.h_2.b, composer, 24576
                        )
                        composer.q(false)
                    } else if (loading.value as Boolean) {
                        composer.a0(-1644261593)
                        a9_2.a(w.y1_2.m(modifier, 30f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.q(false)
                    } else if ((error.value as String?) != null) {
                        composer.a0(567598456)
                        val value = error.value as String?
                        val text = value ?: ""
                        val themeLocal = g6.a
                        val style = (composer.k(themeLocal) as e6_2).b.k
                        bd.b(
                            text, null, (composer.k(themeLocal) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, style, composer, 0, 0, 131066
                        )
                        composer.q(false)
                    } else if (screenSize == null) {
                        composer.a0(567889980)
                        val text = StringResources.get(
                            "\u8bf7\u9009\u62e9\u5c4f\u5e55\u5c3a\u5bf8", arrayOf(), composer
                        )
                        val themeLocal = g6.a
                        val style = (composer.k(themeLocal) as e6_2).b.k
                        bd.b(
                            text, null, (composer.k(themeLocal) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, style, composer, 0, 0, 131066
                        )
                        composer.q(false)
                    } else {
                        composer.a0(568140522)
                        composer.q(false)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            6 -> {
                val viewModel = fieldA as TemplateEditorViewModel
                val uiState: MutableStateFlow<*> = viewModel.uiState
                val elementRef = fieldB as EditorElementRef
                val font = fieldC as FontSpec
                val state = fieldD as TemplateEditorUiState
                val composer = composerArg as e1.n0_2
                val changed = flagsArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val elementId = elementRef.id
                    val fontSaving = state.fontSaving
                    val userFontName = font.userFontName
                    val source = font.source
                    // The label is chosen in this order. The system source gets a fixed label. For
                    // the user source, the project font entry's display name is used first, then
                    // the catalog display name looked up by the trimmed name, then a fixed label
                    // with the name in parentheses, then a fixed label alone when the name is null
                    // or blank. Every other source, including null, gets the default label.
                    val isSystemSongti = source == "system-songti"
                    var userFontKey = ""
                    val fontLabel: String
                    if (isSystemSongti) {
                        fontLabel = "\u7cfb\u7edf\u5b8b\u4f53"
                    } else if (source == "user") {
                        var trimmedName: String? = if (userFontName != null) {
                            userFontName.trim().toString()
                        } else {
                            null
                        }
                        if (trimmedName == null) {
                            trimmedName = ""
                        }
                        val projectEntry = viewModel.projectFontEntry(font)
                        val projectName = projectEntry?.displayName
                        if (projectName != null) {
                            fontLabel = projectName
                        } else {
                            // A blank trimmed name skips the catalog lookup, so a whitespace-only
                            // name is handled the same as a missing one.
                            val lookupName: String? = if (trimmedName.isBlank()) null else trimmedName
                            if (lookupName != null) {
                                val catalogEntry = FontCatalogs.findByKey(viewModel.fontCatalog(), lookupName)
                                if (catalogEntry != null) {
                                    fontLabel = catalogEntry.displayName
                                        ?: ("\u7528\u6237\u5b57\u4f53(" + lookupName + ")")
                                } else {
                                    fontLabel = "\u7528\u6237\u5b57\u4f53(" + lookupName + ")"
                                }
                            } else {
                                fontLabel = "\u7528\u6237\u5b57\u4f53"
                            }
                        }
                    } else {
                        fontLabel = "\u7cfb\u7edf\u9ed8\u8ba4"
                    }
                    // fontEntries comes from the view model's current uiState value, while
                    // userFonts and fontCatalogLoading come from the state captured in fieldD. The
                    // two can differ if uiState has moved on.
                    val fontEntries = (uiState.value as TemplateEditorUiState).fontEntries
                    val userFonts = state.userFonts
                    val catalogLoading = state.fontCatalogLoading
                    val projectFont = viewModel.projectFontEntry(font)
                    val projectFontName: String? = if (userFontName != null) {
                        userFontName.trim().toString()
                    } else {
                        null
                    }
                    // userFontKey stays an empty string when userFontName is null. missingFont is
                    // looked up only for the user source with a non-blank key, and it stays null
                    // when fontEntries already holds an entry with that key.
                    if (projectFontName != null) {
                        userFontKey = projectFontName
                    }
                    // catalog font for a user font that is not among the known entries yet
                    val missingFont: FontEntry? = if (source == "user" && !userFontKey.isBlank()) {
                        val entries = (uiState.value as TemplateEditorUiState).fontEntries
                        if (entries.any { (it as FontEntry).key == userFontKey }) {
                            null
                        } else {
                            FontCatalogs.findByKey(viewModel.fontCatalog(), userFontKey)
                        }
                    } else {
                        null
                    }
                    // Each settings lambda is rebuilt when font, viewModel or elementRef changes.
                    // The numbers 6, 7 and 0 pick the variant.
                    val firstChanged = composer.g(font) or composer.i(viewModel) or composer.i(elementRef)
                    var firstSetting = composer.O()
                    if (firstChanged || firstSetting === empty) {
                        firstSetting = FontSettingsLambda(font, viewModel, elementRef, 6)
                        composer.k0(firstSetting)
                    }
                    val onFirstSetting = firstSetting as (Any?) -> Unit
                    val secondChanged = composer.g(font) or composer.i(viewModel) or composer.i(elementRef)
                    var secondSetting = composer.O()
                    if (secondChanged || secondSetting === empty) {
                        secondSetting = FontSettingsLambda(font, viewModel, elementRef, 7)
                        composer.k0(secondSetting)
                    }
                    val onSecondSetting = secondSetting as (Any?) -> Unit
                    val thirdChanged = composer.g(font) or composer.i(viewModel) or composer.i(elementRef)
                    var thirdSetting = composer.O()
                    if (thirdChanged || thirdSetting === empty) {
                        thirdSetting = FontSettingsLambda(font, viewModel, elementRef, 0)
                        composer.k0(thirdSetting)
                    }
                    val onThirdSetting = thirdSetting as (Any?) -> Unit
                    val saveChanged = composer.i(viewModel)
                    var saveReference = composer.O()
                    if (saveChanged || saveReference === empty) {
                        // The name and descriptor strings describe the bound method: it takes one
                        // String and returns void. They must match the method if it is renamed or
                        // its parameter changes. The reference is rebuilt only when viewModel
                        // changes.
                        val reference = EditorFunctionReference(
                            1, viewModel, TemplateEditorViewModel::class.java, "saveProjectFontToLibrary",
                            "saveProjectFontToLibrary(Ljava/lang/String;)V", 0, 27
                        )
                        composer.k0(reference)
                        saveReference = reference
                    }
                    val onSaveToLibrary = saveReference as (Any?) -> Unit
                    val downloadChanged = composer.i(viewModel)
                    var downloadReference = composer.O()
                    if (downloadChanged || downloadReference === empty) {
                        val reference = EditorFunctionReference(
                            1, viewModel, TemplateEditorViewModel::class.java, "downloadCloudFont",
                            "downloadCloudFont(Lqbsg/top/template/editor/TemplateEditorCloudFontEntry;)V", 0,
                            28
                        )
                        composer.k0(reference)
                        downloadReference = reference
                    }
                    TemplateEditorControls.fontControls(
                        viewModel, elementId, font, fontSaving, fontLabel, fontEntries, userFonts, catalogLoading,
                        projectFont, missingFont, onFirstSetting, onSecondSetting, onThirdSetting, onSaveToLibrary,
                        downloadReference as (Any?) -> Unit, composer, 0
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            7 -> {
                val label = fieldB as (e1.n0_2, Int) -> String
                val trailing = fieldD as (Any?, Any?, Any?) -> Any?
                val onClick = fieldA as () -> Unit
                val itemScope = arg as r.c_2
                val composer = composerArg as e1.n0_2
                var changed = flagsArg as Int
                // For example, with changed = 0, if composer.g reports that itemScope changed,
                // changed becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(itemScope)) 4 else 2
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val text = label(composer, 0)
                    // A blank label goes to v.b_2.c before the item is built, so text that is
                    // empty or whitespace-only is never passed on without that call.
                    if (text.isBlank()) {
                        v.b_2.c("Label must not be blank")
                    }
                    // Bits 1 to 3 of changed move to bits 10 to 12. For example, changed = 4 gives
                    // 4 shl 9 = 2048 (0x800), which lies inside 0x1c00. Bits outside mask 0xe are
                    // dropped.
                    val flags = changed shl 9 and 0x1c00
                    r.b_2.a.c(text, true, itemScope, trailing, onClick, composer, flags)
                } else {
                    composer.U()
                }
                return Unit
            }
            8 -> {
                val options = fieldA as List<*>
                val listState = fieldB as u.l_2
                val selection = fieldC as e1.j1_2
                val visibility = fieldD as e1.j1_2
                val composer = composerArg as e1.n0_2
                val changed = flagsArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val selected = selection.value as Set<*>
                    // Toggle and dismiss are built once, when nothing is stored yet, and are never
                    // rebuilt afterwards, even if this object is created with different fields.
                    var toggle = composer.O()
                    if (toggle === empty) {
                        toggle = SelectionToggleLambda(selection, 7)
                        composer.k0(toggle)
                    }
                    val onToggle = toggle as (Any?) -> Unit
                    var dismiss = composer.O()
                    if (dismiss === empty) {
                        dismiss = SelectionDismissLambda(10, visibility, selection)
                        composer.k0(dismiss)
                    }
                    SelectionMenu.options(
                        options, selected, onToggle, dismiss as () -> Unit, listState, null, composer, 28032, 32
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            9 -> {
                val options = fieldB as List<*>
                val onDone = fieldA as () -> Unit
                val listState = fieldC as u.l_2
                val selection = fieldD as e1.j1_2
                val composer = composerArg as e1.n0_2
                val changed = flagsArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val selected = selection.value as Set<*>
                    var toggle = composer.O()
                    if (toggle === empty) {
                        toggle = SelectionToggleLambda(selection, 8)
                        composer.k0(toggle)
                    }
                    val onToggle = toggle as (Any?) -> Unit
                    // Unlike case 8, dismiss here is rebuilt whenever onDone changes. Toggle is
                    // still built only once.
                    val doneChanged = composer.g(onDone)
                    var dismiss = composer.O()
                    if (doneChanged || dismiss === empty) {
                        dismiss = MenuItemClickLambda(onDone, selection, 10)
                        composer.k0(dismiss)
                    }
                    SelectionMenu.options(
                        options, selected, onToggle, dismiss as () -> Unit, listState, null, composer, 24960, 32
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val current = fieldA as gb
                val target = fieldB as gb
                val menuState = fieldC as y0.e4_2
                val description = fieldD as String
                val content = arg as (e1.n0_2, Int) -> Unit
                val composer = composerArg as e1.n0_2
                var changed = flagsArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.i(content)) 4 else 2
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // isCurrent compares the two gb values with ==, so equality, not identity,
                    // decides the state.
                    val isCurrent = current == target
                    val effectsSpec = y0.o1_2.M(d1.r0_2.FastEffects, composer)
                    val selectChanged = composer.g(current) or composer.i(menuState)
                    var select = composer.O()
                    if (selectChanged || select === empty) {
                        select = PairActionLambda(22, current, menuState)
                        composer.k0(select)
                    }
                    val onSelect = select as () -> Unit
                    var alphaHolder = composer.O()
                    // The starting value is chosen only on the first pass: 0.0 when current and
                    // 1.0 otherwise. Later changes to isCurrent reach the animation only through
                    // the effect below, which is rebuilt whenever isCurrent changes.
                    if (alphaHolder === empty) {
                        alphaHolder = n.d_2.a(if (!isCurrent) 1.0f else 0.0f, 0.01f)
                        composer.k0(alphaHolder)
                    }
                    val alphaAnimation = alphaHolder as n.c_2
                    val alphaChanged = composer.i(alphaAnimation) or composer.h(isCurrent) or
                        composer.i(effectsSpec) or composer.g(onSelect)
                    var alphaEffect = composer.O()
                    if (alphaChanged || alphaEffect === empty) {
                        alphaEffect = a0.e0_2(alphaAnimation, isCurrent, effectsSpec, onSelect, null, 5)
                        composer.k0(alphaEffect)
                    }
                    e1.h0_2.c(alphaEffect as (Any?, Any?) -> Any?, composer, isCurrent)
                    val alphaState = alphaAnimation.c
                    val spatialSpec = y0.o1_2.M(d1.r0_2.FastSpatial, composer)
                    var scaleHolder = composer.O()
                    // The scale starts at 0.8 when current and 1.0 otherwise. Like alpha, it is
                    // created once and driven afterwards by the effect keyed on isCurrent.
                    if (scaleHolder === empty) {
                        scaleHolder = n.d_2.a(if (!isCurrent) 1.0f else 0.8f, 0.01f)
                        composer.k0(scaleHolder)
                    }
                    val scaleAnimation = scaleHolder as n.c_2
                    val scaleChanged = composer.i(scaleAnimation) or composer.h(isCurrent) or composer.i(spatialSpec)
                    var scaleEffect = composer.O()
                    if (scaleChanged || scaleEffect === empty) {
                        scaleEffect = b1.m_2(scaleAnimation, isCurrent, spatialSpec, null, 5)
                        composer.k0(scaleEffect)
                    }
                    e1.h0_2.c(scaleEffect as (Any?, Any?) -> Any?, composer, isCurrent)
                    val scaleState = scaleAnimation.c
                    // Both axes read the same animated value, so the scale is always uniform.
                    val scaleX = (scaleState.d.value as Number).toFloat()
                    val scaleY = (scaleState.d.value as Number).toFloat()
                    val alpha = (alphaState.d.value as Number).toFloat()
                    val layerModifier = b2.h0_2.v(
                        u1.n_2.a, scaleX, scaleY, alpha, 0.0f, 0.0f, null, false, 524280
                    )
                    // The semantics block is rebuilt when isCurrent, current or description
                    // changes.
                    val semanticsChanged = composer.h(isCurrent) or composer.g(current) or composer.g(description)
                    var semanticsBlock = composer.O()
                    if (semanticsChanged || semanticsBlock === empty) {
                        semanticsBlock = c0.p_2(isCurrent, description, current, 3)
                        composer.k0(semanticsBlock)
                    }
                    val semanticsModifier = d3.q_2.a(layerModifier, false, semanticsBlock as (Any?) -> Unit)
                    val boxPolicy = w.o_2.d(u1.b_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = u1.a_2.c(composer, semanticsModifier)
                    val constructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, boxPolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, materialized)
                    // Only bits 1 to 3 of changed are passed to content. Those are the bits set
                    // from composer.i(content) above, for example 4 when content changed and 2
                    // when it did not.
                    content(composer, changed and 0xe)
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
