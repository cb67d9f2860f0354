/*
 * Restart lambda for a composable. Kind 0 calls ShadowDefaults.Spacer again and kind 1 calls Box
 * again, each with the captured modifier and flags. In both cases bit 0 of the change flags is
 * set, so the body runs instead of being skipped.
 */
package app.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.functions.Function2;
import kotlin.Unit;

public final class PreviewLayoutCallback implements Function2 {
    public final int kind;
    public final Modifier content;
    public final int flags;

    public PreviewLayoutCallback(Modifier modifier, int flags) {
        this.kind = 1;
        this.content = modifier;
        this.flags = flags;
    }

    /**
     * Used as ShadowDefaults.Spacer's restart lambda; the changed argument is dropped, and flags
     * keeps the defaults mask, whose bit 0 selects the default modifier.
     */
    public PreviewLayoutCallback(Modifier modifier, int changed, int flags) {
        this.kind = 0;
        this.content = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                ShadowDefaults.Spacer(this.content, composer, updated, this.flags);
                return Unit.INSTANCE;
            default:
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BoxKt.Box(this.content, composer, updated2);
                return Unit.INSTANCE;
        }
    }
}
