/*
 * Composable callback with two variants, chosen by kind at construction, that draws a button from
 * a header string and an action. Kind 0 re-invokes EditorComponents.actionButton. Kind 1 draws a
 * TextButton with a fixed content slot, enabled only when the header has text after trimming.
 */
package app.editor;

import kotlin.jvm.functions.Function0;
import app.functions.Function2;
import app.ui3.TemplateEditorKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import compose.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.text.StringsKt;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final String header;
    public final Function0 action;

    public ActionLambda(String text, Function0 onClick, int i) {
        this.kind = 0;
        this.header = text;
        this.action = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind is fixed by whichever constructor ran: 0 for the three-argument one, 1 for the
        // two-argument one.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming flags are read but not used; the restart always passes
                // updateChangedFlags(1) to actionButton.
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorComponents.actionButton(this.header, this.action, composer, x);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body can be skipped only when the low two flag bits equal 2, meaning no
                // argument changed; bit 0 is passed to shouldExecute as well.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The button is only enabled when the text is not blank
                    boolean z = StringsKt.trim((CharSequence) this.header).toString().length() > 0;
                    Function3 lambdaSlot0 = TemplateEditorKt.lambdaSlot0;
                    // The enabled value from the trim check is the only computed argument; the
                    // action and the shared content slot are passed through.
                    ButtonKt.TextButton(this.action, null, z, null, null, null, lambdaSlot0, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ActionLambda(String str, Function0 action) {
        this.kind = 1;
        this.header = str;
        this.action = action;
    }
}
