@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import template.TemplateProjectInfo

/**
 * The 本地 tab's list (app.ui9.ContentLambda2's page 1, compiled-form call): the first commit's
 * app.ui.DownloadCardContent case 2 in a BoxWithConstraints (the staggered grid of the local
 * template zips, grid.ItemGridContent kind 5 handing each to PageListContent and its card to
 * [CommunityThumbnail]), with 暂无本地模板 while there are none. The four Function1 values go to each
 * card in PageListContent's order: [onOpen] and [onShare] take the project id (a tap opens it,
 * 分享 shares its zip), [onPublish] and [onDelete] the item (ContentLambda2's two state setters:
 * CommunityContent's 发布到社区 and 确认删除 targets). GUESS: publish before delete, as the card's
 * menu lists them. [bottomInset] is a Dp value (the grid's bottom padding adds it).
 */
fun ProjectsList(
    projects: List<*>,
    onOpen: (Any?) -> Any?,
    onShare: (Any?) -> Any?,
    onPublish: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    bottomInset: Float,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val body: @Composable () -> Unit = {
        LocalProjects(projects, onOpen, onShare, onPublish, onDelete, bottomInset)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

@Composable
private fun LocalProjects(
    projects: List<*>,
    onOpen: (Any?) -> Any?,
    onShare: (Any?) -> Any?,
    onPublish: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    bottomInset: Float,
) {
    Box(Modifier.fillMaxSize()) {
        if (projects.isEmpty()) {
            Text(
                "暂无本地模板",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        BoxWithConstraints(Modifier.fillMaxSize()) {
            app.ui.DownloadCardContent(bottomInset, projects, onOpen, onShare, onPublish, onDelete, 2).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * One local template's card in the staggered grid (app.ui9.PageListContent, via
 * grid.ItemGridContent kind 5), compiled-form call; app.ui.ReselectLambda kind 6 is its restart.
 * The four handlers in PageListContent's order: open and share (they send the project id), publish
 * and delete (they send the item), as ProjectsList hands them on.
 */
fun CommunityThumbnail(
    project: TemplateProjectInfo,
    modifier: Modifier,
    onOpen: () -> Unit,
    onShare: () -> Unit,
    onPublish: () -> Unit,
    onDelete: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    val restart = composer.startRestartGroup(1110243960)
    val body: @Composable () -> Unit = {
        ProjectCard(project, onOpen, onShare, onPublish, onDelete, modifier)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        app.ui.ReselectLambda(project, modifier, onOpen, onShare, onPublish, onDelete, changed) as (Composer, Int) -> Unit,
    )
}

/**
 * One local template's card: the first commit's [DeviceHolder] draws it (cover at the canvas's
 * aspect ratio, name and size, description, and its 更多 menu with 分享 / 发布到社区 / 删除); the
 * written 重命名 entry stays beside that menu as its own button (the first commit's edit icon), with its dialog.
 */
@Composable
private fun ProjectCard(
    project: TemplateProjectInfo,
    onClick: () -> Unit,
    onShare: () -> Unit,
    onPublish: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val menu = remember { mutableStateOf(false) }
    val renaming = remember { mutableStateOf(false) }
    val bytes = project.previewPngBytes
    val cover = remember(bytes) {
        bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
    }
    val ratio = if (project.canvasHeight > 0) project.canvasWidth.toFloat() / project.canvasHeight else 0f
    val holder = DeviceHolder(ratio, cover, project, onShare, onPublish, onDelete, menu)
    Card(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Box {
            holder(null, currentComposer, 0)
            // The first commit's edit icon (ComposeContentLambda kind 19; GUESS 19, kind 6 is the
            // same icon); the button keeps the written 重命名 as its description.
            IconButton(onClick = { renaming.value = true }, modifier = Modifier.align(Alignment.BottomEnd).padding(end = 36.dp).semantics { contentDescription = "重命名" }) {
                ContentLabel(19)
            }
        }
    }
    if (renaming.value) RenameTemplateDialog(project.projectId) { renaming.value = false }
}

/** 重命名 of a local template (DispatchLambda kind 0): its title, prefilled, written into its zip on 确定. */
@Composable
private fun RenameTemplateDialog(projectId: String, onDismiss: () -> Unit) {
    val store = app.update.AppContainer.instance.projectRepository
    @Suppress("UNCHECKED_CAST")
    val current = (store.templates as kotlinx.coroutines.flow.StateFlow<List<*>>).value
        .filterIsInstance<TemplateProjectInfo>().firstOrNull { it.projectId == projectId }
    val close: () -> Unit = { onDismiss() }
    app.ui3.DispatchLambda(current?.name ?: "", { name: Any? -> store.renameTemplate(projectId, name as String); onDismiss() }, close, close, 0)
        .invoke(currentComposer, 0)
}
