package app.feed

import template.TemplateProjectSession

data class TemplateCommunityUiState(
    val tags: List<String>,
    val selectedTag: String?,
    val selectedSizeFilter: SizeFilter,
    val sort: SortOrder,
    val searchQuery: String,
    val communityItems: List<TemplateCommunityItem>,
    val isCommunityLoading: Boolean,
    val isTagsLoading: Boolean,
    val tagsError: String?,
    val activeDownload: TemplateCommunityDownloadState?,
    /** 正在发表的工程 id。 */
    val uploadingProjectId: String?,
    /** 当前在途的发表任务。 */
    val activeUpload: TemplateCommunityUploadState?,
    val uploadFailureMessage: String?,
    val publishedProjectId: String?,
    val openedSession: TemplateProjectSession?,
    val message: String?,
) {
    val visibleItems: List<TemplateCommunityItem>
        get() {
            // Trimmed first, so a whitespace-only query shows the whole filtered pool.
            val query = searchQuery.trim()
            val pool = communityItems.asSequence()
                .filter { selectedTag == null || it.tag == selectedTag }
                .filter { item ->
                    when (val filter = selectedSizeFilter) {
                        SizeFilterAll -> true
                        is Preset -> filter.preset.matches(item.size)
                        // Catches items whose size matches none of the presets.
                        TagExclusionFilter -> FormatHelper.presets.none { it.matches(item.size) }
                    }
                }
                .toList()
            val searched = if (query.isBlank()) {
                pool
            } else {
                val needle = query.lowercase()
                val nameHits = pool.filter { it.name.lowercase().contains(needle) }
                // Items already matched by name are left out so none appears twice; the sort below
                // still sets the final order.
                val descriptionHits = pool.filter { it !in nameHits && it.description.lowercase().contains(needle) }
                nameHits + descriptionHits
            }
            return when (sort) {
                // Unpublished items fall back to their creation time.
                SortOrder.LATEST -> searched.sortedByDescending { it.publishedAt ?: it.createdAt }
                // Plain string comparison, so name order is case-sensitive.
                SortOrder.NAME_ASC -> searched.sortedBy { it.name }
                SortOrder.NAME_DESC -> searched.sortedByDescending { it.name }
            }
        }
}
