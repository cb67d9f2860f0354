/*
 * Maps firmware file names to paths under "gujian" in the FILES storage area: installed files as
 * "gujian/<name>", partial downloads as "gujian/<name>.download". Each path helper first runs a
 * one-time move out of the older "firmware" folder. Reads, size checks, deletes and the final move
 * from download path to installed path all go through these helpers.
 */
package app.firmware

import app.core.AppHelpers
import app.storage.StorageType

class FirmwareStorage {
    var migrated = false

    /**
     * Deletes only the partial ".download" file for the name, never an installed one.
     */
    fun deleteFile(fileName: String) {
        AppHelpers.deleteFile(StorageType.FILES, downloadPath(fileName))
    }

    // Moves files from the old "firmware" folder into "gujian" once per instance.
    fun ensureMigrated() {
        if (migrated) return
        for (obj in AppHelpers.listFiles("firmware")) {
            val value = "firmware/" + obj.name
            val value2 = "gujian/" + obj.name
            // When "gujian" already holds a file of the same name, that copy is kept and the old
            // one is deleted.
            if (!AppHelpers.fileExists(StorageType.FILES, value2)) {
                AppHelpers.moveFile(value, value2)
            } else {
                AppHelpers.deleteFile(StorageType.FILES, value)
            }
        }
        // Set only after the whole loop finishes, so if a listing, move or delete throws, the next
        // call runs the move again.
        migrated = true
    }

    fun installedPath(fileName: String): String {
        ensureMigrated()
        return "gujian/$fileName"
    }

    fun readBytes(name: String): ByteArray? {
        // A name ending in ".download" is read from the partial path: "a.bin.download" goes
        // through downloadPath("a.bin"), so the suffix is not doubled.
        val value = if (name.endsWith(".download")) {
            downloadPath(name.removeSuffix(".download"))
        } else {
            installedPath(name)
        }
        return AppHelpers.readBytes(StorageType.FILES, value)
    }

    fun moveToInstalled(fileName: String): Boolean {
        return AppHelpers.moveFile(downloadPath(fileName), installedPath(fileName))
    }

    /**
     * Measures the partial file, not the installed one; a missing partial file gives 0.
     */
    fun sizeOf(fileName: String): Long {
        val file = AppHelpers.resolveFile(StorageType.FILES, downloadPath(fileName))
        return if (!file.exists()) 0L else file.length()
    }

    fun downloadPath(fileName: String): String {
        ensureMigrated()
        return "gujian/$fileName.download"
    }
}
