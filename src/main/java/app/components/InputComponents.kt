package app.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The editor's input pieces, called with an explicit composer (compiled form). */
object InputComponents {
    /**
     * A small panel floating over the canvas (ProjectScreen: at the canvas's bottom end, 12 dp
     * in, holding MapToolbarContent's zoom buttons): [content] on a raised rounded surface.
     * GUESS: the panel's shape and elevation.
     */
    @JvmStatic
    fun floatingPanel(modifier: Modifier, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Surface(modifier, shape = RoundedCornerShape(16.dp), tonalElevation = 3.dp, shadowElevation = 3.dp) {
                @Suppress("UNCHECKED_CAST")
                ((content as Any) as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** [floatingPanel] as app.editor.ProjectScreen calls it (the composer wrapper runtime.Composer). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun floatingPanel(modifier: ui.Modifier, content: composable.ActionFunction, composer: runtime.Composer, changed: Int) {
        floatingPanel(modifier.real, content.real as Function2<Composer, Int, Any?>, composer.real, changed)
        composer.sync()
    }
}
