package app.fetch

import android.content.SharedPreferences
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import app.ble.ui.PictureSyncTask
import app.core.deleteFile
import app.core.listFiles
import app.core.readBytes
import app.core.writeBytes
import app.download.Downloader
import app.firmware2.ImageConfig
import app.update.urlEncode
import http.FetchBytes
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import settings.AppSettings
import app.storage.StorageType

/**
 * The image job's view model ("图片模式"): the history of picked images ("我的图片"), the cloud
 * pictures ("云端预设"), the chosen picture, its ImageConfig and the rendered preview.
 *
 * [settings] and [preferences] are the settings repository's flow and store (StateHolder's settings
 * kind: secondary and the SharedPreferences of its primary); the code's `appContainer` (its
 * `.settings`, `.mutableSettings`, `.preferences`) is that repository.
 */
class ImageHistoryViewModel(
    val settings: MutableStateFlow<AppSettings>,
    val preferences: SharedPreferences,
) : ViewModel() {

    // The code's init called app.update.makeAccessToken() here, defined nowhere and with no
    // result used; left out.

    /**
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField
    val loadLimiter = Semaphore(4)

    @JvmField
    val historyEnabled = MutableStateFlow(settings.value.imageHistoryEnabled)

    @JvmField
    val history = MutableStateFlow<List<MyImageEntry>>(emptyList())
    @JvmField
    val cloudPresets = MutableStateFlow<List<CloudImage>>(emptyList())
    @JvmField
    val activeRequest = MutableStateFlow<ImageSource?>(null)

    /**
     * The bytes of the chosen picture (history entry or stored cloud file); null when none is
     * chosen. The callers' name for it is activeError: PictureSyncTask mode 0 decodes it into
     * previewState's source bitmap.
     */
    @JvmField
    val activeError = MutableStateFlow<ByteArray?>(null)
    @JvmField
    val previewState = MutableStateFlow(ImageConfig())

    /** The same flow under the name some callers use (DispatchAction kinds 5 and 6). */
    val imageConfig: MutableStateFlow<ImageConfig> get() = previewState

    /** The dithered preview of previewState (BitmapDither.processBitmap), null without source or preset. */
    @JvmField
    val currentThumbnail = MutableStateFlow<ImageBitmap?>(null)

    @JvmField
    val loading = MutableStateFlow(false)

    /** The config last sent to the device (StateUpdateAction case 0, the send's onDone); null until a send. */
    @JvmField
    val lastSentConfig = MutableStateFlow<ImageConfig?>(null)

    init {
        // Mode 1 renders the preview whenever previewState changes (mode 0 runs from the screen:
        // restore()).
        scope.launch(block = PictureSyncTask(this, 1))
        // Load history from disk if enabled
        if (historyEnabled.value) {
            // Newest first: the file names are the times the images were added.
            val files = listFiles("images/history")
                .sortedByDescending { it.name.removeSuffix(".img").toLongOrNull() ?: Long.MIN_VALUE }
            // Files whose name without ".img" is not a Long, or whose bytes cannot be read, are
            // dropped rather than failing the load.
            history.value = files.mapNotNull { file ->
                val addedAt = file.name.removeSuffix(".img").toLongOrNull() ?: return@mapNotNull null
                val bytes = readBytes(StorageType.FILES, historyPath(addedAt)) ?: return@mapNotNull null
                MyImageEntry(addedAt, bytes, isPersisted = true)
            }
        }
        // Load cloud presets from local storage
        loadCloudPresets()
        scope.launch(block = PictureSyncTask(this, 2))
    }

    /**
     * Decodes the chosen picture into previewState's source bitmap, again for each newly chosen
     * one, for as long as the caller runs (PresetScreen's LaunchedEffect keyed on this view model).
     */
    suspend fun restore() = coroutineScope {
        PictureSyncTask(this@ImageHistoryViewModel, 0).invoke(this)
    }

    /**
     * Takes the device's screen preset and colour mode into previewState when a preset is chosen
     * and either differs from what is shown (PresetScreen; the compiled form is
     * SuspendDispatchLambda kind 3).
     */
    fun applyDeviceConfig(latest: ImageConfig) {
        val selectedPreset = latest.selectedPreset
        val current = previewState.value
        if (selectedPreset != null && (current.selectedPreset != selectedPreset || current.isThreeColor != latest.isThreeColor)) {
            previewState.value = current.copy(selectedPreset = selectedPreset, isThreeColor = latest.isThreeColor)
        }
    }

    fun loadCloudPresets() {
        val files = listFiles("images/cloud")
        cloudPresets.value = files
            .map { file ->
                val thumbBytes = readBytes(StorageType.FILES, cloudPath(file.name)) // may be null
                CloudImage(file.name, file.size, thumbBytes, true, null)
            }
            .sortedBy { it.name }
    }

    fun update(name: String, transform: (CloudImage) -> CloudImage) {
        cloudPresets.update { list ->
            list.map { if (it.name == name) transform(it) else it }
        }
    }

    /** The code's name for [update] (DispatchAction kind 7). */
    fun deleteImage(name: String, transform: (CloudImage) -> CloudImage) = update(name, transform)

    /** Download progress of the cloud picture [key] (the progress handler of [download]). */
    fun updateProgress(key: String, progress: ImageMeta) {
        update(key) { it.copy(downloadProgress = progress) }
    }

    /**
     * Loads the tile of the cloud picture [name]: the stored file, else the cached thumbnail, else
     * the server's thumbnail.
     */
    suspend fun loadThumbnail(name: String) = loadLimiter.withPermit {
        // Check the stored cloud file first
        readBytes(StorageType.FILES, cloudPath(name))?.also { bytes ->
            update(name) { it.copy(thumbnail = bytes) }
            return@withPermit
        }
        // Check thumbnail cache
        readBytes(StorageType.CACHE, "images/cloud_thumbs/$name")?.also { bytes ->
            update(name) { it.copy(thumbnail = bytes) }
            return@withPermit
        }
        // Download from server, up to 3 attempts
        repeat(3) { attempt ->
            try {
                val encoded = urlEncode(name)
                val bytes = withContext(
                    Dispatchers.IO,
                    FetchBytes("https://pictures.example/api/pictures/thumbnail?name=$encoded")
                )
                // Cached before updating the entry so the next lookup is served from the cache.
                writeBytes(StorageType.CACHE, "images/cloud_thumbs/$name", bytes)
                update(name) { it.copy(thumbnail = bytes) }
                return@withPermit
            } catch (e: Exception) {
                // Waits 500 ms after the first failure and 1000 ms after the second, with no wait
                // after the third; a final failure is swallowed and the entry keeps its old
                // thumbnail.
                if (attempt < 2) delay(500L * (attempt + 1))
            }
        }
    }

    /**
     * Downloads the whole cloud picture [name] to images/cloud/<name> with progress, then shows
     * the stored file as its tile and chooses it. A failed download clears the progress.
     * (The server stand-in serves it at /api/pictures/file?name=; the code's URL is unknown.)
     */
    suspend fun download(name: String) {
        val knownTotal = cloudPresets.value.firstOrNull { it.name == name }?.size ?: -1L
        updateProgress(name, ImageMeta(0L, knownTotal))
        try {
            val out = ByteArrayOutputStream()
            Downloader.download(
                "https://pictures.example/api/pictures/file?name=${urlEncode(name)}",
                0L,
                { },
                { current, reported ->
                    // A non-positive total falls back to the listed size.
                    updateProgress(name, ImageMeta(current, if (reported <= 0L) knownTotal else reported))
                },
                { chunk -> out.write(chunk) },
            )
            val bytes = out.toByteArray()
            writeBytes(StorageType.FILES, cloudPath(name), bytes)
            update(name) { it.copy(thumbnail = bytes, isDownloaded = true, downloadProgress = null) }
            activeRequest.value = CloudPreset(name)
            activeError.value = bytes
        } catch (e: Exception) {
            update(name) { it.copy(downloadProgress = null) }
        }
    }

    /** Refreshes the cloud list from the server ("刷新"). */
    fun refreshPresets() {
        scope.launch(block = PictureSyncTask(this, 2))
    }

    /** Chooses the history entry [entry] (by its addedAt); an entry no longer listed changes nothing. */
    fun applyHistory(entry: MyImageEntry) {
        val match = history.value.firstOrNull { it.addedAt == entry.addedAt } ?: return
        activeRequest.value = HistorySource(match.addedAt)
        activeError.value = match.imageBytes
    }

    /**
     * Chooses the cloud picture [image]: a stored one is read back (a failed read changes
     * nothing); one not stored starts its download unless one is running.
     */
    fun applyPreset(image: CloudImage) {
        if (image.isDownloaded) {
            val bytes = readBytes(StorageType.FILES, cloudPath(image.name)) ?: return
            activeRequest.value = CloudPreset(image.name)
            activeError.value = bytes
        } else if (image.downloadProgress == null) {
            scope.launch { download(image.name) }
        }
    }

    /**
     * Deletes the stored file of the cloud picture [name] (the entry stays listed, not stored, and
     * gets its thumbnail back); clears the choice when it was chosen.
     */
    fun deletePreset(name: String) {
        deleteFile(StorageType.FILES, cloudPath(name))
        update(name) { it.copy(isDownloaded = false, downloadProgress = null) }
        if (activeRequest.value == CloudPreset(name)) {
            activeRequest.value = null
            activeError.value = null
        }
        scope.launch { loadThumbnail(name) }
    }

    /**
     * A picture from the image picker ("+"): listed first in the history, chosen, and stored when
     * history is on. (The code's picker result handler is missing; this is its body as the callers
     * imply it.)
     */
    fun addPickedImage(bytes: ByteArray) {
        val entry = MyImageEntry(System.currentTimeMillis(), bytes, isPersisted = false)
        history.update { listOf(entry) + it }
        activeRequest.value = HistorySource(entry.addedAt)
        activeError.value = bytes
        if (historyEnabled.value) {
            scope.launch(Dispatchers.IO) { addHistoryEntry(entry) }
        }
    }

    fun setHistoryEnabled(enabled: Boolean) {
        // Returning on an unchanged value avoids re-saving and, when disabling, deleting stored
        // history again.
        if (enabled == historyEnabled.value) return
        historyEnabled.value = enabled
        // Persist immediately
        preferences.edit().putBoolean("image_history_enabled", enabled).apply()
        settings.value = settings.value.copy(imageHistoryEnabled = enabled)

        if (enabled) {
            // The entries listed while history was off are stored now.
            scope.launch(Dispatchers.IO) {
                history.value.filter { !it.isPersisted }.forEach { addHistoryEntry(it) }
            }
        } else {
            deleteFile(StorageType.FILES, "images/history")
            history.value = emptyList()
            // A selected history entry no longer exists
            if (activeRequest.value is HistorySource) {
                activeRequest.value = null
                activeError.value = null
            }
        }
    }

    fun addHistoryEntry(entry: MyImageEntry) {
        writeBytes(StorageType.FILES, historyPath(entry.addedAt), entry.imageBytes)
        // Only an entry already in the list with the same addedAt is marked persisted; with no
        // match the file is still written but the list is unchanged.
        history.update { list ->
            list.map { if (it.addedAt == entry.addedAt) MyImageEntry(it.addedAt, it.imageBytes, isPersisted = true) else it }
        }
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        @JvmStatic
        fun cloudPath(name: String) = "images/cloud/$name"

        /** The code's other name for [cloudPath] (DispatchAction kind 7). */
        @JvmStatic
        fun cacheKey(name: String) = cloudPath(name)

        @JvmStatic
        fun historyPath(addedAt: Long) = "images/history/$addedAt.img"

        /** The compiled form's static entry to [loadThumbnail] (SuspendTask kind 11). */
        @JvmStatic
        suspend fun open(viewModel: ImageHistoryViewModel, name: String) = viewModel.loadThumbnail(name)
    }
}
