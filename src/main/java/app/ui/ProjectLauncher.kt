package app.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * The "导入本地" file picker of the 本地 tab: a GetContent launcher (launched with a MIME filter,
 * any type, as MimeTypePicker does) that hands the picked document and its display name to
 * [onPicked]. A cancelled pick calls nothing.
 */
@Composable
fun rememberProjectLauncher(onPicked: (Uri, String) -> Unit): ManagedActivityResultLauncher<String, Uri?> {
    val context = LocalContext.current
    val callback: State<(Uri, String) -> Unit> = rememberUpdatedState(onPicked)
    return rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) callback.value(uri, displayNameOf(context, uri))
    }
}

/** The document's display name, or the last path segment when the provider gives none. */
fun displayNameOf(context: Context, uri: Uri): String {
    val name = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull()
    return name?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "template.zip"
}
