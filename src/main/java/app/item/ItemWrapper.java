package app.item;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The item body of a single lazy list item (app.lazy.LazyScope.addItem): the item's content drawn
 * with the item scope, the index ignored. The program's copy of the library's private item lambda
 * (LazyListIntervalContent.item's `{ content() }`); kind 2 is the only kind the code names.
 */
public final class ItemWrapper implements Function4 {
    public final Function3 content;
    public final int kind;

    public ItemWrapper(Function3 content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changed2 = (Integer) changed;
        // If the caller left the scope's bits (mask 6) unset, the scope is compared here: 4 means
        // changed, 2 means same.
        if ((changed2 & 6) == 0) {
            changed2 |= composer2.changed(scope) ? 4 : 2;
        }
        // Skipped only when the bits under mask 131 equal 130; only the scope's bits (mask 14) are
        // forwarded.
        if (composer2.shouldExecute((changed2 & 131) != 130, changed2 & 1)) {
            this.content.invoke(scope, composer2, changed2 & 14);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
