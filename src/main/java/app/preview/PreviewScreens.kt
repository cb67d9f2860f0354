package app.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.device.PreviewOptions
import app.editor.ProjectEditorViewModel
import app.ui.ComposableBlock

/** The preview composables that app.ui.ComposableBlock restarts (no file holds their bodies). */
object PreviewScreens {
    /**
     * A titled preview on [modifier]: [title] over the image the [options] hold, or else the
     * editor's rendered canvas; ComposableBlock kind 12 restarts it. GUESS: the layout and which
     * image shows.
     */
    @JvmStatic
    fun previewPanel(controller: ProjectEditorViewModel, options: PreviewOptions, title: String, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-603954155)
        val body: @Composable () -> Unit = {
            val state by controller.uiState.collectAsState()
            Column(modifier = modifier) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                val image = options.sourceBitmap ?: state.previewCanvasImage
                if (image != null) {
                    Image(image, contentDescription = title, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(controller, options, title, modifier, 12) as (Composer, Int) -> Unit)
    }
}
