package app.text

/** ActionThunk kind 14: ui-text's TextFieldValue (its text and selection). */
typealias InputResult = androidx.compose.ui.text.input.TextFieldValue
