package app.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.Repository
import app.project.ProjectStore
import app.update.Dispatchers2
import app.update.generateUuid
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the community feed and the user's own project list in one TemplateCommunityUiState. The
 * feed is guarded by isCommunityLoading and the project list by isTagsLoading.
 */
class TemplateMyProjectsViewModel(
    private val repository: ProjectStore,
    private val session: Repository,
) : ViewModel() {
    init {
        generateUuid()
    }

    private val _state = MutableStateFlow(TemplateCommunityUiState())

    val state: StateFlow<TemplateCommunityUiState> = _state

    private var loadJob: Job? = null
    private var loading = false
    private var refreshing = 0

    fun refresh() {
        load(initial = false)
        // If a community load is already running, this returns early. The project-list reload
        // above still runs under its own guard.
        if (state.value.isCommunityLoading) return
        viewModelScope.launch {
            loading = true
            _state.value = _state.value.copy(isCommunityLoading = true, message = null)
            try {
                val communityUrl = session.getCommunityUrlOnce()
                val auth = AuthApis(communityUrl, TemplateApis.httpClient)
                val tagsUrl = session.getTag("default_tag_url")
                val tagsApis = TemplateApis(tagsUrl, TemplateApis.httpClient, auth)
                val tags = tagsApis.getTags()
                // Only the first tag's zh label becomes selectedSize. With no tags it is null.
                val selected = tags.map(
                    TemplateTagLabel::getZh
                ).firstOrNull()
                val itemsApi = TemplateApis(communityUrl, TemplateApis.httpClient, auth)
                val items =
                    itemsApi.listItems(limit = SidebarSortOrder.limit, tag = null, order = "likes")
                val list = items.map {
                    TemplateCommunityItem(
                        communityId = it.communityId,
                        projectId = it.projectId,
                        title = it.title,
                        previewUrl = it.previewUrl,
                        authorDisplay = it.authorDisplay,
                        downloadNum = it.downloadNum,
                        likeNum = it.likeNum,
                        viewNum = it.viewNum,
                        projectUrl = it.projectUrl,
                        previewPngBytes = null,
                        downloadUrl = it.downloadUrl,
                        location = it.location,
                        canLike = it.canLike,
                        isLiked = it.isLiked,
                    )
                }
                // This builds a new state instead of copying, so every field not passed here goes
                // back to its default value.
                _state.value = TemplateCommunityUiState(
                    selectedSize = selected, communityItems = list,
                    isCommunityLoading = false,
                    likeUpdatingCommunityId = null,
                    downloadUpdatingCommunityId = null,
                    previewRefreshingCommunityId = null,
                )
            } finally {
                loading = false
            }
        }
    }

    fun load(
        initial: Boolean,
    ) {
        // A call made while a load is running is dropped, not queued.
        if (state.value.isTagsLoading) return

        viewModelScope.launch {
            _state.value = _state.value.copy(
                isTagsLoading = true,
                message = null,
            )
            try {
                // Each failure ends the load with its own message. If the first request fails, the
                // second is never made.
                val baseResult = repository.getMyProjects(login = true).getOrElse {
                    _state.value = _state.value.copy(
                        isTagsLoading = false,
                        message = it.message ?: "加载工程列表失败：获取基础模板列表失败",
                    )
                    return@launch
                }
                val fileResult = repository.getUserProjects().getOrElse {
                    _state.value = _state.value.copy(
                        isTagsLoading = false,
                        message = it.message ?: "加载工程列表失败：获取用户文件失败",
                    )
                    return@launch
                }
                // compileTime is looked up by projectId among the user's code-file projects. A
                // project with no match in either list gets 0.
                val projects = fileResult.codeFileType.projects.associateBy { it.projectId }
                // Base code-file projects come first, then the user's base-type projects. A
                // project found in both lists appears twice.
                val myItems = buildList {
                    addAll(baseResult.codeFileType.projects.map {
                        val projectId = it.projectId
                        val file = projects[it.projectId]
                        TemplateCommunityMyItem(
                            projectId = projectId,
                            projectName = it.projectName,
                            projectDesc = null,
                            compileTime = file?.compileTime ?: 0,
                        )
                    })
                    addAll(fileResult.baseType.projects.map {
                        val projectId = it.projectId
                        val file = projects[it.projectId]
                        TemplateCommunityMyItem(
                            projectId = projectId,
                            projectName = it.projectName,
                            projectDesc = null,
                            compileTime = file?.compileTime ?: 0,
                        )
                    })
                }
                _state.value = _state.value.copy(
                    items = myItems,
                    isTagsLoading = false,
                    message = null,
                )
            } catch (t: Exception) {
                // Catches exceptions thrown by the calls. Failed Results are handled above.
                _state.value = _state.value.copy(
                    message = t.message ?: "加载工程列表失败",
                    isTagsLoading = false,
                )
            }

        }
    }

    /**
     * Applies parser only to items whose communityId equals community and keeps the rest as they
     * are. With no match, the list is rebuilt unchanged.
     */
    fun updateProject(community: String, parser: (TemplateCommunityItem) -> TemplateCommunityItem) {
        _state.value = _state.value.copy(
            communityItems = _state.value.communityItems.map {
                when (community) {
                    it.communityId -> parser(it)
                    else -> it
                }
            },
        )
    }

    // Stops as soon as a newer request id has replaced [id].
    suspend fun loadTemplates(id: Int, items: ArrayList<Pair<String, String>>) {
        items.forEach { (community, project) ->
            if (id != refreshing) return
            // A blank project id skips the fetch, and a failed fetch gives null. In both cases the
            // item keeps its current preview and the loop moves on.
            val data = if (project.isNotBlank()) runCatching {
                withContext(Dispatchers2.io) {
                    TemplateApis.getPreview(project)
                }
            }.getOrNull() else null
            // Checked again because a newer id may have replaced this one while the preview was
            // downloading.
            if (data != null && id == refreshing) {
                updateProject(community) { it.copy(previewPngBytes = data) }
            }
        }
    }
}
