/*
 * Item callback that takes an index as a Number, reads items at that position and always returns
 * null. All ten branches selected by kind run the same code, so kind does not change the outcome.
 * The lookup still runs, so an index outside 0 to size minus 1 raises the list's
 * IndexOutOfBoundsException.
 */
package app.ui;

import java.util.List;

public final class IndexedListGetter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final List items;

    /**
     * The list reference is kept as given, so invoke sees any later changes made to that list.
     */
    public IndexedListGetter(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            case 1:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            case 2:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            case 3:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            case 4:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            case 5:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            case 6:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            case 7:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            case 8:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
            default:
                ((Number) obj).intValue();
                this.items.get(((Number) obj).intValue());
                break;
        }
        // The value read from the list is discarded, so the result is null for every kind and
        // index.
        return null;
    }
}
