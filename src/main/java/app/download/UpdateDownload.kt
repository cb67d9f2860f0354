package app.download

import app.compose.lambda.LambdaDispatcher
import app.core.AppHelpers
import app.storage.StorageType
import app.update.FirmwareUpdateViewModel
import app.update.UpdateInfo
import app.update.UpdateStatus
import kotlinx.coroutines.CancellationException

/**
 * Downloads the update's APK to the cache file [fileName] (DefaultProvider case 25 has already
 * set DOWNLOADING and progress 0). Progress goes through LambdaDispatcher kind 27 (percent); when
 * done the file is recorded for installing (case 26) and the status becomes DOWNLOADED. A failed
 * download drops the partial file and goes back to NEW_VERSION_FOUND so it can be started again.
 */
suspend fun downloadUpdate(fileName: String, vm: FirmwareUpdateViewModel, info: UpdateInfo) {
    try {
        AppHelpers.openOutputStream(StorageType.CACHE, fileName, false).use { out ->
            Downloader.download(info.downloadUrl, 0L, {}, LambdaDispatcher(27, vm), { out.write(it) })
        }
        vm.downloadedFile = fileName
        vm.status.value = UpdateStatus.DOWNLOADED
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppHelpers.deleteFile(StorageType.CACHE, fileName)
        vm.status.value = UpdateStatus.NEW_VERSION_FOUND
    }
}
