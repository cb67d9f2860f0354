/*
 * Wraps a fixed set of row arguments as a two-argument composable callback that draws one
 * full-width editor item row through TemplateEditorKt.itemRow. The constructor stores the view
 * model, item, text values, size, enabled flag and number. When invoke later receives the Composer
 * and the changed mask, it either emits the row or skips its group.
 */
package app.ui3;

import app.functions.Function2;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;


/**
 * Every field is final, so each invocation renders from the same captured values.
 */
public final class ConfiguredLambda implements Function2 {
    public final ProjectEditorViewModel viewModel;
    public final TemplateEditorElementItem item;
    public final String value;
    public final String title;
    public final float size;
    public final boolean enabled;
    public final Integer number;
    /**
     * Both switch branches make the same itemRow call, so any value renders the same row.
     */
    public final int kind;

    public ConfiguredLambda(ProjectEditorViewModel viewModel, TemplateEditorElementItem item, String value, String title, float size, boolean enabled, Integer number, int kind) {
        this.kind=kind;
        this.viewModel = viewModel;
        this.item = item;
        this.value = value;
        this.title = title;
        this.size = size;
        this.enabled = enabled;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changed = ((Integer) changedArg).intValue();
                // The body runs only when shouldExecute returns true for this mask. Otherwise
                // skipToGroupEnd moves the composer past the group so that its slot layout stays
                // consistent.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long color = compose.Color.Transparent;
                    Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // Selected and checked are always passed as false, the subtitle as null and
                    // the colour as transparent, so only the stored fields vary between rows.
                    TemplateEditorKt.itemRow(this.viewModel,this.item,this.value,this.title, false,color,this.size,this.enabled, false, null,this.number,rowModifier, composer, 221184, 48, 768);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long color = compose.Color.Transparent;
                    Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    TemplateEditorKt.itemRow(this.viewModel,this.item,this.value,this.title, false,color,this.size,this.enabled, false, null,this.number,rowModifier, composer, 221184, 48, 768);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
