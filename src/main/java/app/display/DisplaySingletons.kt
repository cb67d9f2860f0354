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
    /** The first commit's app.ui.ComposableSingletons kind 14: the RotateLeft icon, 8 dp, 左转90°. */
    @JvmField
    val firstRotationLabel: @Composable RowScope.() -> Unit = compose.asComposable(app.ui.ComposableSingletons(14))

    /** ComposableSingletons kind 15: the RotateRight icon, 8 dp, 右转90°. */
    @JvmField
    val secondRotationLabel: @Composable RowScope.() -> Unit = compose.asComposable(app.ui.ComposableSingletons(15))
}
