package app.ui9

import app.device.DevicePhase
import app.i18n.StringResources
import app.screens.DeviceCallback
import app.widgets.EmptyStates
import p.p1_2
import w.t1_2
import w.y1_2
import app.ble.connection.bd
import app.ble.connection.fe
import app.ble.connection.o1_2
import app.ble.connection.vb

/**
 * Animated content of the device setup screen.
 *
 * Mode 0 shows the empty state while no device is connected, or animates between the phases
 * of the connected device. Mode 1 renders a single phase: model detection, firmware type
 * selection, or the ready content supplied by the caller.
 */
class DeviceSetupContent private constructor(
    @JvmField val mode: Int,
    @JvmField val readyContent: o1.f_2,
    @JvmField val bottomSpacing: Float,
    @JvmField val onManualSelect: a7.c_2,
    @JvmField val onFirmwareTypeSelected: a7.e_2,
    // Mode 0: the connect action; mode 1: the device whose phase is shown.
    @JvmField val captured: Any
) : (m.p_2, Any?, e1.n0_2, Int) -> Unit {

    /**
     * Mode 0 constructor: the captured value is the connect action, read back as () -> Unit when
     * no device is present.
     */
    constructor(
        readyContent: o1.f_2,
        bottomSpacing: Float,
        onManualSelect: a7.c_2,
        onFirmwareTypeSelected: a7.e_2,
        onConnect: () -> Unit
    ) : this(0, readyContent, bottomSpacing, onManualSelect, onFirmwareTypeSelected, onConnect)

    /**
     * Mode 1 constructor: the captured value is the device, so every phase it renders can build
     * callbacks bound to that device.
     */
    constructor(
        readyContent: o1.f_2,
        device: DeviceScreenPhaseState,
        bottomSpacing: Float,
        onManualSelect: a7.c_2,
        onFirmwareTypeSelected: a7.e_2
    ) : this(1, readyContent, bottomSpacing, onManualSelect, onFirmwareTypeSelected, device)

    /**
     * Renders one pass for the current mode. In mode 0 the target is the connected device, or null
     * when none is connected. In mode 1 it is the phase being shown. Mode is fixed by the
     * constructor used, so the casts below hold only as long as the two public constructors remain
     * the only way in.
     */
    override fun invoke(scope: m.p_2, target: Any?, composer: e1.n0_2, changed: Int) {
        val center = u1.b_2.e
        val start = u1.b_2.m
        val modifier = u1.n_2.a
        when (mode) {
            0 -> {
                // Unchecked cast that relies on mode 0 coming only from the constructor taking
                // onConnect. A different captured type fails at the call, not here.
                val onConnect = captured as () -> Unit
                val device = target as DeviceScreenPhaseState?
                val spacing = bottomSpacing
                // A null device selects the empty state. Any non-null device, whatever its phase,
                // goes through the phase transition.
                if (device != null) {
                    // Each branch starts with its own distinct key number. Keep them unique when
                    // adding a branch.
                    composer.a0(1276970729)
                    // The phase is the animated target. The label names this transition, and each
                    // frame is drawn by a mode 1 instance built from the same callbacks and
                    // spacing.
                    m.m_2.a(
                        device.phase, y1_2.c, null, null, "device_phase_transition", null,
                        o1.l_2.d(
                            -1319975468,
                            DeviceSetupContent(readyContent, device, spacing, onManualSelect, onFirmwareTypeSelected),
                            composer
                        ),
                        composer, 1597488, 44
                    )
                    composer.q(false)
                } else {
                    // Builds a column whose weighted box holds the empty state, followed by a
                    // bottom spacer of bottomSpacing.
                    composer.a_3
                    composer.a0(1285943183)
                    val fillMaxSize = y1_2.c
                    val columnPolicy = w.t_2.a(w.i_2.c, start, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = u1.a_2.c(composer, fillMaxSize)
                    val nodeConstructor = v2.g_2.b
                    composer.d0()
                    // The same node is either created or reused here. Both paths continue into
                    // identical setter calls, so their order must stay the same in both.
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = v2.g_2.f
                    e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v2.g_2.e
                    e1.t_2.v(setLocals, composer, columnLocals)
                    val setHash = v2.g_2.g
                    e1.t_2.v(setHash, composer, columnHash)
                    val applyHash = v2.g_2.h
                    e1.t_2.r(applyHash, composer)
                    val setModifier = v2.g_2.d
                    e1.t_2.v(setModifier, composer, columnModifier)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val boxModifier = w.c_2.z(w.e1_2(1.0f, true), 32f)
                    val boxPolicy = w.o_2.d(center, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val boxContentModifier = u1.a_2.c(composer, boxModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, boxPolicy)
                    e1.t_2.v(setLocals, composer, boxLocals)
                    // Nested nodes pass the same hash setter and apply step, taken from the outer
                    // column's setup, in one call.
                    p1_2.v(boxHash, composer, setHash, composer, applyHash)
                    e1.t_2.v(setModifier, composer, boxContentModifier)
                    // The last string is the action label. Its click runs onConnect, the only
                    // place in this class that uses it.
                    EmptyStates.EmptyState(
                        u2.b_2.m(),
                        StringResources.localized("\u672a\u8fde\u63a5\u8bbe\u5907", arrayOf<Any>(), composer),
                        StringResources.localized(
                            "\u8bf7\u5148\u8fde\u63a5\u4e00\u4e2a\u6216\u591a\u4e2a\u8bbe\u5907",
                            arrayOf<Any>(), composer
                        ),
                        StringResources.localized("\u8fde\u63a5\u8bbe\u5907", arrayOf<Any>(), composer),
                        onConnect, composer, 0
                    )
                    // Three closing calls in reverse order of opening: box, then (after the
                    // spacer) column, then the branch group opened at 72.
                    composer.q(true)
                    // Bottom spacer of bottomSpacing, placed after the box inside the column.
                    w.c_2.h(composer, y1_2.d(modifier, spacing))
                    composer.q(true)
                    composer.q(false)
                }
            }
            else -> {
                // Mode 1 casts. The device comes from the constructor, and the target must be a
                // non-null DevicePhase, since a null target fails this cast.
                val device = captured as DeviceScreenPhaseState
                val phase = target as DevicePhase
                // Branches follow declaration order in DevicePhase: 0 is model detection, 1 is
                // firmware type selection, 2 hands off to readyContent. Reordering that enum
                // changes which screen each phase shows.
                val ordinal = phase.ordinal
                val spacing = bottomSpacing
                val centerHorizontally = u1.b_2.n
                val empty = e1.n_2.a
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any ordinal beyond 2 ends in this throw instead of rendering
                            // nothing.
                            throw p1_2.e(-1481062289, composer, false)
                        }
                        composer.a0(-1480784245)
                        // The ready phase adds no spacer of its own. Any bottom spacing there is
                        // up to readyContent.
                        readyContent.invoke(device, composer, 0)
                        composer.q(false)
                    } else {
                        // Firmware type selection
                        composer.a_3
                        composer.a0(1335993871)
                        val fillMaxSize = y1_2.c
                        val columnPolicy = w.t_2.a(w.i_2.c, start, composer, 0)
                        val columnHash = composer.T.hashCode()
                        val columnLocals = composer.m()
                        val columnModifier = u1.a_2.c(composer, fillMaxSize)
                        val nodeConstructor = v2.g_2.b
                        composer.d0()
                        if (composer.S) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.n0()
                        }
                        val setMeasurePolicy = v2.g_2.f
                        e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
                        val setLocals = v2.g_2.e
                        e1.t_2.v(setLocals, composer, columnLocals)
                        val setHash = v2.g_2.g
                        e1.t_2.v(setHash, composer, columnHash)
                        val applyHash = v2.g_2.h
                        e1.t_2.r(applyHash, composer)
                        val setModifier = v2.g_2.d
                        e1.t_2.v(setModifier, composer, columnModifier)
                        if (!(1.0f > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero")
                        }
                        val contentModifier = w.c_2.z(w.e1_2(1.0f, true), 24f)
                        // Centres its children horizontally, unlike the outer column, which uses
                        // the start alignment.
                        val contentPolicy = w.t_2.a(w.i_2.e, centerHorizontally, composer, 54)
                        val contentHash = composer.T.hashCode()
                        val contentLocals = composer.m()
                        val contentNodeModifier = u1.a_2.c(composer, contentModifier)
                        composer.d0()
                        if (composer.S) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.n0()
                        }
                        e1.t_2.v(setMeasurePolicy, composer, contentPolicy)
                        e1.t_2.v(setLocals, composer, contentLocals)
                        p1_2.v(contentHash, composer, setHash, composer, applyHash)
                        e1.t_2.v(setModifier, composer, contentNodeModifier)
                        val iconBackground = o1_2.H(composer).h
                        vb.a(
                            null, f0.h_2.b(50), iconBackground, 0L, 0.0f, 0.0f, null,
                            DeviceSetupComponents.firmwareIcon, composer, 12582912, 121
                        )
                        // Used both as the gap under the icon and as the gap between the two
                        // option cards, so changing it moves both.
                        val optionSpacing = 14f
                        w.c_2.h(composer, y1_2.d(modifier, optionSpacing))
                        val title = StringResources.localized("\u9009\u62e9\u56fa\u4ef6\u7c7b\u578b", arrayOf<Any>(), composer)
                        val titleStyle = o1_2.J(composer).e
                        bd.b(
                            title, null, 0L, 0L, null, k3.y_2.k, null, 0L, r3.k_2(3), 0L, 0, false, 0, 0,
                            titleStyle, composer, 1572864, 0, 129982
                        )
                        w.c_2.h(composer, y1_2.d(modifier, 6f))
                        val hint = StringResources.localized(
                            "\u9009\u62e9\u540e\u53ef\u5728\u8bbe\u5907\u4fe1\u606f\u70b9\u51fb\u56fe\u6807\u91cd\u65b0\u9009\u62e9",
                            arrayOf<Any>(), composer
                        )
                        val hintStyle = o1_2.J(composer).k
                        bd.b(
                            hint, null, o1_2.H(composer).s, 0L, null, null, null, 0L, r3.k_2(3), 0L, 0, false, 0, 0,
                            hintStyle, composer, 0, 0, 130042
                        )
                        w.c_2.h(composer, y1_2.d(modifier, 36f))
                        val rowModifier = y1_2.c(modifier, 1.0f)
                        // Two option cards side by side. Each card gets a weight of 1.0, so they
                        // share the row width equally after the gap.
                        val rowPolicy = t1_2.a(w.i_2.g(optionSpacing), u1.b_2.j, composer, 6)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.m()
                        val rowNodeModifier = u1.a_2.c(composer, rowModifier)
                        composer.d0()
                        if (composer.S) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.n0()
                        }
                        e1.t_2.v(setMeasurePolicy, composer, rowPolicy)
                        e1.t_2.v(setLocals, composer, rowLocals)
                        p1_2.v(rowHash, composer, setHash, composer, applyHash)
                        e1.t_2.v(setModifier, composer, rowNodeModifier)
                        val firstTitle = StringResources.localized("\u5e73\u5e73 / \u626b\u5730", arrayOf<Any>(), composer)
                        val firstSubtitle = StringResources.localized("\u5e73\u5e73/\u626b\u5730\u56fa\u4ef6", arrayOf<Any>(), composer)
                        // Cached "Rounded.Style" icon, built on first use
                        var styleIcon = v0.a_2.m
                        if (styleIcon == null) {
                            val builder = i2.e_2("Rounded.Style", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            i2.j0_2.a
                            val fill = b2.d1_2(b2.x_2.b)
                            val path = i2.g_2(0)
                            // Fixed 24 by 24 viewport path data. Edit only together with the
                            // viewport sizes given to the builder above.
                            path.h(2.53f, 19.65f)
                            path.g(1.34f, 0.56f)
                            path.m(-9.03f)
                            path.g(-2.43f, 5.86f)
                            path.c(-0.41f, 1.02f, 0.08f, 2.19f, 1.09f, 2.61f)
                            p1_2.r(path, 22.03f, 15.95f, 17.07f, 3.98f)
                            path.c(-0.31f, -0.75f, -1.04f, -1.21f, -1.81f, -1.23f)
                            path.c(-0.26f, 0.0f, -0.53f, 0.04f, -0.79f, 0.15f)
                            path.f(7.1f, 5.95f)
                            path.c(-0.75f, 0.31f, -1.21f, 1.03f, -1.23f, 1.8f)
                            path.c(-0.01f, 0.27f, 0.04f, 0.54f, 0.15f, 0.8f)
                            path.g(4.96f, 11.97f)
                            path.c(0.31f, 0.76f, 1.05f, 1.22f, 1.83f, 1.23f)
                            path.c(0.26f, 0.0f, 0.52f, -0.05f, 0.77f, -0.15f)
                            path.g(7.36f, -3.05f)
                            path.c(1.02f, -0.42f, 1.51f, -1.59f, 1.09f, -2.6f)
                            path.a()
                            path.h(7.88f, 8.75f)
                            path.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                            path.k(0.45f, -1.0f, 1.0f, -1.0f)
                            path.k(1.0f, 0.45f, 1.0f, 1.0f)
                            path.k(-0.45f, 1.0f, -1.0f, 1.0f)
                            path.a()
                            path.h(5.88f, 19.75f)
                            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.e(1.45f)
                            path.g(-3.45f, -8.34f)
                            path.m(6.34f)
                            path.a()
                            // The path is attached to the builder before building, and the built
                            // icon is then cached.
                            i2.e_2.d(builder, path.a, fill, 14336)
                            styleIcon = builder.e()
                            v0.a_2.m = styleIcon
                        }
                        val firstContainerColor = o1_2.H(composer).c
                        val firstContentColor = o1_2.H(composer).d
                        val onSelect = onFirmwareTypeSelected
                        // `or` evaluates both calls on every pass, unlike `||`. Each call
                        // therefore runs whatever the first one returns.
                        val firstChanged = composer.g(onSelect) or composer.g(device)
                        var firstAction = composer.O()
                        // The click action is rebuilt only when the callback or device changes, or
                        // when nothing is stored yet. Otherwise the stored instance is reused.
                        if (firstChanged || firstAction === empty) {
                            // Index 0 marks the first option. The second card passes 1 with the
                            // same callback and device.
                            firstAction = FirmwareTypeClick(onSelect, device, 0)
                            composer.k0(firstAction)
                        }
                        val onFirstClick = firstAction as () -> Unit
                        if (!(1.0f > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero")
                        }
                        DeviceSetupComponents.FirmwareTypeOption(
                            firstTitle, firstSubtitle, styleIcon, firstContainerColor, firstContentColor,
                            onFirstClick, w.e1_2(1.0f, true), composer, 0
                        )
                        val secondTitle = StringResources.localized("\u8f7b\u821e / \u65f6\u5149", arrayOf<Any>(), composer)
                        val secondSubtitle = StringResources.localized("\u8f7b\u821e/\u65f6\u5149\u56fa\u4ef6", arrayOf<Any>(), composer)
                        // Cached "Rounded.AutoAwesome" icon, built on first use
                        var autoAwesomeIcon = v0.b_2.l
                        if (autoAwesomeIcon == null) {
                            val builder = i2.e_2("Rounded.AutoAwesome", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            i2.j0_2.a
                            val fill = b2.d1_2(b2.x_2.b)
                            val path = i2.g_2(0)
                            path.h(19.46f, 8.0f)
                            path.g(0.79f, -1.75f)
                            path.f(22.0f, 5.46f)
                            path.c(0.39f, -0.18f, 0.39f, -0.73f, 0.0f, -0.91f)
                            path.g(-1.75f, -0.79f)
                            path.f(19.46f, 2.0f)
                            path.c(-0.18f, -0.39f, -0.73f, -0.39f, -0.91f, 0.0f)
                            path.g(-0.79f, 1.75f)
                            path.f(16.0f, 4.54f)
                            path.c(-0.39f, 0.18f, -0.39f, 0.73f, 0.0f, 0.91f)
                            path.g(1.75f, 0.79f)
                            path.f(18.54f, 8.0f)
                            path.b(18.72f, 8.39f, 19.28f, 8.39f, 19.46f, 8.0f)
                            p1_2.r(path, 11.5f, 9.5f, 9.91f, 6.0f)
                            path.b(9.56f, 5.22f, 8.44f, 5.22f, 8.09f, 6.0f)
                            path.f(6.5f, 9.5f)
                            path.f(3.0f, 11.09f)
                            path.c(-0.78f, 0.36f, -0.78f, 1.47f, 0.0f, 1.82f)
                            path.g(3.5f, 1.59f)
                            path.f(8.09f, 18.0f)
                            path.c(0.36f, 0.78f, 1.47f, 0.78f, 1.82f, 0.0f)
                            path.g(1.59f, -3.5f)
                            path.g(3.5f, -1.59f)
                            path.c(0.78f, -0.36f, 0.78f, -1.47f, 0.0f, -1.82f)
                            p1_2.w(path, 11.5f, 9.5f, 18.54f, 16.0f)
                            path.g(-0.79f, 1.75f)
                            path.f(16.0f, 18.54f)
                            path.c(-0.39f, 0.18f, -0.39f, 0.73f, 0.0f, 0.91f)
                            path.g(1.75f, 0.79f)
                            path.f(18.54f, 22.0f)
                            path.c(0.18f, 0.39f, 0.73f, 0.39f, 0.91f, 0.0f)
                            path.g(0.79f, -1.75f)
                            path.f(22.0f, 19.46f)
                            path.c(0.39f, -0.18f, 0.39f, -0.73f, 0.0f, -0.91f)
                            path.g(-1.75f, -0.79f)
                            path.f(19.46f, 16.0f)
                            path.b(19.28f, 15.61f, 18.72f, 15.61f, 18.54f, 16.0f)
                            path.a()
                            i2.e_2.d(builder, path.a, fill, 14336)
                            autoAwesomeIcon = builder.e()
                            v0.b_2.l = autoAwesomeIcon
                        }
                        val secondContainerColor = o1_2.H(composer).l
                        val secondContentColor = o1_2.H(composer).m
                        // Repeats the same two calls for the second card, so it has its own stored
                        // action independent of the first.
                        val secondChanged = composer.g(onSelect) or composer.g(device)
                        var secondAction = composer.O()
                        if (secondChanged || secondAction === empty) {
                            // Index 1 marks the second option.
                            secondAction = FirmwareTypeClick(onSelect, device, 1)
                            composer.k0(secondAction)
                        }
                        val onSecondClick = secondAction as () -> Unit
                        if (!(1.0f > 0.0)) {
                            x.a_2.a("invalid weight; must be greater than zero")
                        }
                        DeviceSetupComponents.FirmwareTypeOption(
                            secondTitle, secondSubtitle, autoAwesomeIcon, secondContainerColor, secondContentColor,
                            onSecondClick, w.e1_2(1.0f, true), composer, 0
                        )
                        // Closes, in order, the option row and the centred content column. After
                        // the bottom spacer, the outer column and then the branch group are
                        // closed.
                        composer.q(true)
                        composer.q(true)
                        w.c_2.h(composer, y1_2.d(modifier, spacing))
                        composer.q(true)
                        composer.q(false)
                    }
                } else {
                    // Model detection in progress
                    composer.a_3
                    composer.a0(1331636294)
                    val fillMaxSize = y1_2.c
                    val columnPolicy = w.t_2.a(w.i_2.c, start, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = u1.a_2.c(composer, fillMaxSize)
                    val nodeConstructor = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = v2.g_2.f
                    e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v2.g_2.e
                    e1.t_2.v(setLocals, composer, columnLocals)
                    val setHash = v2.g_2.g
                    e1.t_2.v(setHash, composer, columnHash)
                    val applyHash = v2.g_2.h
                    e1.t_2.r(applyHash, composer)
                    val setModifier = v2.g_2.d
                    e1.t_2.v(setModifier, composer, columnModifier)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Unlike the firmware branch, this box also takes the full width before
                    // padding. The content inside is centred by the box.
                    val boxModifier = w.c_2.z(y1_2.c(w.e1_2(1.0f, true), 1.0f), 24f)
                    val boxPolicy = w.o_2.d(center, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val boxNodeModifier = u1.a_2.c(composer, boxModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, boxPolicy)
                    e1.t_2.v(setLocals, composer, boxLocals)
                    p1_2.v(boxHash, composer, setHash, composer, applyHash)
                    e1.t_2.v(setModifier, composer, boxNodeModifier)
                    // Zero arrangement spacing. All gaps in this column come from the explicit
                    // spacers between its children.
                    val contentPolicy = w.t_2.a(w.i_2.g(0f), centerHorizontally, composer, 54)
                    val contentHash = composer.T.hashCode()
                    val contentLocals = composer.m()
                    val contentNodeModifier = u1.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, contentPolicy)
                    e1.t_2.v(setLocals, composer, contentLocals)
                    p1_2.v(contentHash, composer, setHash, composer, applyHash)
                    e1.t_2.v(setModifier, composer, contentNodeModifier)
                    // Fixed 50 by 50 element at the top of the detection content.
                    fe.a(y1_2.m(modifier, 50f), 0L, 0L, null, null, 0.0f, 0.0f, 0.0f, 0.0f, composer, 6, 510)
                    // The same gap sits above and below the title and hint block, keeping it
                    // evenly spaced between the top element and the separator row.
                    val sectionSpacing = 28f
                    w.c_2.h(composer, y1_2.d(modifier, sectionSpacing))
                    val title = StringResources.localized("\u6b63\u5728\u83b7\u53d6\u673a\u578b", arrayOf<Any>(), composer)
                    val titleStyle = o1_2.J(composer).g
                    val titleWeight = k3.y_2.j
                    bd.b(
                        title, null, o1_2.H(composer).q, 0L, null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572864, 0, 131002
                    )
                    w.c_2.h(composer, y1_2.d(modifier, 6f))
                    val hint = StringResources.localized(
                        "\u6b63\u5728\u8bfb\u53d6\u8bbe\u5907\u56fa\u4ef6\u7248\u672c\uff0c\u8bf7\u7a0d\u540e",
                        arrayOf<Any>(), composer
                    )
                    val hintStyle = o1_2.J(composer).k
                    bd.b(
                        hint, null, o1_2.H(composer).s, 0L, null, null, null, 0L, r3.k_2(3), 0L, 0, false, 0, 0,
                        hintStyle, composer, 0, 0, 130042
                    )
                    w.c_2.h(composer, y1_2.d(modifier, sectionSpacing))
                    // A row of divider, separator text and divider, 10 apart and vertically
                    // centred.
                    val rowPolicy = t1_2.a(w.i_2.g(10f), u1.b_2.k, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowNodeModifier = u1.a_2.c(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, rowPolicy)
                    e1.t_2.v(setLocals, composer, rowLocals)
                    p1_2.v(rowHash, composer, setHash, composer, applyHash)
                    e1.t_2.v(setModifier, composer, rowNodeModifier)
                    val dividerWidth = 48f
                    // Both dividers use dividerWidth and the same colour as the separator text, so
                    // the text sits between two equal lines.
                    o1_2.j(y1_2.q(modifier, dividerWidth), 0.0f, o1_2.H(composer).B, composer, 6, 2)
                    val separator = StringResources.localized("\u6216", arrayOf<Any>(), composer)
                    val separatorStyle = o1_2.J(composer).o
                    bd.b(
                        separator, null, o1_2.H(composer).B, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        separatorStyle, composer, 0, 0, 131066
                    )
                    o1_2.j(y1_2.q(modifier, dividerWidth), 0.0f, o1_2.H(composer).B, composer, 6, 2)
                    // Closes the separator row. The manual select button that follows belongs to
                    // the content column.
                    composer.q(true)
                    w.c_2.h(composer, y1_2.d(modifier, 14f))
                    val onManual = onManualSelect
                    // Same pattern as the firmware cards. The manual action is rebuilt only when
                    // onManualSelect or the device changes, or when nothing is stored yet.
                    val manualChanged = composer.g(onManual) or composer.g(device)
                    var manualAction = composer.O()
                    if (manualChanged || manualAction === empty) {
                        // The action is bound to this device, so it always refers to the device
                        // whose detection phase is on screen.
                        manualAction = DeviceCallback(28, onManual, device)
                        composer.k0(manualAction)
                    }
                    val onManualClick = manualAction as () -> Unit
                    y0.o0_2.a
                    o1_2.b(
                        onManualClick, null, false, null,
                        y0.o0_2.a(o1_2.H(composer).c, o1_2.H(composer).d, 0L, 0L, composer, 12),
                        null, null, null, DeviceSetupComponents.manualSelectLabel, composer, 805306368, 494
                    )
                    // Closing calls in reverse order: content column, box, then (after the spacer)
                    // the outer column and the group opened at 362.
                    composer.q(true)
                    composer.q(true)
                    // Every non-ready phase and the empty state end with the same bottomSpacing
                    // spacer, so their content stops at the same height above the bottom.
                    w.c_2.h(composer, y1_2.d(modifier, spacing))
                    composer.q(true)
                    composer.q(false)
                }
            }
        }
    }
}
