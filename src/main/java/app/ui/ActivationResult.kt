package app.ui

/**
 * The state of the activation panel (ActivationListContent draws one branch per kind):
 * EmptyContent and DefaultPlaceholder while loading, LoadError and ActivateError with their
 * message, the code result, and NoOpPlaceholder for the full panel. Open rather than sealed
 * because some of the kinds are Java classes.
 */
abstract class ActivationResult
