/*
 * State of the published-templates screen: items, refresh flags, the id being deleted, and a
 * message.
 */
package app.feed

data class TemplateMyProjectsUiState(
    val items: List<TemplateCommunityMyItem> = emptyList(),
    val isRefreshing: Boolean = false,
    val isInitialized: Boolean = false,
    val deletingProjectId: String? = null,
    val message: String? = null,
)
