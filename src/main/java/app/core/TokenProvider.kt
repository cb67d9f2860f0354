package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings store: the SharedPreferences file "app_settings". StateHolder's settings
 * holder (kind 10) reads it as `value` (the name its callers use), MainActivity as `prefs`; both
 * are the same object.
 */
class TokenProvider(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    val value: SharedPreferences
        get() = prefs

    /**
     * apply() stores the change in memory at once and writes it to disk in the background.
     */
    fun saveBoolean(key: String?, flag: Boolean) {
        prefs.edit().putBoolean(key, flag).apply()
    }

    fun saveString(key: String?, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
