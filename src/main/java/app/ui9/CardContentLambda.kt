/*
 * When the composer allows it, emits two list items through y0.r5.a with a y0.o1_2.j call between
 * them, and kind sets how the click callbacks are wired. Otherwise it calls U.
 */
package app.ui9

import app.widgets.LeadingContentLambda

/** Card body with two list items separated by a divider; [kind] selects which pair. */
class CardContentLambda(
    val onFirstClick: () -> Unit,
    val onSecondClick: () -> Unit,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val modifier = u1.n_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as e1.n0_2
                val changed = changedArg as Int
                // The second argument is false only when changed and 0x11 equals 16: changed 16
                // gives false, while 17 or 0 give true. When R returns false, the else branch runs
                // U instead of emitting the items.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // In kind 0, onSecondClick reaches the first item only through this leading
                    // content. That item gets a null modifier, so it has no click callback of its
                    // own.
                    val leading = o1.l_2.d(2014469133, LeadingContentLambda(21, onSecondClick), composer)
                    val themeLocal = y0.g6.a
                    y0.r5.a(
                        primaryItemHeadline, null, null, null, leading, null,
                        y0.m5_2.a((composer.k(themeLocal) as y0.e6_2).a.D, composer),
                        0.0f, 0.0f, composer, 24582, 430,
                    )
                    y0.o1_2.j(w.c_2.B(modifier, 16f, 0.0f, 2), 0.0f, 0L, composer, 6, 6)
                    // In kind 0 the second item is built on onFirstClick, so the two callbacks sit
                    // in swapped positions compared with the other kinds.
                    val clickable = p.n_2.l(modifier, false, null, onFirstClick, 15)
                    val colors = y0.m5_2.a((composer.k(themeLocal) as y0.e6_2).a.D, composer)
                    y0.r5.a(
                        secondaryItemHeadline, clickable, null, null, secondaryItemLeading, null, colors,
                        0.0f, 0.0f, composer, 24582, 428,
                    )
                } else {
                    composer.U()
                }
            }
            else -> {
                // Any kind other than 0, negatives included, takes this branch, where each item
                // gets its own modifier built from its own callback.
                val composer = composerArg as e1.n0_2
                val changed = changedArg as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val firstClickable = p.n_2.l(modifier, false, null, onFirstClick, 15)
                    val themeLocal = y0.g6.a
                    val firstColors = y0.m5_2.a((composer.k(themeLocal) as y0.e6_2).a.D, composer)
                    y0.r5.a(
                        tertiaryItemHeadline, firstClickable, null, null, tertiaryItemLeading, null, firstColors,
                        0.0f, 0.0f, composer, 24582, 428,
                    )
                    y0.o1_2.j(w.c_2.B(modifier, 16f, 0.0f, 2), 0.0f, 0L, composer, 6, 6)
                    val secondClickable = p.n_2.l(modifier, false, null, onSecondClick, 15)
                    val secondColors = y0.m5_2.a((composer.k(themeLocal) as y0.e6_2).a.D, composer)
                    y0.r5.a(
                        quaternaryItemHeadline, secondClickable, null, null, quaternaryItemLeading, null, secondColors,
                        0.0f, 0.0f, composer, 24582, 428,
                    )
                } else {
                    composer.U()
                }
            }
        }
    }
}
