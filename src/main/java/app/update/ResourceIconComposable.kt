/*
 * A two-argument callback with two variants. Each constructor fixes kind and fills the same
 * untyped fields with its own arguments, and invoke casts them back according to kind. Kind 0
 * reads several states, builds or reuses its callbacks through the composer's O/k0 slot pair, and
 * picks an icon painter by the suffix of the resource path. It then hands everything to
 * MessageCenter. Kind 1 passes its stored arguments, with the composer and a flag word, on to
 * y0.e3_2.g. Each field is only cast back inside invoke, so each constructor and the matching
 * branch must agree on which field holds which argument.
 */
package app.update

import app.actions.StateActionLambda
import app.callbacks.CallbackLambda
import app.common.PairedStateLambda
import app.firmware.FirmwareSettings
import app.firmware.SessionListViewModel
import app.home.HomeLocals
import app.home.MessageCenter
import app.home.StateSetterLambda
import app.resources.Drawables
import app.tasks.ArgLambda
import app.ui.SessionContentLambda
import template.TemplateProjectSession

/**
 * kind 0：准备状态、回调与图标 painter 后组合 MessageCenter；
 * kind 1：以 number or 1 重新调用 y0.e3_2.g。
 */
internal class ResourceIconComposable : (Any?, Any?) -> Any? {
    /**
     * Set to 0 by the first constructor and to 1 by the second; invoke sends any value other than
     * 0 to the second branch.
     */
    private val kind: Int
    /**
     * The shared fields carry unrelated types per kind: for example, enabled holds an e1.a3_2 in
     * kind 0 but an IntRange in kind 1, and primary holds a state in kind 0 but a Long? in kind 1.
     */
    private val state: Any?
    private val number: Int
    private val primary: Any?
    private val secondary: Any?
    private val enabled: Any?
    private val pending: Any?
    private val host: Any?
    private val session: Any?
    private val ready: Any?
    private val mode: Any?
    private val count: Any?
    private val extra: Any?

    constructor(
        state: e1.j1_2<*>, number: Int, primary: e1.j1_2<*>, secondary: e1.j1_2<*>, enabled: e1.a3_2, pending: e1.j1_2<*>,
        host: SessionListViewModel, session: e1.j1_2<*>, ready: e1.a3_2, mode: e1.a3_2, count: e1.a3_2,
        extra: FirmwareSettings) {
        kind = 0
        this.state = state
        this.number = number
        this.primary = primary
        this.secondary = secondary
        this.enabled = enabled
        this.pending = pending
        this.host = host
        this.session = session
        this.ready = ready
        this.mode = mode
        this.count = count
        this.extra = extra
    }

    /**
     * Parameter names here match the shared field names, not their roles in kind 1. For instance,
     * the IntRange goes into enabled and the () -> Any? callback goes into host.
     */
    constructor(
        state: y.t_2, primary: Long?, secondary: (Any?) -> Any?, pending: (Any?) -> Any?, session: z0.x_2,
        enabled: IntRange, ready: y0.c2_2, mode: y0.x1_2, count: y0.v1_2, host: () -> Any?, extra: z1.l_2,
        number: Int) {
        kind = 1
        this.state = state
        this.primary = primary
        this.secondary = secondary
        this.pending = pending
        this.session = session
        this.enabled = enabled
        this.ready = ready
        this.mode = mode
        this.count = count
        this.host = host
        this.extra = extra
        this.number = number
    }

    /**
     * In both branches o is cast to the composer and o2 to an Int, and the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val text = state as e1.MutableStateAny
                val primaryState = primary as e1.MutableStateAny
                val secondaryState = secondary as e1.MutableStateAny
                val enabledState = enabled as e1.a3_2
                val pendingState = pending as e1.MutableStateAny
                val viewModel = host as SessionListViewModel
                val sessionState = session as e1.MutableStateAny
                val readyState = ready as e1.a3_2
                val modeState = mode as e1.a3_2
                val countState = count as e1.a3_2
                val settings = extra as FirmwareSettings
                val composer = o as e1.n0_2
                val changed = o2 as Int
                // The low bit of changed and a flag that is false only when the two low bits equal
                // 2 are passed to R. For example, changed = 2 gives R(0, false) and changed = 3
                // gives R(1, true). When R returns false, only U at the else branch runs.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val value = text.value as String
                    val empty = e1.n_2.a
                    val textChanged = composer.g(text)
                    var textLambda = composer.O()
                    // O returns the stored slot value. A new lambda is built and stored with k0
                    // only when g on the state returns true or the slot holds the sentinel
                    // e1.n_2.a; otherwise the stored one is reused. The blocks below follow the
                    // same pattern.
                    if (textChanged || textLambda === empty) {
                        textLambda = StateSetterLambda(text, 11)
                        composer.k0(textLambda)
                    }
                    val onTextChange = textLambda as (Any?) -> Any?
                    val active = (readyState.value as Boolean) && (enabledState.value as Boolean)
                    val displayMode = modeState.value as DisplayMode
                    val total = (countState.value as Number).toInt()
                    val mainState = UpdateConfig.instance.mainState
                    // hasHost depends only on whether k returns a non-null value for
                    // HomeLocals.LocalHost.
                    val hasHost = composer.k(HomeLocals.LocalHost) != null
                    val primaryChanged = composer.g(primaryState)
                    var primaryLambda = composer.O()
                    if (primaryChanged || primaryLambda === empty) {
                        primaryLambda = StateActionLambda(primaryState, 16)
                        composer.k0(primaryLambda)
                    }
                    val onPrimary = primaryLambda as () -> Any?
                    val secondaryChanged = composer.g(secondaryState)
                    var secondaryLambda = composer.O()
                    if (secondaryChanged || secondaryLambda === empty) {
                        secondaryLambda = StateActionLambda(secondaryState, 17)
                        composer.k0(secondaryLambda)
                    }
                    val onSecondary = secondaryLambda as () -> Any?
                    val pendingChanged = composer.g(enabledState) or composer.g(pendingState)
                    var pendingLambda = composer.O()
                    if (pendingChanged || pendingLambda === empty) {
                        pendingLambda = PairedStateLambda(19, enabledState, pendingState)
                        composer.k0(pendingLambda)
                    }
                    val onPending = pendingLambda as () -> Any?
                    var selectLambda = composer.O()
                    if (selectLambda === empty) {
                        selectLambda = ArgLambda(16)
                        composer.k0(selectLambda)
                    }
                    val onSelect = selectLambda as (Any?) -> Any?
                    var callbackLambda = composer.O()
                    if (callbackLambda === empty) {
                        callbackLambda = CallbackLambda(27)
                        composer.k0(callbackLambda)
                    }
                    val onCallback = callbackLambda as () -> Any?
                    val resource = Drawables.icon.value as o7.d_2
                    // Every path below calls q(false) once for each a0, so the opens and closes
                    // stay balanced. The .xml path closes this call at its second q(false); the
                    // other two paths close it after their inner block.
                    composer.a0(-1508925367)
                    val environmentLocal = o7.s_2.b
                    composer.k(environmentLocal)
                    val environment = o7.q_2.a(composer)
                    val pathChanged = composer.g(resource) or composer.g(environment)
                    var path = composer.O()
                    // The path is recomputed when the check on the resource or the environment
                    // returns true. Only the .a part of the result is kept, and it is used as a
                    // String.
                    if (pathChanged || path === empty) {
                        path = o7.s_2.a(resource, environment).a
                        composer.k0(path)
                    }
                    val resourcePath = path as String
                    // 按资源路径后缀选择矢量（.xml）、SVG 或位图 painter。
                    val painter: g2.b_2
                    // The suffix test ignores case, so "ICON.XML" takes this branch and "a.Svg"
                    // the next one. Any other name, such as one ending in ".png" or with no
                    // suffix, takes the bitmap branch.
                    if (resourcePath.endsWith(".xml", ignoreCase = true)) {
                        composer.a0(-1267601485)
                        val reader = k3.n_2.q(o7.u_2.a, composer)
                        val density = composer.k(w2.l1_2.h) as s3.c_2
                        var fallback = composer.O()
                        if (fallback === empty) {
                            fallback = h0.i_2(14)
                            composer.k0(fallback)
                        }
                        val onFallback = fallback as () -> Any?
                        val loaderChanged = composer.g(resource) or composer.i(reader) or composer.g(density)
                        var loader = composer.O()
                        if (loaderChanged || loader === empty) {
                            // Differs from the .svg loader only in its last argument, 1 here and 0
                            // there. Here, unlike in the .svg branch, the loaded value is then
                            // passed through i2.b_2.d.
                            loader = o7.j_2(resource, reader, density, null, 1)
                            composer.k0(loader)
                        }
                        painter = i2.b_2.d(
                            k3.t_2.S(resource, reader, density, onFallback, loader as (Any?, Any?) -> Any?, composer).value as i2.f_2,
                            composer)
                        composer.q(false)
                        composer.q(false)
                    } else {
                        if (resourcePath.endsWith(".svg", ignoreCase = true)) {
                            composer.a0(-1267490226)
                            val reader = k3.n_2.q(o7.u_2.a, composer)
                            val density = composer.k(w2.l1_2.h) as s3.c_2
                            var fallback = composer.O()
                            if (fallback === empty) {
                                fallback = h0.i_2(13)
                                composer.k0(fallback)
                            }
                            val onFallback = fallback as () -> Any?
                            val loaderChanged = composer.g(resource) or composer.i(reader) or composer.g(density)
                            var loader = composer.O()
                            if (loaderChanged || loader === empty) {
                                loader = o7.j_2(resource, reader, density, null, 0)
                                composer.k0(loader)
                            }
                            painter = k3.t_2.S(resource, reader, density, onFallback, loader as (Any?, Any?) -> Any?, composer).value as g2.b_2
                            composer.q(false)
                        } else {
                            composer.a0(-1267441060)
                            val reader = k3.n_2.q(o7.u_2.a, composer)
                            composer.k(environmentLocal)
                            val imageEnvironment = o7.q_2.a(composer)
                            var fallback = composer.O()
                            if (fallback === empty) {
                                fallback = h0.i_2(9)
                                composer.k0(fallback)
                            }
                            val onFallback = fallback as () -> Any?
                            val loaderChanged = composer.g(resource) or composer.g(imageEnvironment) or composer.i(reader)
                            var loader = composer.O()
                            if (loaderChanged || loader === empty) {
                                loader = i8.e_2(resource, imageEnvironment, reader, null)
                                composer.k0(loader)
                            }
                            val bitmap = k3.t_2.S(resource, reader, imageEnvironment, onFallback, loader as (Any?, Any?) -> Any?, composer).value as b2.h_2
                            painter = g2.a_2(bitmap)
                            composer.q(false)
                        }
                        composer.q(false)
                    }
                    val hostChanged = composer.i(viewModel)
                    var editorLambda = composer.O()
                    if (hostChanged || editorLambda === empty) {
                        // The bound reference is stored before it is assigned. It is rebuilt only
                        // when i on the view model returns true, so a new view model instance
                        // gives a new reference.
                        val reference = viewModel::openTemplateEditor
                        composer.k0(reference)
                        editorLambda = reference
                    }
                    val onOpenEditor = editorLambda as (TemplateProjectSession) -> Unit
                    val sessionChanged = composer.g(sessionState)
                    var sessionLambda = composer.O()
                    if (sessionChanged || sessionLambda === empty) {
                        sessionLambda = StateActionLambda(sessionState, 18)
                        composer.k0(sessionLambda)
                    }
                    val onSession = sessionLambda as () -> Any?
                    val content = o1.l_2.d(-1041743910, SessionContentLambda(viewModel, settings, sessionState, 26), composer)
                    // number is passed on exactly as the constructor received it, and the composer
                    // is followed by a flag argument of 0.
                    MessageCenter(value, onTextChange, number, active, displayMode, total, mainState, hasHost,
                        onPrimary, onSecondary, onPending, onSelect, onCallback, painter, onOpenEditor, onSession, content,
                        composer, 0)
                } else {
                    // This runs instead of the whole block above when R returns false.
                    composer.U()
                }
                return Unit
            }
            else -> {
                // Every field is cast to the second constructor's parameter type. An instance from
                // the first constructor can never reach here, because its kind is 0.
                val listState = state as y.t_2
                val selected = primary as Long?
                val onFirst = secondary as (Any?) -> Any?
                val onSecond = pending as (Any?) -> Any?
                val calendar = session as z0.x_2
                val yearRange = enabled as IntRange
                val formatter = ready as y0.c2_2
                val dateFormatter = mode as y0.x1_2
                val selectable = count as y0.v1_2
                val onDone = host as () -> Any?
                val colors = extra as z1.l_2
                val composer = o as e1.n0_2
                o2 as Int
                // number or 1 sets the low bit and keeps the rest: 6 becomes 7, and 7 stays 7.
                y0.e3_2.g(listState, selected, onFirst, onSecond, calendar, yearRange, formatter, dateFormatter,
                    selectable, onDone, colors, composer, e1.t_2.x(number or 1))
                return Unit
            }
        }
    }
}
