/*
 * Stores the arguments of a tree-item call in the template editor and replays them through
 * TemplateEditorKt.treeItem when the Composer invokes it, passing a nested composable lambda along
 * as content. The call runs on every invocation, with flags from updateChangedFlags and the stored
 * default mask.
 */
package app.ui3;

import app.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ScreenLambda implements Function2 {
    public final String key;
    public final ProjectEditorViewModel viewModel;
    public final Object value;
    public final String label;
    public final boolean selected;
    public final TemplateEditorElementItem item;
    public final boolean expanded;
    public final float size;
    public final long color;
    /**
     * Forwarded to treeItem as its content argument.
     */
    public final ComposableLambda content;
    public final Modifier modifier;
    /**
     * Passed unchanged as treeItem's last argument.
     */
    public final int defaultMask;

    public ScreenLambda(ProjectEditorViewModel viewModel, String key, Object value, String label, boolean selected, TemplateEditorElementItem item, boolean expanded, float size, long color, ComposableLambda content, Modifier modifier, int changed, int defaultMask) {
        this.key = key;
        this.viewModel = viewModel;
        this.value = value;
        this.label = label;
        this.selected = selected;
        this.item = item;
        this.expanded = expanded;
        this.size = size;
        this.color = color;
        this.content = content;
        this.modifier = modifier;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The call follows the constructor's order, view model before key, rather than the field
        // order, and inserts a fixed string literal between colour and content.
        TemplateEditorKt.treeItem(this.viewModel,this.key,this.value,this.label,this.selected,this.item,this.expanded,this.size,this.color, "无", this.content,this.modifier, composer, flags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
