/*
 * Derives the community screen's visible list from its stored state. Items are narrowed by tag and
 * size filter, matched against the trimmed query with name hits placed before description-only
 * hits, then sorted by the chosen order.
 */
package app.feed

import template.TemplateProjectSession

data class TemplateCommunityUiState(
    val tags: List<String> = emptyList(),
    val selectedTag: String? = null,
    val selectedSizeFilter: SizeFilter = SizeFilterAll,
    val sort: SortOrder = SortOrder.LATEST,
    val searchQuery: String = "",
    val communityItems: List<TemplateCommunityItem> = emptyList(),
    val isCommunityLoading: Boolean = false,
    val isTagsLoading: Boolean = false,
    val tagsError: String? = null,
    val activeDownload: TemplateCommunityDownloadState? = null,
    /** 正在发表的工程 id。 */
    val uploadingProjectId: String? = null,
    /** 当前在途的发表任务。 */
    val activeUpload: TemplateCommunityUploadState? = null,
    val uploadFailureMessage: String? = null,
    val publishedProjectId: String? = null,
    val openedSession: TemplateProjectSession? = null,
    val message: String? = null,
) {
    val visibleItems: List<TemplateCommunityItem>
        get() {
            // Trimming makes " cat " search for "cat", and a query of only spaces shows the whole
            // filtered pool.
            val query = searchQuery.trim()
            val pool = communityItems.asSequence()
                .filter { selectedTag == null || it.tag == selectedTag }
                .filter { item ->
                    when (val filter = selectedSizeFilter) {
                        SizeFilterAll -> true
                        is PresetSizeFilter -> filter.preset.matches(item.size)
                        // An item passes only when none of the matchers in TAG_FORMAT matches its
                        // size.
                        TagExclusionFilter -> TAG_FORMAT.none { it.matches(item.size) }
                    }
                }
                .toList()
            val searched = if (query.isBlank()) {
                pool
            } else {
                val needle = query.lowercase()
                val nameHits = pool.filter { it.name.lowercase().contains(needle) }
                // Skipping name hits keeps an item that matches in both fields from appearing
                // twice.
                val descriptionHits = pool.filter { it !in nameHits && it.description.lowercase().contains(needle) }
                nameHits + descriptionHits
            }
            // Every branch re-sorts, so name hits stay ahead of description hits only among items
            // with equal sort keys.
            return when (sort) {
                // Community items are all published, so publishedAt orders them.
                SortOrder.LATEST -> searched.sortedByDescending { it.publishedAt }
                // The comparison is case-sensitive, so "Zoo" sorts before "apple".
                SortOrder.NAME_ASC -> searched.sortedBy { it.name }
                SortOrder.NAME_DESC -> searched.sortedByDescending { it.name }
            }
        }
}
