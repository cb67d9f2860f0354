package app.text

/** LambdaDispatcher kind 19: compose-ui's TextFieldValue. */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
