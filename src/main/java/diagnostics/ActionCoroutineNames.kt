package diagnostics

/** The names app.compose.ActionCoroutine (kind 1, the drop lock's release at a drag's end) gives the program's drag trace. */

/** The drag trace (app.ui3.logDrag). */
object DebugLog {
    fun log(message: String) = app.ui3.logDrag(message)
}

/** The locked drop target (app.ui3.DropLockKey; its id is the element's path). */
typealias LockedElement = app.ui3.DropLockKey
