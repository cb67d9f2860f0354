/*
 * One callback class serves two composables: drop targets in the template editor and a slider
 * thumb. The three object fields are typed as Object so that both argument shapes fit, and invoke
 * casts them back according to kind. The first constructor builds the slider variant and forces
 * kind 2, while the second stores the caller's kind for the drop-target variant.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;

import app.editor.ProjectEditorViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;

public final class MultiLambda implements Function2 {
    /**
     * Holds the ProjectEditorViewModel for drop targets or the SliderDefaults for the thumb.
     */
    public final Object host;
    /**
     * Holds the RelBridge for drop targets or the MutableInteractionSource for the thumb.
     */
    public final Object state;
    /**
     * Holds the String text for drop targets or the SliderColors for the thumb.
     */
    public final Object detail;
    public final boolean enabled;
    public final long size;
    public final Modifier modifier;
    // 0 and 1 draw the drop target, 2 calls into the va component
    public final int kind;

    public MultiLambda(SliderDefaults host, MutableInteractionSource state, Modifier modifier, SliderColors detail, boolean enabled, long size, int changed) {
        this.kind=2;
        this.host = host;
        this.state = state;
        this.modifier = modifier;
        this.detail = detail;
        this.enabled = enabled;
        this.size = size;
    }

    /**
     * Callers must pass kind 0 or 1 here; any other value reaches the default branch, whose casts
     * to slider types would throw ClassCastException on these drop-target objects.
     */
    public MultiLambda(ProjectEditorViewModel host, RelBridge state, String detail, boolean enabled, long size, Modifier modifier, int changed, int kind) {
        this.kind=kind;
        this.host = host;
        this.state = state;
        this.detail = detail;
        this.enabled = enabled;
        this.size = size;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ProjectEditorViewModel viewModel = (ProjectEditorViewModel) this.host;
                RelBridge bridge = (RelBridge) this.state;
                String text = (String) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Each branch computes flags from the same fixed literal, so the caller's changed
                // mask does not reach the callee.
                int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
                TemplateEditorKt.dropTarget(viewModel,bridge,text,this.enabled,this.size,this.modifier,composer, flags);
                break;
            }
            case 1: {
                ProjectEditorViewModel viewModel = (ProjectEditorViewModel) this.host;
                RelBridge bridge = (RelBridge) this.state;
                String text = (String) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
                TemplateEditorKt.dropTarget(viewModel,bridge,text,this.enabled,this.size,this.modifier,composer, flags);
                break;
            }
            default: {
                SliderDefaults section = (SliderDefaults) this.host;
                MutableInteractionSource source = (MutableInteractionSource) this.state;
                SliderColors style = (SliderColors) this.detail;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
                // Argument order here differs from the drop target: the modifier comes third,
                // before the colours and the enabled flag.
                compose.SliderDefaults.Thumb(section, source, this.modifier, style, this.enabled, this.size, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
