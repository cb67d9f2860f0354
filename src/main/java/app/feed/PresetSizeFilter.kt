package app.feed

/**
 * 尺寸预设：按单一预设匹配。
 */
data class PresetSizeFilter(val preset: TagMatcher) : SizeFilter()
