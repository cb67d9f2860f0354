@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.feed.TAG_FORMAT
import template.TemplateProjectInitialParams

/**
 * "新建模板" (app.ui3.DispatchLambda kind 1, compiled-form call): a name, prefilled with
 * [defaultName] ("未命名项目N"), and a canvas size (a preset chip or a custom width and height,
 * 400x300 at first as a session without one). "创建" hands TemplateProjectInitialParams to
 * [onCreate] (StateUpdateLambda's last branch builds the same value); [onDismissRequest] and
 * [onCancel] close it (which of the two Function0 values is the cancel button is a GUESS: the
 * rename dialog takes the same shape).
 */
fun CreateTemplateDialog(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    onDismissRequest: () -> Any?,
    onCancel: () -> Any?,
    onCreate: (Any?) -> Any?,
    composer: Composer,
    defaultName: String,
) {
    val body: @Composable () -> Unit = { CreateTemplateDialogContent(defaultName, onDismissRequest, onCancel, onCreate) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CreateTemplateDialogContent(
    defaultName: String,
    onDismissRequest: () -> Any?,
    onCancel: () -> Any?,
    onCreate: (Any?) -> Any?,
) {
    val name = remember(defaultName) { mutableStateOf(defaultName) }
    val width = remember { mutableStateOf("400") }
    val height = remember { mutableStateOf("300") }
    val w = width.value.toIntOrNull()
    val h = height.value.toIntOrNull()
    val valid = w != null && h != null && w > 0 && h > 0
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = { if (w != null && h != null) onCreate(TemplateProjectInitialParams(name.value, w, h)) },
                enabled = valid,
            ) { Text("创建") }
        },
        dismissButton = {
            TextButton(onClick = { onCancel() }) { Text("取消") }
        },
        title = { Text("新建模板") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = { Text("项目名称") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                Text("画布尺寸")
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (preset in TAG_FORMAT) {
                        FilterChip(
                            selected = w == preset.width && h == preset.height,
                            onClick = {
                                width.value = preset.width.toString()
                                height.value = preset.height.toString()
                            },
                            label = { Text(preset.label) },
                        )
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = width.value,
                        onValueChange = { width.value = it.filter(Char::isDigit).take(5) },
                        label = { Text("宽") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        modifier = Modifier.weight(1f),
                    )
                    OutlinedTextField(
                        value = height.value,
                        onValueChange = { height.value = it.filter(Char::isDigit).take(5) },
                        label = { Text("高") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        },
    )
}

/*
 * The three button contents of app.ui.ReselectLambda's default kind, a button row whose submit
 * button builds the new template (StateUpdateLambda's last branch): their bodies are in no file of
 * the first commit, and no caller in the program constructs that kind.
 */
val leadingButtonContent: androidx.compose.runtime.internal.ComposableLambda get() = throw IllegalStateException("leadingButtonContent: its body (no file holds it) is not written; only that unconstructed kind reads it")

val trailingButtonContent: androidx.compose.runtime.internal.ComposableLambda get() = throw IllegalStateException("trailingButtonContent: its body (no file holds it) is not written; only that unconstructed kind reads it")

val submitButtonContent: androidx.compose.runtime.internal.ComposableLambda get() = throw IllegalStateException("submitButtonContent: its body (no file holds it) is not written; only that unconstructed kind reads it")
