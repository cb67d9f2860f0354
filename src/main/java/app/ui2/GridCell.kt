package app.ui2

import app.state.GridLayoutNode

class GridCell(
    val column: Int,
    val row: Int,
    val alignment: CellAlignment,
) : LayoutCell {
    override fun equals(other: Any?): Boolean {
        if (other is GridCell) {
            if (other.column == column && other.row == row && other.alignment == alignment) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same three fields as equals; column 2, row 3 and alignment hash h give (h + 62) *
     * 31 + 3.
     */
    override fun hashCode(): Int {
        val base = column * 31
        return (alignment.hashCode() + base) * 31 + row
    }

    override fun toLayoutNode(presenter: Presenter): CellLayout {
        val row = row
        val alignment = alignment
        val column = column
        return GridLayoutNode(column, row, alignment)
    }
}
