/*
 * Emits a column holding a cover box, an info column with a tag flow and a summary, and a row
 * whose anchor box carries a more button and a dropdown menu. Every layout node follows the same
 * call order: d0, then l(factory) if S is true or n0 otherwise, then setters for measure policy,
 * locals, key hash and modifier. Nodes stay open while their children are emitted and are closed
 * by q(true) in reverse order. isLoggedInState supplies the menu's expanded flag and is handed to
 * two cached MenuVisibilityLambda instances, used by the button and as the dismiss callback.
 */
package app.ui9

import template.TemplateProjectInfo
import app.ui.menu.ExpressiveDropdownMenu
import app.ui7.ExpressiveMenuGroup
import app.ui7.ExpressiveMenuItem
import app.ui.menu.LabeledIconButton
import app.widgets.FlowContentLambda

/** Project card body: cover, tags, summary and a "more" menu with share, publish and delete. */
class DeviceHolder(
    val padding: Float,
    val bitmap: b2.h_2?,
    val project: TemplateProjectInfo,
    val onShare: () -> Unit,
    val onEdit: () -> Unit,
    val onDelete: () -> Unit,
    val isLoggedInState: e1.j1_2<Boolean>,
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cellSlot: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as e1.n0_2
        val changed = changedArg as Int
        // shouldRun is false only when changed and 0x11 equals 16. With changed 16 the else branch
        // calls U; with changed 17 or 0 the card is emitted.
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        if (composer.R(skipFlag, shouldRun)) {
            val topArrangement = w.i_2.c
            val startAlignment = u1.b_2.m
            val columnPolicy = w.t_2.a(topArrangement, startAlignment, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val modifier = u1.n_2.a
            val columnModifier = u1.a_2.c(composer, modifier)
            val factory = v2.g_2.b
            // This outer column is the first node opened and the last one closed, by the fourth
            // q(true) at the end.
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = v2.g_2.f
            e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = v2.g_2.e
            e1.t_2.v(setLocals, composer, columnLocals)
            val setKeyHash = v2.g_2.g
            e1.t_2.v(setKeyHash, composer, columnKeyHash)
            val setKeyHashIfNeeded = v2.g_2.h
            // Only this first node uses e1.t_2.r for the key hash check. The nested nodes pass
            // both key hash setters to p.p1_2.v instead.
            e1.t_2.r(setKeyHashIfNeeded, composer)
            val setModifier = v2.g_2.d
            e1.t_2.v(setModifier, composer, columnModifier)

            // Cover area: aspect ratio is kept at 0.1 or more.
            val coverWidth = w.y1_2.c(modifier, 1.0f)
            val ratio = padding
            // padding is used as the cover's ratio: 0.05 becomes 0.1, while 1.5 passes through
            // unchanged.
            val coverModifier = w.c_2.k(coverWidth, if (ratio < 0.1f) 0.1f else ratio, false)
            // The cover background takes surfaceContainerHigh from MaterialTheme's color scheme,
            // read through the composer on each run.
            val coverBackground = p.n_2.h(coverModifier, compose.MaterialTheme.getColorScheme(composer).surfaceContainerHigh.value.toLong(), b2.h0_2.b)
            val coverPolicy = w.o_2.d(u1.b_2.e, false)
            val coverKeyHash = composer.T.hashCode()
            val coverLocals = composer.m()
            val coverMaterialized = u1.a_2.c(composer, coverBackground)
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, coverPolicy)
            e1.t_2.v(setLocals, composer, coverLocals)
            p.p1_2.v(coverKeyHash, composer, setKeyHash, composer, setKeyHashIfNeeded)
            e1.t_2.v(setModifier, composer, coverMaterialized)
            val image = bitmap
            // With no bitmap, a 34-sized icon built from onSurfaceVariant and 0.22 fills the
            // cover; otherwise the bitmap is drawn with w.y1_2.c. Each branch pairs an a0 call
            // carrying its own constant with a q(false) before the shared q(true).
            if (image == null) {
                composer.a0(-1747589746)
                y0.e5_2.b(
                    u2.b_2.j(),
                    null,
                    w.y1_2.m(modifier, 34f),
                    b2.x_2.c(0.22f, compose.ColorScheme.getOnSurfaceVariant(compose.MaterialTheme.getColorScheme(composer))),
                    composer,
                    432,
                    0,
                )
                composer.q(false)
            } else {
                composer.a0(-1747259844)
                p.n_2.e(image, null, w.y1_2.c, t2.h_2.b, composer, 25008)
                composer.q(false)
            }
            // Closes the cover box opened above, before the info column starts.
            composer.q(true)

            // The info column spans the full width and gets 12f and 8f through w.c_2.A. Its
            // children are the tag flow, the summary and the menu row.
            val infoModifier = w.c_2.A(w.y1_2.c(modifier, 1.0f), 12f, 8f)
            val infoPolicy = w.t_2.a(topArrangement, startAlignment, composer, 0)
            val infoKeyHash = composer.T.hashCode()
            val infoLocals = composer.m()
            val infoMaterialized = u1.a_2.c(composer, infoModifier)
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, infoPolicy)
            e1.t_2.v(setLocals, composer, infoLocals)
            p.p1_2.v(infoKeyHash, composer, setKeyHash, composer, setKeyHashIfNeeded)
            e1.t_2.v(setModifier, composer, infoMaterialized)
            val rowModifier = w.y1_2.c(modifier, 1.0f)
            val horizontalSpacing = w.i_2.g(6f)
            val verticalSpacing = w.i_2.g(4f)
            val info = project
            // The tag flow uses 6f horizontal and 4f vertical spacing. Its content lambda receives
            // the whole project, not just its tags.
            w.c_2.b(
                rowModifier,
                horizontalSpacing,
                verticalSpacing,
                null,
                0,
                0,
                o1.l_2.d(1386590593, FlowContentLambda(19, info), composer),
                composer,
                1573302,
                56,
            )
            ProjectSummary(info.summary, composer, 0)

            val menuRowModifier = w.y1_2.c(modifier, 1.0f)
            // The menu row is laid out with u1.b_2.f and holds a single anchor box built on the
            // bare modifier.
            val menuRowPolicy = w.o_2.d(u1.b_2.f, false)
            val menuRowKeyHash = composer.T.hashCode()
            val menuRowLocals = composer.m()
            val menuRowMaterialized = u1.a_2.c(composer, menuRowModifier)
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, menuRowPolicy)
            e1.t_2.v(setLocals, composer, menuRowLocals)
            p.p1_2.v(menuRowKeyHash, composer, setKeyHash, composer, setKeyHashIfNeeded)
            e1.t_2.v(setModifier, composer, menuRowMaterialized)

            val anchorPolicy = w.o_2.d(u1.b_2.a, false)
            val anchorKeyHash = composer.T.hashCode()
            val anchorLocals = composer.m()
            val anchorMaterialized = u1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, anchorPolicy)
            e1.t_2.v(setLocals, composer, anchorLocals)
            p.p1_2.v(anchorKeyHash, composer, setKeyHash, composer, setKeyHashIfNeeded)
            e1.t_2.v(setModifier, composer, anchorMaterialized)

            val moreIcon = u3.a_2.j()
            // The open lambda is created only when O() returns the e1.n_2.a sentinel, and is then
            // stored with k0. Later runs reuse what O() returns, so the button keeps the same
            // callback instance.
            var openMenu = composer.O()
            val menuState = isLoggedInState
            val empty = e1.n_2.a
            if (openMenu === empty) {
                openMenu = MenuVisibilityLambda(menuState, 16)
                composer.k0(openMenu)
            }
            // The button is 32f in size, has an 18f icon modifier and uses the cached open lambda.
            LabeledIconButton(
                moreIcon,
                "更多",
                openMenu as () -> Unit,
                w.y1_2.m(modifier, 32f),
                false,
                0L,
                null,
                0,
                null,
                w.y1_2.m(modifier, 18f),
                null,
                composer,
                3504,
                6,
                3056,
            )
            // expanded is read on every run from isLoggedInState, the same state object given to
            // both cached lambdas, which are built with 16 and 17.
            val expanded = menuState.value as Boolean
            var dismissMenu = composer.O()
            if (dismissMenu === empty) {
                dismissMenu = MenuVisibilityLambda(menuState, 17)
                composer.k0(dismissMenu)
            }
            val onDismiss = dismissMenu as () -> Unit
            val shareIcon = v0.b_2.n()
            val share = onShare
            val shareItem = ExpressiveMenuItem("分享", shareIcon, false, false, null, share, 60)
            var uploadIcon = v1.p_2.h
            // The upload vector is built only while v1.p_2.h is null, is then stored there, and is
            // reused by every later card and run.
            if (uploadIcon == null) {
                val builder = i2.e_2("Outlined.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val black = b2.x_2.b
                val fill = b2.d1_2(black)
                val path = i2.g_2(0)
                path.h(9.0f, 16.0f)
                path.e(6.0f)
                path.m(-6.0f)
                path.e(4.0f)
                path.g(-7.0f, -7.0f)
                path.g(-7.0f, 7.0f)
                path.e(4.0f)
                path.m(6.0f)
                path.a()
                path.h(12.0f, 5.83f)
                path.f(14.17f, 8.0f)
                path.f(13.0f, 8.0f)
                path.m(6.0f)
                path.e(-2.0f)
                path.f(11.0f, 8.0f)
                p.p1_2.y(path, 9.83f, 8.0f, 12.0f, 5.83f)
                p.p1_2.z(path, 5.0f, 18.0f, 14.0f, 2.0f)
                path.f(5.0f, 20.0f)
                path.a()
                i2.e_2.d(builder, path.a, fill, 14336)
                uploadIcon = builder.e()
                v1.p_2.h = uploadIcon
            }
            // The menu order is share, publish to community (onEdit) and delete (onDelete). Each
            // item uses the same flags and 60.
            val menuItems = listOf(
                shareItem,
                ExpressiveMenuItem("发布到社区", uploadIcon, false, false, null, onEdit, 60),
                ExpressiveMenuItem("删除", v0.b_2.k(), false, false, null, onDelete, 60),
            )

            // All three items go into one ExpressiveMenuGroup built with 3, which k3.t_2.K wraps
            // before it reaches the menu together with expanded and onDismiss.
            ExpressiveDropdownMenu(
                expanded,
                onDismiss,
                k3.t_2.K(ExpressiveMenuGroup(3, menuItems)),
                composer,
                48,
            )
            // These four calls pair, in order, with the d0 calls of the anchor box, the menu row,
            // the info column and the outer column, all still open at this point.
            composer.q(true)
            composer.q(true)
            composer.q(true)
            composer.q(true)
        } else {
            // Reached when R returns false for skipFlag and shouldRun. None of the nodes above is
            // opened on this pass.
            composer.U()
        }
    }
}
