/*
 * Turns a list index into a name callback: it looks up the VectorIcon at that index in items and
 * passes its name to onClick. Both switch branches do the same.
 */
package app.ui4;

import app.update.VectorIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemLambda implements Function1
{
    public final int variant;
    public final Function1 onClick;
    public final List items;

    public ListItemLambda(int variant, Function1 onClick, List items) {
        this.variant = variant;
        this.onClick = onClick;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int variant = this.variant;
        // The index must be within items, or List.get throws; each element must be a VectorIcon
        // for the cast.
        int index = (Integer) indexArg;
        String name;
        switch (variant) {
            case 0: name = ((VectorIcon) this.items.get(index)).name;
                this.onClick.invoke(name);
                break;
            default: name = ((VectorIcon) this.items.get(index)).name;
                this.onClick.invoke(name);
                break;
        }
        return Unit.INSTANCE;
    }
}
