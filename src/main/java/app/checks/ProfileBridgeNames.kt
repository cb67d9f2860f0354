package app.checks

/** compose-ui's internal throwIllegalStateException. */
object StateChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
