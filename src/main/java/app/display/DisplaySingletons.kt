package app.display

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * Fixed button contents of the picture screen's "尺寸&裁剪" section (ComposeLambda2 kind 2): the
 * labels of its two rotation buttons, a quarter turn left (StateUpdateAction 2) and right
 * (StateUpdateAction 3).
 */
object DisplaySingletons {
    @JvmField
    val firstRotationLabel: @Composable RowScope.() -> Unit = { Text(localizedString("左转90°")) }

    @JvmField
    val secondRotationLabel: @Composable RowScope.() -> Unit = { Text(localizedString("右转90°")) }
}
