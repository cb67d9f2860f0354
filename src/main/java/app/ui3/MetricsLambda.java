/*
 * Captures everything needed to draw a drop indicator for a dragged template-editor element and
 * emits it through TemplateEditorKt.dropIndicator when the Composer calls it. Unlike the skippable
 * row callbacks, invoke never consults shouldExecute; it always calls through with flags produced
 * by updateChangedFlags.
 */
package app.ui3;

import app.functions.Function2;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementDragState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class MetricsLambda implements Function2 {
    public final ProjectEditorViewModel viewModel;
    public final TemplateEditorElementDragState dragState;
    public final FloatMetrics metrics;
    public final String key;
    public final boolean selected;
    public final String label;
    public final long color;
    public final Modifier modifier;
    /**
     * Both switch branches make the identical call, so this value does not affect what is drawn.
     */
    public final int kind;

    public MetricsLambda(ProjectEditorViewModel viewModel, TemplateEditorElementDragState dragState, FloatMetrics metrics, String key, boolean selected, String label, long color, Modifier modifier, int changed, int kind) {
        this.kind=kind;
        this.viewModel = viewModel;
        this.dragState = dragState;
        this.metrics = metrics;
        this.key = key;
        this.selected = selected;
        this.label = label;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // The flags come from a fixed literal through updateChangedFlags, so they do not
                // depend on the caller's mask.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments follow the field order, with the Composer and the flags appended last.
                TemplateEditorKt.dropIndicator(this.viewModel,this.dragState,this.metrics,this.key,this.selected,this.label,this.color,this.modifier,composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TemplateEditorKt.dropIndicator(this.viewModel,this.dragState,this.metrics,this.key,this.selected,this.label,this.color,this.modifier,composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
