/*
 * Handles a pointer position on a legacy text field. First it makes sure the field has focus,
 * showing the soft keyboard if focus is already there. Then, if the field is focused and
 * selectable, it either places a collapsed cursor at the character under the position or, while
 * the handle state is Selection, hands the position to ConfigHolder.set with the selection
 * manager. The cursor moves through a new TextFieldValue sent to the state's onValueChange
 * callback, rather than through a direct edit of the processor.
 */
package app.compose;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.input.EditProcessor;
import lazy.Unit;
import androidx.compose.ui.focus.FocusRequester;
import app.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import compose.TextFieldValue;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.project.TextRangeFactory;
import app.state.ConfigHolder;

public final class SelectionDragHandler implements Function1 {
    public final LegacyTextFieldState state;
    public final FocusRequester layoutResult;
    /**
     * When true, an already focused field does not show the keyboard again.
     */
    public final boolean isStarted;
    public final boolean isSelectable;
    public final TextFieldSelectionManager selectionRegistrar;
    public final OffsetMapping density;

    public SelectionDragHandler(LegacyTextFieldState inputState, FocusRequester focusManager, boolean started, boolean selectable, TextFieldSelectionManager registrar, OffsetMapping mapping) {
        this.state = inputState;
        this.layoutResult = focusManager;
        this.isStarted = started;
        this.isSelectable = selectable;
        this.selectionRegistrar = registrar;
        this.density = mapping;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset dragEvent2 = (Offset) obj;
        LegacyTextFieldState inputState = this.state;
        if (inputState.getHasFocus()) {
            if (!this.isStarted) {
                SoftwareKeyboardController controller = inputState.getKeyboardController();
                if (controller != null) {
                    controller.show();
                }
            }
        } else {
            // Focus is only requested here. The check below reads hasFocus again, so if focus has
            // not arrived yet the call returns without moving the cursor.
            compose.FocusRequester.requestFocus(this.layoutResult);
        }
        if (!inputState.getHasFocus() || !this.isSelectable) {
            return Unit.INSTANCE;
        }
        if (inputState.getHandleState() != HandleState.Selection) {
            TextLayoutResultProxy layout = inputState.getLayoutResult();
            if (layout != null) {
                long j = dragEvent2.getPackedValue();
                EditProcessor textHolder = inputState.getProcessor();
                kotlin.jvm.functions.Function1 onStart = inputState.getOnValueChange();
                int offset = compose.TextLayoutResultProxy.getOffsetForPosition(layout, j, true);
                // The layout offset refers to the transformed text, so OffsetMapping maps it back
                // to the original text. For example, if transformed offset 8 maps to original 4,
                // the new value's selection is TextRange(4, 4).
                int i = this.density.transformedToOriginal(offset);
                onStart.invoke(TextFieldValue.copy(textHolder.toTextFieldValue(), null, TextRangeFactory.of(i, i), 5));
                // With empty text the handle state stays as it was, so no cursor handle is set.
                if (inputState.getTextDelegate().getText().length() > 0) {
                    inputState.setHandleState(HandleState.Cursor);
                }
            }
        } else {
            ConfigHolder.set(this.selectionRegistrar, dragEvent2);
        }
        return Unit.INSTANCE;
    }
}
