package app.fetch

import androidx.lifecycle.ViewModel
import app.ble.ui.PictureSyncTask
import app.core.deleteFile
import app.core.listFiles
import app.core.readBytes
import app.core.writeBytes
import app.firmware.ComparatorFactory
import app.firmware2.ImageConfig
import app.update.Dispatchers2
import app.update.makeAccessToken
import app.update.urlEncode
import container.Tertiary
import http.FetchBytes
import http.HttpClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import prefs.Secondary
import settings.AppSettings
import app.storage.StorageType

class ImageHistoryViewModel(val appContainer: Tertiary) : ViewModel() {

    init {
        makeAccessToken()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers2.dispatcher)
    val loadLimiter = Semaphore(4)

    val historyEnabled = MutableStateFlow(
        (appContainer.settings as StateFlow<AppSettings>).value.imageHistoryEnabled
    )

    val history = MutableStateFlow<List<MyImageEntry>>(emptyList())
    val cloudPresets = MutableStateFlow<List<CloudImage>>(emptyList())
    val activeRequest = MutableStateFlow<ImageSource?>(null)
    val activeError = MutableStateFlow<String?>(null)
    val previewState = MutableStateFlow(ImageConfig())

    val currentThumbnail = MutableStateFlow<ByteArray?>(null)

    val loading = MutableStateFlow(false)

    val lastError = MutableStateFlow<String?>(null)

    init {
        scope.launch(block = PictureSyncTask(this, 1))
        // Load history from disk if enabled
        if (historyEnabled.value) {
            val files = listFiles("images/history")
                .sortedWith(ComparatorFactory(4))
            // Files whose name without ".img" is not a Long, or whose bytes cannot be read, are
            // dropped rather than failing the load.
            history.value = files.mapNotNull { (name, _) ->
                val addedAt = name.removeSuffix(".img").toLongOrNull() ?: return@mapNotNull null
                val bytes = readBytes(StorageType.FILES, name(addedAt)) ?: return@mapNotNull null
                MyImageEntry(addedAt, bytes, isPersisted = true)
            }
        }
        // Load cloud presets from local storage
        loadCloudPresets()
        scope.launch(block = PictureSyncTask(this, 2))
    }

    fun loadCloudPresets() {
        val files = listFiles("images/cloud")
        cloudPresets.value = files
            .map { (name, info) ->
                val thumbBytes = readBytes(StorageType.FILES, name(name)) // may be null
                CloudImage(name, info, thumbBytes, true, null)
            }
            .sortedWith(ComparatorFactory(5))
    }

    fun update(name: String, transform: (CloudImage) -> CloudImage) {
        cloudPresets.update { list ->
            list.map { if (it.filename == name) transform(it) else it }
        }
    }

    suspend fun select(name: String) {
        // Check the stored cloud file first
        readBytes(StorageType.FILES, name(name))?.also {
            update(name, ThumbnailUpdate(it, 0))
            return
        }
        // Check thumbnail cache
        readBytes(StorageType.CACHE, "images/cloud_thumbs/$name")?.also {
            update(name, ThumbnailUpdate(it, 1))
            return
        }
        // Download from server, up to 3 attempts
        repeat(3) { attempt ->
            try {
                val encoded = urlEncode(name)
                val endpoint = HttpClients.client
                val bytes = withContext(
                    Dispatchers.IO,
                    FetchBytes("https://pictures.example/api/pictures/thumbnail?name=$encoded")
                )
                // Cached before updating the entry so the next lookup is served from the cache.
                writeBytes(StorageType.CACHE, "images/cloud_thumbs/$name", bytes)
                update(name, ThumbnailUpdate(bytes, 2))
                return
            } catch (e: Exception) {
                // Waits 500 ms after the first failure and 1000 ms after the second, with no wait
                // after the third; a final failure is swallowed and the entry keeps its old
                // thumbnail.
                if (attempt < 2) delay(500L * (attempt + 1))
            }
        }
    }

    fun setHistoryEnabled(enabled: Boolean) {
        // Returning on an unchanged value avoids re-saving and, when disabling, deleting stored
        // history again.
        if (enabled == historyEnabled.value) return
        historyEnabled.value = enabled
        // Persist immediately
        (appContainer.preferences as Secondary).saveBoolean("image_history_enabled", enabled)
        val settings = appContainer.mutableSettings as MutableStateFlow<AppSettings>
        settings.value = settings.value.copy(imageHistoryEnabled = enabled)

        if (enabled) {
            scope.launch(block = SpanUtils(this, 1))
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
        writeBytes(StorageType.FILES, name(entry.addedAt), entry.imageBytes)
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
        fun name(name: String) = "images/cloud/$name"

        @JvmStatic
        fun name(addedAt: Long) = "images/history/$addedAt.img"
    }
}
