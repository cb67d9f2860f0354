package editor

import app.editor.EditorSuspendTask
import app.editor.ProjectEditorViewModel
import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.CoroutineScope

/** Kind 13 of app.ui.CoroutineTaskLambda: foundation 1.11.1's `TapGestureDetectorKt$detectTapAndPress$2$1` (the awaitEachGesture block over scope, onPress, onTap and the press scope), which calls TapGestureDetectorKt's private `launchAwaitingReset` and compares with its private `NoPressGesture`. */
class GestureLoopLambda(
    @Suppress("UNUSED_PARAMETER") scope: Any?,
    @Suppress("UNUSED_PARAMETER") observer: Any?,
    @Suppress("UNUSED_PARAMETER") state: Any?,
    @Suppress("UNUSED_PARAMETER") config: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = CoroutineTaskKinds.notWritten(13, "foundation 1.11.1's detectTapAndPress$2$1 (TapGestureDetectorKt's private launchAwaitingReset and NoPressGesture)")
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
