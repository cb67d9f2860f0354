/*
 * Snapshots every argument of an item-row call, including two changed masks and a default mask,
 * and replays it through TemplateEditorKt.itemRow when the Composer invokes it. Unlike
 * ConfiguredLambda, nothing is fixed: selected, colour, checked, subtitle and modifier all come
 * from the stored fields, and the call always runs without a skip check.
 */
package app.ui3;

import app.functions.Function2;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ParameterizedLambda implements Function2 {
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
    /**
     * First changed mask; invoke sets its lowest bit before passing it through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded to itemRow as its last argument.
     */
    public final int defaultMask;

    public ParameterizedLambda(ProjectEditorViewModel viewModel, TemplateEditorElementItem item, Object value, String title, boolean selected, long color, float size, boolean enabled, boolean checked, String subtitle, Integer number, Modifier modifier, int changed, int changed1, int defaultMask) {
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
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The OR forces the lowest bit on, so a stored mask of 6 becomes 7 before
        // updateChangedFlags sees it; changed1 gets no such bit.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        // The two adjusted masks go in the order they were stored, followed by defaultMask.
        TemplateEditorKt.itemRow(this.viewModel,this.item,this.value,this.title,this.selected,this.color,this.size,this.enabled,this.checked,this.subtitle,this.number,this.modifier,composer, flags, flags1, defaultMask);
        return Unit.INSTANCE;
    }
}
