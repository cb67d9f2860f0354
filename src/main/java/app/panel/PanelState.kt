package app.panel

/**
 * The state BadgedFilterContent variant 0 hands its panel (app.panel.PanelContent): no file reads a
 * member of it. GUESS: the line the panel shows over its buttons.
 */
class PanelState(@JvmField val message: String)
