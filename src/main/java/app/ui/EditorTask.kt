package app.ui

import app.editor.ProjectEditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import qbsg.top.template.editor.LibEditor

/**
 * An editor coroutine body launched by ReceiverDispatcher (kind 26, the view model's add-element
 * reference that the editor's add menu calls with "group", "rectangle", "text" or "qrcode";
 * app.editor.MenuItemAction). The compiled app held it in a shared suspend-lambda class selected
 * by [kind]; only kind 7 has a caller.
 *
 * Kind 7 adds a new element of type [componentKey] to the group at [parentPath]: LibEditor creates
 * it under the editor lock on the IO dispatcher (as EditActionTask runs edits), and when an element
 * came back a refresh records a history step and selects it (GUESS: the new element is selected,
 * as LibEditor returns its path for later calls).
 */
class EditorTask(
    private val viewModel: ProjectEditorViewModel,
    private val parentPath: String,
    private val componentKey: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val created = withContext(Dispatchers.IO) {
                    viewModel.editorLock.withLock {
                        if (viewModel.isClosed || viewModel.editorHandle == 0L) "" else
                            LibEditor.INSTANCE.createElement(viewModel.editorHandle, parentPath, componentKey) ?: ""
                    }
                }
                if (created.isNotBlank() && !viewModel.isClosed) {
                    viewModel.requestRefresh(selectPath = { _, _ -> created })
                }
            }
            else -> throw IllegalStateException("EditorTask kind $kind has no caller in the code")
        }
    }
}
