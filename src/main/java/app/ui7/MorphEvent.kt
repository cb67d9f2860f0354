package app.ui7

/**
 * What a morph node finds around it (TableRenderer's indexLocal): a Capture while the layout is
 * being captured, a SelectionScope inside a node the morph draws as its own layer, or EmptyScope
 * outside any morph.
 */
sealed interface MorphEvent
