package options

import app.feed.SortOrder

/*
 * The option types app/ui/ComposeLambda4.kt's kinds 6, 7 and 14 name.
 */

/** Kind 6's option: the font draft's mode (任意尺寸 = Scalable, 固定尺寸 = Fixed, by ordinal). */
typealias SizeMode = app.editor.FontMode

/** Kind 14's size lambda: from the provider's value to a Dp. */
typealias SizeMapper = (Any?) -> Any?

/**
 * Kind 7's chip option: the 社区 list's order (its key, which the selection compares; as
 * app.editor.RectangleOption, the value ActionThunk kind 23 hands to the select callback) and its
 * label. GUESS: kind 7 is the community tab's sort row (its names: SortState, SortOptions; the
 * program's one sort is TemplateCommunityUiState.sort).
 */
class SortOption(override val value: SortOrder, val label: String) : app.editor.RectangleOption {
    val key: Any? get() = value
}

/** Kind 7's current choice: the community list's order, compared with the options by key. */
typealias SortState = SortOrder

/**
 * Kind 7's options. GUESS: the three orders of SortOrder, labelled as the community tab's sort
 * chips written before them (最新, 名称 ↑, 名称 ↓).
 */
object SortOptions {
    val list: List<SortOption> = listOf(
        SortOption(SortOrder.LATEST, "最新"),
        SortOption(SortOrder.NAME_ASC, "名称 ↑"),
        SortOption(SortOrder.NAME_DESC, "名称 ↓"),
    )
}
