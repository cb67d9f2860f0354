package app.feed

import app.core.AppHelpers
import app.storage.StorageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import template.TemplateProjectInfo

/**
 * Publishes [projectInfo]'s template zip with [tag]; [token] is the signed-in user's token (the
 * caller has checked that it is not blank).
 */
suspend fun app.feed.TemplateMyProjectsViewModel.publishZip(projectInfo: TemplateProjectInfo, tag: String, token: String) {
    // Clears the previous failure and published id first so stale results are not shown.
    state.value = state.value.copy(
        uploadingProjectId = projectInfo.projectId,
        activeUpload = app.feed.TemplateCommunityUploadState(projectInfo.projectId, projectInfo.name, app.feed.UploadPhase.UploadingZip, 0f),
        uploadFailureMessage = null,
        publishedProjectId = null,
    )
    runCatching {
        val packed = withContext(Dispatchers.IO) { packProjectZip(projectInfo) }
        // Tags are listed only when the state holds none, and the fetched list is not stored back.
        val tags = state.value.tags.ifEmpty { withContext(Dispatchers.IO) { TemplateApi.listTags() } }
        // The zip is already packed by the time a bad tag is rejected.
        if (tag !in tags) throw Exception("标签无效")
        uploadAndSubmit(projectInfo, tag, token, packed)
    }.onSuccess {
        state.value = state.value.copy(
            uploadingProjectId = null,
            activeUpload = null,
            publishedProjectId = projectInfo.projectId,
            message = "发布成功，等待审核",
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

/** The template's zip as stored (SuspendDispatchLambda kind 6): files template/<projectId>.zip. */
private fun packProjectZip(projectInfo: TemplateProjectInfo): ByteArray =
    AppHelpers.readBytes(StorageType.FILES, "template/${projectInfo.projectId}.zip") ?: throw Exception("文件不存在")

/**
 * Uploads the zip (T7, progress into activeUpload) and then submits it (T8) with the template's
 * project id and tag.
 */
private suspend fun app.feed.TemplateMyProjectsViewModel.uploadAndSubmit(
    projectInfo: TemplateProjectInfo,
    tag: String,
    token: String,
    packed: ByteArray,
) {
    val tmpFilename = TemplateApi.uploadTmpFile(token, packed) { progress ->
        val upload = state.value.activeUpload
        if (upload != null && upload.projectId == projectInfo.projectId) {
            state.value = state.value.copy(activeUpload = upload.copy(progress = progress))
        }
    }
    state.value = state.value.copy(
        activeUpload = app.feed.TemplateCommunityUploadState(projectInfo.projectId, projectInfo.name, app.feed.UploadPhase.Submitting, null),
    )
    TemplateApi.submitTemplate(token, tmpFilename, projectInfo.projectId, tag)
}
