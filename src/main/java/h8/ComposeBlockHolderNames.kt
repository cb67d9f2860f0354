package h8

import androidx.compose.runtime.Composer

/** The app's string lookup with the caller's composer (h8.a_2.a: app.i18n.StringResources, as ComposeBlockHolder kind 13 calls it). */
object a_2 {
    fun a(zh: String, args: Array<Any>, composer: Composer): String = app.i18n.StringResources.get(zh, args, composer)
}
