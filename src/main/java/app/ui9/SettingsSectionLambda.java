package app.ui9;

import app.ble.connection.DividerKt;
import app.ble.connection.SectionContent;
import app.compose.Composer;
import app.functions.Function2;
import lazy.Unit;

public final class SettingsSectionLambda implements Function2 {
    public final int kind;
    public final SectionContent content;

    public SettingsSectionLambda(SectionContent content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c;
        // Both branches are identical, so kind does not change what is emitted.
        switch (kind) {
            case 0:
                c = (Composer) p1;
                int p = (Integer) p2;
                if (c.shouldExecute(p & 1, (p & 3) != 2)) {
                    // Emitted only when shouldExecute accepts bit 0 of p and the low-two-bits
                    // check; otherwise the group is skipped.
                    DividerKt.section(content, null, null, c, 6, 6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                c = (Composer) p1;
                p = (Integer) p2;
                if (c.shouldExecute(p & 1, (p & 3) != 2)) {
                    DividerKt.section(content, null, null, c, 6, 6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
