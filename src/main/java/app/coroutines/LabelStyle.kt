package app.coroutines

import app.ble.connection.Shape
import app.text.FontSpec
import app.theme.DensityUtils

/**
 * A focus style of this type makes focus changes animate through animateFocus instead of
 * resetFocus.
 */
data class LabelStyle(
    val font:             FontSpec,
    val paddingStart:     Float,
    val paddingTop:       Float,
    val shape:            Shape,
    val paddingEnd:       Float,
    val paddingBottom:    Float,
    val stroke:           Shape,
    val leading:          n.v0_2,
    val trailing:         n.v0_2,
) : DensityUtils(0)
