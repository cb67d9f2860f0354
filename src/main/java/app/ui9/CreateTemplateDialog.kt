@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ble.connection.ComposeSlotLambda
import app.ble.connection.ContentLambda3
import app.ui.StateUpdateLambda

/**
 * "新建模板" (app.ui3.DispatchLambda kind 1, compiled-form call): a name, prefilled with
 * [defaultName] ("未命名项目N"), and a canvas size (CanvasSizeOptions.sizePicker: a preset chip
 * or 自定义, 400x300 at first as a session without one). "创建" hands TemplateProjectInitialParams
 * to [onCreate] (StateUpdateLambda's last branch); [onDismissRequest] and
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

@Composable
private fun CreateTemplateDialogContent(
    defaultName: String,
    onDismissRequest: () -> Any?,
    onCancel: () -> Any?,
    onCreate: (Any?) -> Any?,
) {
    val name = remember(defaultName) { mutableStateOf(defaultName) }
    val width = remember { mutableStateOf<Any?>(400) }
    val height = remember { mutableStateOf<Any?>(300) }
    // A chip, or 自定义's dialog, writes both sizes (SettingsRowLambda kind 6, which kind 12 builds).
    // Its captures cross over: the second argument is the first size, the third the second.
    val textContent = remember(name) { ContentLambda3(name, width, height, 12) }
    // The buttons' labels are the first commit's ComposeSlotLambda kinds 25 (创建) and 26 (取消).
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(onClick = StateUpdateLambda(onCreate, name.value, width, height, 14)) { ComposeSlotLambda(25).invoke(this, currentComposer, 0) }
        },
        dismissButton = {
            TextButton(onClick = { onCancel() }) { ComposeSlotLambda(26).invoke(this, currentComposer, 0) }
        },
        title = { ContentLabel(10) },
        // The first commit's app.ble.connection.ContentLambda3 kind 12: full width within 260 to 420,
        // scrolled, the name (项目名称) through app.ui4.StateSetter kind 18, then the size picker.
        text = { textContent.invoke(currentComposer, 0) },
    )
}

/*
 * The three button contents of app.ui.ReselectLambda's default kind, a button row whose submit
 * button builds the new template (StateUpdateLambda's last branch, as this dialog's 创建 does): the
 * leading button alone at the row's start, then the trailing one and the submit button. Their
 * bodies are in no file of the first commit, and no caller in the program constructs that kind.
 */
// GUESS: the word (a back step, alone at the row's start).
val leadingButtonContent: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1526204311, false, @Composable { _: androidx.compose.foundation.layout.RowScope ->
        Text(app.i18n.localizedString("返回"))
    } as Any)

// GUESS: the word (this dialog's dismiss button's).
val trailingButtonContent: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1526204312, false, @Composable { _: androidx.compose.foundation.layout.RowScope ->
        Text(app.i18n.localizedString("取消"))
    } as Any)

// GUESS: the word (this dialog's confirm button's, which runs the same StateUpdateLambda kind 14).
val submitButtonContent: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1526204313, false, @Composable { _: androidx.compose.foundation.layout.RowScope ->
        Text(app.i18n.localizedString("创建"))
    } as Any)
