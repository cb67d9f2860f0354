/*
 * LoadState that carries the message shown when activation fails.
 */
package app.activation

data class ActivateError(
    val msg: String
) : LoadState()
