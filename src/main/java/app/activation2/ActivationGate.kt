package app.activation2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.FileProvider
import app.ui4.DecodeQrLambda
import app.ui4.MimeTypePicker
import app.ui4.StateCallback
import app.update.AppContainer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 高级模式's licence gate (the Advanced overlay while the app is not activated): the first
 * commit's activation screen `form.FormScreen` (restarted by ContentStateLambda kind 1: the title,
 * FontActionHandler kind 20, the activation card ScreenContentLambda kind 1: 本机设备码, 选择截图
 * and 拍摄照片 for a QR code, the 134-hex code field and its submit, and the last error under
 * 激活失败). A code goes through StateCallback kind 4 (format checks, then the native licence
 * check); a QR image is read by DecodeQrLambda into StateCallback kind 0, its errors into kind 1.
 * Done (once activated) leaves as back does.
 */
@Composable
fun ActivationGate(onBack: () -> Unit) {
    val context = LocalContext.current
    val deviceId by AppContainer.instance.preferences.deviceId.collectAsState()
    val model = remember { ActivationViewModel(deviceId) }
    val error by model.errorMessageState.collectAsState()
    val scope = rememberCoroutineScope()
    val readQr = { uri: android.net.Uri ->
        scope.launch(Dispatchers.IO) { DecodeQrLambda(context, uri, StateCallback(model, 1), StateCallback(model, 0)).invoke(this) }
    }
    val screenshot = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { readQr(it) } }
    // The photo goes to the app's files (the FileProvider's "files" path) and is read from there.
    val photoUri = remember { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(context.filesDir, "activation-qr.jpg")) }
    val photo = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) readQr(photoUri) }
    val activated by model.activatedState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    form.FormScreen(
        deviceId, error ?: "", activated, onBack, MimeTypePicker(screenshot, 2) as () -> Unit, { photo.launch(photoUri) }, onBack,
        StateCallback(model, 4), FontFamily.Monospace, currentComposer, 0,
    )
}
