package app.layout

/**
 * The batch run page's status list state (ComposeLambda2 kind 0 hands it to
 * ActionIcons.ActionIconRow, which gives it to ExecStatusContent's list; MainScreenKt.rememberIconSet
 * remembers it). GUESS: that the page's fifth value is this state, the one value its status
 * content takes that none of its other arguments carries.
 */
typealias ScreenLayoutHolder = androidx.compose.foundation.lazy.LazyListState
