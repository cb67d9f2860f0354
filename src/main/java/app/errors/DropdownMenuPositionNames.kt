package app.errors

/**
 * What app.ui.util.DropdownMenuPositionProvider throws for an anchor position it does not list
 * (its exhaustive `when`): Kotlin's NoWhenBranchMatchedException, as app.mode's name for it.
 */
typealias IllegalModeException = kotlin.NoWhenBranchMatchedException
