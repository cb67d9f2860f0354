/*
 * Mode 0 returns value in a new MutableState; other modes set Localizer.defaultLanguage, returning
 * Unit.
 */
package app.activation

import androidx.compose.runtime.mutableStateOf
import app.i18n.Localizer

class LocaleAction(private val value: String, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> mutableStateOf(value)
        else -> {
            Localizer.defaultLanguage = value
            Unit
        }
    }
}
