package compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for foundation isSystemInDarkTheme (androidx.compose.foundation.DarkTheme_androidKt), a
 * @Composable that compiled-form Kotlin cannot call. Java calls
 * DarkTheme_androidKt.isSystemInDarkTheme(composer, changed) directly.
 */
object DarkTheme_androidKt {
    /** isSystemInDarkTheme() with the caller's composer. */
    @JvmStatic
    fun isSystemInDarkTheme(composer: Composer): Boolean {
        val body: @Composable () -> Boolean = { isSystemInDarkTheme() }
        return ((body as Any) as (Composer, Int) -> Boolean).invoke(composer, 0)
    }
}
