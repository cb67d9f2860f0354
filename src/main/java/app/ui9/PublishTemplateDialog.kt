package app.ui9

import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.feed.TemplateCommunityUiState
import app.ble.connection.ComposeBlockHolder
import app.ui3.ConfigPanelLambda
import template.TemplateProjectInfo

/**
 * "发布到社区" for one local template (CommunityContent shows it for its publish target): the first
 * commit's ConfigPanelLambda variant 3 (the template's card, "选择分类标签" and the community's tags,
 * or their loading / error), then the first commit's upload block (ComposeBlockHolder kind 18: the name,
 * "上传文件中…" with its progress, then "提交发布申请…"); 发布 hands the template and the tag to [onPublish]; a failure shows its message.
 * Success closes it (CommunityContent's StatusWatcher mode 1) and its message comes as a snackbar.
 */
@Composable
fun PublishTemplateDialog(
    state: TemplateCommunityUiState,
    project: TemplateProjectInfo,
    onPublish: (Any?, Any?) -> Any?,
    onDismiss: () -> Unit,
) {
    val tag = remember(project.projectId) { mutableStateOf<String?>(null) }
    val bytes = project.previewPngBytes
    val cover = remember(bytes) {
        bytes?.let { runCatching { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }.getOrNull() }
    }
    val upload = state.activeUpload?.takeIf { it.projectId == project.projectId }
    AlertDialog(
        onDismissRequest = { if (upload == null) onDismiss() },
        title = { ContentLabel(16) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                when {
                    // The first commit's upload block (ComposeBlockHolder kind 18): the name, then
                    // "上传文件中…" with its percentage and bar, or the spinner with "提交发布申请…".
                    upload != null -> ComposeBlockHolder(18, upload).invoke(currentComposer, 0)
                    else -> {
                        // The first commit's app.ui3.ConfigPanelLambda variant 3: the tags loading
                        // (正在加载配置…), their error (获取配置失败), or the template's card (its
                        // preview, name and description) with 选择分类标签 and the tag chips
                        // (FirmwareFilterContent kind 3 over the tag state).
                        ConfigPanelLambda(state.isTagsLoading, state.tagsError, project, cover, state.tags, tag)
                            .invoke(currentComposer, 0)
                        state.uploadFailureMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                }
            }
        },
        confirmButton = {
            when {
                upload == null -> TextButton(
                    onClick = { tag.value?.let { onPublish(project, it) } },
                    enabled = tag.value != null,
                ) { Text("发布") }
                else -> TextButton(onClick = {}, enabled = false) { Text("发布中…") }
            }
        },
        dismissButton = {
            if (upload == null) TextButton(onClick = onDismiss) { Text("取消") }
        },
    )
}
