package app.i18n

import androidx.compose.runtime.Composer

/** StringResources' lookup under the top-level name compiled callers import (app/ui/BleScanContent.kt): the Chinese string in the current language, with %s arguments. */
fun localized(zh: String, args: Array<out Any?>, composer: Composer): String = StringResources.localized(zh, args, composer)
