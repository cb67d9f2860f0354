package measure

import androidx.compose.ui.layout.MeasurePolicy

/** A Box's measure policy (the name app.ui9.ComposeContentLambda gives it). */
class BoxMeasurePolicy(@JvmField val real: MeasurePolicy)
