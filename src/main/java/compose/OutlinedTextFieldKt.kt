package compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Adapter for material3 OutlinedTextField (the String form,
 * androidx.compose.material3.OutlinedTextFieldKt), a @Composable that compiled-form code cannot
 * call. The callers' form (app.ble.connection.j8_2.a) passes value, onValueChange, modifier,
 * enabled, readOnly, textStyle, label, placeholder, trailingIcon, supportingText, isError,
 * visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape
 * and colors; R8 dropped leadingIcon, prefix, suffix and interactionSource (always defaulted:
 * bits 8, 10, 11, 20). The ninth slot is trailingIcon: the activation dialog's dropdown fields
 * (app.activation.ContentLambda kind 1) give it with bit 9 clear and bit 8 set. The tenth slot is
 * supportingText: ScreenContentLambda kind 1, the one caller that gives it, leaves bit 12 clear
 * and bit 9 set. The last two slots are shape and colors: that caller passes a shape in the first
 * with bit 21 clear. `default` bits are the full OutlinedTextField's: modifier 2, enabled 3,
 * readOnly 4, textStyle 5, label 6, placeholder 7, trailingIcon 9, supportingText 12, isError 13,
 * visualTransformation 14, keyboardOptions 15, keyboardActions 16, singleLine 17, maxLines 18,
 * minLines 19, shape 21, colors 22. The slot lambdas are compiled composable lambdas
 * (Function2<Composer, Int, Unit>).
 */
object OutlinedTextFieldKt {
    @JvmStatic
    fun OutlinedTextField(
        value: String,
        onValueChange: Function1<String, Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle?,
        label: Any?,
        placeholder: Any?,
        trailingIcon: Any?,
        supportingText: Any?,
        isError: Boolean,
        visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        shape: Shape?,
        colors: TextFieldColors?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        fun bit(n: Int) = default and (1 shl n) != 0
        @Suppress("UNCHECKED_CAST")
        fun slot(v: Any?, n: Int) = if (bit(n)) null else v as (@Composable () -> Unit)?
        val body: @Composable () -> Unit = {
            val isSingleLine = if (bit(17)) false else singleLine
            androidx.compose.material3.OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (bit(2) || modifier == null) Modifier else modifier,
                enabled = if (bit(3)) true else enabled,
                readOnly = if (bit(4)) false else readOnly,
                textStyle = if (bit(5) || textStyle == null) LocalTextStyle.current else textStyle,
                label = slot(label, 6),
                placeholder = slot(placeholder, 7),
                trailingIcon = slot(trailingIcon, 9),
                supportingText = slot(supportingText, 12),
                isError = if (bit(13)) false else isError,
                visualTransformation = if (bit(14) || visualTransformation == null) VisualTransformation.None else visualTransformation,
                keyboardOptions = if (bit(15) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
                keyboardActions = if (bit(16) || keyboardActions == null) KeyboardActions.Default else keyboardActions,
                singleLine = isSingleLine,
                maxLines = if (bit(18)) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (bit(19)) 1 else minLines,
                shape = if (bit(21) || shape == null) OutlinedTextFieldDefaults.shape else shape,
                colors = if (bit(22) || colors == null) OutlinedTextFieldDefaults.colors() else colors,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
