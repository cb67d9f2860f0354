package app.feed

/**
 * 当前在途的发表任务。
 */
data class TemplateCommunityUploadState(
    val projectId: String,
    val name: String,
    val phase: UploadPhase,
    val progress: Float?,
)
