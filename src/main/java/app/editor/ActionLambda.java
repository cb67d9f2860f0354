package app.editor;

import app.functions.Action;
import app.functions.Function2;
import app.ui3.TemplateEditorKt;
import composable.ActionFunction;
import lazy.Unit;
import material.MaterialComponents;
import runtime.Composer;
import runtime.ComposerUtils;
import text.StringUtils;

/**
 * Holds two composables. The constructor used sets kind to 0 for the action button or 1 for the
 * text button, and invoke branches on it.
 */
public final class ActionLambda implements Function2 {
    public final int kind;
    public final String header;
    public final Action action;

    public ActionLambda(String text, Action onClick, int i) {
        this.kind = 0;
        this.header = text;
        this.action = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Passing 1 sets bit 0, the same force bit that shouldExecute checks elsewhere.
                int x = ComposerUtils.updateChangedFlags(1);
                EditorComponents.actionButton(this.header, this.action, composer, x);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // This branch checks the same skip rule as other composable bodies and skips the
                // group when nothing changed.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The button is only enabled when the text is not blank
                    boolean z = StringUtils.trim(this.header).toString().length() > 0;
                    ActionFunction lambdaSlot0 = TemplateEditorKt.lambdaSlot0;
                    // The button's enabled flag comes from z, so blank text yields a disabled
                    // button.
                    MaterialComponents.textButton(this.action, null, z, null, null, null, lambdaSlot0, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ActionLambda(String str, Action action) {
        this.kind = 1;
        this.header = str;
        this.action = action;
    }
}
