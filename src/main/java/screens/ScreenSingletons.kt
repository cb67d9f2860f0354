package screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ble.connection.ContentLambda3
import app.i18n.localizedString
import options.Choice
import options.OptionSetting
import options.ValueSetting

/**
 * The composable singletons app/ble/connection/ContentLambda3.kt reads: the 新建模板 dialog's name
 * field label (kind 12: ComposeContentLambda kind 11, 项目名称) and kind 11's button content.
 */
object ScreenSingletons {
    @JvmField
    val textFieldLabel: ComposableLambda = composableLambdaInstance(-1470113270, false, @Composable {
        app.ui9.ContentLabel(11)
    } as Any)

    // GUESS: the word (the button is drawn in the error-container colours).
    @JvmField
    val buttonContent: ComposableLambda = composableLambdaInstance(-1470113271, false, @Composable { _: RowScope ->
        Text(localizedString("删除"))
    } as Any)

    /**
     * The dialog ContentLambda3's default kind restarts (onDismiss, a (value) -> Unit and
     * onConfirm), beside OptionViews' setting dialogs (kinds 9 and 10): a text field whose text
     * goes to [onChange], 确定 running [onConfirm] and 取消 (and the outside tap) [onDismiss].
     * GUESS: the body (no file holds it): the field and the buttons' words.
     */
    @JvmStatic
    fun actionDialog(onDismiss: Function0<*>, onChange: Function1<*, *>, onConfirm: Function0<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1419566217)
        @Suppress("UNCHECKED_CAST")
        val onText = onChange as Function1<Any?, Any?>
        val body: @Composable () -> Unit = {
            var text by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(localizedString("确定")) } },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(localizedString("取消")) } },
                text = { OutlinedTextField(value = text, onValueChange = { text = it; onText.invoke(it) }, singleLine = true) },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ContentLambda3(onDismiss, onChange, onConfirm, 13) as (Composer, Int) -> Unit)
    }
}

/**
 * A row's click in ContentLambda3 kind 8 (kind 0 the row, kind 1 its radio button): both hand the
 * row's choice to the click callback, as ClickActionCallback does for kind 7's strings.
 */
class ChoiceClickCallback(val onClick: Function1<Any?, Any?>, val choice: Choice, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        onClick(choice)
        return Unit
    }
}

/**
 * The option labels and dialogs ContentLambda3 kinds 7 to 10 call: a row's text, and a setting's
 * dialog whose text is ContentLambda3 kind 7 (a ValueSetting's strings) or kind 8 (an
 * OptionSetting's choices), the picked one going to onChange.
 */
object OptionViews {
    @JvmStatic
    fun stringLabel(value: String, @Suppress("UNUSED_PARAMETER") composer: Composer): String = localizedString(value)

    @JvmStatic
    fun choiceLabel(choice: Choice, @Suppress("UNUSED_PARAMETER") composer: Composer): String = localizedString(choice.label)

    @JvmStatic
    fun valueDialog(setting: ValueSetting, onDismiss: Function0<Any?>, onChange: Function1<Any?, Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = { SettingDialog(setting.title, onDismiss) { ContentLambda3(setting.values, onChange, setting.value, 7) } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @JvmStatic
    fun optionDialog(setting: OptionSetting, onDismiss: Function0<Any?>, onChange: Function1<Any?, Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = { SettingDialog(setting.title, onDismiss) { ContentLambda3(setting.choices, onChange, setting.selected, 8) } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun SettingDialog(title: String, onDismiss: Function0<Any?>, rows: () -> ContentLambda3) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {},
            // GUESS: the word (the dialog's only button closes it).
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(localizedString("取消")) } },
            title = { Text(localizedString(title)) },
            text = { rows().invoke(androidx.compose.runtime.currentComposer, 0) },
        )
    }
}
