/*
 * A function object that draws one dialog text variant, chosen by caseIndex and filled in with
 * text. Cases 21 and 22 skip composition entirely and just return text. Every other case reads p1
 * as the Composer and p2 as an Int of change flags, then either skips the group or calls
 * TextKt.Text once. The branches differ only in the arguments they set: style, color, modifier,
 * weight, a formatted template or a prefix. They also differ in the trailing Ints passed alongside
 * those arguments.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import compose.ColorScheme
import compose.MaterialTheme
import compose.TextKt

class DialogContentLambda(
    private val text: String?,
    private val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // For these two cases p1 and p2 are never read, so they may hold anything, and the result
        // may be null.
        if (caseIndex == 21 || caseIndex == 22) {
            return text
        }
        // Every other case needs p1 to be a Composer and p2 an Int. Any other type throws
        // ClassCastException here.
        val composer = p1 as Composer
        val changed = p2 as Int
        // Skips the content when the composer reports that nothing needs to be drawn again
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Returning without drawing here is only valid after skipToGroupEnd. Worked value:
            // changed = 6 gives 6 and 3 = 2, so the first argument is false and the second is 0.
            composer.skipToGroupEnd()
            return Unit
        }
        // Every branch that uses text!! throws NullPointerException when text is null. Only 9 and
        // 10 check for null. Cases 5, 6 and 13 put text into the format array without a null
        // check.
        when (caseIndex) {
            0 -> {
                // Cases 1, 12, 14, 16, 18 and 23 to 26 make exactly this same call.
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            1 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            2 -> {
                // Differs from case 0 only in three places: 1 in the thirteenth argument, 24576 in
                // the second-to-last Int, and a last Int 16384 lower (262142 − 245758).
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758)
            }

            3 -> {
                // Passing FontWeight.Bold comes with 1572864 in the first trailing Int and a last
                // Int 64 below case 0's.
                TextKt.Text(text!!, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
            }

            4 -> {
                // Case 8 repeats this branch exactly. Case 27 uses the same bodySmall style but
                // has no padding or color.
                val modifier = Modifier.padding(10.dp)
                val style = MaterialTheme.getTypography(composer).bodySmall
                val color = ColorScheme.getOnSurfaceVariant(MaterialTheme.getColorScheme(composer))
                TextKt.Text(text!!, modifier, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
            }

            5 -> {
                // The template is filled with text as its only argument.
                TextKt.Text(
                    StringResources.format("\u5f53\u524d\u5df2\u5b58\u5728\u540c\u540d\u6587\u4ef6 %s\uff0c\u662f\u5426\u5220\u9664\u91cd\u65b0\u4e0b\u8f7d\uff1f", arrayOf<Any?>(text), composer),
                    null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }

            6 -> {
                TextKt.Text(
                    StringResources.format("\u786e\u8ba4\u5220\u9664 %s \u5417\uff1f\u5220\u9664\u540e\u9700\u8981\u91cd\u65b0\u4e0b\u8f7d\u6216\u91cd\u65b0\u5bfc\u5165\u3002", arrayOf<Any?>(text), composer),
                    null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }

            7 -> {
                val style = MaterialTheme.getTypography(composer).labelMedium
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            8 -> {
                val modifier = Modifier.padding(10.dp)
                val style = MaterialTheme.getTypography(composer).bodySmall
                val color = ColorScheme.getOnSurfaceVariant(MaterialTheme.getColorScheme(composer))
                TextKt.Text(text!!, modifier, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
            }

            9 -> {
                // Each branch pairs its own startReplaceGroup key with an endReplaceGroup(). The keys differ by one, so the
                // null and non-null paths never share a group.
                if (text == null) {
                    composer.startReplaceGroup(-765358965)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-765358964)
                    TextKt.Text(text, null, ColorScheme.getError(MaterialTheme.getColorScheme(composer)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    composer.endReplaceGroup()
                }
            }

            10 -> {
                if (text == null) {
                    composer.startReplaceGroup(-742256094)
                    composer.endReplaceGroup()
                } else {
                    // Same shape as case 9 with its own key pair. The null path still opens and
                    // closes an empty group, so both paths keep their start and end calls paired.
                    composer.startReplaceGroup(-742256093)
                    TextKt.Text(text, null, ColorScheme.getError(MaterialTheme.getColorScheme(composer)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                    composer.endReplaceGroup()
                }
            }

            11 -> {
                val style = MaterialTheme.getTypography(composer).labelSmall
                val weight = FontWeight.Bold
                // The color is derived from the scheme's on-tertiary-container color, with 0.9f as
                // the first argument to copy.
                val color = compose.Color.copy(0.9f, ColorScheme.getOnTertiaryContainer(MaterialTheme.getColorScheme(composer)))
                val modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
                // 1572912 is 1572864 + 48. The 48 appears in every branch that passes a modifier
                // (4, 8, 20, else), and the 1572864 appears in case 3, which also passes a weight.
                TextKt.Text(text!!, modifier, color, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000)
            }

            12 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            13 -> {
                TextKt.Text(
                    StringResources.format("确定删除已下载的「%s」？", arrayOf<Any?>(text), composer),
                    null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
            }

            14 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            15 -> {
                val style = MaterialTheme.getTypography(composer).labelSmall
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            16 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            17 -> {
                // Concatenation happens after text!!, so a null text throws rather than printing
                // the literal prefix alone.
                TextKt.Text("输入" + text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            18 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            19 -> {
                val style = MaterialTheme.getTypography(composer).labelMedium
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            20 -> {
                val style = MaterialTheme.getTypography(composer).bodySmall
                val modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                TextKt.Text(text!!, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068)
            }

            23 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            24 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            25 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            26 -> {
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            27 -> {
                val style = MaterialTheme.getTypography(composer).bodySmall
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            28 -> {
                val style = MaterialTheme.getTypography(composer).labelMedium
                TextKt.Text(text!!, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            }

            else -> {
                // Reached by every caseIndex not listed above, including negative values and
                // values above 28.
                val modifier = Modifier.padding(4.dp)
                TextKt.Text(text!!, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140)
            }
        }
        // Composing branches all return Unit, while cases 21 and 22 return text, which is why the
        // return type is Any?.
        return Unit
    }
}
