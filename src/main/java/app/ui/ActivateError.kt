package app.ui

/**
 * Failure outcome of activation, carrying the message text.
 */
data class ActivateError(val message: String) : ActivationResult()
