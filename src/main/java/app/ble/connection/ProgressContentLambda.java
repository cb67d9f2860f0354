/*
 * Defers one call to compose.BottomSheetKt.BottomSheet until a composer is available. The
 * constructor stores fourteen values; invoke, given a Composer and an Integer, passes them in
 * constructor order, followed by that composer and a forced flag word. Nothing is recomputed
 * between invocations, because every field is final.
 */
package app.ble.connection;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import compose.BottomSheetKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays y0.m0_2.a with the fourteen captured values: the restart of material3 1.5.0-alpha18's
 * BottomSheetKt.BottomSheet-jyqLk6I (adapter compose.BottomSheetKt; field names are the first commit's,
 * the library's are modifier, state, onDismissRequest, maxWidth, gesturesEnabled, backHandlerEnabled,
 * dragHandle, contentWindowInsets, shape, containerColor, contentColor, tonalElevation, shadowElevation,
 * content). The constructor's last int is discarded.
 */
public final class ProgressContentLambda implements Function2 {
    /**
     * The fields are public and final, so every reader sees the values fixed at construction.
     */
    public final Modifier modifier;
    public final SheetState state;
    public final Function0 valueProvider;
    public final float strokeWidth;
    public final boolean showTrack;
    public final boolean showIndicator;
    public final ComposableLambda fillModifier;
    public final Function2 content;
    public final Shape shape;
    public final long trackColor;
    public final long indicatorColor;
    public final float amplitude;
    public final float wavelength;
    public final ComposableLambda trackModifier;

    /**
     * The parameter order must match the argument order BottomSheet receives, because invoke
     * forwards the fields positionally.
     */
    public ProgressContentLambda(Modifier modifier, SheetState state, Function0 valueProvider, 
                                  float strokeWidth, boolean showTrack, boolean showIndicator, 
                                  ComposableLambda fillModifier, Function2 content, Shape shape, 
                                  long trackColor, long indicatorColor, float amplitude, 
                                  float wavelength, ComposableLambda trackModifier, int unused) {
        this.modifier = modifier;
        this.state = state;
        this.valueProvider = valueProvider;
        this.strokeWidth = strokeWidth;
        this.showTrack = showTrack;
        this.showIndicator = showIndicator;
        this.fillModifier = fillModifier;
        this.content = content;
        this.shape = shape;
        this.trackColor = trackColor;
        this.indicatorColor = indicatorColor;
        this.amplitude = amplitude;
        this.wavelength = wavelength;
        this.trackModifier = trackModifier;
    }

    @Override
    public final Object invoke(Object composer, Object ignore) {
        // The cast fails at once with ClassCastException if anything other than a Composer is
        // passed.
        Composer comp = (Composer) composer;
        // The value is ignored, but unboxing still throws NullPointerException for null, so
        // callers must pass an Integer.
        int unused = (Integer) ignore;

        // The flags are always RecomposeScopeImplKt.updateChangedFlags(1) and are never derived from a captured value.
        BottomSheetKt.BottomSheet(this.modifier, this.state, this.valueProvider, this.strokeWidth, 
                this.showTrack, this.showIndicator, this.fillModifier, this.content, 
                this.shape, this.trackColor, this.indicatorColor, this.amplitude, 
                this.wavelength, this.trackModifier, comp, 
                RecomposeScopeImplKt.updateChangedFlags(1));

        // Unit is returned so the call fits Function2's Object return type.
        return Unit.INSTANCE;
    }
}
