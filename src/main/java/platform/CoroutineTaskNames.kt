// TextFieldSelectionManager is internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package platform

/** Kind 3 of app.ui.CoroutineTaskLambda: the field's TextFieldSelectionManager (its value and offset mapping). */
internal typealias InputCallbacks = androidx.compose.foundation.text.selection.TextFieldSelectionManager
