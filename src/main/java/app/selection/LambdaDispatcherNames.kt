@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.selection

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.State

/**
 * LambdaDispatcher kind 20: foundation's legacy text field state, whose autofill highlight CoreTextField's
 * draw block reads (javap, foundation 1.10.0: `CoreTextFieldKt.CoreTextField$lambda$24$0(LegacyTextFieldState,
 * Brush, ContentDrawScope)` draws the content, then `drawRect(brush)` while `getAutofillHighlightOn()` or
 * `getJustAutofilled()`; R8 read the two flags' mutableStateOf delegates).
 */
internal typealias HighlightState = LegacyTextFieldState

internal val HighlightState.primaryActive: State<Any?> get() = FlagState { autofillHighlightOn }

internal val HighlightState.secondaryActive: State<Any?> get() = FlagState { justAutofilled }

private class FlagState(private val read: () -> Boolean) : State<Any?> {
    override val value: Any? get() = read()
}
