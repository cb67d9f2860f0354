package app.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.StateLoadLambda
import app.core.AppHelpers
import app.project.ProjectStore
import app.storage.StorageType
import app.stream.Repository
import app.update.generateUuid
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import template.TemplateProjectInfo

/**
 * Holds the community feed (the 社区 tab) in one TemplateCommunityUiState: tags, filters, the
 * community list with previews, likes, the download that opens a template for editing, and the
 * publish of a local template ("发布到社区"). The feed is guarded by isCommunityLoading and the tag
 * list by isTagsLoading.
 */
class TemplateMyProjectsViewModel(
    private val repository: ProjectStore,
    val session: Repository,
) : ViewModel() {
    init {
        generateUuid()
    }

    private val _state = MutableStateFlow(TemplateCommunityUiState())

    // Written by the feed load (FeedLoadLambda) and the publish (ZipPublishCoroutine) as well.
    val state: MutableStateFlow<TemplateCommunityUiState> = _state

    /** The running download ("下载模板"); cancelling it clears activeDownload. */
    var job: Job? = null

    /** Set by the screen's first-show effect so that only the first show refreshes. */
    var refreshed = false

    // Generation of the latest community load; previews of an older load stop at their next check.
    var refreshing = 0

    fun refresh() {
        loadTags()
        // If a community load is already running, this returns early. The tag reload above still
        // runs under its own guard.
        if (state.value.isCommunityLoading) return
        viewModelScope.launch {
            FeedLoadLambda().loadMyProjects(this@TemplateMyProjectsViewModel)
        }
    }

    /** Loads the tag list (StateLoadLambda kind 2; a failure leaves the message as it is). */
    fun loadTags() {
        // A call made while a load is running is dropped, not queued.
        if (state.value.isTagsLoading) return
        viewModelScope.launch(block = StateLoadLambda(this, false))
    }

    fun selectTag(tag: String?) {
        _state.value = _state.value.copy(selectedTag = tag)
    }

    fun selectSizeFilter(filter: SizeFilter) {
        _state.value = _state.value.copy(selectedSizeFilter = filter)
    }

    fun setSort(sort: SortOrder) {
        _state.value = _state.value.copy(sort = sort)
    }

    fun setSearchQuery(query: String) {
        _state.value = _state.value.copy(searchQuery = query)
    }

    fun clearMessage() {
        _state.value = _state.value.copy(message = null, uploadFailureMessage = null, publishedProjectId = null)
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

    // Stops as soon as a newer request id has replaced [id]. Items are (communityId, previewUrl).
    suspend fun fetchProjects(id: Int, items: List<Pair<String, String>>) {
        items.forEach { (community, previewUrl) ->
            if (id != refreshing) return
            // A blank preview URL skips the fetch, and a failed fetch gives null. In both cases the
            // item keeps its current preview and the loop moves on.
            val data = if (previewUrl.isNotBlank()) runCatching {
                TemplateApi.getPreview(previewUrl)
            }.getOrNull() else null
            // Checked again because a newer id may have replaced this one while the preview was
            // downloading.
            if (data != null && id == refreshing) {
                updateProject(community) { it.copy(previewPngBytes = data) }
            }
        }
    }

    /**
     * Likes or unlikes [item] (UpdateTask kind 1 is the same request: manual = liked now). Local
     * counts change only after the server accepted it.
     */
    fun toggleLike(item: TemplateCommunityItem) {
        val token = session.getUserToken().takeIf { it.isNotBlank() } ?: run {
            _state.value = _state.value.copy(message = "请先登录")
            return
        }
        viewModelScope.launch {
            val liked = item.isLiked
            runCatching {
                if (liked) TemplateApi.unlikeTemplate(token, item.communityId)
                else TemplateApi.likeTemplate(token, item.communityId)
            }.onSuccess {
                @Suppress("UNCHECKED_CAST")
                updateProject(item.communityId, ItemToggleFunction(0, liked) as (TemplateCommunityItem) -> TemplateCommunityItem)
            }.onFailure {
                _state.value = _state.value.copy(message = it.message ?: "操作失败")
            }
        }
    }

    /**
     * "下载模板": fetches the zip, saves it as template/<uuid>.zip and opens it as an editing
     * session (openedSession, delivered once by the screen).
     */
    fun download(item: TemplateCommunityItem) {
        if (_state.value.activeDownload != null) return
        job = viewModelScope.launch {
            _state.value = _state.value.copy(
                activeDownload = TemplateCommunityDownloadState(item.communityId, item.name, null),
                message = null,
            )
            try {
                val bytes = TemplateApi.downloadTemplate(item.downloadUrl)
                val opened = withContext(Dispatchers.IO) {
                    val templateId = saveTemplateZip(bytes)
                    repository.refreshTemplates()
                    repository.createProjectFromTemplate(templateId)
                }
                // The download is counted only for a signed-in user; a failure there is ignored.
                val token = session.getUserToken()
                if (opened != null && token.isNotBlank()) {
                    runCatching { TemplateApi.markDownloaded(token, item.communityId) }
                        .onSuccess { _ -> updateProject(item.communityId) { it.copy(downloadCount = it.downloadCount + 1) } }
                }
                _state.value = _state.value.copy(
                    activeDownload = null,
                    openedSession = opened,
                    message = if (opened == null) "打开模板失败" else null,
                )
            } catch (e: CancellationException) {
                if (job === coroutineContext[Job]) _state.value = _state.value.copy(activeDownload = null)
                throw e
            } catch (e: Exception) {
                _state.value = _state.value.copy(activeDownload = null, message = e.message ?: "下载失败")
            } finally {
                if (job === coroutineContext[Job]) job = null
            }
        }
    }

    fun cancelDownload() {
        job?.cancel()
        job = null
        _state.value = _state.value.copy(activeDownload = null)
    }

    /**
     * "发布到社区": checks the sign-in and the tag, then packs, uploads and submits [project]
     * (ZipPublishCoroutine).
     */
    fun publish(project: TemplateProjectInfo, tag: String) {
        val token = session.getUserToken().takeIf { it.isNotBlank() }
        // A blank token counts as missing, and a blank tag is also rejected. Both set an error
        // message instead of submitting.
        when {
            token == null -> _state.value = _state.value.copy(uploadFailureMessage = "请先登录")
            tag.isBlank() -> _state.value = _state.value.copy(uploadFailureMessage = "请选择标签")
            _state.value.uploadingProjectId != null -> Unit
            else -> viewModelScope.launch { publishZip(project, tag, token) }
        }
    }

    companion object {
        /**
         * Writes [bytes] as template/<uuid>.zip under a name not in use and returns the uuid (the
         * template id).
         */
        @JvmStatic
        fun saveTemplateZip(bytes: ByteArray): String {
            var fileName: String
            do {
                fileName = "${UUID.randomUUID()}.zip"
            } while (AppHelpers.fileExists(StorageType.FILES, "template/$fileName"))
            AppHelpers.writeBytes(StorageType.FILES, "template/$fileName", bytes)
            return fileName.removeSuffix(".zip")
        }
    }
}
