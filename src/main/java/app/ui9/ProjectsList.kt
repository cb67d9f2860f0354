@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feed.TemplateMyProjectsViewModel
import template.TemplateProjectInfo

/**
 * The 本地 tab's list (app.ui9.ContentLambda2's page 1, compiled-form call): the local template
 * zips, each card with its cover, size and description; a tap selects it, the "more" menu
 * offers 分享, 发布到社区 and 删除 (after "确认删除"), and a button beside it 重命名. Roles of the four Function1 values, a GUESS
 * from their neighbours: [onDelete] (TemplateLoadAction's delete of template/<id>.zip), [onShare]
 * (LambdaSwitch's share of a project id), [onSelect] and [onRename] (the two state setters: the
 * selected template id and the rename target id). [bottomInset] is a Dp value (room for the
 * "新建模板" button). The menu's 发布到社区 opens PublishTemplateDialog for the card's template.
 */
fun ProjectsList(
    projects: List<*>,
    onDelete: (Any?) -> Any?,
    onShare: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    onRename: (Any?) -> Any?,
    bottomInset: Float,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = {
        LocalProjects(projects.filterIsInstance<TemplateProjectInfo>(), onDelete, onShare, onSelect, onRename, bottomInset)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

@Composable
private fun LocalProjects(
    projects: List<TemplateProjectInfo>,
    onDelete: (Any?) -> Any?,
    onShare: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    onRename: (Any?) -> Any?,
    bottomInset: Float,
) {
    val deleteTarget = remember { mutableStateOf<TemplateProjectInfo?>(null) }
    // 发布到社区: the template being published (its dialog picks the tag, uploads and submits).
    val publishTarget = remember { mutableStateOf<TemplateProjectInfo?>(null) }
    Box(Modifier.fillMaxSize()) {
        if (projects.isEmpty()) {
            Text(
                "暂无本地模板",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = (88f + bottomInset).dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(projects, key = { it.projectId }) { project ->
                ProjectCard(
                    project,
                    // PageItemCallback 0 / 1 hand on the project's id.
                    onClick = PageItemCallback(onSelect, project, 0) as () -> Unit,
                    onRename = PageItemCallback(onRename, project, 1) as () -> Unit,
                    onShare = PageItemCallback(onShare, project, 0) as () -> Unit,
                    onDelete = { deleteTarget.value = project },
                    onPublish = { publishTarget.value = project },
                )
            }
        }
    }
    publishTarget.value?.let { project ->
        // The Templates tab's community view model (the same instance, by its default key).
        PublishTemplateDialog(viewModel<TemplateMyProjectsViewModel>(), project) { publishTarget.value = null }
    }
    val target = deleteTarget.value
    if (target != null) {
        AlertDialog(
            onDismissRequest = { deleteTarget.value = null },
            confirmButton = {
                TextButton(onClick = {
                    deleteTarget.value = null
                    onDelete(target.projectId)
                }) { Text("确认删除") }
            },
            dismissButton = { TextButton(onClick = { deleteTarget.value = null }) { Text("取消") } },
            title = { ContentLabel(20) },
            text = { Text(target.name) },
        )
    }
}

/**
 * One local template's card in the staggered grid (app.ui9.PageListContent, via
 * grid.ItemGridContent kind 5), compiled-form call: the same card as the list's, with the four
 * handlers PageListContent builds in its order. The first two send the project id, the last two
 * the item, so the roles are a GUESS matched to ProjectsList's: select and share take the id,
 * delete (the caller confirms it) and rename take the item.
 */
fun CommunityThumbnail(
    project: TemplateProjectInfo,
    modifier: Modifier,
    onSelect: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
    onRename: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = {
        ProjectCard(project, onSelect, onRename, onShare, onDelete, modifier)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * One local template's card: the first commit's [DeviceHolder] draws it (cover at the canvas's
 * aspect ratio, name and size, description, and its 更多 menu with 分享 / 发布到社区 / 删除); the
 * written 重命名 entry stays beside that menu as its own button.
 */
@Composable
private fun ProjectCard(
    project: TemplateProjectInfo,
    onClick: () -> Unit,
    onRename: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    onPublish: (() -> Unit)? = null,
) {
    val menu = remember { mutableStateOf(false) }
    val bytes = project.previewPngBytes
    val cover = remember(bytes) {
        bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
    }
    val ratio = if (project.canvasHeight > 0) project.canvasWidth.toFloat() / project.canvasHeight else 0f
    val holder = DeviceHolder(ratio, cover, project, onShare, onPublish ?: {}, onDelete, menu)
    Card(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Box {
            holder(null, currentComposer, 0)
            IconButton(onClick = onRename, modifier = Modifier.align(Alignment.BottomEnd).padding(end = 36.dp)) {
                Icon(Icons.Filled.Edit, contentDescription = "重命名", modifier = Modifier.size(18.dp))
            }
        }
    }
}
