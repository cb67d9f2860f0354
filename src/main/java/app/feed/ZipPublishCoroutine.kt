package app.feed

import app.update.Dispatchers2
import kotlinx.coroutines.withContext
import template.TemplateProjectInfo

suspend fun app.feed.TemplateMyProjectsViewModel.publishZip(projectInfo: TemplateProjectInfo, tag: String, label: String) {
    // Clears the previous failure and published id first so stale results are not shown.
    state.value = state.value.copy(
        uploadingProjectId = projectInfo.projectId,
        activeUpload = app.feed.TemplateCommunityUploadState(projectInfo.projectId, projectInfo.name, app.feed.UploadPhase.UploadingZip, 0f),
        uploadFailureMessage = null,
        publishedProjectId = null,
    )
    runCatching {
        val packed = withContext(Dispatchers2.dispatcher) { packProjectZip(projectInfo) }
        // Tags are listed only when the state holds none, and the fetched list is not stored back.
        val tags = state.value.tags.ifEmpty { withContext(Dispatchers2.dispatcher) { TemplateApi.listTags() } }
        // The zip is already packed by the time a bad tag is rejected.
        if (tag !in tags) throw Exception("标签无效")
        withContext(Dispatchers2.dispatcher) { uploadAndSubmit(projectInfo, tag, label, packed) }
    }.onSuccess {
        state.value = state.value.copy(
            uploadingProjectId = null,
            activeUpload = null,
            publishedProjectId = projectInfo.projectId,
            statusMessage = "发布成功，等待审核",
        )
    }.onFailure {
        // Failures from packing, listing or uploading all end here.
        state.value = state.value.copy(
            uploadingProjectId = null,
            activeUpload = null,
            uploadFailureMessage = it.message ?: "发布失败",
        )
    }
}
