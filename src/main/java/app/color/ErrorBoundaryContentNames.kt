package app.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

/** The text field's shape as app.compose.ErrorBoundaryContent kind 1 names it ([real]). */
class FontSpec(@JvmField val real: Shape)

/** ui-graphics SolidColor over a packed colour (the text field's cursor brush). */
class SolidColorBrush(color: Long) {
    @JvmField val real: SolidColor = SolidColor(Color(color.toULong()))
}
