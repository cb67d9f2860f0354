/*
 * LoadState variant that holds the error message of a failed load.
 */
package app.activation

data class LoadError(
    val msg: String
) : LoadState()
