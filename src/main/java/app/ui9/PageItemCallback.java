/*
 * Binds a TemplateProjectInfo to a one-argument callback as a Function0. Variants 0 and 1 pass the
 * item's project id, which is read each time invoke runs rather than when the object is built.
 * Variant 2 and every other value pass the whole item. PageListContent creates one of each
 * variant, 0 to 3, for each grid cell.
 */
package app.ui9;

import template.TemplateProjectInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageItemCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final TemplateProjectInfo item;

    public PageItemCallback(Function1 function1, TemplateProjectInfo templateProjectInfo, int i) {
        this.variant = i;
        this.callback = function1;
        this.item = templateProjectInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item.getProjectId());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.item.getProjectId());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
