package form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.ble.ui.ScreenContentLambda
import app.editor.FontActionHandler
import app.i18n.StringResources
import app.ui.ContentStateLambda

/**
 * FormScreenKt.FormScreen in the compiled form app.ui.ContentStateLambda kind 1 (its restart) calls:
 * 高级模式's activation screen. Its arguments are the activation card's (the first commit's
 * ScreenContentLambda kind 1: the device code, its font, 选择截图, 拍摄照片 and the code's submit)
 * and the screen's own: the last error, the activated flag, back and done. Its text pieces are the
 * first commit's singletons beside the card's (FontActionHandler kinds 20 高级模式激活, 21 the status
 * icon, 22 激活失败). GUESS: which action is which beyond the card's, the column around the card,
 * the status icon shown once activated with a 完成 button (done), the error under 激活失败.
 */
fun FormScreen(
    deviceId: String, errorMessage: String, activated: Boolean, onBack: Function0<*>, onPickScreenshot: Function0<*>,
    onTakePhoto: Function0<*>, onDone: Function0<*>, onSubmit: Function1<*, *>, codeFamily: Any?, composer: Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(-1180414203)
    val body: @Composable () -> Unit = {
        FormContent(
            deviceId, errorMessage, activated, onBack as () -> Unit, onPickScreenshot as () -> Unit, onTakePhoto as () -> Unit,
            onDone as () -> Unit, onSubmit, codeFamily as FontFamily,
        )
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    restart.endRestartGroup()?.updateScope(
        ContentStateLambda(deviceId, errorMessage, activated, onBack, onPickScreenshot, onTakePhoto, onDone, onSubmit, codeFamily, changed)
            as (Composer, Int) -> Unit,
    )
}

@Composable
private fun FormContent(
    deviceId: String, errorMessage: String, activated: Boolean, onBack: () -> Unit, onPickScreenshot: () -> Unit,
    onTakePhoto: () -> Unit, onDone: () -> Unit, onSubmit: Function1<*, *>, codeFamily: FontFamily,
) {
    BackHandler(onBack = onBack)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (activated) FontActionHandler(21).invoke(currentComposer, 0)
            FontActionHandler(20).invoke(currentComposer, 0)
        }
        if (activated) {
            // GUESS: 完成, the done button of an activated screen.
            Button(onClick = onDone) { Text(StringResources.string("完成", emptyArray(), currentComposer)) }
        } else {
            Card {
                ScreenContentLambda(deviceId, codeFamily, onPickScreenshot, onTakePhoto, onSubmit, 1).invoke(this, currentComposer, 0)
            }
        }
        if (errorMessage.isNotEmpty()) {
            FontActionHandler(22).invoke(currentComposer, 0)
            Text(errorMessage, color = MaterialTheme.colorScheme.error)
        }
    }
}
