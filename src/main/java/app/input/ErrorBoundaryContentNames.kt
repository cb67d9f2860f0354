package app.input

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** ui-text's TextFieldValue as app.compose.ErrorBoundaryContent kind 0 names it ([real]). */
class InputResult(@JvmField val real: TextFieldValue)

/** ui-text's VisualTransformation as app.compose.ErrorBoundaryContent names it ([real]). */
class TextTransform(@JvmField val real: VisualTransformation)
