package app.grid;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.ui.unit.Density;

public final class MinSizeSizer implements GridSizer {
    public final float minSize;

    public MinSizeSizer(float minSize) {
        this.minSize = minSize;
        // minSize must be strictly positive; zero or a negative value reports "invalid minSize".
        if (compose.Dp.compareTo(minSize, 0) > 0) {
            return;
        }
        InlineClassHelperKt.throwIllegalArgumentException("invalid minSize");
    }

    @Override
    public final int[] calculateSizes(Density density, int availableSize, int spacing) {
        // The slot count is (available + spacing) / (minSize in px + spacing), at least 1; 1000
        // px, 100 px minimum and spacing 10 give 1010 / 110 = 9 slots.
        // calculateCellsCrossAxisSizeImpl(availableSize, count, spacing) is private to the library;
        // StaggeredGridCells.Fixed(count) calls it with these arguments.
        return new StaggeredGridCells.Fixed(Math.max((availableSize + spacing) / (compose.Density.roundToPx(density, this.minSize) + spacing), 1)).calculateCrossAxisCellSizes(density, availableSize, spacing);
    }

    @Override
    public final boolean equals(Object obj) {
        float size = this.minSize;
        if (obj instanceof MinSizeSizer) {
            return compose.Dp.equals(size, ((MinSizeSizer) obj).minSize);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.minSize);
    }
}
