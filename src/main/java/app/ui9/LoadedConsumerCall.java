/*
 * Binds a TemplateCommunityItem to a one-argument callback as a no-argument Function0. Invoking it
 * hands the stored item to the callback and returns Unit. Both branches are identical, so the
 * variant passed in changes nothing.
 */
package app.ui9;

import app.feed.TemplateCommunityItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadedConsumerCall implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final TemplateCommunityItem item;

    public LoadedConsumerCall(Function1 function1, TemplateCommunityItem templateCommunityItem, int i) {
        this.variant = i;
        this.callback = function1;
        this.item = templateCommunityItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
