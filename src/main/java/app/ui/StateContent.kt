package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.StringResources

/**
 * Slot contents bound to one state, merged into one class; kind picks the content. The kinds
 * FileListKt.FirmwareScreen and TopBarActions use: 3 and 4, the dismiss button of the re-download
 * and delete dialogs, which clears the dialog's target (so the dialog closes); 5, the anchor of the
 * more-actions tooltip, an icon button that opens the menu; 24, the editor's 保存 button's progress
 * ring (ComposeLambda kind 11). (Other files' kinds join this class as
 * they are written.)
 */
class StateContent(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    // Called as a composable lambda (rememberComposableLambda's Function2 form).
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content() {
        when (kind) {
            // The first commit's ActionButtonContent rows (GUESS: by the rows' order, each dialog's
            // 取消 after its confirm): 4 the delete dialog's, row 23 (after 删除 20), 3 the
            // re-download dialog's, row 25 (after 删除并下载 24).
            4 -> TextButton(onClick = { state.value = null }) { ActionButtonContent(23) }
            3 -> TextButton(onClick = { state.value = null }) { ActionButtonContent(25) }
            // 11: the dismiss button of BleLogSheetContent's send-hex dialog; its state is the
            // dialog's shown flag, so it is cleared to false (GUESS: the same "取消" label as 3, 4).
            11 -> TextButton(onClick = { state.value = false }) { Text(StringResources.get("取消")) }
            5 -> IconButton(onClick = { state.value = true }) {
                Icon(Icons.Filled.MoreVert, StringResources.get("更多"))
            }
            // 24: the editor top bar's 保存 (ComposeLambda kind 11), over the editor state: while the
            // project saves, a small progress ring around the icon (GUESS: the look).
            24 -> if ((state.value as app.editor.TemplateEditorUiState).isSavingProject) {
                CircularProgressIndicator(Modifier.size(30.dp), strokeWidth = 2.dp)
            }
            else -> throw IllegalArgumentException("StateContent: kind $kind is not written")
        }
    }
}
