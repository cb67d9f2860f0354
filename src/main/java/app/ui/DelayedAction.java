/*
 * Draws a text composable from a tag and two long values captured at construction. Kind 0 uses
 * FileListKt.ColoredTag, kind 1 uses ScreenComposablesKt.StatusText, and any other kind uses
 * ScreenComposablesKt.SectionTitle. No branch has a skip test, so the chosen composable is called
 * on every invocation.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui9.ScreenComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedAction implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final String tag;
    public final long startMillis;
    public final long endMillis;

    /**
     * The leading int i is discarded. The tag comes last here, but the callees take it first.
     */
    public DelayedAction(int i, int kind, long startMillis, long endMillis, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        // Each branch unboxes obj2 before drawing, so a null Integer throws NullPointerException
        // whichever kind is set.
        switch (this.kind) {
            case 0: {
                Composer composer = obj;
                obj2.intValue();
                // The callee gets updateChangedFlags(1) rather than the incoming int.
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                // The callee receives tag, startMillis and endMillis, in that order.
                FileListKt.ColoredTag(this.tag, this.startMillis, this.endMillis, composer, x);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenComposablesKt.StatusText(this.tag, this.startMillis, this.endMillis, composer, x);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenComposablesKt.SectionTitle(this.tag, this.startMillis, this.endMillis, composer, x);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
