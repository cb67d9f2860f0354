package compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for androidx.compose.material3.MaterialTheme's @Composable getters, for compiled-form
 * Kotlin that holds the composer explicitly. The code reads them as
 * `(composer.k(g6.a) as e6_2).a` (colorScheme) and `.b` (typography); material3 1.4 keeps them in
 * LocalColorScheme and LocalTypography, which Kotlin cannot name (internal). Java calls
 * MaterialTheme.INSTANCE.getTypography(composer, 6) / getColorScheme(composer, 6) directly.
 */
object MaterialTheme {
    /** MaterialTheme.typography read with the caller's composer. */
    @JvmStatic
    fun getTypography(composer: Composer): Typography {
        val body: @Composable () -> Typography = { androidx.compose.material3.MaterialTheme.typography }
        return ((body as Any) as (Composer, Int) -> Typography).invoke(composer, 0)
    }

    /** MaterialTheme.colorScheme read with the caller's composer. */
    @JvmStatic
    fun getColorScheme(composer: Composer): ColorScheme {
        val body: @Composable () -> ColorScheme = { androidx.compose.material3.MaterialTheme.colorScheme }
        return ((body as Any) as (Composer, Int) -> ColorScheme).invoke(composer, 0)
    }

    /** MaterialTheme.shapes read with the caller's composer. */
    @JvmStatic
    fun getShapes(composer: Composer): androidx.compose.material3.Shapes {
        val body: @Composable () -> androidx.compose.material3.Shapes = { androidx.compose.material3.MaterialTheme.shapes }
        return ((body as Any) as (Composer, Int) -> androidx.compose.material3.Shapes).invoke(composer, 0)
    }
}
