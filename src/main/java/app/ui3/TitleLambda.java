/*
 * Composes an element chip titled with the element's label and active unless the element is
 * disabled. A remembered CardContent lambda is supplied as the chip's extra content only when
 * enabled is true.
 */
package app.ui3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TitleLambda implements app.functions.Function2 {

    public final TemplateEditorElementItem owner;

    /**
     * Decides only whether the chip gets CardContent; the chip's active state comes from the
     * element's disabled flag instead.
     */
    public final boolean enabled;

    public final ProjectEditorViewModel style;

    public final String text;

    public final String value;

    public final boolean selected;

    public final float size;

    public TitleLambda( TemplateEditorElementItem owner, boolean enabled, ProjectEditorViewModel style, String text, String value, boolean selected, float size) {
        this.owner = owner;
        this.enabled = enabled;
        this.style = style;
        this.text = text;
        this.value = value;
        this.selected = selected;
        this.size = size;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int i = (Integer)obj2;
        if (composer.shouldExecute((i & 0x3) != 2, i & 1)) {
            ComposableLambda content;
            TemplateEditorElementItem keyboardSupport = this.owner;
            String action = keyboardSupport.label;
            boolean active = !keyboardSupport.disabled;
            // The remembered lambda lives in its own replace group, so switching enabled does not
            // shift the other slots, and a disabled chip gets null content.
            if (this.enabled) {
                composer.startReplaceGroup(1840507066);
                content = ComposableLambdaKt.rememberComposableLambda(-1855561789, true, new CardContent( this.style, keyboardSupport, this.value, this.selected), composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1841312508);
                composer.endReplaceGroup();
                content = null;
            }
            // Content goes in the position ChipLambda names wrapper; 0L and the two nulls fill the
            // background, placeholder and modifier arguments.
            TemplateEditorKt.elementChip(this.style, action, this.text, this.value, this.selected, keyboardSupport, active, this.size, 0L, null, content, null, composer, 0, 12032);
        }
        else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
