package app.editor

import kotlinx.coroutines.CoroutineScope

/**
 * EditorActionHandler kind 4's work: the project's title and subtitle set (updateInfo: file_info
 * name and description). Its one caller constructs it with kind 1.
 */
class NameUpdateAction(
    private val owner: ProjectEditorViewModel,
    private val name: String,
    private val description: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.updateInfo(name, description)
    }
}
