package app.lazy;

import app.ble.connection.ButtonColors;
import app.ble.connection.ButtonShape;
import app.ble.connection.DividerKt;
import app.foundation.ButtonBorder;
import app.foundation.ScrollState;
import app.gestures.FlingBehavior;
import app.graphics.FontSpec;
import app.layout.ItemAlignment;
import app.layout.ItemSpacing;
import app.layout.PaddingValues;
import app.modifier.Alignment;
import app.modifier.Modifier;
import app.modifier.Shape;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.stream.StreamUtils;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class serves three restart lambdas. Variant 0 re-invokes LazyColumnContent, 1 re-invokes
 * LazyRowContent, and any other value re-invokes ActionButton. The untyped fields are cast per
 * variant, so the constructor used must match the variant.
 */
public final class ComposableRunner implements Function2 {
    public final int variant;
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object scrollState;
    public final Object extra;
    public final Object layout;
    public final Object listState;
    public final PaddingValues defaults;
    public final Function $content;
    public final int changed;
    public final int changedDefaults;

    /**
     * Button constructor, always variant 2. onClick goes to state, FontSpec to scrollState, colors
     * to extra, shape to layout, border to listState, padding to defaults and the content block to
     * $content.
     */
    public ComposableRunner(Function0 contentLambda, Modifier alignment, boolean modifier, FontSpec contentHeight, ButtonColors contentDataSize, ButtonShape typography, ButtonBorder interactionSource, PaddingValues autoSize, Function3 primaryColor, int changed, int intrinsicSize) {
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

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.variant) {
            case 0: {
                ScanController controller = (ScanController) this.state;
                ItemSpacing itemSpacing = (ItemSpacing) this.scrollState;
                Shape contentHeight = (Shape) this.extra;
                FlingBehavior flingBehavior = (FlingBehavior) this.layout;
                ScrollState scrollState = (ScrollState) this.listState;
                Function1 o = (Function1) this.$content;
                Composer composer2 = (Composer) composer;
                // changed | 1 sets bit 0 before the flags go through updateChangedFlags. For
                // example, changed 6 becomes 7. The defaults mask is passed unchanged.
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                StreamUtils.LazyColumnContent(this.modifier, controller, this.defaults, itemSpacing, contentHeight, flingBehavior, this.enabled, scrollState, o, composer2, flags, this.changedDefaults);
                break;
            }
            case 1: {
                ScanController controller2 = (ScanController) this.state;
                ItemAlignment itemAlignment = (ItemAlignment) this.scrollState;
                Alignment alignment = (Alignment) this.extra;
                FlingBehavior flingBehavior2 = (FlingBehavior) this.layout;
                ScrollState scrollState2 = (ScrollState) this.listState;
                Function1 o2 = (Function1) this.$content;
                Composer composer3 = (Composer) composer;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                StreamUtils.LazyRowContent(this.modifier, controller2, this.defaults, itemAlignment, alignment, flingBehavior2, this.enabled, scrollState2, o2, composer3, flags, this.changedDefaults);
                break;
            }
            default: {
                Function0 onClick = (Function0) this.state;
                FontSpec fontSpec = (FontSpec) this.scrollState;
                ButtonColors buttonColors = (ButtonColors) this.extra;
                ButtonShape buttonShape = (ButtonShape) this.layout;
                ButtonBorder buttonBorder = (ButtonBorder) this.listState;
                Function3 o3 = (Function3) this.$content;
                Composer $composer2 = (Composer) composer;
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                DividerKt.ActionButton(onClick, this.modifier, this.enabled, fontSpec, buttonColors, buttonShape, buttonBorder, this.defaults, o3, $composer2, flags, this.changedDefaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * List constructor, where the last argument picks the variant. With 0, the two Object slots
     * must hold ItemSpacing and Shape. With 1, they must hold ItemAlignment and Alignment. Any
     * other value routes to the button branch, whose casts expect the other constructor's types.
     */
    public ComposableRunner(Modifier scrollbarAnchor, ScanController swipeScrollModifier, PaddingValues smoothScrollHandler, Object scrollbarGeometry, Object scrollbarColor, FlingBehavior scrollbarPlacement, boolean scrollbarMode, ScrollState scrollStateManager, Function1 lazyListScope, int changed, int i3, int i4) {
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
