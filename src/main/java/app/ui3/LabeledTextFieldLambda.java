/*
 * Captures all arguments of a TemplateEditorKt.elementItem call, including two changed masks and a
 * defaults mask, and replays the call with the Composer it is invoked with.
 */
package app.ui3;

import app.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledTextFieldLambda implements Function2 {

    public final ProjectEditorViewModel owner;

    /**
     * Despite its name, holds the element and is passed to elementItem as the element argument.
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
     * Stored masks that are re-derived through updateChangedFlags before each replay.
     */
    public final int changedFlags;

    public final int changedFlags1;

    /**
     * Passed to elementItem unchanged as its last argument.
     */
    public final int defaultFlags;

    public LabeledTextFieldLambda( ProjectEditorViewModel owner, TemplateEditorElementItem modifier, String style, Object text, boolean checked, float size, boolean enabled, Integer count, Function3 imeSafeAreaPadding, boolean required, String placeholder, int changedFlags, int changedFlags1, int defaultFlags) {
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
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer text = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is ignored. The first mask gets bit 0 forced on, so changedFlags 6
        // becomes updateChangedFlags(7); the second mask keeps its stored value.
        int next = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int next2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // The argument order mirrors the constructor, with the Composer placed just before the
        // three masks.
        TemplateEditorKt.elementItem(this.owner, this.modifier, this.style, this.text, this.checked, this.size, this.enabled, this.count, this.imeSafeAreaPadding, this.required, this.placeholder, text, next, next2, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
