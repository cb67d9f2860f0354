package app.ble.connection

import app.collect.ArrayUtils
import app.collect.IconSet
import app.i18n.StringResources
import app.icons.MainIcons
import app.layout.PaddingModifiers
import app.layout.SizeModifiers
import app.measure.IntrinsicSource
import app.runtime.UiComposer
import app.text.AppTheme
import app.text.RedoIconCache
import app.ui.ModifierCompanion
import app.ui8.DeviceState
import app.ui8.ProfileResult

/** Shared body of several two-argument lambdas; [kind] selects which one runs. */
class ActionHandler2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts its arguments to fixed types, so passing a kind with the wrong argument
     * types throws ClassCastException instead of falling through. Callers choose a branch by its
     * number, so each kind must keep its meaning.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            28 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // Bit 0 of flags, and whether the low two bits are exactly 2, decide whether this
                // content is drawn again. For example, flags 2 passes false as the second
                // argument, while flags 0, 1 or 3 pass true. When nothing is drawn, skipRest
                // leaves the earlier content in place. Kinds 11 to 28 and the fallback branch use
                // the same check.
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("调试菜单", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            27 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    // Kinds 27 and 26 differ only in using the trailing or the leading icon. Both
                    // take the muted theme color.
                    IconWidgets.icon(IconSet.trailing(), null, null, (composer.read(ThemeLocals.current) as ThemeValues).colors.muted, composer, 48, 4)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            26 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    IconWidgets.icon(IconSet.leading(), null, null, (composer.read(ThemeLocals.current) as ThemeValues).colors.muted, composer, 48, 4)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            25 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("设置", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, AppTheme.emphasized, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1572864, 24960, 241598)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            24 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("当前有设备已连接，进入高级功能将断开所有连接，是否继续？", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            23 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("进入高级模式", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            22 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    val text = StringResources.localized("设备配置", arrayOfNulls<Any>(0), composer)
                    val local = ThemeLocals.current
                    val style = (composer.read(local) as ThemeValues).typography.labelStyle
                    val weight = AppTheme.emphasized
                    val color = (composer.read(local) as ThemeValues).colors.accent
                    // The theme local is read once here and used for both the label style and the
                    // accent color. The label is padded by 14 and 5.
                    TextWidgets.label(text, PaddingModifiers.padding(ModifierCompanion.instance, 14f, 5f), color, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            21 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("设备管理", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            20 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("设备控制", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, AppTheme.emphasized, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            19 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("OTA 固件升级", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, AppTheme.emphasized, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            18 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    // Kinds 18 and 14 draw the same icon, and kinds 17 and 13 draw the same
                    // danger-colored label. A change to one member of a pair does not carry over
                    // to the other.
                    IconWidgets.icon(RedoIconCache.icon(), null, null, (composer.read(ThemeLocals.current) as ThemeValues).colors.danger, composer, 48, 4)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            17 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("退出登录", arrayOfNulls<Any>(0), composer), null, (composer.read(ThemeLocals.current) as ThemeValues).colors.danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            16 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    // Unlike kind 26, this leading icon is given no tint color.
                    IconWidgets.icon(IconSet.leading(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            15 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("在网页中查看", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            14 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    IconWidgets.icon(RedoIconCache.icon(), null, null, (composer.read(ThemeLocals.current) as ThemeValues).colors.danger, composer, 48, 4)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            13 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("退出登录", arrayOfNulls<Any>(0), composer), null, (composer.read(ThemeLocals.current) as ThemeValues).colors.danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            12 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("重试同步", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipRest()
                }
                Unit
            }
            11 -> {
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    TextWidgets.label(StringResources.localized("账户", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipRest()
                }
                Unit
            }

            10 -> {
                // p1 is ignored. The list always has two elements: the position index first, then
                // the offset.
                ArrayUtils.listOf(arrayOfNulls<Int>(2).apply {
                    val state = p2 as DeviceState
                    this[0] = state.position.index.readInt()
                    this[1] = state.position.offset.readInt()
                })
            }

            9 -> {
               // Both arguments are ignored, and each call returns a new ProfileResult(1).
               ProfileResult(1)
            }

            8 -> {
               // Both arguments are ignored.
               Unit
            }

            7 -> {
                // p1 is ignored. The order is height offset limit, then height offset, then
                // content offset. The limit is read as a plain field, while the other two are read
                // from their holders.
                ArrayUtils.listOf(arrayOfNulls<Float>(3).apply {
                    val state = p2 as ScrollBehaviorState
                    this[0] = state.heightOffsetLimit
                    this[1] = state.heightOffset.readFloat()
                    this[2] = state.contentOffset.readFloat()
                })
            }

            // Kinds 0 to 6, except 2, forward an intrinsic measurement of p1 for the size given in
            // p2. Kinds 0 and 6 both ask for min width, and kinds 1 and 3 both ask for max width.
            6 -> {
                (p1 as IntrinsicSource).minWidth(p2 as Int)
            }

            5 -> {
                (p1 as IntrinsicSource).maxHeight(p2 as Int)
            }

            4 -> {
               (p1 as IntrinsicSource).minHeight(p2 as Int)
            }

            3 -> {
                (p1 as IntrinsicSource).maxWidth(p2 as Int)
            }

            // Only p2 is used here, so p1 can be any value.
            2 -> {
                (p2 as Provider).provide()
            }

            1 -> {
                (p1 as IntrinsicSource).maxWidth(p2 as Int)
            }

            0 -> {
                (p1 as IntrinsicSource).minWidth(p2 as Int)
            }
            else -> {
                // Any kind not listed above, including negative values and values above 28, ends
                // up here. It draws the default icon at the standard size in the primary color.
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                    IconWidgets.icon(MainIcons.defaultIcon(), null, SizeModifiers.size(ModifierCompanion.instance, IconSizes.standard), (composer.read(ThemeLocals.current) as ThemeValues).colors.primary, composer, 48, 0)
                } else {
                    composer.skipRest()
                }
                Unit
            }
        }
    }
}
