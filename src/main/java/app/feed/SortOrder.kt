package app.feed

/**
 * Order of the community list (TemplateCommunityUiState.visibleItems): newest first, or by name.
 */
enum class SortOrder {
    LATEST,
    NAME_ASC,
    NAME_DESC,
}
