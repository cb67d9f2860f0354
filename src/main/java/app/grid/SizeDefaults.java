package app.grid;

import app.ui2.v0_2;

public final class SizeDefaults {
    public static final SizeDefaults INSTANCE = new SizeDefaults();

    public static u1.q_2 createSpec(SizeDefaults sizeDefaults) {
        v0_2 fadeInSpec = n.d_2.o(0.0F, 400.0F, null, 5);
        // Packs (1, 1) as the visibility threshold of the placement spring.
        long one = 1;
        // (1 << 32) | 1 = 4294967297 packs 1 into both halves.
        v0_2 placementSpec = n.d_2.o(0.0F, 400.0F, new s3.j_2(one & 0xffffffffL | one << 32), 1);
        v0_2 fadeOutSpec = n.d_2.o(0.0F, 400.0F, null, 5);
        return new a0.p_2(fadeInSpec, placementSpec, fadeOutSpec);
    }
}
