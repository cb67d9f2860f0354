package compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Adapter for foundation's BasicTextField(value: String, ...) (androidx.compose.foundation.text
 * .BasicTextFieldKt), a @Composable that compiled-form Kotlin cannot call. The callers' form
 * (h0.g_2.a) passes the sixteen parameters, composer, changed and `default` (R8 dropped the
 * constant changed1). `default` bits are the function's: modifier 2, enabled 3, readOnly 4,
 * textStyle 5, keyboardOptions 6, keyboardActions 7, singleLine 8, maxLines 9, minLines 10,
 * visualTransformation 11, onTextLayout 12, interactionSource 13, cursorBrush 14, decorationBox 15.
 */
object BasicTextFieldKt {
    @JvmStatic
    fun BasicTextField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation?,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        interactionSource: MutableInteractionSource?,
        cursorBrush: Brush?,
        decorationBox: Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val decoration = asComposable<(@Composable (@Composable () -> Unit) -> Unit)?>(decorationBox)
        val body: @Composable () -> Unit = {
            val isSingleLine = if (default and (1 shl 8) != 0) false else singleLine
            androidx.compose.foundation.text.BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and (1 shl 3) != 0) true else enabled,
                readOnly = if (default and (1 shl 4) != 0) false else readOnly,
                textStyle = if (default and (1 shl 5) != 0 || textStyle == null) TextStyle.Default else textStyle,
                keyboardOptions = if (default and (1 shl 6) != 0 || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
                keyboardActions = if (default and (1 shl 7) != 0 || keyboardActions == null) KeyboardActions.Default else keyboardActions,
                singleLine = isSingleLine,
                maxLines = if (default and (1 shl 9) != 0) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (default and (1 shl 10) != 0) 1 else minLines,
                visualTransformation = if (default and (1 shl 11) != 0 || visualTransformation == null) VisualTransformation.None else visualTransformation,
                onTextLayout = if (default and (1 shl 12) != 0 || onTextLayout == null) ({}) else onTextLayout,
                interactionSource = if (default and (1 shl 13) != 0) null else interactionSource,
                cursorBrush = if (default and (1 shl 14) != 0 || cursorBrush == null) SolidColor(Color.Black) else cursorBrush,
                decorationBox = if (default and (1 shl 15) != 0 || decoration == null) ({ innerTextField -> innerTextField() }) else decoration,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
