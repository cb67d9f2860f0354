/*
 * Runs one of many small two-argument bodies, chosen by the kind fixed at construction, and
 * returns that body's result. Kinds 11 to 28 and the fallback take a Composer and an Int of flags,
 * and either emit one Text or Icon or skip their group. Kinds 0, 1 and 3 to 6 forward p2 to an
 * IntrinsicMeasurable measurement on p1. Kinds 7 and 10 copy scroll or app-bar state fields into a
 * list, kind 2 calls a function, kind 8 returns Unit and kind 9 returns a span. Apart from kind,
 * nothing is kept between calls, and each branch casts its arguments, so arguments of the wrong
 * type for a kind make the cast throw.
 */
package app.ble.connection

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.font.FontWeight
import app.i18n.StringResources
import compose.IconKt
import compose.MaterialTheme
import compose.PaddingKt
import compose.SizeKt
import compose.TextKt

/** Shared body of several two-argument lambdas; [kind] selects which one runs. */
class ActionHandler2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result type depends on the branch: Unit for the composable kinds and kind 8, an Int for
     * the intrinsic measurements, a List for kinds 7 and 10, a GridItemSpan for kind 9, and
     * whatever the supplied function returns for kind 2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each kind from 0 to 28 has its own branch, so the order of the branches has no effect;
        // any other value, such as a negative one, reaches the fallback.
        return when (kind) {
            28 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // Bit 0 of flags, and whether the low two bits are exactly 2, decide whether this
                // content is drawn again. For example, flags 2 passes false as the first
                // argument, while flags 0, 1 or 3 pass true. When nothing is drawn, skipToGroupEnd
                // leaves the earlier content in place. Kinds 11 to 28 and the fallback branch use
                // the same check.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The label is looked up through StringResources.localized with an empty
                    // argument array, so no format arguments are filled in.
                    TextKt.Text(StringResources.localized("调试菜单", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The tint comes from the onSurfaceVariant color of the color scheme read
                    // through the composer, and it is passed to Icon as a Long.
                    IconKt.Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    IconKt.Icon(Icons.Filled.OpenInBrowser, null, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Unlike the plain labels, this one sets FontWeight.SemiBold and passes 2 and
                    // 1 where the other Text calls pass 0.
                    TextKt.Text(StringResources.localized("设置", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1572864, 24960, 241598)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // This is the same plain Text call as the other labels, with a longer prompt
                    // string.
                    TextKt.Text(StringResources.localized("当前有设备已连接，进入高级功能将断开所有连接，是否继续？", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(StringResources.localized("进入高级模式", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val text = StringResources.localized("设备配置", arrayOfNulls<Any>(0), composer)
                    val style = MaterialTheme.getTypography(composer).labelLarge
                    val weight = FontWeight.SemiBold
                    val color = MaterialTheme.getColorScheme(composer).primary.value.toLong()
                    // The theme is read here for both the label style and the accent color. The
                    // label is padded by 14 and 5.
                    TextKt.Text(text, PaddingKt.padding(Modifier, 14f, 5f), color, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(StringResources.localized("设备管理", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Kinds 19 and 20 make the same SemiBold Text call and differ only in the
                    // label.
                    TextKt.Text(StringResources.localized("设备控制", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(StringResources.localized("OTA 固件升级", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Kinds 14 and 18 make the same call: a Logout icon tinted with the scheme's
                    // error color.
                    IconKt.Icon(Icons.AutoMirrored.Filled.Logout, null, null, MaterialTheme.getColorScheme(composer).error.value.toLong(), composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Kinds 13 and 17 are identical: the label is drawn in the scheme's error
                    // color, passed as the third argument.
                    TextKt.Text(StringResources.localized("退出登录", arrayOfNulls<Any>(0), composer), null, MaterialTheme.getColorScheme(composer).error.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Unlike kind 26, no theme color is read here, and the last argument is 12
                    // rather than 4.
                    IconKt.Icon(Icons.Filled.OpenInBrowser, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(StringResources.localized("在网页中查看", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    IconKt.Icon(Icons.AutoMirrored.Filled.Logout, null, null, MaterialTheme.getColorScheme(composer).error.value.toLong(), composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(StringResources.localized("退出登录", arrayOfNulls<Any>(0), composer), null, MaterialTheme.getColorScheme(composer).error.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(StringResources.localized("重试同步", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(StringResources.localized("账户", arrayOfNulls<Any>(0), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                // p1 is ignored. The list holds the first visible item index, then its scroll
                // offset, in that order. For example, index 3 scrolled by 40 gives [3, 40].
                listOf(*arrayOfNulls<Int>(2).apply {
                    val state = p2 as LazyGridState
                    this[0] = state.firstVisibleItemIndex
                    this[1] = state.firstVisibleItemScrollOffset
                })
            }

            9 -> {
               // Both arguments are ignored, and each call returns a new GridItemSpan(1).
               GridItemSpan(1)
            }

            8 -> {
               // Both arguments are ignored, and nothing is drawn or read.
               Unit
            }

            7 -> {
                // p1 is ignored. The list always has three floats in a fixed order:
                // heightOffsetLimit, heightOffset, contentOffset. For example, a bar with limit
                // -150, offset -30 and content offset 12 gives [-150.0, -30.0, 12.0].
                listOf(*arrayOfNulls<Float>(3).apply {
                    val state = p2 as TopAppBarState
                    this[0] = state.heightOffsetLimit
                    this[1] = state.heightOffset
                    this[2] = state.contentOffset
                })
            }

            // As in the other measurement kinds, p2 is the size along the other axis: the height
            // for width queries and the width for height queries. Kind 6 makes the same call as
            // kind 0.
            6 -> {
                (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            }

            5 -> {
                (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
            }

            4 -> {
               (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
            }

            // Kinds 1 and 3 make the same call.
            3 -> {
                (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
            }

            // p1 is ignored. The function in p2 is called once per invoke, and its result is
            // returned as it is.
            2 -> {
                (p2 as Function0<*>).invoke()
            }

            1 -> {
                (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
            }

            0 -> {
                (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            }
            else -> {
                // Every kind not handled above draws a Person icon of size 24, tinted with the
                // scheme's primary color.
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    IconKt.Icon(Icons.Filled.Person, null, SizeKt.size(Modifier, 24f), MaterialTheme.getColorScheme(composer).primary.value.toLong(), composer, 48, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
