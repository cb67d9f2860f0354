package saving

import app.editor.ProjectEditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import qbsg.top.template.editor.LibEditor

/**
 * The editor writes of app.ui.CoroutineTaskLambda, run on the IO dispatcher. With [bytes] (kind
 * 10, a picked picture for the image element at [path]; app.editor.ImageBlock kind 0): the bytes
 * stored as a project asset (saveAsset) and the element's `src` pointed at it, under the editor's
 * lock; true when the editor took it (the caller then refreshes). With two texts (kind 7, the
 * editor's add menu through app.ui.ReceiverDispatcher kind 26: the selected group's path and a
 * component key, "group", "rectangle", "text" or "qrcode"): LibEditor creates that element in the
 * group under the editor's lock and the new element's path comes back ("" when the editor is
 * closed or made none; a non-blank path refreshes).
 */
class EditorSaveTask private constructor(
    private val bytes: ByteArray?,
    private val text: String?,
    private val editor: ProjectEditorViewModel,
    private val path: String,
) : suspend (CoroutineScope) -> Any? {
    constructor(editor: ProjectEditorViewModel, bytes: ByteArray, path: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(bytes, null, editor, path)

    constructor(editor: ProjectEditorViewModel, first: String, second: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(null, second, editor, first)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val data = bytes ?: return editor.editorLock.withLock {
            if (editor.isClosed || editor.editorHandle == 0L) return@withLock ""
            LibEditor.INSTANCE.createElement(editor.editorHandle, path, text) ?: ""
        }
        return editor.editorLock.withLock {
            if (editor.isClosed || editor.editorHandle == 0L) return@withLock false
            val asset = editor.saveAsset(data)
            LibEditor.INSTANCE.updateConfig(editor.editorHandle, path, JSONObject().put("src", asset).toString())
        }
    }
}
