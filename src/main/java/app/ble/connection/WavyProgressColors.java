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
        
        // Each field is compared with Color equality (equals-impl0) rather than ==.
        if (!compose.Color.equals(this.trackColor, that.trackColor)) return false;
        if (!compose.Color.equals(this.indicatorColor, that.indicatorColor)) return false;
        if (!compose.Color.equals(this.activeColor, that.activeColor)) return false;
        if (!compose.Color.equals(this.inactiveColor, that.inactiveColor)) return false;
        if (!compose.Color.equals(this.disabledColor, that.disabledColor)) return false;
        
        return compose.Color.equals(this.disabledTrackColor, that.disabledTrackColor);
    }

    @Override
    public int hashCode() {
        // This must fold in every field that equals compares, so that equal objects hash alike.
        // The middle fields are each added and then multiplied by 31, and the last field is added
        // without a further factor.
        int hash = Long.hashCode(this.trackColor) * 31;
        hash = (hash + Long.hashCode(this.indicatorColor)) * 31;
        hash = (hash + Long.hashCode(this.activeColor)) * 31;
        hash = (hash + Long.hashCode(this.inactiveColor)) * 31;
        hash = (hash + Long.hashCode(this.disabledColor)) * 31;
        return hash + Long.hashCode(this.disabledTrackColor);
    }
}
