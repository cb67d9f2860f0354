/*
 * Renders one of four small button or badge pieces, chosen by variant and switched by creating.
 * Variants 0 and 1 draw a badge only while creating is true. Variant 2 shows, while creating, a 14
 * dp primary-coloured spinner and a spacer before a labelLarge label. Any other variant does the
 * same with a 16 dp onPrimary spinner and a label with no style passed. Each branch wraps its
 * optional part in a replace group whose key differs between the true and false cases. It skips
 * the whole body when the composer reports nothing to redo.
 */
package app.ble.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import compose.BadgeKt
import compose.MaterialTheme
import compose.ProgressIndicatorKt
import compose.SpacerKt
import compose.TextKt

class ButtonContent(
    @JvmField val variant: Int,
    @JvmField val creating: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * changed holds bit flags from the caller; each branch reads only its 0x11 bits and bit 0.
     */
    override fun invoke(v: Any?, c: Composer, changed: Int) {
        // Variants 0 and 1 need a BoxScope receiver; every other value needs a RowScope. A
        // mismatched receiver fails the cast with ClassCastException.
        when (this.variant) {
            0 -> {
                v as BoxScope
                // Runs the body when changed masked with 0x11 is not 16. For example, 17 masks to
                // 17 and runs, while 16 masks to 16, so shouldExecute is told nothing changed and,
                // with bit 0 clear, the group is normally skipped.
                if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (creating) {
                        // Separate keys for the creating and idle paths keep the badge's slots
                        // from being matched against the empty branch when creating flips.
                        c.startReplaceGroup(2_090_113_791)
                        BadgeKt.Badge(null, 0L, 0L, null, c, 0, 15)
                    } else c.startReplaceGroup(369_024_810)
                    // One endReplaceGroup closes whichever group the if or else opened, so both
                    // paths stay balanced.
                    c.endReplaceGroup()
                } else {
                    c.skipToGroupEnd()
                }
            }

            // Gives the same output as variant 0, but each branch closes its own group.
            1 -> {
                v as BoxScope
                if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (creating) {
                        c.startReplaceGroup(349_776_013)
                        BadgeKt.Badge(null, 0L, 0L, null, c, 0, 15)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(349_813_492)
                        c.endReplaceGroup()
                    }
                } else {
                    c.skipToGroupEnd()
                }
            }

            2 -> {
                v as RowScope
                if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (creating) {
                        c.startReplaceGroup(-798_167_927)
                        // The spinner is 14 dp with stroke 2 and tinted with the theme's primary
                        // colour; the spacer below puts 6 dp between it and the label.
                        ProgressIndicatorKt.CircularProgressIndicator(
                            Modifier.size(Dp(14f)),
                            MaterialTheme.getColorScheme(c).primary.value.toLong(),
                            2f,
                            0L,
                            0,
                            0f,
                            c,
                            390,
                            56
                        )
                        SpacerKt.Spacer(Modifier.width(Dp(6f)), c, 0)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(-797_822_928)
                        c.endReplaceGroup()
                    }

                    // The label text switches with creating and uses the theme's labelLarge style.
                    TextKt.Text(
                        if (creating)
                            "操作中…"
                        else {
                            "撤下发布"
                        }, null, 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0,
                        MaterialTheme.getTypography(c).labelLarge,
                        c, 0, 0, 131070
                    )
                } else {
                    c.skipToGroupEnd()
                }
            }

            else -> {
                v as RowScope
                if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (creating) {
                        c.startReplaceGroup(1_788_499_616)
                        // The spinner is 16 dp and uses onPrimary rather than primary, with the
                        // same 6 dp spacer after it.
                        ProgressIndicatorKt.CircularProgressIndicator(
                            Modifier.size(Dp(16f)),
                            MaterialTheme.getColorScheme(c).onPrimary.value.toLong(),
                            2f, 0L, 0, 0f, c, 390, 56
                        )
                        SpacerKt.Spacer(Modifier.width(Dp(6f)), c, 0)
                        c.endReplaceGroup()
                    } else {
                        c.startReplaceGroup(1_788_821_551)
                        c.endReplaceGroup()
                    }

                    // Passes null for the style, unlike variant 2, and switches its text with
                    // creating.
                    TextKt.Text(
                        if (creating) "发布中…" else "发布",
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, c, 0, 0, 262142
                    )
                } else {
                    c.skipToGroupEnd()
                }
            }
        }
    }
}
