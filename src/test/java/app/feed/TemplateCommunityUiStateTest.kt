package app.feed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The community list's rules: tag and size filters, search, and sort (visibleItems). */
class TemplateCommunityUiStateTest {
    private fun item(id: String, name: String, tag: String, w: Int, h: Int, at: Long, description: String = "") =
        TemplateCommunityItem(id, name, description, tag, ProjectSize(w, h), "u", "", "", at, 0, 0, false)

    private val items = listOf(
        item("a", "Clock", "时钟", 296, 128, 3),
        item("b", "calendar", "日历", 400, 300, 1, description = "a clock face"),
        item("c", "Badge", "时钟", 123, 45, 2),
    )

    private fun ids(state: TemplateCommunityUiState) = state.visibleItems.map { it.communityId }

    @Test
    fun latestFirstByDefault() {
        assertEquals(listOf("a", "c", "b"), ids(TemplateCommunityUiState(communityItems = items)))
    }

    @Test
    fun nameSortIsCaseSensitive() {
        val state = TemplateCommunityUiState(communityItems = items, sort = SortOrder.NAME_ASC)
        assertEquals(listOf("c", "a", "b"), ids(state))
        assertEquals(listOf("b", "a", "c"), ids(state.copy(sort = SortOrder.NAME_DESC)))
    }

    @Test
    fun tagAndSizeFilters() {
        val state = TemplateCommunityUiState(communityItems = items, selectedTag = "时钟")
        assertEquals(listOf("a", "c"), ids(state))
        val preset = TAG_FORMAT.first { it.width == 296 && it.height == 128 }
        assertEquals(listOf("a"), ids(state.copy(selectedSizeFilter = PresetSizeFilter(preset))))
        // 其他: sizes that match no preset.
        assertEquals(listOf("c"), ids(state.copy(selectedSizeFilter = TagExclusionFilter)))
    }

    @Test
    fun searchMatchesNameThenDescriptionIgnoringCase() {
        val state = TemplateCommunityUiState(communityItems = items, searchQuery = "  CLOCK ")
        assertEquals(listOf("a", "b"), ids(state))
        assertEquals(3, TemplateCommunityUiState(communityItems = items, searchQuery = "   ").visibleItems.size)
    }
}
