package app.ui

/**
 * An ActivationResult that carries only a message string.
 */
data class LoadError(val message: String) : ActivationResult()
