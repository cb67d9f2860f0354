package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** Composables of the batch task list, called with an explicit composer (compiled form). */
object SpecFactory {
    /**
     * The sticky header of one group of the batch task list (StatusHeaderLambda: 运行中 / 完成 /
     * 失败): the first commit's BleScreens.HintText (TitledContentLambda's body and restart) under
     * the name StatusHeaderLambda calls.
     */
    @JvmStatic
    fun Scaffold(title: String, count: Int, color: Long, icon: ImageVector, composer: Composer, changed: Int) =
        BleScreens.HintText(title, count, color, icon, composer, changed)
}
