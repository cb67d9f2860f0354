package editor

import app.editor.EditorSuspendTask
import app.editor.ProjectEditorViewModel
import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.CoroutineScope

/** Kind 13 of app.ui.CoroutineTaskLambda: the text drag gesture's body (foundation internal). */
class GestureLoopLambda(
    @Suppress("UNUSED_PARAMETER") scope: Any?,
    @Suppress("UNUSED_PARAMETER") observer: Any?,
    @Suppress("UNUSED_PARAMETER") state: Any?,
    @Suppress("UNUSED_PARAMETER") config: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = CoroutineTaskKinds.notWritten(13, "the text drag gesture loop")
}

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
