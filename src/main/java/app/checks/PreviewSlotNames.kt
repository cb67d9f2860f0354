package app.checks

/** Kotlin's require failure (app.checks.PreconditionHelper.fail, an inlined require's else). */
object PreconditionHelper {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
