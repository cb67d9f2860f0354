package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Draws [ComposeContentLambda] kind [kind] in place: one of the first commit's template and
 * settings screens' labels and icons (10 and 17 新建模板, 11 项目名称, 16 and 22 发布到社区,
 * 20 删除模板, 7 撤下发布, 8 模板, 9 the NoteAdd icon, ...), with the caller's composer.
 */
@Composable
fun ContentLabel(kind: Int) {
    ComposeContentLambda(kind).invoke(runtime.UiComposer(currentComposer), 0)
}
