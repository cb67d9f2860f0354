package app.ui.titled

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The receiver of app.ui.TitledContentLambda kind 2, which restarts its member composable
 * render(count, modifier, tint) (a class whose body no file holds; app.ble.connection.ContentSlot is
 * another class, material3's ContainedLoadingIndicator restart). Nothing constructs it.
 */
class ContentSlot {
    fun render(count: Int, modifier: Modifier, tint: Long, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("TitledContentLambda kind 2 is not written: ContentSlot.render(count, modifier, tint), a member composable no file holds")
}
