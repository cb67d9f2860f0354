/*
 * Captures every argument of one LazyStaggeredGrid call so the call can be repeated later as a
 * two-argument function that takes a Composer. invoke ignores its second argument. It replays the
 * stored state, slots, modifier, padding, fling behavior, enabled flag, overscroll effect,
 * spacings and content with refreshed changed flags.
 */
package app.grid;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.OverscrollEffect;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.FlingBehavior;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyGridStaggeredGridSlotsProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridItemContent implements Function2 {
    public final LazyStaggeredGridState state;
    public final LazyGridStaggeredGridSlotsProvider slots;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final FlingBehavior behavior;
    public final boolean enabled;
    public final OverscrollEffect effect;
    public final float mainSpacing;
    public final float crossSpacing;
    public final Function1 content;
    /**
     * Changed and default bitmasks from the first call; both go through updateChangedFlags again
     * on every replay.
     */
    public final int changed;
    public final int changedDefault;

    public GridItemContent(LazyStaggeredGridState state, LazyGridStaggeredGridSlotsProvider slots, Modifier modifier, PaddingValues contentPadding, FlingBehavior behavior,
            boolean enabled, OverscrollEffect effect, float mainSpacing, float crossSpacing, Function1 content, int changed, int changedDefault) {
        Orientation orientation = Orientation.Vertical;
        this.state = state;
        this.slots = slots;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.behavior = behavior;
        this.enabled = enabled;
        this.effect = effect;
        this.mainSpacing = mainSpacing;
        this.crossSpacing = crossSpacing;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Orientation orientation = Orientation.Vertical;
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored flags before the update, the form Compose uses to make a
        // replayed call run rather than skip.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedDefault = RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        // Every argument captured at construction is reused unchanged; changing a grid parameter
        // means building a new GridItemContent.
        compose.LazyStaggeredGridKt.LazyStaggeredGrid(state, slots, modifier, contentPadding, behavior, enabled, effect, mainSpacing, crossSpacing, content, composer,
                updatedChanged, updatedDefault);
        return Unit.INSTANCE;
    }
}
