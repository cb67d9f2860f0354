/*
 * Wraps a composable item body so that it can be called with just a scope receiver, supplying a
 * fixed index captured at construction. LazyScope uses it for sticky items.
 */
package app.lazy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemContent implements Function3 {
    public final ComposableLambda $content;
    public final int $index;

    public ItemContent(ComposableLambda content, int index) {
        this.$content = content;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SpecFactory $receiver = (SpecFactory) scope;
        Composer composer2 = (Composer) composer;
        int changed2 = (Integer) changed;
        // If the caller left the receiver's change bits (mask 6) unknown, the receiver is compared
        // with the last one: 4 means changed and 2 means the same.
        if ((changed2 & 6) == 0) {
            changed2 |= composer2.changed($receiver) ? 4 : 2;
        }
        // The body is skipped only when bits 1 and 4 are set and bit 0 is clear. For example,
        // changed 18 skips, 4 runs, and 19 runs because bit 0 forces it.
        if (composer2.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
            // Only the receiver's bits 1 to 3 (mask 14) are passed on; for changed 20, the body
            // receives 4.
            this.$content.invoke($receiver, this.$index, composer2, changed2 & 14);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
