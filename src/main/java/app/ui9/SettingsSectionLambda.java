package app.ui9;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// A Scaffold's snackbarHost slot: SnackbarHost(hostState) with the library's modifier and snackbar.
public final class SettingsSectionLambda implements Function2 {
    public final int kind;
    public final SnackbarHostState content;

    public SettingsSectionLambda(SnackbarHostState content, int kind) {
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
                if (c.shouldExecute((p & 3) != 2, p & 1)) {
                    // Emitted only when shouldExecute accepts bit 0 of p and the low-two-bits
                    // check; otherwise the group is skipped. Default bits 6: modifier and snackbar.
                    SnackbarHostKt.SnackbarHost(content, null, null, c, 6, 6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                c = (Composer) p1;
                p = (Integer) p2;
                if (c.shouldExecute((p & 3) != 2, p & 1)) {
                    SnackbarHostKt.SnackbarHost(content, null, null, c, 6, 6);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
