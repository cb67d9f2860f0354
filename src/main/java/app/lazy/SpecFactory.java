package app.lazy;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import compose.IntOffset;

public final class SpecFactory {
    public MutableIntState startBounds;
    public MutableIntState endBounds;

    /**
     * All three springs use stiffness 400 and the default damping ratio. The first and last keep
     * the default (null) visibility threshold; the offset spring has its own threshold.
     */
    public static Modifier createSpringAnimations(SpecFactory factory) {
        // The defaulted damping ratio is the library's Spring.DampingRatioNoBouncy, 1.
        FiniteAnimationSpec firstSpec = AnimationSpecKt.spring(1.0f, 400.0f, null);
        // One value sits in the upper 32 bits and one in the lower. With both set to 1, the packed
        // long is 4294967297.
        long unit = 1;
        // both packed coordinates of the visibility threshold are 1
        FiniteAnimationSpec offsetSpec = AnimationSpecKt.spring(1.0f, 400.0f, IntOffset.box(unit & 0xffffffffL | unit << 32));
        FiniteAnimationSpec lastSpec = AnimationSpecKt.spring(1.0f, 400.0f, null);
        return new LazyLayoutAnimateItemElement(firstSpec, offsetSpec, lastSpec);
    }

    public static Modifier createBoundsModifier(SpecFactory factory) {
        MutableIntState startBounds = factory.startBounds;
        MutableIntState endBounds = factory.endBounds;
        // The library's parent-size element (fillParentMaxSize), at its full fraction 1.
        return parentSizeElement(1.0f, startBounds, endBounds, "fillParentMaxSize");
    }

    /**
     * Same bounds modifier, with no end bounds.
     */
    public static Modifier createStartBoundsModifier(SpecFactory factory) {
        MutableIntState startBounds = factory.startBounds;
        // The library's parent-size element for the width only (fillParentMaxWidth), at fraction 1.
        return parentSizeElement(1.0f, startBounds, null, "fillParentMaxWidth");
    }

    /**
     * The library's ParentSizeElement(fraction, widthState, heightState, inspectorName), a class
     * private to its package, made through its constructor.
     */
    private static Modifier parentSizeElement(float fraction, State widthState, State heightState, String inspectorName) {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName("androidx.compose.foundation.lazy.ParentSizeElement")
                    .getDeclaredConstructor(float.class, State.class, State.class, String.class);
            constructor.setAccessible(true);
            return (Modifier) constructor.newInstance(fraction, widthState, heightState, inspectorName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
