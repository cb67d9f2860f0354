package app.ui2

import app.editor.ProjectEditorViewModel
import app.editor.uploadImageAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Editor coroutine bodies selected by [kind] (EditorActionHandler launches kind 2). Kind 2 adds a
 * picked image to the group at [groupPath] under [name] (uploadImageAsset); once it is there a
 * refresh records a history step and selects it.
 */
class ImageLoadAction(
    private val owner: ProjectEditorViewModel,
    private val bytes: ByteArray,
    private val groupPath: String,
    private val name: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 2) { "ImageLoadAction kind $kind has no caller in the code" }
        val path = withContext(Dispatchers.IO) { owner.uploadImageAsset(bytes, groupPath, name) }
        if (path.isNotBlank() && !owner.isClosed) {
            owner.requestRefresh(selectPath = { _, _ -> path })
        }
    }
}
