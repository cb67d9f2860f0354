package app.ble.connection

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.color.FontSpec
import app.input.TextTransform
import app.interaction.InteractionTracker

/**
 * material3 1.5.0-alpha18's decorationBox lambda of OutlinedTextField(String)
 * (OutlinedTextFieldKt.OutlinedTextField$lambda$6$1, private), as app.compose.ErrorBoundaryContent
 * kind 1 builds it: its body calls the public OutlinedTextFieldDefaults.DecorationBox over the
 * inner text field, with the container lambda (OutlinedTextField$lambda$6$1$0) that calls the public
 * OutlinedTextFieldDefaults.Container(enabled, isError, interactionSource, colors, shape).
 * Of its fifteen captures R8 kept eight: value, enabled, singleLine, visualTransformation,
 * interactionSource, one slot ([slot]), shape ([shape]) and colors; isError is folded to false,
 * label and the other five slots to null, contentPadding to its default.
 * GUESS: [slot] is the placeholder (the first slot after label; the code does not show which).
 */
class FieldDecoration(
    private val value: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val transform: TextTransform,
    private val interactions: InteractionTracker,
    private val slot: app.functions.Function2?,
    private val shape: FontSpec,
    private val colors: FieldColors,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as Composer
        var flags = changed as Int
        if ((flags and 6) == 0) {
            flags = flags or if (composerImpl.changedInstance(innerTextField)) 4 else 2
        }
        if (composerImpl.shouldExecute((flags and 19) != 18, flags and 1)) {
            val decorator = OutlinedTextFieldDefaults
            val container: @Composable () -> Unit = {
                decorator.Container(enabled, false, interactions.real, colors = colors.real, shape = shape.real)
            }
            val body: @Composable () -> Unit = {
                decorator.DecorationBox(
                    value, compose.asComposable(innerTextField), enabled, singleLine, transform.real, interactions.real, false,
                    null, compose.asComposable(slot), colors = colors.real, container = container,
                )
            }
            ((body as Any) as (Composer, Int) -> Unit).invoke(composerImpl, (flags shl 3) and 112)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
