package app.tasks

import android.content.Intent
import android.net.Uri
import app.update.getMainApp

/**
 * R8's merged one-argument lambdas with no captures. Kind 16: NavigationHost's onOpenExternalLink
 * (app/update/ResourceIconComposable.kt): the link opens in the browser from the app's context, as
 * the home's other web pages do (its address following the app.server setting, HttpClients.serverUrl).
 */
class ArgLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            16 -> runCatching {
                val url = http.HttpClients.serverUrl(value as String)
                getMainApp().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> throw IllegalStateException("app.tasks.ArgLambda kind $kind is not written")
        }
        return Unit
    }
}
