package y0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** material3 Text (y0.bd.b: the compiled-form call, adapter compose.TextKt). */
object bd {
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = compose.TextKt.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default,
    )
}

/**
 * material3's theme values (y0.e6_2, MaterialTheme.Values in material3 1.5: a = colorScheme,
 * b = typography), read through [g6].
 */
class e6_2(@JvmField val a: ColorScheme, @JvmField val b: Typography)

/**
 * material3 1.5's LocalMaterialTheme (y0.g6.a), which the served material3 1.4 does not hold: the
 * key whose read (the Composer extension k of the callers' packages) gives the current [e6_2],
 * from MaterialTheme's colorScheme and typography.
 */
object g6 {
    val a: g6 get() = this

    fun current(composer: Composer): e6_2 =
        e6_2(compose.MaterialTheme.getColorScheme(composer), compose.MaterialTheme.getTypography(composer))
}

/** ButtonDefaults (y0.o0_2): e = IconSpacing in dp. */
object o0_2 {
    val e: Float get() = androidx.compose.material3.ButtonDefaults.IconSpacing.value
}
