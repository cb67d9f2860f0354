package material

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** The names app.editor.ContentLambda gives material3, as classes Java can name. */
object TextFields {
    /** material3 OutlinedTextField in the compiled form of compose.OutlinedTextFieldKt (same slots and bits). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun outlinedTextField(
        value: String,
        onValueChange: app.functions.Function1,
        modifier: ui.Modifier?,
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
        composer: runtime.Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        compose.OutlinedTextFieldKt.OutlinedTextField(
            value, onValueChange as Function1<String, Unit>, modifier?.real, enabled, readOnly, textStyle, label, placeholder,
            trailingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
            minLines, shape, colors, composer.real, changed, changed1, default,
        )
        composer.sync()
    }
}

class CardColors(@JvmField val real: androidx.compose.material3.CardColors?)

class CardElevation(@JvmField val real: androidx.compose.material3.CardElevation?)

object MaterialComponents {
    /**
     * material3 Card (compose.CardKt.Card): modifier, shape (the argument ContentLambda names
     * FontSpec), colors, elevation, border and content.
     */
    @JvmStatic
    fun card(
        modifier: ui.Modifier?,
        shape: graphics.FontSpec?,
        colors: CardColors?,
        elevation: CardElevation?,
        border: foundation.BorderStroke?,
        content: composable.ActionFunction,
        composer: runtime.Composer,
        changed: Int,
        default: Int,
    ) {
        compose.CardKt.Card(
            modifier?.real, shape?.real, colors?.real, elevation?.real, border?.real, content.real, composer.real, changed, default,
        )
        composer.sync()
    }
}
