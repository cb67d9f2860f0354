/*
 * LoadState that holds the returned activation code; toString labels it Result.
 */
package app.activation

data class ActivationResult(
    val code: String
) : LoadState() {
    override fun toString(): String = "Result(code=${code})"
}
