package app.device

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editor.ProjectEditorViewModel
import app.i18n.localizedString
import app.ui.ComposableBlock

/** The composables that app.ui.ComposableBlock restarts under this name (no file holds their bodies). */
object DeviceScreens {
    /**
     * A header in compiled form: a back button running [onBack] before [title], on [modifier];
     * ComposableBlock kind 9 restarts it. GUESS: the layout (a row like a top bar's) and that the
     * [controller] (the editor's view model, as ComposableBlock's constructor for kind 9 names it)
     * is not read (no argument of it shows what it would draw).
     */
    @JvmStatic
    fun controllerHeader(controller: ProjectEditorViewModel, title: String, modifier: Modifier, onBack: Function0<Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-412903517)
        val body: @Composable () -> Unit = {
            Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack.invoke() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localizedString("返回"))
                }
                Text(title, style = MaterialTheme.typography.titleLarge)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(controller, title, modifier, onBack, changed) as (Composer, Int) -> Unit)
    }

    /**
     * A device's card: its name and address over three buttons running [first], [second] and
     * [third]; ComposableBlock kind 8 restarts it. GUESS: the card's layout and the buttons' words
     * (连接 / 重命名 / 删除); no file shows what the three actions are.
     */
    @JvmStatic
    fun infoCard(info: DeviceInfo, first: Function0<Any?>, second: Function0<Any?>, third: Function0<Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1493108211)
        val body: @Composable () -> Unit = {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(info.name, style = MaterialTheme.typography.titleMedium)
                    Text(info.address, style = MaterialTheme.typography.bodySmall)
                    Row {
                        TextButton(onClick = { first.invoke() }) { Text(localizedString("连接")) }
                        TextButton(onClick = { second.invoke() }) { Text(localizedString("重命名")) }
                        TextButton(onClick = { third.invoke() }) { Text(localizedString("删除")) }
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(info, first, second, third, 8) as (Composer, Int) -> Unit)
    }
}
