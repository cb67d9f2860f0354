package app.ui4

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.content.ContentResolver
import app.ui.displayNameOf

class FilePickerCallback(
    private val context: Context,
    private val onFileRead: (ByteArray, String) -> Unit,
    private val kind: Int
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        when (kind) {
            0 -> readWithDisplayName(uri)
            1 -> readWithResolvedName(uri)
            2 -> readFirmware(uri)
            else -> readWithDisplayName(uri)
        }
    }

    private fun readWithDisplayName(uri: Uri?) {
        if (uri == null) return
        runCatching {
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
            val name = queryColumnString(context.contentResolver, uri, OpenableColumns.DISPLAY_NAME)
                ?: uri.lastPathSegment
                ?: ""
            onFileRead(bytes, sanitizeFileName(name) ?: "")
        }
    }

    private fun readWithResolvedName(uri: Uri?) {
        if (uri == null) return
        runCatching {
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
            onFileRead(bytes, displayNameOf(context, uri))
        }
    }

    private fun readFirmware(uri: Uri?) {
        if (uri == null) return
        runCatching {
            val inputStream = context.contentResolver.openInputStream(uri)!!
            val bytes = inputStream.use { it.readBytes() }

            var name: String? = null
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && cursor.moveToFirst()) {
                    name = cursor.getString(nameIndex)
                }
            }
            onFileRead(bytes, name ?: "firmware.bin")
        }
    }
}

/** One column of the document's first row, or null when the provider has none. */
private fun queryColumnString(resolver: ContentResolver, uri: Uri, column: String): String? =
    resolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
        if (cursor.columnCount > 0 && cursor.moveToFirst()) cursor.getString(0) else null
    }

/** The name with characters a file name cannot hold replaced by '_'; null when it is blank. */
private fun sanitizeFileName(name: String): String? =
    name.replace(Regex("[\\\\/:*?\"<>|]"), "_").takeIf { it.isNotBlank() }
