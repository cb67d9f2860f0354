package app.share

import android.content.Intent
import androidx.core.content.FileProvider
import app.update.getMainApp
import java.io.File

/**
 * Sharing of the app's own files (firmware, font and template files) with other apps.
 */
object ShareHelper {

    /**
     * Opens the system share sheet for the file at [path] (an absolute path in the app's storage),
     * sent as [mimeType] with [title] as the chooser's title. The file goes out as a content URI of
     * the app's FileProvider, with read permission granted to the receiver; a file that does not
     * exist shares nothing.
     */
    @JvmStatic
    fun shareFile(path: String, mimeType: String, title: String) {
        val context = getMainApp()
        val file = File(path)
        if (!file.exists()) {
            return
        }
        // The authority must match the FileProvider declared for this package (as the update
        // installer in DefaultProvider uses it).
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
        send.type = mimeType
        send.putExtra(Intent.EXTRA_STREAM, uri)
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, title)
        // Only the application context is at hand, not an Activity, so a new task is required.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
