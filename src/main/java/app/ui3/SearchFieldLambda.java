/*
 * Replays a TemplateEditorKt.actionElementItem call from captured arguments. The shape matches
 * LabeledTextFieldLambda except for one extra Function3, textLabel, which goes after the
 * placeholder.
 */
package app.ui3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchFieldLambda implements app.functions.Function2 {

    public final ProjectEditorViewModel owner;

    /**
     * Holds the element despite its name; it is passed as actionElementItem's element argument.
     */
    public final TemplateEditorElementItem modifier;

    public final String style;

    public final Object text;

    public final boolean checked;

    public final float size;

    public final boolean enabled;

    public final Integer count;

    public final Function3 imeSafeAreaPadding;

    public final boolean required;

    public final String placeholder;

    /**
     * An extra content argument that elementItem lacks; ButtonContentLambda passes hSpacing in
     * this position.
     */
    public final Function3 textLabel;

    /**
     * Masks for actionElementItem that are re-derived before each replay.
     */
    public final int changedFlags;

    public final int changedFlags1;

    public final int defaultFlags;

    public SearchFieldLambda( ProjectEditorViewModel owner, TemplateEditorElementItem modifier, String style, Object text, boolean checked, float size, boolean enabled, Integer count, Function3 imeSafeAreaPadding, boolean required, String placeholder, Function3 textLabel, int changedFlags, int changedFlags1, int defaultFlags) {
        this.owner = owner;
        this.modifier = modifier;
        this.style = style;
        this.text = text;
        this.checked = checked;
        this.size = size;
        this.enabled = enabled;
        this.count = count;
        this.imeSafeAreaPadding = imeSafeAreaPadding;
        this.required = required;
        this.placeholder = placeholder;
        this.textLabel = textLabel;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer text = (Composer)obj;
        ((Integer)obj2).intValue();
        // Bit 0 is forced into the first mask, and the second is passed as stored. The caller's
        // integer is read but not used.
        int next = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int next2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // textLabel sits right after placeholder and before the Composer, matching
        // actionElementItem's parameter order.
        TemplateEditorKt.actionElementItem(this.owner, this.modifier, this.style, this.text, this.checked, this.size, this.enabled, this.count, this.imeSafeAreaPadding, this.required, this.placeholder, this.textLabel, text, next, next2, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
