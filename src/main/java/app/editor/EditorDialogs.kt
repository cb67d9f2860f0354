package app.editor

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.localizedString
import app.template.TemplateItem
import app.ui.ComposableBlock

/**
 * The editor's dialogs that app.ui.ComposableBlock restarts (no file holds their bodies).
 */
object EditorDialogs {
    /**
     * A confirmation dialog in compiled form: [title] and [message], a confirm button running
     * [onConfirm] and a dismiss button (and the outside tap) running [onDismiss]; ComposableBlock
     * kind 20 restarts it. GUESS: the buttons' words (确定 / 取消, as the app's other dialogs).
     */
    @JvmStatic
    fun confirmDialog(title: String, message: String, onConfirm: Function0<Any?>, onDismiss: Function0<Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1096853914)
        val body: @Composable () -> Unit = {
            // GUESS: the buttons' words.
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(localizedString("确定")) } },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(localizedString("取消")) } },
                title = { Text(title) },
                text = { Text(message) }
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(title, message, onConfirm, onDismiss, changed, 20) as (Composer, Int) -> Unit)
    }

    /**
     * A confirmation over a [template]: its name as the title, [message], a confirm button
     * running [onConfirm] and a dismiss button (and the outside tap) running [onDismiss];
     * ComposableBlock kind 21 restarts it. GUESS: as confirmDialog with the template's name for
     * the title.
     */
    @JvmStatic
    fun templateDialog(template: TemplateItem, message: String, onConfirm: Function0<Any?>, onDismiss: Function0<Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1140569243)
        val body: @Composable () -> Unit = {
            // GUESS: the buttons' words.
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(localizedString("确定")) } },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(localizedString("取消")) } },
                title = { Text(template.name) },
                text = { Text(message) }
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(template, message, onConfirm, onDismiss, changed, 21) as (Composer, Int) -> Unit)
    }
}
