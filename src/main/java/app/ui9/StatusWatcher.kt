/*
 * Checks the screen state once per call to run and may call onEmpty, depending on mode. run is
 * marked suspend but contains no suspending call.
 */
package app.ui9

import androidx.compose.runtime.MutableState
import app.feed.TemplateCommunityUiState
import template.TemplateProjectInfo

internal class StatusWatcher(
    private val mode: Int,
    private val screenState: TemplateCommunityUiState,
    private val onEmpty: () -> Unit,
    private val errorState: MutableState<TemplateProjectInfo?>,
) {
    suspend fun run() {
        when (mode) {
            // In mode 0, onEmpty is called only when errorState holds a project, no tags are
            // loaded and tags are not loading.
            0 -> when {
                errorState.value == null -> return
                screenState.tags.isNotEmpty() || screenState.isTagsLoading -> return
                else -> onEmpty.invoke()
            }
            else -> screenState.publishedProjectId?.let {
                if (errorState.value?.projectId == it) errorState.value = null
                onEmpty.invoke()
            }
        }
    }
}
