package app.update

import java.util.UUID

/**
 * A fresh random UUID string, used as the id of managers, sessions and view models. The same
 * helper as `newId()` in HomeScreenKt.kt; Java callers name it `HomeScreenKt.generateUuid()`.
 */
fun generateUuid(): String = UUID.randomUUID().toString()
