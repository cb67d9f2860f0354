/*
 * Immutable setting item holding a refresh depth and an isBlack flag, with value equality over
 * both fields.
 */
package app.ble.coroutine;

public final class PartialRefresh extends SettingItem {
    public final boolean isBlack;
    public final int depth;

    /**
     * Arguments arrive as depth then isBlack, the reverse of the field order and of the toString
     * order.
     */
    public PartialRefresh(int depth, boolean isBlack) {
        this.isBlack = isBlack;
        this.depth = depth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PartialRefresh)) return false;
        PartialRefresh other = (PartialRefresh) o;
        return this.isBlack == other.isBlack && this.depth == other.depth;
    }

    @Override
    public int hashCode() {
        // Example: isBlack true and depth 4 give 1231 * 31 + 4 = 38165.
        return (Boolean.hashCode(this.isBlack) * 31) + Integer.hashCode(this.depth);
    }

    @Override
    public String toString() {
        return "PartialRefresh(isBlack=" + this.isBlack + ", depth=" + this.depth + ")";
    }
}
