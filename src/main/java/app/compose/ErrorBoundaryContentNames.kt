package app.compose

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.color.SolidColorBrush
import app.input.InputResult
import app.input.TextTransform
import app.interaction.InteractionTracker
import app.lambda.ActionFunction
import app.modifier.Modifier

/** foundation's KeyboardActions as app.compose.ErrorBoundaryContent names it ([real]). */
class CaptureSpec(@JvmField val real: KeyboardActions)

/**
 * foundation 1.11.1's BasicTextField in the two forms app.compose.ErrorBoundaryContent calls:
 * valueField is R8's copy of BasicTextField(TextFieldValue, ...) with readOnly folded to false (its
 * fifteen other values all given, no `default`; ErrorBoundaryContent kind 0 is its restart);
 * stringField is BasicTextField(String, ...) through the adapter compose.BasicTextFieldKt (sixteen
 * values, `default` bits). The keyboard options come as the first commit's TextKeyboardOptions.
 */
object TextFields {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun valueField(
        value: InputResult, onValueChange: app.functions.Function1, modifier: Modifier, enabled: Boolean, textStyle: TextStyle,
        keyboardOptions: TextKeyboardOptions, keyboardActions: CaptureSpec, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: TextTransform, onTextLayout: app.functions.Function1, interactionSource: InteractionTracker?,
        cursorBrush: SolidColorBrush, decorationBox: ActionFunction, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val decoration = compose.asComposable<@Composable (@Composable () -> Unit) -> Unit>(decorationBox.real)
        val options = app.ble.connection.TextFields.keyboardOptions(keyboardOptions)
        val body: @Composable () -> Unit = {
            BasicTextField(
                value.real, onValueChange as (TextFieldValue) -> Unit, modifier.real, enabled, false, textStyle, options,
                keyboardActions.real, singleLine, maxLines, minLines, visualTransformation.real,
                onTextLayout as (TextLayoutResult) -> Unit, interactionSource?.real, cursorBrush.real, decoration,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stringField(
        value: String, onValueChange: app.functions.Function1, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: TextKeyboardOptions?, keyboardActions: CaptureSpec?, singleLine: Boolean,
        maxLines: Int, minLines: Int, visualTransformation: TextTransform?, onTextLayout: app.functions.Function1?,
        interactionSource: InteractionTracker?, cursorBrush: SolidColorBrush?, decorationBox: ActionFunction?,
        composer: Composer, changed: Int, default: Int,
    ) = compose.BasicTextFieldKt.BasicTextField(
        value, onValueChange as (String) -> Unit, modifier.real, enabled, readOnly, textStyle,
        keyboardOptions?.let { app.ble.connection.TextFields.keyboardOptions(it) }, keyboardActions?.real, singleLine, maxLines,
        minLines, visualTransformation?.real, onTextLayout as ((TextLayoutResult) -> Unit)?, interactionSource?.real,
        cursorBrush?.real, decorationBox?.real, composer, changed, default,
    )
}
