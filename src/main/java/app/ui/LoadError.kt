/*
 * Carries a load failure message as one kind of ActivationResult.
 */
package app.ui

data class LoadError(@JvmField val message: String) : ActivationResult()
