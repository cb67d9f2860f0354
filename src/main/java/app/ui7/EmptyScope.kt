package app.ui7

/**
 * Outside any morph: a node only lays out its content.
 */
data object EmptyScope : MorphEvent
