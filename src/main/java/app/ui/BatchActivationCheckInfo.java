/*
 * Immutable holder for five counts with value-based equality, hashing and a readable string, so
 * two instances holding the same numbers compare equal and hash alike.
 */
package app.ui;

// 批量激活检查信息
public final class BatchActivationCheckInfo {

    public final int points;
    public final int count;
    public final int uniqueCount;
    public final int chargedCount;
    public final int activatedCount;

    public BatchActivationCheckInfo(int points, int count, int uniqueCount, int chargedCount, int activatedCount) {
        this.points = points;
        this.count = count;
        this.uniqueCount = uniqueCount;
        this.chargedCount = chargedCount;
        this.activatedCount = activatedCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BatchActivationCheckInfo)) return false;
        BatchActivationCheckInfo other = (BatchActivationCheckInfo) obj;
        if (this.points != other.points) return false;
        if (this.count != other.count) return false;
        if (this.uniqueCount != other.uniqueCount) return false;
        if (this.chargedCount != other.chargedCount) return false;
        return this.activatedCount == other.activatedCount;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.points) * 31;
        result = (result + Integer.hashCode(this.count)) * 31;
        result = (result + Integer.hashCode(this.uniqueCount)) * 31;
        result = (result + Integer.hashCode(this.chargedCount)) * 31;
        return Integer.hashCode(this.activatedCount) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BatchActivationCheckInfo(points=").append(this.points)
                        .append(", count=").append(this.count).append(", uniqueCount=")
                .append(this.uniqueCount)
                .append(", chargedCount=").append(this.chargedCount)
                .append(", activatedCount=").append(this.activatedCount).append(")").toString();
    }
}
