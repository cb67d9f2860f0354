package app.ble.connection;

/**
 * Replays y0.m0_2.a with the fourteen captured values. The constructor's last int is discarded.
 */
public final class ProgressContentLambda implements a7.e_2 {
    public final u1.q_2 modifier;
    public final y0.ka state;
    public final a7.a_2 valueProvider;
    public final float strokeWidth;
    public final boolean showTrack;
    public final boolean showIndicator;
    public final o1.f_2 fillModifier;
    public final a7.e_2 content;
    public final b2.a1_2 shape;
    public final long trackColor;
    public final long indicatorColor;
    public final float amplitude;
    public final float wavelength;
    public final o1.f_2 trackModifier;

    public ProgressContentLambda(u1.q_2 modifier, y0.ka state, a7.a_2 valueProvider, 
                                  float strokeWidth, boolean showTrack, boolean showIndicator, 
                                  o1.f_2 fillModifier, a7.e_2 content, b2.a1_2 shape, 
                                  long trackColor, long indicatorColor, float amplitude, 
                                  float wavelength, o1.f_2 trackModifier, int unused) {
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
        e1.n0_2 comp = (e1.n0_2) composer;
        // The second argument must be a non-null Integer, or the cast or unboxing throws. Its
        // value is ignored.
        int unused = (Integer) ignore;

        // The flags are always e1.t_2.x(1) and are never derived from a captured value.
        y0.m0_2.a(this.modifier, this.state, this.valueProvider, this.strokeWidth, 
                this.showTrack, this.showIndicator, this.fillModifier, this.content, 
                this.shape, this.trackColor, this.indicatorColor, this.amplitude, 
                this.wavelength, this.trackModifier, comp, 
                e1.t_2.x(1));

        return p6.a0_2.a;
    }
}
