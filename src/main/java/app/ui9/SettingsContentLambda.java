/*
 * Composable button slot whose click runs the captured content action. Kind 0 draws a TextButton
 * and every other kind draws a filled Button, each with a fixed label lambda from
 * ScreenComposablesKt.
 */
package app.ui9;

import compose.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsContentLambda implements Function2 {
    public final int kind;
    public final Function0 content;

    public SettingsContentLambda(int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c;
        switch (kind) {
            case 0:
                c = (Composer) p1;
                int p = (Integer) p2;
                // The body runs unless the low two bits of the changed flags equal 2 and the
                // composer is skipping. The skip branch must call skipToGroupEnd so the slot table
                // stays aligned.
                if (c.shouldExecute((p & 3) != 2, p & 1)) {
                    Function3 f = ScreenComposablesKt.getLambdaSlot59();
                    ButtonKt.TextButton(content, null, false, null, null, null, f, c, 805306368, 510);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                c = (Composer) p1;
                p = (Integer) p2;
                if (c.shouldExecute((p & 3) != 2, p & 1)) {
                    Function3 f = ScreenComposablesKt.getLambdaSlot55();
                    // Only the label slot and the button type differ from kind 0.
                    ButtonKt.Button(content, null, false, null, null, null, null, null, f, c, 805306368, 510);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
