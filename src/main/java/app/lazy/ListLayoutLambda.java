/*
 * Captures every argument of a LazyList call so that the composition can re-run that call when its
 * scope restarts. invoke passes the arguments back with the same default mask and ignores the
 * changed value it is given.
 */
package app.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLayoutLambda implements Function2 {
    public final Modifier $modifier;
    public final LazyListState $listState;
    public final PaddingValues $contentPadding;
    public final boolean $reverseLayout;
    public final FlingBehavior $flingBehavior;
    public final boolean $userScrollEnabled;
    public final OverscrollEffect $scrollState;
    public final Alignment.Horizontal $alignment;
    public final Arrangement.Vertical $itemAlignment;
    public final Alignment.Vertical $shape;
    public final Arrangement.Horizontal $spacing;
    public final Function1 $content;
    /**
     * The first changed mask; invoke sets bit 0 on it before reuse.
     */
    public final int $$changed;
    /**
     * The second changed mask, passed on without the force bit.
     */
    public final int $$changed1;
    /**
     * The default mask that tells LazyList which arguments were left at their defaults; passed
     * through unchanged.
     */
    public final int $default;

    public ListLayoutLambda(Modifier modifier, LazyListState listState, PaddingValues contentPadding, boolean reverseLayout, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect scrollState, Alignment.Horizontal alignment, Arrangement.Vertical itemAlignment, Alignment.Vertical shape, Arrangement.Horizontal spacing, Function1 content, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$listState = listState;
        this.$contentPadding = contentPadding;
        this.$reverseLayout = reverseLayout;
        this.$flingBehavior = flingBehavior;
        this.$userScrollEnabled = userScrollEnabled;
        this.$scrollState = scrollState;
        this.$alignment = alignment;
        this.$itemAlignment = itemAlignment;
        this.$shape = shape;
        this.$spacing = spacing;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Only the first mask gets bit 0, the force flag. The second mask carries change bits for
        // further arguments and is passed through updateChangedFlags without it.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // R8 dropped two of LazyList's arguments: reverseLayout, false in every call (LazyMeasurePolicy,
        // its item provider, holds none either), so the held flag is isVertical; and
        // beyondBoundsItemCount, which every LazyColumn / LazyRow leaves to its default (bit 256 of
        // the defaults mask), so the 0 here is not read.
        LazyListKt.LazyList(this.$modifier, this.$listState, this.$contentPadding, false, this.$reverseLayout, this.$flingBehavior, this.$userScrollEnabled, this.$scrollState, 0, this.$alignment, this.$itemAlignment, this.$shape, this.$spacing, this.$content, composer2, flags, flags1, this.$default);
        return Unit.INSTANCE;
    }
}
