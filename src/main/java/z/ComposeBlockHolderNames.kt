package z

/** GridCells (z.a_2): a lazy grid's column count. */
typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells
