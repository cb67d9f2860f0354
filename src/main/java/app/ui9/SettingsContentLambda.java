package app.ui9;

import app.ble.connection.DividerKt;
import app.compose.Composer;
import app.compose.lambda.ActionFunction;
import app.functions.Action;
import app.functions.Function2;
import lazy.Unit;

public final class SettingsContentLambda implements Function2 {
    public final int kind;
    public final Action content;

    public SettingsContentLambda(int kind, Action content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c;
        // Kind 0 shows content as a text button and any other kind as a regular button, each with
        // its own fixed label slot.
        switch (kind) {
            case 0:
                c = (Composer) p1;
                int p = (Integer) p2;
                // Gives shouldExecute bit 0 of p and whether the low two bits of p differ from 2.
                // When it declines, the group is skipped and nothing is emitted.
                if (c.shouldExecute(p & 1, (p & 3) != 2)) {
                    ActionFunction f = ScreenComposablesKt.lambdaSlot59;
                    DividerKt.textButton(content, null, false, null, null, null, f, c, 805306368, 510);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                c = (Composer) p1;
                p = (Integer) p2;
                if (c.shouldExecute(p & 1, (p & 3) != 2)) {
                    ActionFunction f = ScreenComposablesKt.lambdaSlot55;
                    DividerKt.button(content, null, false, null, null, null, null, null, f, c, 805306368, 510);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
