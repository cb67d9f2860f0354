/*
 * Pairs an int value with a replaceable array of int sizes.
 */
package app.grid;

public final class GridSizes {
    public final int value;
    public int[] values;

    public GridSizes(int value, int[] values) {
        this.value = value;
        this.values = values;
    }
}
