/*
 * Splits the grid's cross axis into a fixed number of equal lanes and leaves the pixel math to the
 * library's StaggeredGridCells.Fixed. Two sizers are equal when their counts match, so Compose can
 * treat an unchanged sizer as the same value.
 */
package app.grid;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.ui.unit.Density;

public final class FixedCountSizer implements GridSizer {
    public final int count;

    public FixedCountSizer(int count) {
        this.count = count;
        // Only a count of one or more returns here; zero or a negative count reaches the
        // IllegalArgumentException path below.
        if (count > 0) {
            return;
        }
        InlineClassHelperKt.throwIllegalArgumentException("grid with no rows/columns");
    }

    @Override
    public final int[] calculateSizes(Density density, int availableSize, int spacing) {
        // calculateCellsCrossAxisSizeImpl(availableSize, count, spacing) is private to the library;
        // StaggeredGridCells.Fixed(count) calls it with these arguments.
        return new StaggeredGridCells.Fixed(this.count).calculateCrossAxisCellSizes(density, availableSize, spacing);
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
        return -this.count;
    }
}
