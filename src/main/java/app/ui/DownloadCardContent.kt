package app.ui

import device.DeviceScreenBody
import app.ui9.DeviceScreenPhaseState
import device.gridCellsFor
import app.firmware.DownloadStatus
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import grid.ItemGridContent
import app.i18n.StringResources
import app.ble.connection.bd
import app.ble.connection.e5_2

/**
 * One class serves three unrelated contents, chosen by caseId. The fields are untyped and cast
 * inside each case, so values that don't match the case's casts throw ClassCastException when
 * invoke runs, not at construction.
 */
class DownloadCardContent(
    @JvmField val scale: Float,
    @JvmField val content: Any?,
    @JvmField val item: Any?,
    @JvmField val state: Any?,
    @JvmField val primaryAction: p6.c_2?,
    @JvmField val secondaryAction: p6.c_2?,
    @JvmField val caseId: Int,
) : a7.f_2 {

    /**
     * This constructor always sets caseId to 1, and its parameter types match exactly what case 1
     * casts to.
     */
    constructor(
        content: DeviceScreenPhaseState,
        item: o1.f_2,
        scale: Float,
        state: a7.c_2,
        secondaryAction: a7.e_2,
        primaryAction: a7.a_2,
    ) : this(scale, content, item, state, primaryAction, secondaryAction, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val image = content as b2.h_2?
                val catalogItem = item as FirmwareCatalogItemState
                val localState = state as FirmwareLocalState?
                val onOpen = primaryAction as a7.a_2?
                val onDownload = secondaryAction as a7.a_2?
                val scope = p1 as w.v_2
                val composer = p2 as e1.n0_2
                val changed = p3 as Int
                // The body runs only when R returns true; otherwise U runs. The second argument is
                // false only when bits 0x11 of changed equal exactly 16. For example, changed =
                // 0x10 gives false, and 0x11 or 0x00 give true.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Outer column: image box on top, details below
                    val verticalArrangement = w.i_2.c
                    val horizontalAlignment = u1.b_2.m
                    val columnPolicy = w.t_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val modifierCompanion = u1.n_2.a
                    val columnModifier = u1.a_2.c(composer, modifierCompanion)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = v2.g_2.f
                    e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v2.g_2.e
                    e1.t_2.v(setLocals, composer, columnLocals)
                    val setHash = v2.g_2.g
                    e1.t_2.v(setHash, composer, columnHash)
                    val onHashSet = v2.g_2.h
                    e1.t_2.r(onHashSet, composer)
                    val setModifier = v2.g_2.d
                    e1.t_2.v(setModifier, composer, columnModifier)

                    // Image box, with its aspect ratio kept at 0.1 or more
                    val fillWidth = w.y1_2.c(modifierCompanion, 1.0f)
                    // Clamp example: scale 0.05 becomes 0.1, while scale 1.5 stays 1.5. Zero or
                    // negative scale therefore never reaches w.c_2.k.
                    val ratio = scale
                    val imageBoxModifier = p.n_2.h(
                        w.c_2.k(fillWidth, if (ratio < 0.1f) 0.1f else ratio, false),
                        y0.o1_2.H(composer).r,
                        b2.h0_2.b
                    )
                    val boxPolicy = w.o_2.d(u1.b_2.e, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val boxModifier = u1.a_2.c(composer, imageBoxModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, boxPolicy)
                    e1.t_2.v(setLocals, composer, boxLocals)
                    // This follows the same node sequence as the outer column. The hash and
                    // hash-set steps are passed together to p1_2.v instead of being called one by
                    // one.
                    p.p1_2.v(boxHash, composer, setHash, composer, onHashSet)
                    e1.t_2.v(setModifier, composer, boxModifier)
                    // Each a0 key is paired with a q(false) in the same branch. The two branches
                    // use different keys, so the image and the placeholder icon are never treated
                    // as the same group.
                    if (image == null) {
                        composer.a0(-1298780308)
                        e5_2.b(
                            u2.b_2.j(), null, w.y1_2.m(modifierCompanion, 32f),
                            b2.x_2.c(0.45f, y0.o1_2.H(composer).s), composer, 432, 0
                        )
                        composer.q(false)
                    } else {
                        composer.a0(-1298449352)
                        p.n_2.e(image, catalogItem.name, w.y1_2.c, t2.h_2.b, composer, 24960)
                        composer.q(false)
                    }
                    // This q(true) closes the image box. The two q(true) calls at the end close
                    // the details column and then the outer column, in reverse of the order they
                    // were opened.
                    composer.q(true)

                    // Details column
                    val detailsModifier = w.c_2.A(modifierCompanion, 12f, 10f)
                    val detailsPolicy = w.t_2.a(w.i_2.g(8f), horizontalAlignment, composer, 6)
                    val detailsHash = composer.T.hashCode()
                    val detailsLocals = composer.m()
                    val detailsNodeModifier = u1.a_2.c(composer, detailsModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, detailsPolicy)
                    e1.t_2.v(setLocals, composer, detailsLocals)
                    p.p1_2.v(detailsHash, composer, setHash, composer, onHashSet)
                    e1.t_2.v(setModifier, composer, detailsNodeModifier)
                    w.c_2.b(
                        w.y1_2.c(modifierCompanion, 1.0f), w.i_2.g(6f), w.i_2.g(4f), null, 0, 0,
                        o1.l_2.d(763672377, CatalogItemContent(2, catalogItem), composer), composer, 1573302, 56
                    )
                    composer.a0(1919106327)
                    val description = catalogItem.description
                    // When x0 holds for the description, a fixed resource string is shown in its
                    // place. The same rule applies to the firmware ID below.
                    val descriptionText = if (i7.i_2.x0(description)) {
                        StringResources.get("无描述", emptyArray<Any>(), composer)
                    } else {
                        description
                    }
                    composer.q(false)
                    val bodyStyle = y0.o1_2.J(composer).l
                    bd.b(
                        descriptionText, null, y0.o1_2.H(composer).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    composer.a0(1919114202)
                    val firmwareId = catalogItem.firmwareId
                    val firmwareIdText = if (i7.i_2.x0(firmwareId)) {
                        StringResources.get("无固件 ID", emptyArray<Any>(), composer)
                    } else {
                        firmwareId
                    }
                    composer.q(false)
                    val labelStyle = y0.o1_2.J(composer).n
                    bd.b(
                        firmwareIdText, null, y0.o1_2.H(composer).a, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 0, 0, 131066
                    )
                    DownloadStatusLine(localState, composer, 0)
                    // Priority order: DOWNLOADED always shows the open button, even without a
                    // downloadUrl. PAUSED and DOWNLOADING count only when a downloadUrl exists. A
                    // null localState skips straight to the downloadUrl and fileName check.
                    if (localState?.status == DownloadStatus.DOWNLOADED) {
                        composer.a0(-636660570)
                        y0.o1_2.i(
                            onOpen, w.y1_2.c(modifierCompanion, 1.0f), false, null, null, null, null,
                            downloadedButtonContent, composer, 805306416, 508
                        )
                        composer.q(false)
                    } else {
                        val downloadUrl = catalogItem.downloadUrl
                        // Resume calls onDownload, the same action as the initial download button.
                        if (downloadUrl != null && localState?.status == DownloadStatus.PAUSED) {
                            composer.a0(-636116613)
                            y0.o1_2.i(
                                onDownload, w.y1_2.c(modifierCompanion, 1.0f), false, null, null, null, null,
                                resumeButtonContent, composer, 805306416, 508
                            )
                            composer.q(false)
                        } else if (downloadUrl != null && localState?.status == DownloadStatus.DOWNLOADING) {
                            composer.a0(-635568285)
                            // While downloading, only progress is shown, with no button, so the
                            // user cannot start a second download from this card.
                            DownloadProgress(localState, composer, 0)
                            composer.q(false)
                        } else if (downloadUrl != null && catalogItem.fileName != null) {
                            composer.a0(-635378658)
                            y0.o1_2.i(
                                onDownload, w.y1_2.c(modifierCompanion, 1.0f), false, null, null, null, null,
                                downloadButtonContent, composer, 805306416, 508
                            )
                            composer.q(false)
                        } else {
                            composer.a0(-634879465)
                            val unavailableText = StringResources.get("未提供下载", emptyArray<Any>(), composer)
                            val unavailableStyle = y0.o1_2.J(composer).n
                            bd.b(
                                unavailableText, null, y0.o1_2.H(composer).s, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, unavailableStyle, composer, 0, 0, 131066
                            )
                            composer.q(false)
                        }
                    }
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.U()
                }
            }
            1 -> {
                val phaseState = content as DeviceScreenPhaseState
                val bodyState = item as o1.f_2
                val onState = state as a7.c_2
                val onSecondary = secondaryAction as a7.e_2
                val onPrimary = primaryAction as a7.a_2
                val innerPadding = p1 as w.n1_2
                val composer = p2 as e1.n0_2
                var changed = p3 as Int
                // When bits 6 of changed are clear, this fills them with 4 or 2 depending on
                // g(innerPadding). The check at 211 then reads bits 0x13.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(innerPadding)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxSize = w.y1_2.c
                    val ltr = s3.m_2.Ltr
                    // Start and end come from innerPadding resolved as Ltr, and top comes from
                    // innerPadding.c(). Bottom is 0, so content can reach the bottom edge.
                    val paddedModifier = w.c_2.C(
                        fillMaxSize, w.c_2.m(innerPadding, ltr), innerPadding.c(), w.c_2.l(innerPadding, ltr), 0f
                    )
                    val columnPolicy = w.t_2.a(w.i_2.c, u1.b_2.m, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnModifier = u1.a_2.c(composer, paddedModifier)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, columnPolicy)
                    e1.t_2.v(v2.g_2.e, composer, columnLocals)
                    e1.t_2.v(v2.g_2.g, composer, columnHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, columnModifier)
                    // The weight is the constant 1.0, so this check can never fail.
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The string label names this transition. Changing it changes how the
                    // transition is identified, not how it looks.
                    m.m_2.a(
                        phaseState, fillMaxSize.c(w.e1_2(1.0f, true)), null, null, "device_content_transition", null,
                        o1.l_2.d(1717251253, DeviceScreenBody(bodyState, scale, onState, onSecondary, onPrimary), composer),
                        composer, 1597440, 44
                    )
                    composer.q(true)
                } else {
                    composer.U()
                }
            }
            else -> {
                // This branch covers every caseId other than 0 and 1.
                val items = content as List<*>?
                val itemCallback = item as a7.c_2?
                val stateCallback = state as a7.c_2?
                val primaryCallback = primaryAction as a7.c_2?
                val secondaryCallback = secondaryAction as a7.c_2?
                val scope = p1 as w.s_2
                val composer = p2 as e1.n0_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val cells = gridCellsFor(scope.b())
                    val fillMaxSize = w.y1_2.c
                    val edgePadding = 12f
                    // The bottom padding grows with scale. For example, scale 8 gives 108, while
                    // the other three sides stay at 12.
                    val bottomPadding = 100 + scale
                    val contentPadding = w.p1_2(edgePadding, edgePadding, edgePadding, bottomPadding)
                    val spacing = 10f
                    val arrangement = w.i_2.g(spacing)
                    // This uses `or` rather than `||`, so every argument is checked on each pass
                    // even after one of them reports a change.
                    val invalid = composer.i(items) or composer.g(itemCallback) or composer.g(stateCallback) or
                        composer.g(primaryCallback) or composer.g(secondaryCallback)
                    var gridContent = composer.O()
                    // ItemGridContent is rebuilt only when an input changed or O() returns the
                    // e1.n_2.a sentinel. Otherwise the instance stored by k0 is reused.
                    if (invalid || gridContent === e1.n_2.a) {
                        val builder = ItemGridContent(
                            items, itemCallback, stateCallback, primaryCallback, secondaryCallback, 5
                        )
                        composer.k0(builder)
                        gridContent = builder
                    }
                    a.a_2.c(
                        cells, fillMaxSize, null, contentPadding, spacing, arrangement, null, false, null,
                        gridContent as a7.c_2, composer, 1769520
                    )
                } else {
                    composer.U()
                }
            }
        }
        // Every case returns the same p6.a0_2.a value.
        return p6.a0_2.a
    }
}
