/*
 * Restart lambda that re-runs a LazyColumn, LazyRow or Button call with the arguments captured
 * when the call was first made. Each constructor stores the arguments in shared, loosely typed
 * fields. invoke switches on variant, casts those fields back to the types its branch needs, and
 * passes them on in that composable's own argument order. The changed mask and default mask are
 * reused from the original call, with the force bit added.
 */
package app.lazy;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import compose.ButtonKt;
import compose.LazyDslKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class serves three restart lambdas. Variant 0 re-invokes LazyColumn, 1 re-invokes
 * LazyRow, and any other value re-invokes Button. The untyped fields are cast per
 * variant, so the constructor used must match the variant.
 */
public final class ComposableRunner implements Function2 {
    /**
     * Set to 0 or 1 by the list constructor's last argument; the button constructor sets 2.
     */
    public final int variant;
    /**
     * Holds a LazyListState for the list variants and the onClick Function0 for the button.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds an Arrangement for the lists and a Shape for the button.
     */
    public final Object scrollState;
    /**
     * Holds an Alignment for the lists and ButtonColors for the button.
     */
    public final Object extra;
    /**
     * Holds a FlingBehavior for the lists and a ButtonElevation for the button.
     */
    public final Object layout;
    /**
     * Holds an OverscrollEffect for the lists and a BorderStroke for the button.
     */
    public final Object listState;
    public final PaddingValues defaults;
    /**
     * Holds the LazyListScope Function1 for the lists and the Function3 content block for the
     * button.
     */
    public final Function $content;
    /**
     * The changed mask from the original call; invoke sets bit 0 on it before reuse.
     */
    public final int changed;
    /**
     * The default mask from the original call, passed unchanged as the re-run composable's last
     * argument.
     */
    public final int changedDefaults;

    /**
     * Button constructor, always variant 2. onClick goes to state, shape to scrollState, colors
     * to extra, elevation to layout, border to listState, padding to defaults and the content block to
     * $content.
     */
    public ComposableRunner(Function0 contentLambda, Modifier alignment, boolean modifier, Shape contentHeight, ButtonColors contentDataSize, ButtonElevation typography, BorderStroke interactionSource, PaddingValues autoSize, Function3 primaryColor, int changed, int intrinsicSize) {
        // Fixed at 2 so that invoke falls through to its default branch.
        this.variant = 2;
        this.state = contentLambda;
        this.modifier = alignment;
        this.enabled = modifier;
        this.scrollState = contentHeight;
        this.extra = contentDataSize;
        this.layout = typography;
        this.listState = interactionSource;
        this.defaults = autoSize;
        this.$content = primaryColor;
        this.changed = changed;
        this.changedDefaults = intrinsicSize;
    }

    /**
     * The changedArg that invoke receives is ignored. The stored masks are reused, so the re-run
     * call sees the argument state of the original call.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.variant) {
            case 0: {
                LazyListState controller = (LazyListState) this.state;
                Arrangement.Vertical itemSpacing = (Arrangement.Vertical) this.scrollState;
                Alignment.Horizontal contentHeight = (Alignment.Horizontal) this.extra;
                FlingBehavior flingBehavior = (FlingBehavior) this.layout;
                OverscrollEffect scrollState = (OverscrollEffect) this.listState;
                Function1 o = (Function1) this.$content;
                Composer composer2 = (Composer) composer;
                // Setting bit 0 marks the call as forced, so the re-run composable executes its
                // body even when the stored arguments compare equal.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LazyDslKt.LazyColumn(this.modifier, controller, this.defaults, itemSpacing, contentHeight, flingBehavior, this.enabled, scrollState, o, composer2, flags, this.changedDefaults);
                break;
            }
            case 1: {
                LazyListState controller2 = (LazyListState) this.state;
                Arrangement.Horizontal itemAlignment = (Arrangement.Horizontal) this.scrollState;
                Alignment.Vertical alignment = (Alignment.Vertical) this.extra;
                FlingBehavior flingBehavior2 = (FlingBehavior) this.layout;
                OverscrollEffect scrollState2 = (OverscrollEffect) this.listState;
                Function1 o2 = (Function1) this.$content;
                Composer composer3 = (Composer) composer;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LazyDslKt.LazyRow(this.modifier, controller2, this.defaults, itemAlignment, alignment, flingBehavior2, this.enabled, scrollState2, o2, composer3, flags, this.changedDefaults);
                break;
            }
            default: {
                Function0 onClick = (Function0) this.state;
                Shape fontSpec = (Shape) this.scrollState;
                ButtonColors buttonColors = (ButtonColors) this.extra;
                ButtonElevation buttonShape = (ButtonElevation) this.layout;
                BorderStroke buttonBorder = (BorderStroke) this.listState;
                Function3 o3 = (Function3) this.$content;
                Composer $composer2 = (Composer) composer;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonKt.Button(onClick, this.modifier, this.enabled, fontSpec, buttonColors, buttonShape, buttonBorder, this.defaults, o3, $composer2, flags, this.changedDefaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * List constructor, where the last argument picks the variant. With 0, the two Object slots
     * must hold Arrangement.Vertical and Alignment.Horizontal. With 1, Arrangement.Horizontal and Alignment.Vertical. Any
     * other value routes to the button branch, whose casts expect the other constructor's types.
     */
    public ComposableRunner(Modifier scrollbarAnchor, LazyListState swipeScrollModifier, PaddingValues smoothScrollHandler, Object scrollbarGeometry, Object scrollbarColor, FlingBehavior scrollbarPlacement, boolean scrollbarMode, OverscrollEffect scrollStateManager, Function1 lazyListScope, int changed, int i3, int i4) {
        // Unlike the button constructor, the variant comes from the caller, and the i3 argument
        // becomes changedDefaults.
        this.variant = i4;
        this.modifier = scrollbarAnchor;
        this.state = swipeScrollModifier;
        this.defaults = smoothScrollHandler;
        this.scrollState = scrollbarGeometry;
        this.extra = scrollbarColor;
        this.layout = scrollbarPlacement;
        this.enabled = scrollbarMode;
        this.listState = scrollStateManager;
        this.$content = lazyListScope;
        this.changed = changed;
        this.changedDefaults = i3;
    }
}
