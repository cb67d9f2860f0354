package app.collect

/**
 * Kotlin's Result.throwOnFailure (stdlib-internal), which a compiled suspend lambda calls on the
 * value it is resumed with (app.editor.LoadCoroutine): a failure is thrown, a value passes.
 */
fun Result<*>.throwOnFailure() {
    exceptionOrNull()?.let { throw it }
}
