package input

/** app.compose.IntrinsicMeasurePolicy's offset mapping (ui-text's OffsetMapping). */
typealias InputConfig = androidx.compose.ui.text.input.OffsetMapping

/** app.compose.IntrinsicMeasurePolicy's field value (ui-text's TextFieldValue). */
typealias InputResult = androidx.compose.ui.text.input.TextFieldValue
