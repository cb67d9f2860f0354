package app.compose;

import app.action.TypedHolder;
import lazy.Unit;
import app.focus.FocusManager;
import app.functions.Function1;
import app.geometry.DragEvent2;
import app.input.InputResult;
import app.input.OffsetMapping;
import app.platform.DefaultKeyboardController;
import app.platform.KeyboardController;
import app.project.TextRangeFactory;
import app.selection.ConfigHolder;

public final class SelectionDragHandler implements Function1 {
    public final TextInputState state;
    public final FocusManager layoutResult;
    public final boolean isStarted;
    public final boolean isSelectable;
    public final ConfigHolder selectionRegistrar;
    public final OffsetMapping density;

    public SelectionDragHandler(TextInputState inputState, FocusManager focusManager, boolean started, boolean selectable, ConfigHolder registrar, OffsetMapping mapping) {
        this.state = inputState;
        this.layoutResult = focusManager;
        this.isStarted = started;
        this.isSelectable = selectable;
        this.selectionRegistrar = registrar;
        this.density = mapping;
    }

    @Override
    public final Object invoke(Object obj) {
        DragEvent2 dragEvent2 = (DragEvent2) obj;
        TextInputState inputState = this.state;
        // When already focused, the keyboard is shown unless the drag was already started. When
        // not focused, focus is requested first.
        if (inputState.hasFocus()) {
            if (!this.isStarted) {
                KeyboardController controller = inputState.keyboardController;
                if (controller != null) {
                    ((DefaultKeyboardController) controller).show();
                }
            }
        } else {
            FocusManager.requestFocus(this.layoutResult);
        }
        // Focus is checked again after the request. If the field is still unfocused, or is not
        // selectable, the drag does nothing.
        if (!inputState.hasFocus() || !this.isSelectable) {
            return Unit.INSTANCE;
        }
        // Outside selection mode, a drag moves a collapsed cursor to the touched point. In
        // selection mode, the drag is passed to the registrar.
        if (inputState.getHandleState() != HandleState.Selection) {
            ObservableValue layout = inputState.layoutResult();
            // If there is no layout yet, the drag changes nothing.
            if (layout != null) {
                long j = dragEvent2.position;
                TypedHolder textHolder = inputState.textValue;
                FailedState onStart = inputState.onValueChange;
                int offset = layout.offsetForPosition(j, true);
                // The layout offset is mapped before the range is built, and the range starts and
                // ends at that same mapped offset.
                int i = this.density.mapOffset(offset);
                onStart.invoke(InputResult.copyWithDefaults((InputResult) textHolder.first, null, TextRangeFactory.of(i, i), 5));
                // The cursor handle is shown only when the text is non-empty. Empty text leaves
                // the handle state as it was.
                if (inputState.textDelegate.text.content.length() > 0) {
                    inputState.handleStateHolder.setValue(HandleState.Cursor);
                }
            }
        } else {
            this.selectionRegistrar.handleDrag(dragEvent2);
        }
        return Unit.INSTANCE;
    }
}
