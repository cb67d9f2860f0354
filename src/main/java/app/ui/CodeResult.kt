package app.ui

/**
 * Equality and hashing compare only codeText.
 */
data class Result(val codeText: String) : CodeResult()
