/*
 * Dispatches on kind to one of two editor calls. Kinds 0 and 1 compose an elementChip for a
 * TemplateEditorElementItem, using its label and the inverse of its disabled flag. Any other kind
 * composes a sourceItem for a ListLambdaSource. The first constructor serves the chip kinds and
 * takes kind from its caller, while the second always sets kind 2. target and value are typed
 * Object so both shapes share fields, and invoke casts them back by kind.
 */
package app.ui3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.source.ListLambdaSource;

public final class DialogLambda implements app.functions.Function2 {

    /**
     * 0 and 1 take the same chip path, and any other value takes the source path. kind must match
     * the constructor used, or the casts in invoke throw ClassCastException.
     */
    public final int kind;

    public final ProjectEditorViewModel viewModel;

    public final Object target;

    public final String key;

    public final float size;

    public final boolean selected;

    public final Object value;

    /**
     * Chip shape: value is the chip's text label, and target is the element whose label and
     * disabled flag are read on each invoke.
     */
    public DialogLambda( TemplateEditorElementItem element, ProjectEditorViewModel viewModel, String key, String value, boolean selected, float size, int kind) {
        this.kind = kind;
        this.target = element;
        this.viewModel = viewModel;
        this.key = key;
        this.value = value;
        this.selected = selected;
        this.size = size;
    }

    /**
     * Source shape: value is a possibly null Integer, handed to sourceItem after key, size and
     * selected.
     */
    public DialogLambda( ProjectEditorViewModel viewModel, ListLambdaSource source, String key, float size, boolean selected, Integer value, int flags) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.target = source;
        this.key = key;
        this.size = size;
        this.selected = selected;
        this.value = value;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int i = (Integer)obj2;
        int kind = this.kind;
        ProjectEditorViewModel keyboardSupport = this.viewModel;
        switch (kind) {
            case 0:
                TemplateEditorElementItem element = (TemplateEditorElementItem)this.target;
                String textLabel = (String)this.value;
                // The chip kinds honour the changed flags and may skip; the source kind never
                // checks them.
                if (composer.shouldExecute((i & 0x3) != 2, i & 1)) {
                    String label = element.label;
                    boolean active = !element.disabled;
                    // The caller's key goes in the third position and the captured value in the
                    // fourth. 0L and the three nulls fill the optional trailing arguments.
                    TemplateEditorKt.elementChip( keyboardSupport, label, this.key, textLabel, this.selected, element, active, this.size, 0L, null, null, null, composer, 0, 0x3f00);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                TemplateEditorElementItem element2 = (TemplateEditorElementItem)this.target;
                String textLabel2 = (String)this.value;
                if (composer.shouldExecute((i & 0x3) != 2, i & 1)) {
                    String label2 = element2.label;
                    boolean active2 = !element2.disabled;
                    TemplateEditorKt.elementChip( keyboardSupport, label2, this.key, textLabel2, this.selected, element2, active2, this.size, 0L, null, null, null, composer, 0, 0x3f00);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                ListLambdaSource source = (ListLambdaSource)this.target;
                Integer textLabel3 = (Integer)this.value;
                // The flags from the caller are ignored; a fresh mask with bit 0 set is passed, so
                // this branch always calls through.
                int next = RecomposeScopeImplKt.updateChangedFlags(1);
                TemplateEditorKt.sourceItem( keyboardSupport, source, this.key, this.size, this.selected, textLabel3, composer, next);
                return kotlin.Unit.INSTANCE;
        }
    }
}
