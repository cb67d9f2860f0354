package app.feed

/**
 * 个人发表来源与状态。
 */
data class TemplateCommunityMyItem(
    val projectId: String,
    val communityId: String,
    val name: String,
    val description: String,
    val tag: String,
    val size: ProjectSize,
    val status: String,
    val rejectReason: String,
    val previewAvailable: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val publishedAt: Long?,
    /** 预览图本地字节。 */
    val previewPngBytes: ByteArray? = null,
) {
    /**
     * copy keeps every other field; the array is stored by reference, and equals compares it by
     * reference.
     */
    fun withPreviewPngBytes(bytes: ByteArray?): TemplateCommunityMyItem {
        return copy(previewPngBytes = bytes)
    }

    /**
     * The line a 我的发布 card shows under the description in the error colour with an info icon
     * (CardContent kind 1): why the review refused it (empty: no line).
     */
    val info: String
        get() = rejectReason
}
