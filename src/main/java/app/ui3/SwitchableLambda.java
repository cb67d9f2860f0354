/*
 * Wraps the arguments of a tree-node call in the template editor as a composable callback. The
 * constructor overload decides the behaviour: the twelve-argument form builds the skippable
 * variant, and the form with an extra int builds the variant that always calls through. Either
 * way, invoke hands the stored fields to TemplateEditorKt.treeNode together with the Composer and
 * a flags value.
 */
package app.ui3;

import app.functions.Function2;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class SwitchableLambda implements Function2 {
    public final ProjectEditorViewModel viewModel;
    public final TemplateEditorElementItem item;
    public final Object value;
    public final String title;
    public final boolean selected;
    public final long color;
    public final float size;
    public final boolean enabled;
    public final boolean checked;
    public final String subtitle;
    public final Integer number;
    public final Modifier modifier;
    // 0: runs only when the composer asks for it, 1: always runs with updated flags
    public final int kind;

    /**
     * Sets kind 0; the caller's changed mask is read later in invoke rather than stored here.
     */
    public SwitchableLambda(ProjectEditorViewModel viewModel, TemplateEditorElementItem item, Object value, String title, boolean selected, long color, float size, boolean enabled, boolean checked, String subtitle, Integer number, Modifier modifier) {
        this.kind=0;
        this.viewModel = viewModel;
        this.item = item;
        this.value = value;
        this.title = title;
        this.selected = selected;
        this.color = color;
        this.size = size;
        this.enabled = enabled;
        this.checked = checked;
        this.subtitle = subtitle;
        this.number = number;
        this.modifier = modifier;
    }

    /**
     * Sets kind 1; the int argument is not stored, because this variant derives its flags from a
     * fixed literal in invoke.
     */
    public SwitchableLambda(ProjectEditorViewModel viewModel, TemplateEditorElementItem item, Object value, String title, boolean selected, long color, float size, boolean enabled, boolean checked, String subtitle, Integer number, Modifier modifier, int changed) {
        this.kind=1;
        this.viewModel = viewModel;
        this.item = item;
        this.value = value;
        this.title = title;
        this.selected = selected;
        this.color = color;
        this.size = size;
        this.enabled = enabled;
        this.checked = checked;
        this.subtitle = subtitle;
        this.number = number;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int mark = ((Integer) changedArg).intValue();
                // The first argument is false only when the low two bits of the mask equal 2, as
                // with a mask of 2, and true for patterns such as 3; shouldExecute then gives the
                // final answer.
                if (composer.shouldExecute((mark & 3) != 2, mark & 1)) {
                    // Flags are passed as 0 here, whereas the default branch derives them from
                    // updateChangedFlags.
                    TemplateEditorKt.treeNode(this.viewModel,this.item,this.value,this.title,this.selected,this.color,this.size,this.enabled,this.checked,this.subtitle,this.number,this.modifier, composer, 0);
                } else {
                    // When the node is not re-emitted, skipping to the group end keeps the
                    // composer's slot table aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TemplateEditorKt.treeNode(this.viewModel,this.item,this.value,this.title,this.selected,this.color,this.size,this.enabled,this.checked,this.subtitle,this.number,this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
