package app.i18n

import androidx.compose.runtime.Composer

/**
 * The Chinese source string in the current language (Localizer.defaultLanguage), with %s
 * arguments; the name the plain-source screens use for StringResources' lookup.
 */
fun localizedString(zh: String, vararg args: Any?): String = Localizer.translateDefault(zh, *args)

/** Compiled-form callers pass the arguments as an array, then the composer. */
fun localizedString(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)
