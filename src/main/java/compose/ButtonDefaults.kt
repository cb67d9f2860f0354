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

    /**
     * ButtonDefaults.buttonColors (buttonColors-ro_MJ88) with the caller's composer. The callers'
     * form (y0.o0_2.a(container, content, disabledContainer, disabledContent, composer, default))
     * passes packed colours; `default` bits 0..3 select the library's defaults (Color.Unspecified).
     */
    @JvmStatic
    fun buttonColors(
        containerColor: Long,
        contentColor: Long,
        disabledContainerColor: Long,
        disabledContentColor: Long,
        composer: Composer,
        default: Int,
    ): ButtonColors {
        fun pick(bit: Int, value: Long): Color = if (default and (1 shl bit) != 0) Color.Unspecified else Color(value.toULong())
        val body: @Composable () -> ButtonColors = {
            androidx.compose.material3.ButtonDefaults.buttonColors(
                containerColor = pick(0, containerColor),
                contentColor = pick(1, contentColor),
                disabledContainerColor = pick(2, disabledContainerColor),
                disabledContentColor = pick(3, disabledContentColor),
            )
        }
        return ((body as Any) as (Composer, Int) -> ButtonColors).invoke(composer, 0)
    }
}
