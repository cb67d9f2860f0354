package storage

/**
 * A stored item by its name (ComposeBlockHolder kind 17: 确定删除“name”？此操作不可撤销。). No file
 * holds it and no shown dialog asks that question.
 */
data class StoredItem(val name: String)
