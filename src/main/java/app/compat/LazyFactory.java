/*
 * Produces a new object on each invoke, picked by variant, with no caching. Variant 0 creates a
 * w4.a_2, passes it to e on owner.c() and returns it. Any other variant returns an OnBackCallback
 * whose fallback runnable is an androidx.lifecycle.z_2 built from 3 and the owner.
 */
package app.compat;

import app.compat.n_2;

public final class LazyFactory implements a7.a_2 {
    public final int variant;
    public final n_2 owner;

    public LazyFactory(n_2 owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    w4.a_2 collector = new w4.a_2();
                    owner.c().e(collector);
                    return collector;
                }
            default:
                return new OnBackCallback(new androidx.lifecycle.z_2(3, owner));
        }
    }
}
