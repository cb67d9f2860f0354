package app.i18n

import androidx.compose.runtime.Composer

/**
 * The UI's string lookup: each name the screens call hands the Chinese source string and its %s
 * arguments to Localizer in the current language (Localizer.defaultLanguage, which the settings
 * set). The forms that take the caller's composer are called from compiled composables.
 */
object StringResources {
    @JvmStatic
    fun format(zh: String, vararg args: Any?): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun format(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun get(zh: String): String = Localizer.translateDefault(zh)

    @JvmStatic
    fun get(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun getString(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun localize(zh: String): String = Localizer.translateDefault(zh)

    @JvmStatic
    fun localize(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun localized(zh: String, args: Array<out Any?> = emptyArray()): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun localized(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)

    /** The batch activation form's form (app.ui.ActivationListContent, over its runtime.ComposerImpl). */
    @JvmStatic
    fun localized(zh: String, args: Array<out Any?>, composer: runtime.ComposerImpl): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun string(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun stringResource(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)

    /** The same, with the composer under the name app.ui9.ComposeContentLambda gives it. */
    @JvmStatic
    fun stringResource(zh: String, args: Array<out Any?>, composer: runtime.UiComposer): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun translate(zh: String, args: Array<out Any?>): String = Localizer.translateDefault(zh, *args)

    @JvmStatic
    fun translate(zh: String, args: Array<out Any?>, composer: Composer): String = Localizer.translateDefault(zh, *args)
}
