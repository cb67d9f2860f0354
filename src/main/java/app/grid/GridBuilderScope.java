package app.grid;

import app.action.h2_2;
import app.action.r0_2;

import s0.u0_2;

public final class GridBuilderScope extends a0.u_2 {
    public final h2_2 intervals = new h2_2(0);
    /**
     * Field initializers run before the constructor body, so intervals and spans exist before the
     * block adds items.
     */
    public final a6.a_2 spans = new a6.a_2(1, intervals);

    public GridBuilderScope(a7.c_2 block) {
        // The block runs during construction, so every item is registered once the constructor
        // returns.
        block.invoke(this);
    }

    public static void addGridItem(GridBuilderScope gridBuilderScope, String key, o1.f_2 content, int mask) {
        r0_2 keyFunction = null;
        // Bit 0 of mask means the key was defaulted; any passed key is then dropped.
        if ((mask & 1) != 0) {
            key = null;
        }
        // A null key leaves keyFunction null in the KeyedPair.
        if (key != null) {
            keyFunction = new r0_2(9, key);
        }
        gridBuilderScope.intervals.a(1, new KeyedPair(keyFunction, new u0_2(18), new r0_2(10, GridContentType.DEFAULT),
                new o1.f_2(1062451479, true, new AppContext(content, 0))));
    }

    @Override
    public final h2_2 k() {
        return this.intervals;
    }
}
