package app.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.StateHolder
import app.data.Repository
import app.update.Dispatchers2
import app.update.generateUuid
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TemplateProjectsViewModel(
    private val session: Repository,
) : ViewModel() {
    init {
        generateUuid()
    }

    private val _state = MutableStateFlow(TemplateMyProjectsUiState())

    val state: StateFlow<TemplateMyProjectsUiState> = _state

    private var refreshed = false
    private var type = 0

    fun refresh() {
        // A refresh that is already running makes this a no-op.
        if (state.value.isRefreshing) return
        val holder = session.stateHolder as StateHolder
        // Without a non-blank user token, the list is cleared, a login prompt is shown and no
        // request is made.
        val uuid = holder.userToken.takeIf(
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
            _state.value = _state.value.copy(isRefreshing = true, message = null)
            try {
                val assets = session.getUserAssets()
                val file = session.getUserProjects()
                // Each asset is mapped once per source list, so it appears twice: once with
                // compileTime from codeFileType and once from baseType. It gets 0 where no project
                // matches or the files request failed.
                val itemsMapped = listOf(
                    "codeFileType" to file.getOrNull()?.codeFileType,
                    "baseType" to file.getOrNull()?.baseType,
                ).map {
                    val projects = it.second?.projects?.associateBy(
                        UserCodeProjectItem::projectId
                    ).orEmpty()

                    assets.getOrNull().orEmpty().map {
                        val current = projects[it.projectId]
                        TemplateCommunityMyItem(
                            projectId = it.projectId,
                            projectName = it.projectName,
                            projectDesc = null,
                            compileTime = current?.compileTime ?: 0,
                        )
                    }
                }.flatten()

                // A failed assets request gives an empty list plus its message. A failed files
                // request only zeroes compileTime.
                _state.value = _state.value.copy(
                    items = itemsMapped,
                    isRefreshing = false,
                    isInitialized = true,
                    message = assets.exceptionOrNull()?.message,
                )
                // ++type gives this refresh a new id, so preview loading from an earlier refresh
                // stops at its next check.
                loadTemplates(uuid, ++type, ArrayList(itemsMapped.map { it.projectId }))
            } finally {
                // Clears the flag when an exception skipped the update above.
                if (state.value.isRefreshing) {
                    _state.value = _state.value.copy(isRefreshing = false)
                }
            }
        }

    }

    // Stops as soon as a newer refresh has replaced [id].
    private suspend fun loadTemplates(token: String, id: Int, items: ArrayList<String>) {
        items.forEach { projectId ->
            if (id != type) return
            // A failed request or a result that is not a ByteArray gives null and leaves the item
            // unchanged.
            val data = runCatching {
                withContext(Dispatchers2.io) {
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
                        // Every row with this projectId gets the preview, including the duplicate
                        // rows.
                        if (current == projectId) it.copy(previewPngBytes = data) else it
                    },
                )
            }
        }
    }

}
