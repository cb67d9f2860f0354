package app.editor;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ble.ui.SettingsFilterCallback;
import app.ui3.ActBridge;
import app.ui3.FloatMetrics;
import java.util.List;
import java.util.Set;

/**
 * Holds every value the canvas body needs, so the body can be invoked with only the composer and
 * the changed flags.
 */
public final class EditorCanvasContent implements a7.e_2 {
    public final ProjectEditorViewModel viewModel;
    public final e1.j1_2 titleState;
    public final e1.j1_2 bodyState;
    public final e1.j1_2 selectedState;
    public final e1.j1_2 cursorState;
    public final e1.j1_2 zoomState;
    public final boolean enabled;
    public final f0.f_2 modifier;
    public final TemplateEditorElementDragState colors;
    public final FloatMetrics shape;
    public final String label;
    public final List items;
    public final e1.j1_2 focusState;
    public final a7.c_2 onChange;
    public final a7.a_2 onDone;
    public final ActBridge onCancel;
    public final Set tags;
    public final e1.j1_2 hoverState;
    public final e1.j1_2 pressState;
    public final e1.j1_2 dragState;
    public final String placeholder;
    public final a7.a_2 onClick;
    public final e1.j1_2 visibleState;

    public EditorCanvasContent(
            ProjectEditorViewModel viewModel,
            e1.j1_2 titleState,
            e1.j1_2 bodyState,
            e1.j1_2 selectedState,
            e1.j1_2 cursorState,
            e1.j1_2 zoomState,
            boolean enabled,
            f0.f_2 modifier,
            TemplateEditorElementDragState colors,
            FloatMetrics shape,
            String label,
            List items,
            e1.j1_2 focusState,
            a7.c_2 onChange,
            a7.a_2 onDone,
            ActBridge onCancel,
            Set tags,
            e1.j1_2 hoverState,
            e1.j1_2 pressState,
            e1.j1_2 dragState,
            String placeholder,
            a7.a_2 onClick,
            e1.j1_2 visibleState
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
        e1.n0_2 composer2 = (e1.n0_2) composer;
        int changed2 = (Integer) changed;
        // Only bit 0 and whether the low two bits equal 2 feed this check; for example changed = 2
        // passes false as the second argument. When the check fails, the U branch runs and nothing
        // below is built.
        if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
            w.c0_2 fillMaxSize = w.y1_2.c;
            Object nextSlot = composer2.O();
            e1.j1_2 selected = this.selectedState;
            e1.f_2 empty = e1.n_2.a;
            // The SettingsFilterCallback is built only while the slot holds the empty marker, so a
            // later selected or cursorState holder does not replace it.
            if (nextSlot == empty) {
                nextSlot = new SettingsFilterCallback(2, selected, this.cursorState);
                composer2.k0(nextSlot);
            }
            u1.q_2 sizedModifier = t2.x_2.n(fillMaxSize, (a7.c_2) nextSlot);
            ProjectEditorViewModel projectEditorViewModel = this.viewModel;
            // Single | is used so every check runs; || would skip the later calls once one reports
            // a change. selected and zoom are not checked, so a change in either alone keeps the
            // previous TapGestureHandler.
            boolean anyChanged = composer2.i(projectEditorViewModel) | composer2.g(this.titleState);
            e1.j1_2 body = this.bodyState;
            boolean anyChanged2 = anyChanged | composer2.g(body);
            e1.j1_2 zoom = this.zoomState;
            Object nextSlot2 = composer2.O();
            if (anyChanged2 || nextSlot2 == empty) {
                nextSlot2 = new TapGestureHandler(projectEditorViewModel, this.titleState, body, selected, zoom);
                composer2.k0(nextSlot2);
            }
            // The pointer handler wraps sizedModifier, so it keeps the fill size and the callback
            // set above.
            u1.q_2 pointerModifier = p2.j0_2.a(sizedModifier, projectEditorViewModel, (PointerInputEventHandler) nextSlot2);
            w.c_2.a(pointerModifier, null, o1.l_2.d(
                    -1987076336,
                    new ElementPanelContent(
                            this.enabled, this.modifier, this.colors, projectEditorViewModel, this.shape,
                            this.label, this.items, this.focusState, this.onChange, this.onDone,
                            this.onCancel, this.tags, this.hoverState, zoom, this.pressState,
                            this.dragState, this.placeholder, this.onClick, this.visibleState, selected
                    ),
                    composer2), composer2, 3072, 6);
        } else {
            composer2.U();
        }
        return p6.a0_2.a;
    }
}
