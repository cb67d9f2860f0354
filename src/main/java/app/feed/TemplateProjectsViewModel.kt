package app.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stream.Repository
import app.update.generateUuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * "我的发布": the signed-in user's published templates (T5 my-list) with their previews, and
 * withdrawing or deleting one (T6).
 */
class TemplateProjectsViewModel(
    private val session: Repository,
) : ViewModel() {
    init {
        generateUuid()
    }

    private val _state = MutableStateFlow(TemplateMyProjectsUiState())

    // Written by the list load (FeedLoadLambda.loadTemplates) as well.
    val state: MutableStateFlow<TemplateMyProjectsUiState> = _state

    /** Set by the screen's first-show effect so that only the first show refreshes. */
    var refreshed = false

    // Generation of the latest refresh; previews of an older refresh stop at their next check.
    var type = 0

    fun refresh() {
        // A refresh that is already running makes this a no-op.
        if (state.value.isRefreshing) return
        // Without a non-blank user token, the list is cleared, a login prompt is shown and no
        // request is made.
        val uuid = session.getUserToken().takeIf(
            String::isNotBlank
        ) ?: run {
            _state.value = _state.value.copy(
                items = emptyList(),
                isRefreshing = false,
                isInitialized = true,
                message = "请先登录",
            )
            return
        }

        viewModelScope.launch {
            try {
                FeedLoadLambda().loadTemplates(this@TemplateProjectsViewModel, uuid)
            } finally {
                // Clears the flag when an exception skipped the update.
                if (state.value.isRefreshing) {
                    _state.value = _state.value.copy(isRefreshing = false)
                }
            }
        }

    }

    // Stops as soon as a newer refresh has replaced [id].
    suspend fun loadTemplates(token: String, id: Int, items: List<String>) {
        items.forEach { projectId ->
            if (id != type) return
            // A failed request or a result that is not a ByteArray gives null and leaves the item
            // unchanged.
            val data = runCatching {
                withContext(Dispatchers.IO) {
                    ProjectTokenSuspendLambda(
                        token = token,
                        projectId = projectId,
                        mode = 1,
                    ).invoke(this)
                } as ByteArray
            }.getOrNull()
            // Rechecked after the fetch because a newer refresh may have started meanwhile.
            if (data != null && id == type) {
                _state.value = _state.value.copy(
                    items = _state.value.items.map {
                        val current = it.projectId
                        if (current == projectId) it.withPreviewPngBytes(data) else it
                    },
                )
            }
        }
    }

    /**
     * "撤下发布" / delete: removes the published template (CoroutineTaskLambda case 5 is the same
     * body). deletingProjectId is set while the request runs.
     */
    fun delete(projectId: String) {
        val token = session.getUserToken().takeIf { it.isNotBlank() } ?: run {
            _state.value = _state.value.copy(message = "请先登录")
            return
        }
        if (_state.value.deletingProjectId != null) return
        viewModelScope.launch {
            _state.value = _state.value.copy(deletingProjectId = projectId)
            val result = runCatching {
                withContext(Dispatchers.IO) { ProjectTokenSuspendLambda(token, projectId, 0).invoke(this) }
                Unit
            }
            // Only the item with the deleted id is removed, and the rest keep their order.
            _state.value = if (result.isSuccess) {
                _state.value.copy(
                    items = _state.value.items.filter { it.projectId != projectId },
                    deletingProjectId = null,
                    message = "已删除",
                )
            } else {
                _state.value.copy(deletingProjectId = null, message = result.exceptionOrNull()?.message ?: "删除失败")
            }
        }
    }

    fun clearMessage() {
        _state.value = _state.value.copy(message = null)
    }
}
