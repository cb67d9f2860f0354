package app.lazy;

import app.foundation.ScrollState;
import app.gestures.FlingBehavior;
import app.layout.ItemAlignment;
import app.layout.ItemSpacing;
import app.layout.PaddingValues;
import app.modifier.Alignment;
import app.modifier.Modifier;
import app.modifier.Shape;
import app.render.BlurRenderer;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for layoutList. It captures every argument so the composer can re-invoke the
 * layout with identical inputs.
 */
public final class ListLayoutLambda implements Function2 {
    public final Modifier $modifier;
    public final ScanController $listState;
    public final PaddingValues $contentPadding;
    public final boolean $reverseLayout;
    public final FlingBehavior $flingBehavior;
    public final boolean $userScrollEnabled;
    public final ScrollState $scrollState;
    public final Alignment $alignment;
    public final ItemAlignment $itemAlignment;
    public final Shape $shape;
    public final ItemSpacing $spacing;
    public final Function1 $content;
    public final int $$changed;
    public final int $$changed1;
    public final int $default;

    public ListLayoutLambda(Modifier modifier, ScanController listState, PaddingValues contentPadding, boolean reverseLayout, FlingBehavior flingBehavior, boolean userScrollEnabled, ScrollState scrollState, Alignment alignment, ItemAlignment itemAlignment, Shape shape, ItemSpacing spacing, Function1 content, int changed, int changed1, int defaults) {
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
        // Only the first flags word gets bit 0 forced. For example, changed 4 becomes 5. The
        // second word goes through updateChangedFlags as is, and the defaults mask is passed
        // unchanged.
        int flags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        int flags1 = ComposerUtils.updateChangedFlags(this.$$changed1);
        BlurRenderer.layoutList(this.$modifier, this.$listState, this.$contentPadding, this.$reverseLayout, this.$flingBehavior, this.$userScrollEnabled, this.$scrollState, this.$alignment, this.$itemAlignment, this.$shape, this.$spacing, this.$content, composer2, flags, flags1, this.$default);
        return Unit.INSTANCE;
    }
}
