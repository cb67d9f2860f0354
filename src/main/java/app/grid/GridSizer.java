package app.grid;

public interface GridSizer {
    /**
     * Returns one size per slot so the slots fill availableSize with spacing between them. density
     * converts dp values to px.
     */
    int[] calculateSizes(s3.c_2 density, int availableSize, int spacing);
}
