/*
 * Builds the item animation element for lazy layouts, with one spring for fade-in, one for
 * placement moves and one for fade-out.
 */
package app.grid;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;
import androidx.compose.ui.Modifier;
import compose.AnimationSpecKt;
import compose.IntOffset;

public final class SizeDefaults {
    public static final SizeDefaults INSTANCE = new SizeDefaults();

    public static Modifier createSpec(SizeDefaults sizeDefaults) {
        // All three springs pass stiffness 400; only the placement spring supplies a visibility
        // threshold.
        SpringSpec fadeInSpec = AnimationSpecKt.spring(0.0F, 400.0F, null, 5);
        // Packs (1, 1) as the visibility threshold of the placement spring.
        long one = 1;
        SpringSpec placementSpec = AnimationSpecKt.spring(0.0F, 400.0F, IntOffset.box(one & 0xffffffffL | one << 32), 1);
        SpringSpec fadeOutSpec = AnimationSpecKt.spring(0.0F, 400.0F, null, 5);
        return new LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec);
    }
}
