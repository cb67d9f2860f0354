package compose

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Adapter for material3 ButtonDefaults.textButtonColors (textButtonColors-ro_MJ88), a @Composable
 * with Color parameters. The callers' form (y0.o0_2.g(color, composer)) passes only the content
 * colour (R8 dropped the defaulted others).
 */
object ButtonDefaults {
    /** ButtonDefaults.textButtonColors(contentColor = contentColor) with the caller's composer. */
    @JvmStatic
    fun textButtonColors(contentColor: Long, composer: Composer): ButtonColors {
        val body: @Composable () -> ButtonColors = {
            androidx.compose.material3.ButtonDefaults.textButtonColors(contentColor = Color(contentColor.toULong()))
        }
        return ((body as Any) as (Composer, Int) -> ButtonColors).invoke(composer, 0)
    }
}
