package app.grid;

import androidx.compose.ui.unit.Density;

public interface GridSizer {
    /**
     * Returns one size per slot so the slots fill availableSize with spacing between them. density
     * converts dp values to px.
     */
    int[] calculateSizes(Density density, int availableSize, int spacing);
}
