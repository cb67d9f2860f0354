package app.editor

import kotlinx.coroutines.CoroutineScope

/**
 * EditorActionHandler kind 4's work: the project's title and subtitle set (file_info name and
 * description, trimmed; 项目设置's updateInfo hands them to kind 4). Its one caller constructs it
 * with kind 1.
 */
class NameUpdateAction(
    private val owner: ProjectEditorViewModel,
    private val name: String,
    private val description: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.runEdit(action = ConfigUpdateAction(owner, "name", name.trim(), 1)) &&
            owner.runEdit(action = ConfigUpdateAction(owner, "description", description.trim(), 1))
    }
}
