/*
 * Builds two Material3 alert dialogs whose slots are filled by reusable composable lambda objects,
 * each chosen by an integer kind. Both dialogs route the outside-dismiss request to onDismiss, and
 * the update dialog forwards its status, info and progress to its slot objects unchanged.
 */
package app.ui4

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.action.UpdateScreenLambda
import app.editor.ComposeLambda
import app.compose.lambda.LambdaDispatcher
import app.ui.ToolbarItemLambda
import app.update.UpdateInfo
import app.update.UpdateStatus
import qbsg.top.ble.data.DisconnectReason

@Composable
fun showUpdateDialog(
    updateState: UpdateStatus,
    updateInfo: UpdateInfo?,
    downloadProgress: Int,
    onDismiss: () -> Unit,
    onSkipVersion: () -> Unit,
    onDownload: () -> Unit,
    onInstall: () -> Unit
) {
    // updateInfo may be null; it is passed as is to the title and text slot objects.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { UpdateScreenLambda(updateState, onInstall, onDownload, downloadProgress, 6).invoke(currentComposer, 0) },
        dismissButton = { ToolbarItemLambda(12, onSkipVersion).invoke(currentComposer, 0) },
        title = { ComposeLambda(2, updateState, updateInfo).invoke(currentComposer, 0) },
        text = { LambdaDispatcher(10, updateInfo).invoke(currentComposer, 0) }
    )
}

@Composable
fun showDisconnectDialog(
    reason: DisconnectReason?,
    onDismiss: () -> Unit
) {
    // onDismiss serves as the dismiss request and is also handed to the confirm-button object. The
    // same reason fills title and body, told apart by kind 0 and 1.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ToolbarItemLambda(13, onDismiss).invoke(currentComposer, 0) },
        title = { DisconnectMessageLambda(reason, 0).invoke(currentComposer, 0) },
        text = { DisconnectMessageLambda(reason, 1).invoke(currentComposer, 0) }
    )
}
