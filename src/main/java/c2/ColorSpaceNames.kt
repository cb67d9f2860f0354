package c2

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/** ColorSpaces (c2.e_2): x = Oklab (ui.widgets.ScopeLambda kind 5, the Color converter). */
object e_2 {
    val x: ColorSpace get() = ColorSpaces.Oklab
}
