/*
 * Does the same as IndexedListGetter, over an ArrayList with three identical kinds: it reads items
 * at the given Number index and returns null.
 */
package app.ui;

import java.util.ArrayList;

public final class ListItemGetter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ArrayList items;

    /**
     * The parameters are in the order list then kind, the reverse of IndexedListGetter.
     */
    public ListItemGetter(ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                // An index outside 0 to size minus 1 throws IndexOutOfBoundsException from
                // ArrayList.get.
                this.items.get(((Number) obj).intValue());
                break;
            case 1:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            default:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
        }
        return null;
    }
}
