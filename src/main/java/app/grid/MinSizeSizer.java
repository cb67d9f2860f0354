package app.grid;

public final class MinSizeSizer implements GridSizer {
    public final float minSize;

    public MinSizeSizer(float minSize) {
        this.minSize = minSize;
        // minSize must be strictly positive; zero or a negative value reports "invalid minSize".
        if (s3.f_2.a(minSize, 0) > 0) {
            return;
        }
        v.b_2.a("invalid minSize");
    }

    @Override
    public final int[] calculateSizes(s3.c_2 density, int availableSize, int spacing) {
        // The slot count is (available + spacing) / (minSize in px + spacing), at least 1; 1000
        // px, 100 px minimum and spacing 10 give 1010 / 110 = 9 slots.
        return c7.a_2.g(availableSize, Math.max((availableSize + spacing) / (density.s0(this.minSize) + spacing), 1), spacing);
    }

    @Override
    public final boolean equals(Object obj) {
        float size = this.minSize;
        if (obj instanceof MinSizeSizer) {
            return s3.f_2.b(size, ((MinSizeSizer) obj).minSize);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.minSize);
    }
}
