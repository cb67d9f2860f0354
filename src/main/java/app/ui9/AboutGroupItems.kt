package app.ui9

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.action.StateHolder
import app.action.UpdateDialogLambda
import app.update.UpdateStatus

/*
 * The rows of 设置's 关于 group that the first commit's SettingsGroupContent adds, in its order:
 * the app's header, 自动检查更新 and 检查更新. No file holds their bodies; each is written from
 * SettingsGroupContent's arguments and the rows of settingsScreen that do the same job.
 */

/**
 * The app's header: its icon (the page's app icon painter, 52 dp, rounded) with the app's name
 * and version. GUESS: the body; what the three states carry no file shows, and it reads none.
 */
@Composable
fun ImageSettingItem(context: Painter, imageState: State<*>, onQualityChange: State<*>, toggleState: State<*>) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(52.dp).clip(RoundedCornerShape(14.dp)), contentAlignment = Alignment.Center) {
            Image(painter = context, contentDescription = null, modifier = Modifier.fillMaxSize())
        }
        Column(Modifier.weight(1f)) {
            Text("示例工坊", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text("v1.1.0-20260612-a2c9488", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * 自动检查更新: the first commit's SettingsItemsLambda kind 1 (its toggle card, saved through
 * PreferenceToggleHandler kind 0) over [focusRequester] (the state holder) and the settings state.
 */
@Composable
fun FocusSettingItem(focusRequester: StateHolder, inputState: State<*>) {
    SettingsItemsLambda(focusRequester, inputState as MutableState<*>, 1).invoke(currentComposer, 0)
}

/**
 * 检查更新: the first commit's UpdateDialogLambda default kind (its RocketLaunch row with the
 * status's text, a badge while a new version is found, and [statusIndex] as the percentage while
 * downloading); a tap runs [onUpdateClick].
 */
@Composable
fun UpdateSettingItem(updateStatus: UpdateStatus, statusIndex: Int, onUpdateClick: () -> Unit) {
    UpdateDialogLambda(updateStatus, statusIndex, onUpdateClick, 19).invoke(currentComposer, 0)
}

/** Adds [content] to the group as one row (the first commit's SettingsGroupContent adds so). */
fun SettingsGroupBuilder.addItem(content: @Composable () -> Unit) {
    SettingsGroupBuilder.addItem(this, androidx.compose.runtime.internal.composableLambdaInstance(this.items.size, true, content))
}
