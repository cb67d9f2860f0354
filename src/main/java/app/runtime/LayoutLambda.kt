package app.runtime

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

/**
 * Kind 1 (the only one SelectionUpdateHandler makes): foundation 1.11.1's
 * `TextFieldDelegate$Companion$updateTextLayoutResult$1$1$1` (package-private in the jar, javap): the
 * text-field-to-root transform handed to the input session, `{ matrix -> if (inner.isAttached)
 * inner.findRootCoordinates().transformFrom(inner, matrix) }`.
 */
class LayoutLambda(private val kind: Int, private val coordinates: LayoutCoordinates) : (Matrix) -> Unit {
    override fun invoke(matrix: Matrix) {
        if (coordinates.isAttached) {
            coordinates.findRootCoordinates().transformFrom(coordinates, matrix)
        }
    }
}
