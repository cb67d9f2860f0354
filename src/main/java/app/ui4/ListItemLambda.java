package app.ui4;

import app.update.VectorIcon;

import java.util.List;

public final class ListItemLambda implements a7.c_2
{
    public final int variant;
    public final a7.c_2 onClick;
    public final List items;

    public ListItemLambda(int variant, a7.c_2 onClick, List items) {
        this.variant = variant;
        this.onClick = onClick;
        this.items = items;
    }

    /**
     * The argument must be an Integer index into items, each a VectorIcon; both variants send that
     * icon's name to onClick.
     */
    @Override
    public final Object invoke(Object indexArg) {
        int variant = this.variant;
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
        return p6.a0_2.a;
    }
}
