package app.activation2

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.ble.ui.ScreenContentLambda
import app.editor.FontActionHandler
import app.ui4.DecodeQrLambda
import app.ui4.MimeTypePicker
import app.ui4.StateCallback
import app.update.AppContainer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 高级模式's licence gate (the Advanced overlay while the app is not activated): the title
 * (FontActionHandler kind 20), the activation card (ScreenContentLambda kind 1: 本机设备码, 选择截图
 * and 拍摄照片 for a QR code, the 134-hex code field and its submit) and the last error. A code goes
 * through StateCallback kind 4 (format checks, then the native licence check); a QR image is read
 * by DecodeQrLambda into StateCallback kind 0, its errors into kind 1. GUESS: the layout around the
 * card; the first commit holds the card and the callbacks, not the screen.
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
    BackHandler(onBack = onBack)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        FontActionHandler(20).invoke(currentComposer, 0)
        Card {
            @Suppress("UNCHECKED_CAST")
            ScreenContentLambda(deviceId, FontFamily.Monospace, MimeTypePicker(screenshot, 2) as () -> Unit, { photo.launch(photoUri) }, StateCallback(model, 4), 1)
                .invoke(this, currentComposer, 0)
        }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
