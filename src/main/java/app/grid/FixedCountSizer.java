package app.grid;

public final class FixedCountSizer implements GridSizer {
    public final int count;

    public FixedCountSizer(int count) {
        this.count = count;
        // count must be positive; zero or a negative value reports "grid with no rows/columns".
        if (count > 0) {
            return;
        }
        v.b_2.a("grid with no rows/columns");
    }

    @Override
    public final int[] calculateSizes(s3.c_2 density, int availableSize, int spacing) {
        return c7.a_2.g(availableSize, this.count, spacing);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FixedCountSizer) {
            return this.count == ((FixedCountSizer) obj).count;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal counts give equal hashes, which keeps hashCode consistent with equals.
        return -this.count;
    }
}
