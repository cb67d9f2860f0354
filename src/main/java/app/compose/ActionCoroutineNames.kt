// TextDragObserver is internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.compose

/** ActionCoroutine kind 0's controller: the text drag's observer (StartupCoroutine's). */
typealias ProjectController = androidx.compose.foundation.text.TextDragObserver

/** The locked element's id (diagnostics.LockedElement = DropLockKey): its path, as kind 1 logs it. */
val app.ui3.DropLockKey.id: String get() = path
