/*
 * Handles a toggle on one ItemState, and does nothing while the item is disabled. Otherwise it
 * either adds data to or removes it from the handlers set and passes the resulting set to chart,
 * or runs state and then the item's onClick.
 */
package app.ui7;

import java.util.LinkedHashSet;
import java.util.Set;

import app.functions.Action;
import app.functions.Function1;
import common.RedoIconCache;
import lazy.Unit;

public final class SelectionCallback implements Function1 {
    public final ItemState handler;
    public final boolean scaleX;
    public final Function1 chart;
    public final boolean isVisible;
    public final Set handlers;
    public final String data;
    public final Action state;

    public SelectionCallback(ItemState handler, boolean scaleX, Function1 chart, boolean isVisible, Set handlers, String data, Action state) {
        this.handler = handler;
        this.scaleX = scaleX;
        this.chart = chart;
        this.isVisible = isVisible;
        this.handlers = handlers;
        this.data = data;
        this.state = state;
    }

    /**
     * The argument is ignored: whether data is added or removed comes from isVisible, which is
     * fixed when the callback is built.
     */
    public Object invoke(Object checkedArg) {
        ItemState item = this.handler;
        if(item.enabled) {
            if(this.scaleX) {
                LinkedHashSet updated = this.isVisible ? RedoIconCache.addToSet(this.data, this.handlers) : RedoIconCache.removeFromSet(this.data, this.handlers);
                this.chart.invoke(updated);
            }
            else {
                // state runs before the item's own onClick.
                this.state.invoke();
                item.onClick.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
