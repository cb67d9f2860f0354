package app.update

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * kotlinx's Dispatchers under the name its callers use (TemplateEditorExportCoroutine:
 * background, a downloaded font bundle read into the library). GUESS: background is the IO
 * dispatcher, where the editor's other file work runs.
 */
object Dispatchers2 {
    @JvmStatic
    val background: CoroutineDispatcher get() = Dispatchers.IO

    /** The IO dispatcher (FirmwareTask: the firmware list's requests, a text's font patch). */
    @JvmStatic
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
