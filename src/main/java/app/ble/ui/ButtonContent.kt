package app.ble.ui

import layout.BoxScope
import layout.ButtonScope
import layout.Column
import layout.SizeModifiers
import material.ButtonIcon
import material.ButtonText
import app.ble.connection.ContentColorLocals
import material.ProgressIndicator
import app.ble.connection.ThemeValues
import runtime.Composer
import ui.ModifierCompanion

class ButtonContent(
    @JvmField val variant: Int,
    @JvmField val creating: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(v: Any?, c: Composer, changed: Int) {
        // Variants 0 and 1 need a BoxScope receiver; every other value needs a ButtonScope. A
        // mismatched receiver fails the cast with ClassCastException.
        when (this.variant) {
            0 -> {
                v as BoxScope
                if (c.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Each branch opens its own replace group with a distinct key, so toggling
                    // creating swaps groups instead of reusing the other branch's slots.
                    if (creating) {
                        c.startReplaceGroup(2_090_113_791)
                        ButtonIcon.badge(null, 0L, 0L, null, c, 0, 15)
                    } else c.startReplaceGroup(369_024_810)
                    // Variant 0 shares this single end between both branches. Either
                    // startReplaceGroup is closed here.
                    c.end(false)
                } else {
                    c.skipToGroupEnd()
                }
            }

            1 -> {
                v as BoxScope
                if (c.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Same badge as variant 0, but each branch closes its own group.
                    if (creating) {
                        c.startReplaceGroup(349_776_013)
                        ButtonIcon.badge(null, 0L, 0L, null, c, 0, 15)
                        c.end(false)
                    } else {
                        c.startReplaceGroup(349_813_492)
                        c.end(false)
                    }
                } else {
                    c.skipToGroupEnd()
                }
            }

            2 -> {
                v as ButtonScope
                if (c.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // A 14-unit spinner in the theme's primary color and a 6-unit gap come before
                    // the label, only while creating.
                    if (creating) {
                        c.startReplaceGroup(-798_167_927)
                        ProgressIndicator.circular(
                            SizeModifiers.size(ModifierCompanion.INSTANCE, 14f),
                            (c.consume(ContentColorLocals.THEME) as ThemeValues).colors.primary,
                            2f,
                            0L,
                            0,
                            0f,
                            c,
                            390,
                            56
                        )
                        Column.spacer(c, SizeModifiers.width(ModifierCompanion.INSTANCE, 6f))
                        c.end(false)
                    } else {
                        c.startReplaceGroup(-797_822_928)
                        c.end(false)
                    }

                    // The label switches while creating and uses the theme's labelLarge style.
                    ButtonText.text(
                        if (creating)
                            "操作中…"
                        else {
                            "撤下发布"
                        }, null, 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0,
                        (c.consume(ContentColorLocals.THEME) as ThemeValues).typography.labelLarge,
                        c, 0, 0, 131070
                    )
                } else {
                    c.skipToGroupEnd()
                }
            }

            else -> {
                v as ButtonScope
                if (c.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    if (creating) {
                        c.startReplaceGroup(1_788_499_616)
                        ProgressIndicator.circular(
                            SizeModifiers.size(ModifierCompanion.INSTANCE, 16f),
                            (c.consume(ContentColorLocals.THEME) as ThemeValues).colors.onPrimary,
                            2f, 0L, 0, 0f, c, 390, 56
                        )
                        Column.spacer(c, SizeModifiers.width(ModifierCompanion.INSTANCE, 6f))
                        c.end(false)
                    } else {
                        c.startReplaceGroup(1_788_821_551)
                        c.end(false)
                    }

                    ButtonText.text(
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
