package app.ui3

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.i18n.localizedString

/** The template editor's composables, called with an explicit composer (compiled form). */
object TemplateEditorKt {
    /** A section showing an integer value; a null value shows nothing. */
    @JvmStatic
    fun integerSection(value: Int?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { if (value != null) Text(value.toString()) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * 重命名 (DispatchLambda kind 0, the argument order of ScreenComposablesKt.CreateTemplateDialog):
     * the name field, prefilled with [name]; 确定 hands the trimmed name to [onRename].
     */
    @JvmStatic
    fun renameDialog(changed: Int, onDismissRequest: () -> Any?, onCancel: () -> Any?, onRename: (Any?) -> Any?, composer: Composer, name: String) {
        val body: @Composable () -> Unit = {
            val text = rememberSaveable(name) { mutableStateOf(name) }
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                title = { Text(localizedString("重命名")) },
                text = { OutlinedTextField(text.value, { text.value = it }, singleLine = true, label = { Text(localizedString("名称")) }) },
                confirmButton = {
                    TextButton(onClick = { onRename(text.value.trim()) }, enabled = text.value.isNotBlank()) { Text(localizedString("确定")) }
                },
                dismissButton = { TextButton(onClick = { onCancel() }) { Text(localizedString("取消")) } },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
