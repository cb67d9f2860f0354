package app.ui9

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import app.action.StateHolder
import app.action.UpdateDialogLambda
import app.update.UpdateStatus

/*
 * The rows of 设置's 关于 group that the first commit's SettingsGroupContent adds, in its order:
 * the app's header, 自动检查更新 and 检查更新. No file holds their bodies; each is written from
 * SettingsGroupContent's arguments and the rows of settingsScreen that do the same job.
 */

/**
 * The app's header: the first commit's `appHeader` (the page's app icon painter, 52 dp, rounded,
 * with the app's name and version). SettingsGroupContent hands it no click (the first commit's
 * older 设置 screen gave appHeader onCheckUpdate; here 检查更新's row holds that), so its tap does
 * nothing. GUESS: what the three states carry no file shows, and it reads none.
 */
@Composable
fun ImageSettingItem(context: Painter, imageState: State<*>, onQualityChange: State<*>, toggleState: State<*>) {
    appHeader(context) {}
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
