/*
 * Captures every argument of a TemplateEditorKt.elementChip call, so the chip can be composed
 * again later with the same values when invoked with a Composer.
 */
package app.ui3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ChipLambda implements app.functions.Function2 {

    public final ProjectEditorViewModel owner;

    public final String text;

    public final Object keyboardHeight;

    public final String style;

    public final boolean checked;

    public final TemplateEditorElementItem keyboardSupport;

    public final boolean enabled;

    public final float size;

    public final long backgroundColor;

    public final String placeholder;

    public final Function3 wrapper;

    public final Modifier modifier;

    /**
     * Passed unchanged to elementChip as its last mask argument.
     */
    public final int defaultFlags;

    public ChipLambda( ProjectEditorViewModel owner, String text, Object keyboardHeight, String style, boolean checked, TemplateEditorElementItem keyboardSupport, boolean enabled, float size, long backgroundColor, String placeholder, Function3 wrapper, Modifier modifier, int changedFlags, int defaultFlags) {
        this.owner = owner;
        this.text = text;
        this.keyboardHeight = keyboardHeight;
        this.style = style;
        this.checked = checked;
        this.keyboardSupport = keyboardSupport;
        this.enabled = enabled;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.placeholder = placeholder;
        this.wrapper = wrapper;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The incoming integer is discarded. updateChangedFlags(1) gives elementChip a mask with
        // bit 0 set, the same bit the other lambdas here pass as the second argument of
        // shouldExecute.
        int next = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments go in the same order they were captured; modifier comes after wrapper and
        // just before the Composer.
        TemplateEditorKt.elementChip(this.owner, this.text, this.keyboardHeight, this.style, this.checked, this.keyboardSupport, this.enabled, this.size, this.backgroundColor, this.placeholder, this.wrapper, this.modifier, composer, next, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
