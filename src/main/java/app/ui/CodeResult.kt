package app.ui

/**
 * Equality and hashing compare only codeText.
 *
 * The activation panel's state once a code was obtained (ActivationListContent's CodeResult
 * branch; ContentLambda2 kind 6 shows codeText). The code's class is named Result in its own
 * file and printed as such; under that name it would hide kotlin.Result in this package, so it
 * carries the name its callers use and keeps the printed form.
 */
data class CodeResult(val codeText: String) : ActivationResult() {
    override fun toString(): String = "Result(codeText=$codeText)"
}
