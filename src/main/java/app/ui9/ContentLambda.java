/*
 * Restartable composable body that emits SizedSpacer again with the captured size each time
 * Compose calls it with a composer and a changed-flags integer.
 */
package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final float size;
    public final int flags;

    public ContentLambda(float size, int flags) {
        this.size = size;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags. p2 is only unboxed, so a
        // null p2 throws.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ScreenComposablesKt.SizedSpacer(size, c, i);
        return Unit.INSTANCE;
    }
}
