package app.ble.connection;

/**
 * Holds six packed long colours. equals and hashCode both cover all six fields in declaration
 * order.
 */
public final class WavyProgressColors {
    public final long trackColor;
    public final long indicatorColor;
    public final long activeColor;
    public final long inactiveColor;
    public final long disabledColor;
    public final long disabledTrackColor;

    public WavyProgressColors(long trackColor, long indicatorColor, long activeColor, 
                              long inactiveColor, long disabledColor, long disabledTrackColor) {
        this.trackColor = trackColor;
        this.indicatorColor = indicatorColor;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.disabledColor = disabledColor;
        this.disabledTrackColor = disabledTrackColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WavyProgressColors)) return false;
        
        WavyProgressColors that = (WavyProgressColors) other;
        
        // Each field is compared with b2.x_2.d rather than ==.
        if (!b2.x_2.d(this.trackColor, that.trackColor)) return false;
        if (!b2.x_2.d(this.indicatorColor, that.indicatorColor)) return false;
        if (!b2.x_2.d(this.activeColor, that.activeColor)) return false;
        if (!b2.x_2.d(this.inactiveColor, that.inactiveColor)) return false;
        if (!b2.x_2.d(this.disabledColor, that.disabledColor)) return false;
        
        return b2.x_2.d(this.disabledTrackColor, that.disabledTrackColor);
    }

    @Override
    public int hashCode() {
        // This must fold in every field that equals compares, so that equal objects hash alike.
        // The middle fields go through a1.a_2.f with factor 31, and the last field is added
        // without a further factor.
        int hash = Long.hashCode(this.trackColor) * 31;
        hash = a1.a_2.f(hash, this.indicatorColor, 31);
        hash = a1.a_2.f(hash, this.activeColor, 31);
        hash = a1.a_2.f(hash, this.inactiveColor, 31);
        hash = a1.a_2.f(hash, this.disabledColor, 31);
        return hash + Long.hashCode(this.disabledTrackColor);
    }
}
