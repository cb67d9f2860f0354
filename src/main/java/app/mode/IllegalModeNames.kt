package app.mode

/**
 * What an exhaustive `when` over an enum throws for an ordinal it does not list
 * (app.activation.FirmwareTask.animateDropLock, over TargetKind): Kotlin's
 * NoWhenBranchMatchedException.
 */
typealias IllegalModeException = kotlin.NoWhenBranchMatchedException
