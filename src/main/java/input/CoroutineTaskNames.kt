package input

/** Kinds 3 and 4 of app.ui.CoroutineTaskLambda: the text field's input types (foundation internal). */
abstract class ImeSettings private constructor()

abstract class InputService private constructor()

/** Kind 4: the field's offset mapping (ui-text's OffsetMapping). */
typealias OffsetMap = androidx.compose.ui.text.input.OffsetMapping

fun OffsetMap.toTransformed(offset: Int): Int = originalToTransformed(offset)

/** Kind 4: the field's value (ui-text's TextFieldValue). */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
