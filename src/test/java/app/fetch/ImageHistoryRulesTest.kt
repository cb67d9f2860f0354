package app.fetch

import app.core.readBytes
import app.storage.StorageType
import app.update.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppSettings

/** 我的图片: picked pictures kept on disk while history is on, deleted one by one or all at once. */
@RunWith(RobolectricTestRunner::class)
class ImageHistoryRulesTest {
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun historyKeepsPicksOnlyWhileOnAndForgetsThemWhenSwitchedOff() {
        val holder = AppContainer.instance.stateHolder
        @Suppress("UNCHECKED_CAST")
        val images = ImageHistoryViewModel(holder.secondary as MutableStateFlow<AppSettings>, holder.provider.prefs)
        // History is off until the user switches it on.
        images.setHistoryEnabled(true)
        images.addPickedImage(byteArrayOf(1))
        val first = images.history.value.single()
        assertEquals(HistorySource(first.addedAt), images.activeRequest.value)
        until { readBytes(StorageType.FILES, ImageHistoryViewModel.historyPath(first.addedAt)) != null }
        // Deleting the chosen entry (the 删除 dialog's DeleteFileAction) removes its file and the choice.
        app.ble.ui.DeleteFileAction(images, first.addedAt, androidx.compose.runtime.mutableStateOf<Long?>(first.addedAt)).invoke()
        until { readBytes(StorageType.FILES, ImageHistoryViewModel.historyPath(first.addedAt)) == null }
        assertNull(images.activeRequest.value)
        // Switched off: the stored pictures go, the choice persists, and a new pick is listed but not stored.
        images.addPickedImage(byteArrayOf(2))
        val second = images.history.value.first()
        until { readBytes(StorageType.FILES, ImageHistoryViewModel.historyPath(second.addedAt)) != null }
        images.setHistoryEnabled(false)
        assertEquals(emptyList<MyImageEntry>(), images.history.value)
        assertNull(readBytes(StorageType.FILES, ImageHistoryViewModel.historyPath(second.addedAt)))
        assertFalse(holder.provider.prefs.getBoolean("image_history_enabled", true))
        Thread.sleep(2)
        images.addPickedImage(byteArrayOf(3))
        val third = images.history.value.single()
        Thread.sleep(200)
        assertNull(readBytes(StorageType.FILES, ImageHistoryViewModel.historyPath(third.addedAt)))
        // Switched on again: the listed pick is stored now.
        images.setHistoryEnabled(true)
        until { readBytes(StorageType.FILES, ImageHistoryViewModel.historyPath(third.addedAt)) != null }
    }
}
