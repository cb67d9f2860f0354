package app.badge

/**
 * The badge panel's style (app.editor.EditorPanels.badgePanel, restarted by app.ui.ComposableBlock
 * kind 22). GUESS: no file reads it; the panel's title.
 */
class BadgeStyle(val title: String)

/**
 * The badge panel's layouts (EditorPanels.badgePanel). GUESS: no file reads it; the layouts'
 * names and the one picked, which the panel hands back through its onChange by index.
 */
class BadgeLayout(val options: List<String>, val selected: Int)
