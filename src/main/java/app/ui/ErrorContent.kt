package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.firmware.FirmwareLocalState

/**
 * The AnimatedVisibility content of a downloaded file's card (FileItemContent's default layout):
 * the file's download error under its progress bar, in the theme's error colour. FileItemContent
 * shows it only for a non-null, non-blank error and builds it with kind 1; no caller builds
 * another kind.
 */
class ErrorContent(private val kind: Int, private val state: FirmwareLocalState) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(
                text = state.error ?: "",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
