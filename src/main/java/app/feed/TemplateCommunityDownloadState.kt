/*
 * Pairs a community template's id and name with a nullable download progress.
 */
package app.feed

data class TemplateCommunityDownloadState(
    val communityId: String,
    val name: String,
    val progress: Float?
)
