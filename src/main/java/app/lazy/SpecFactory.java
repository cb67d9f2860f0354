package app.lazy;

import app.action.SpringAnimationsModifier;
import app.ui2.AnimationSpec;
import app.ui2.Animations;
import app.modifier.Modifier;
import app.runtime.SizeState;
import app.unit.IntOffset;

public final class SpecFactory {
    public SizeState startBounds;
    public SizeState endBounds;

    /**
     * All three springs use stiffness 400. In each $default mask, bit 0 replaces the leading 0.0f
     * with its default. Bit 2, set in masks 5, also defaults the null threshold. Mask 1 keeps the
     * given offset threshold.
     */
    public static Modifier createSpringAnimations(SpecFactory factory) {
        AnimationSpec firstSpec = Animations.spring$default(0.0f, 400.0f, null, 5);
        // One value sits in the upper 32 bits and one in the lower. With both set to 1, the packed
        // long is 4294967297.
        long unit = 1;
        // both packed coordinates of the visibility threshold are 1
        AnimationSpec offsetSpec = Animations.spring$default(0.0f, 400.0f, new IntOffset(unit & 0xffffffffL | unit << 32), 1);
        AnimationSpec lastSpec = Animations.spring$default(0.0f, 400.0f, null, 5);
        return new SpringAnimationsModifier(firstSpec, offsetSpec, lastSpec);
    }

    public static Modifier createBoundsModifier(SpecFactory factory) {
        SizeState startBounds = factory.startBounds;
        SizeState endBounds = factory.endBounds;
        return new AppSession(startBounds, endBounds);
    }

    /**
     * Same bounds modifier, with no end bounds.
     */
    public static Modifier createStartBoundsModifier(SpecFactory factory) {
        SizeState startBounds = factory.startBounds;
        return new AppSession(startBounds, null);
    }
}
