package app.core

import app.storage.StorageType
import app.update.getMainApp
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

// The app's file storage: every path is relative to the folder its StorageType names. Kotlin and
// Java callers reach the helpers as AppHelpers.x(...); the top-level functions below are the same
// helpers for callers that import them (app.core.readBytes, ...).

/** One entry of a listed folder (files and folders alike); `size` is the length in bytes. */
data class StoredFile(
    val name: String,
    val size: Long,
    val modifiedAt: Long,
    val isFile: Boolean,
)

object AppHelpers {
    /** SuotaManager's timing clock: System.currentTimeMillis(). */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun resolveFile(type: StorageType, path: String): File {
        val app = getMainApp()
        val base = when (type) {
            StorageType.FILES -> app.filesDir
            StorageType.CACHE -> app.cacheDir
        }
        return File(base, path)
    }

    @JvmStatic
    fun getAbsolutePathOf(type: StorageType, path: String): String = resolveFile(type, path).absolutePath

    @JvmStatic
    fun fileExists(type: StorageType, path: String): Boolean = resolveFile(type, path).exists()

    /** The file's bytes, or null when there is no such file. */
    @JvmStatic
    fun readBytes(type: StorageType, path: String): ByteArray? {
        val file = resolveFile(type, path)
        return if (file.isFile) file.readBytes() else null
    }

    /** Writes the whole file, creating its folders. */
    @JvmStatic
    fun writeBytes(type: StorageType, path: String, bytes: ByteArray) {
        val file = resolveFile(type, path)
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }

    /** Deletes a file or a whole folder; true when something was there and is gone. */
    @JvmStatic
    fun deleteFile(type: StorageType, path: String): Boolean {
        val file = resolveFile(type, path)
        return file.exists() && file.deleteRecursively()
    }

    /** The entries of a folder under files storage; empty when it does not exist. */
    @JvmStatic
    fun listFiles(dir: String): List<StoredFile> {
        val files = resolveFile(StorageType.FILES, dir).listFiles() ?: return emptyList()
        return files.map { StoredFile(it.name, it.length(), it.lastModified(), it.isFile) }
    }

    /** Moves a file within files storage, replacing the target. */
    @JvmStatic
    fun moveFile(from: String, to: String): Boolean {
        val source = resolveFile(StorageType.FILES, from)
        val target = resolveFile(StorageType.FILES, to)
        if (!source.exists()) {
            return false
        }
        target.parentFile?.mkdirs()
        if (target.exists()) {
            target.delete()
        }
        if (source.renameTo(target)) {
            return true
        }
        source.copyTo(target, true)
        return source.delete()
    }

    /** Opens the file for writing, appending when `append` is true; its folders are created. */
    @JvmStatic
    fun openOutputStream(type: StorageType, path: String, append: Boolean): OutputStream {
        val file = resolveFile(type, path)
        file.parentFile?.mkdirs()
        return FileOutputStream(file, append)
    }

    @JvmStatic
    fun encodeBitmapRows(bitmap: Any, inverted: Boolean) = app.core.encodeBitmapRows(bitmap, inverted)

    @JvmStatic
    fun encodeBitmapColumns(bitmap: Any, reverseY: Boolean) = app.core.encodeBitmapColumns(bitmap, reverseY)
}

fun getAbsolutePathOf(type: StorageType, path: String): String = AppHelpers.getAbsolutePathOf(type, path)

fun readBytes(type: StorageType, path: String): ByteArray? = AppHelpers.readBytes(type, path)

fun writeBytes(type: StorageType, path: String, bytes: ByteArray) = AppHelpers.writeBytes(type, path, bytes)

fun deleteFile(type: StorageType, path: String): Boolean = AppHelpers.deleteFile(type, path)

fun listFiles(dir: String): List<StoredFile> = AppHelpers.listFiles(dir)
