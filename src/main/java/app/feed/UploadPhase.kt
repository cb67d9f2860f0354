package app.feed

/**
 * Stage of a publish (TemplateCommunityUploadState.phase): ordinal 0 uploads the zip ("上传文件中…"
 * with a progress bar), ordinal 1 submits the publish request ("提交发布申请…"), as
 * ComposeBlockHolder draws them.
 */
enum class UploadPhase {
    UploadingZip,
    Submitting,
}
