/*
 * Reacts to focus changes of a text field and keeps its input session, visible cursor area and
 * selection in step with them. Nothing runs unless the incoming focus differs from what the field
 * state already records, so repeated callbacks with the same focus are ignored. On a real change
 * it first stores the new focus in the state. Then it starts or stops input through ConfigApplier.
 * A gain of focus with a layout present launches a coroutine task on the scope. A loss of focus
 * deselects through the selection manager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester as BringIntoViewRequesterImpl
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.foundation.text.selection.TextFieldSelectionManager as ConfigHolder
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import app.ui.CoroutineTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusChangeHandler(
    @JvmField val state: TextFieldState,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val textStyle: TextInputService,
    @JvmField val filter: TextFieldValue,
    @JvmField val keyboardOptions: ImeOptions,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val focusRequester: ConfigHolder,
    @JvmField val scope: CoroutineScope,
    @JvmField val inputSessionHandler: BringIntoViewRequesterImpl
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        val fieldState = this.state
        val hadFocus = fieldState.hasFocus()
        val focusStateImpl = focusState as FocusStateImpl
        if (hadFocus != focusStateImpl.isFocused()) {
            fieldState.focused.value = focusStateImpl.isFocused()
            // Input starts only when the field is now focused, enabled and not read-only; any one
            // of these failing stops input instead.
            if (!fieldState.hasFocus() || !this.enabled || this.readOnly) {
                ConfigApplier.stopInput(fieldState)
            } else {
                ConfigApplier.startInput(this.textStyle, fieldState, this.filter, this.keyboardOptions, this.offsetMapping)
            }

            if (focusStateImpl.isFocused()) {
                val layoutResult = fieldState.layoutResult()
                if (layoutResult != null) {
                    // Skipped when no layout result exists yet, since the launched task is handed
                    // that layout.
                    scope.launch(block = CoroutineTaskLambda(this.inputSessionHandler, this.filter, fieldState, layoutResult, this.offsetMapping, null, 4))
                }
            }

            if (!focusStateImpl.isFocused()) {
                // A focus loss clears the selection, so no selection remains while the field is
                // unfocused.
                this.focusRequester.deselect(null)
            }
        }
    }
}
