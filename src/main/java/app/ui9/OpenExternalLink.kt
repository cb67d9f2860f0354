package app.ui9

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [link] through its app's deep link ([ExternalLink.schema]); when no app handles it, the
 * web page ([ExternalLink.fallbackUrl]) opens in the browser. The settings page's
 * onOpenExternalLink (相关链接). Returns false when neither could be opened.
 */
fun openExternalLink(context: Context, link: ExternalLink): Boolean {
    for (target in listOf(link.schema, link.fallbackUrl)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
        // The caller may hold only the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            // No app for this URI: try the next one.
        }
    }
    return false
}
