package editor

import app.editor.EditorSuspendTask
import app.editor.ProjectEditorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 6's render of the editor's bitmap (app.ui.CoroutineTaskLambda): the first commit's
 * EditorSuspendTask of the same case (1: LibEditor.exportBitmap under the editor's lock).
 */
class PreviewRenderTask(
    private val editor: ProjectEditorViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = EditorSuspendTask(kind, editor).invoke(scope)
}
