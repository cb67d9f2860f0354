package app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import android.net.Uri
import app.ui4.FilePickerCallback

/**
 * The firmware picker's "选择本地固件" launcher (Content in app/update/HomeScreenKt.kt): a
 * GetContent launcher that reads the picked file (FilePickerCallback kind 2) and hands its bytes
 * and display name (firmware.bin when the provider gives none) to [onPicked]
 * (FirmwareCallbacks.importFirmware stores them). A cancelled or unreadable pick calls nothing.
 */
@Composable
fun rememberFirmwareLauncher(onPicked: (ByteArray, String) -> Unit): ManagedActivityResultLauncher<String, Uri?> {
    val context = LocalContext.current
    val callback: State<(ByteArray, String) -> Unit> = rememberUpdatedState(onPicked)
    return rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        FilePickerCallback(context, { bytes, name -> callback.value(bytes, name) }, 2),
    )
}
