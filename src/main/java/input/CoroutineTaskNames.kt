package input

/** Kind 3 of app.ui.CoroutineTaskLambda (CoreTextField's input session job): the field's IME options (ui-text). */
typealias ImeSettings = androidx.compose.ui.text.input.ImeOptions

/** Kind 3: the platform text input service (ui-text's TextInputService). */
typealias InputService = androidx.compose.ui.text.input.TextInputService

/** Kind 4: the field's offset mapping (ui-text's OffsetMapping). */
typealias OffsetMap = androidx.compose.ui.text.input.OffsetMapping

fun OffsetMap.toTransformed(offset: Int): Int = originalToTransformed(offset)

/** Kind 4: the field's value (ui-text's TextFieldValue). */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
