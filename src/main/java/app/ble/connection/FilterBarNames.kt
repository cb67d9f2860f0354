package app.ble.connection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import app.graphics.ColorValue

/** LocalContentColor read as a packed [ColorValue] (app.ui.FilterBarContent's filter tint while off). */
object ContentColor {
    @JvmField
    val local: ProvidableCompositionLocal<ColorValue> = compositionLocalWithComputedDefaultOf {
        ColorValue(androidx.compose.material3.LocalContentColor.currentValue.value.toLong())
    }
}

/** material3 HorizontalDivider(modifier, thickness, color) (adapter compose.DividerKt). */
object Separator {
    @JvmStatic
    fun draw(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        compose.DividerKt.HorizontalDivider(modifier, thickness, color, composer, changed, default)
}
