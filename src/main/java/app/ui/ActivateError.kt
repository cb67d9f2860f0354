/*
 * Carries a failed activation's message as one kind of ActivationResult.
 */
package app.ui

data class ActivateError(@JvmField val message: String) : ActivationResult()
