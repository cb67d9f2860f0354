package app.fonts

/**
 * The font bundle FontPanels.bundlePanel shows (ComposableBlock kind 23): no file holds the
 * class. GUESS: its name is the one thing the panel reads.
 */
class FontBundle(val name: String)
