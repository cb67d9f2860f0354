package app.grid;

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.ui.unit.Density;

// The app's copy of StaggeredGridCells: TemplateEditorContent kind 0 hands it to LazyVerticalStaggeredGrid.
public interface GridSizer extends StaggeredGridCells {
    /**
     * Returns one size per slot so the slots fill availableSize with spacing between them. density
     * converts dp values to px.
     */
    int[] calculateSizes(Density density, int availableSize, int spacing);

    @Override
    default int[] calculateCrossAxisCellSizes(Density density, int availableSize, int spacing) {
        return calculateSizes(density, availableSize, spacing);
    }
}
