package storage

/**
 * A stored item by its name (ComposeBlockHolder kind 17: 确定删除“name”？此操作不可撤销。): a local
 * template of the 本地 page, template.TemplateProjectInfo, whose 删除 asks that question
 * (app.ui9.CommunityContent's 删除模板 dialog).
 */
typealias StoredItem = template.TemplateProjectInfo
