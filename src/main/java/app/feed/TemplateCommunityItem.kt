/*
 * Holds one community template as listCommunityTemplates builds it from a server list entry.
 */
package app.feed

/**
 * Because previewPngBytes is an array, the generated equals and hashCode compare it by reference.
 */
data class TemplateCommunityItem(
    val communityId: String,
    val name: String,
    val description: String,
    val tag: String,
    val size: ProjectSize,
    val uploader: String,
    val previewUrl: String,
    val downloadUrl: String,
    val publishedAt: Long,
    val likeCount: Int,
    val downloadCount: Int,
    val isLiked: Boolean,
    val previewPngBytes: ByteArray? = null  // not from the server
)
