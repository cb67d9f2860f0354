/*
 * Composable body that lays out the editor's canvas area. It builds a full-size box whose global
 * position feeds a remembered callback and whose pointer input goes to a remembered
 * TapGestureHandler. The box's children come from an ElementPanelContent lambda run inside
 * BoxWithConstraints. All state holders, callbacks and styling values are captured at construction
 * and only passed on to the position callback, the gesture handler or the panel content.
 * Remembered slots are read in a fixed order on every composition, so the two remember blocks must
 * stay in this sequence.
 */
package app.editor;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import app.ble.ui.SettingsFilterCallback;
import app.ui3.ActBridge;
import app.ui3.FloatMetrics;
import java.util.List;
import java.util.Set;

public final class EditorCanvasContent implements kotlin.jvm.functions.Function2 {
    /**
     * Key for pointerInput and an input to the gesture handler; a different instance both rebuilds
     * the handler and changes the pointerInput key.
     */
    public final ProjectEditorViewModel viewModel;
    /**
     * Together with bodyState and the view model, a different holder instance here causes the tap
     * handler to be rebuilt.
     */
    public final MutableState titleState;
    public final MutableState bodyState;
    /**
     * The same holder goes to the position callback, the tap handler and the panel content.
     */
    public final MutableState selectedState;
    /**
     * Used only by the position callback created on the first composition.
     */
    public final MutableState cursorState;
    /**
     * Goes to both the tap handler and the panel content, but is not one of the values that
     * trigger a handler rebuild.
     */
    public final MutableState zoomState;
    public final boolean enabled;
    /**
     * Holds a RoundedCornerShape that this class never reads; it only goes to ElementPanelContent.
     */
    public final RoundedCornerShape modifier;
    public final TemplateEditorElementDragState colors;
    public final FloatMetrics shape;
    public final String label;
    public final List items;
    public final MutableState focusState;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onDone;
    public final ActBridge onCancel;
    public final Set tags;
    public final MutableState hoverState;
    public final MutableState pressState;
    public final MutableState dragState;
    public final String placeholder;
    public final kotlin.jvm.functions.Function0 onClick;
    public final MutableState visibleState;

    public EditorCanvasContent(
            ProjectEditorViewModel viewModel,
            MutableState titleState,
            MutableState bodyState,
            MutableState selectedState,
            MutableState cursorState,
            MutableState zoomState,
            boolean enabled,
            RoundedCornerShape modifier,
            TemplateEditorElementDragState colors,
            FloatMetrics shape,
            String label,
            List items,
            MutableState focusState,
            kotlin.jvm.functions.Function1 onChange,
            kotlin.jvm.functions.Function0 onDone,
            ActBridge onCancel,
            Set tags,
            MutableState hoverState,
            MutableState pressState,
            MutableState dragState,
            String placeholder,
            kotlin.jvm.functions.Function0 onClick,
            MutableState visibleState
    ) {
        this.viewModel = viewModel;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.selectedState = selectedState;
        this.cursorState = cursorState;
        this.zoomState = zoomState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.label = label;
        this.items = items;
        this.focusState = focusState;
        this.onChange = onChange;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.tags = tags;
        this.hoverState = hoverState;
        this.pressState = pressState;
        this.dragState = dragState;
        this.placeholder = placeholder;
        this.onClick = onClick;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changed2 = (Integer) changed;
        // Only bit 0 and whether the low two bits equal 2 feed this check; for example changed = 2
        // passes false as the first argument. When the check fails, the skipToGroupEnd branch runs
        // and nothing below is built.
        if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The position callback is created only on the first composition and never replaced.
            // It therefore keeps the selectedState and cursorState instances it first received,
            // even if later compositions carry different ones.
            Object nextSlot = composer2.rememberedValue();
            MutableState selected = this.selectedState;
            Object empty = Composer.Companion.getEmpty();
            if (nextSlot == empty) {
                nextSlot = new SettingsFilterCallback(2, selected, this.cursorState);
                composer2.updateRememberedValue(nextSlot);
            }
            Modifier sizedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(fillMaxSize, (kotlin.jvm.functions.Function1) nextSlot);
            ProjectEditorViewModel projectEditorViewModel = this.viewModel;
            // The non-short-circuit | makes every changed call run on each composition, which
            // keeps the composer's slot reads in step. changedInstance compares the view model by
            // identity.
            boolean anyChanged = composer2.changedInstance(projectEditorViewModel) | composer2.changed(this.titleState);
            MutableState body = this.bodyState;
            boolean anyChanged2 = anyChanged | composer2.changed(body);
            MutableState zoom = this.zoomState;
            Object nextSlot2 = composer2.rememberedValue();
            // The handler is rebuilt when the view model, titleState or bodyState changes, but not
            // when only selectedState or zoomState changes. Those two stay as captured by the most
            // recent rebuild.
            if (anyChanged2 || nextSlot2 == empty) {
                nextSlot2 = new TapGestureHandler(projectEditorViewModel, this.titleState, body, selected, zoom);
                composer2.updateRememberedValue(nextSlot2);
            }
            // The view model is the only key given to pointerInput; the handler passed alongside
            // it is the remembered one from above.
            Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(sizedModifier, projectEditorViewModel, (PointerInputEventHandler) nextSlot2);
            // rememberComposableLambda keeps one lambda object across compositions and updates the
            // ElementPanelContent it wraps each time, so the panel receives the current captured
            // values.
            BoxWithConstraintsKt.BoxWithConstraints(pointerModifier, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(
                    -1987076336, true,
                    new ElementPanelContent(
                            this.enabled, this.modifier, this.colors, projectEditorViewModel, this.shape,
                            this.label, this.items, this.focusState, this.onChange, this.onDone,
                            this.onCancel, this.tags, this.hoverState, zoom, this.pressState,
                            this.dragState, this.placeholder, this.onClick, this.visibleState, selected
                    ),
                    composer2, 54), composer2, 3072, 6);
        } else {
            // When skipping, neither remembered slot is read and the earlier layout is kept as it
            // was.
            composer2.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
