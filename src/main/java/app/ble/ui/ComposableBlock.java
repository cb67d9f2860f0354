/*
 * Renders one horizontally animated block inside a captured FlowRowScope. invoke takes the
 * Composer and the boxed change bits, and asks the composer whether this call may skip. If it may
 * not skip, it emits AnimatedVisibility with the stored scope, the enabled flag and fixed
 * transitions. If it may skip, it jumps to the end of its group. Every path returns
 * kotlin.Unit.INSTANCE so the result fits Function2's Object return type.
 */
package app.ble.ui;

import app.editor.FontBundles;

import app.functions.Function2;

import androidx.compose.runtime.Composer;

import compose.AnimatedVisibilityKt;
import compose.EnterExitTransitionKt;

import androidx.compose.foundation.layout.FlowRowScope;

/**
 * Shows a sheet in the captured scope. The kinds differ only in content: 0 uses sheetContent, 1
 * primaryContent, 2 secondaryContent, and any other kind extraContent.
 * The "sheet" is a filter chip's leading icon: RowScope.AnimatedVisibility (fadeIn + expandHorizontally
 * in, fadeOut + shrinkHorizontally out), visible while the chip is selected.
 */
public final class ComposableBlock implements Function2 {

    /**
     * Read only by invoke's switch and fixed at construction, so one instance always shows the
     * same content.
     */
    public final int kind;

    /**
     * Despite its name this holds the FlowRowScope given to the constructor; every branch hands it
     * to AnimatedVisibility as the receiver scope.
     */
    public final FlowRowScope scrollState;

    /**
     * Passed as AnimatedVisibility's visibility flag. Changing it from false to true plays the
     * enter transition, and from true to false plays the exit transition.
     */
    public final boolean enabled;

    public ComposableBlock(FlowRowScope scope, boolean enabled, int kind) {
        this.kind = kind;

        scrollState = scope;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch repeats the same unboxing, skip check and call. A change to the transitions
        // or the skip logic must be made in all four branches to keep them alike.
        return switch(this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                // When the low two bits of changed are 2 the parameters count as unchanged and the
                // composer may skip; bit 0 is passed as the force flag. For example, changed = 2
                // gives shouldExecute(false, 0), and changed = 1 gives shouldExecute(true, 1).
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The enter transition joins fadeIn and expandHorizontally with plus, and the
                    // exit joins fadeOut and shrinkHorizontally. The block therefore fades while
                    // its width grows or collapses. All other arguments are the same in every
                    // branch.
                    AnimatedVisibilityKt.AnimatedVisibility(
                            scrollState,
                            enabled,
                            null,

                            EnterExitTransitionKt.fadeIn(null, 3).plus(EnterExitTransitionKt.expandHorizontally(null, null, 15)),
                            EnterExitTransitionKt.fadeOut(null, 3).plus(EnterExitTransitionKt.shrinkHorizontally(null, null, 15)),
                            null,
                            ScreenComponentsKt.sheetContent,

                            composer,
                            1600512);
                } else {
                    // Skipping must still consume this call's group. Otherwise the composer's read
                    // position would stop matching the groups written in an earlier composition.
                    composer.skipToGroupEnd();
                }

                yield kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AnimatedVisibilityKt.AnimatedVisibility(
                            scrollState,
                            enabled,
                            null,

                            EnterExitTransitionKt.fadeIn(null, 3).plus(EnterExitTransitionKt.expandHorizontally(null, null, 15)),
                            EnterExitTransitionKt.fadeOut(null, 3).plus(EnterExitTransitionKt.shrinkHorizontally(null, null, 15)),
                            null,
                            FontBundles.primaryContent,

                            composer,
                            1600512);
                } else {
                    composer.skipToGroupEnd();
                }

                yield kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AnimatedVisibilityKt.AnimatedVisibility(
                            scrollState,
                            enabled,
                            null,

                            EnterExitTransitionKt.fadeIn(null, 3).plus(EnterExitTransitionKt.expandHorizontally(null, null, 15)),
                            EnterExitTransitionKt.fadeOut(null, 3).plus(EnterExitTransitionKt.shrinkHorizontally(null, null, 15)),
                            null,
                            FontBundles.secondaryContent,

                            composer,
                            1600512);
                } else {
                    composer.skipToGroupEnd();
                }

                yield kotlin.Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AnimatedVisibilityKt.AnimatedVisibility(
                            scrollState,
                            enabled,
                            null,

                            EnterExitTransitionKt.fadeIn(null, 3).plus(EnterExitTransitionKt.expandHorizontally(null, null, 15)),
                            EnterExitTransitionKt.fadeOut(null, 3).plus(EnterExitTransitionKt.shrinkHorizontally(null, null, 15)),
                            null,
                            FontBundles.extraContent,

                            composer,
                            1600512);
                } else {
                    composer.skipToGroupEnd();
                }

                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
