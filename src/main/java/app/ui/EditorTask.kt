package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/**
 * The name app.ui.ReceiverDispatcher kind 26 (the view model's add-element reference that the
 * editor's add menu calls with "group", "rectangle", "text" or "qrcode"; app.editor.MenuItemAction)
 * gives R8's shared editor suspend lambda: the first commit's CoroutineTaskLambda, whose kind 7
 * (ViewModel, parent path, component key) creates the element off the main thread
 * (saving.EditorSaveTask's text form) and refreshes when one came back.
 */
typealias EditorTask = CoroutineTaskLambda

/**
 * launch of that suspend lambda (typed (Any?) -> Any?), as ReceiverDispatcher kind 26 calls it: run
 * with the new coroutine's scope as its receiver (as app.editor's ImageBlockNames.kt does for kind 10).
 */
internal fun CoroutineScope.launch(block: CoroutineTaskLambda): Job = launchJob { block.invoke(this) }
