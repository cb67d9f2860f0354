@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
 * zips, each card with its cover, size and description; a tap selects it, and the "more" menu
 * offers 重命名, 分享模板 and 删除 (after "确认删除"). Roles of the four Function1 values, a GUESS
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
            title = { Text("删除模板") },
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
    Card(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            val bytes = project.previewPngBytes
            val cover = remember(bytes) {
                bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
            }
            Box(Modifier.size(72.dp), contentAlignment = Alignment.Center) {
                if (cover != null) Image(cover, contentDescription = project.name, modifier = Modifier.fillMaxSize())
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(project.name, style = MaterialTheme.typography.titleMedium)
                if (project.description.isNotBlank()) Text(project.description, style = MaterialTheme.typography.bodySmall)
                Text(
                    "${project.canvasWidth}x${project.canvasHeight}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Box {
                IconButton(onClick = { menu.value = true }) { Icon(Icons.Filled.MoreVert, contentDescription = "更多") }
                DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                    DropdownMenuItem(text = { Text("重命名") }, onClick = { menu.value = false; onRename() })
                    DropdownMenuItem(text = { Text("分享模板") }, onClick = { menu.value = false; onShare() })
                    if (onPublish != null) DropdownMenuItem(text = { Text("发布到社区") }, onClick = { menu.value = false; onPublish() })
                    DropdownMenuItem(text = { Text("删除") }, onClick = { menu.value = false; onDelete() })
                }
            }
        }
    }
}
