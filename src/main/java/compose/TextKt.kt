package compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Adapter for material3 Text (androidx.compose.material3.TextKt), a @Composable whose JVM name is
 * mangled for Color/TextUnit parameters. The parameters are the compiled form the callers pass
 * (y0.bd.b / app.ble.connection.bd.b): R8 dropped autoSize, textDecoration and onTextLayout, so
 * those take their defaults. Colors and TextUnits come packed as Long, TextOverflow as its Int;
 * `default` uses the bit positions of the full material3 Text (text 0 ... style 17).
 */
object TextKt {
    /**
     * material3 ProvideTextStyle(value, content) (y0.bd.a) for compiled-form Kotlin callers: the
     * content is a compiled (Composer, Int) slot, run with the caller's composer. Java calls
     * androidx.compose.material3.TextKt.ProvideTextStyle directly.
     */
    @JvmStatic
    fun ProvideTextStyle(value: TextStyle, content: Any, composer: Composer, changed: Int) {
        val slot: Function2<Composer, Int, Unit> = asComposable(content)
        val body: @Composable () -> Unit = { androidx.compose.material3.ProvideTextStyle(value) { slot.invoke(androidx.compose.runtime.currentComposer, 0) } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @JvmStatic
    @JvmName("Text") // TextAlign? would mangle the JVM name; Java callers need it plain
    fun Text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Text(
                text = text,
                modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                color = if (default and (1 shl 2) != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = if (default and (1 shl 4) != 0) TextUnit.Unspecified else textUnit(fontSize),
                fontStyle = if (default and (1 shl 5) != 0) null else fontStyle,
                fontWeight = if (default and (1 shl 6) != 0) null else fontWeight,
                fontFamily = if (default and (1 shl 7) != 0) null else fontFamily,
                letterSpacing = if (default and (1 shl 8) != 0) TextUnit.Unspecified else textUnit(letterSpacing),
                textAlign = if (default and (1 shl 10) != 0) null else textAlign,
                lineHeight = if (default and (1 shl 11) != 0) TextUnit.Unspecified else textUnit(lineHeight),
                overflow = if (default and (1 shl 12) != 0) TextOverflow.Clip else textOverflow(overflow),
                softWrap = if (default and (1 shl 13) != 0) true else softWrap,
                maxLines = if (default and (1 shl 14) != 0) Int.MAX_VALUE else maxLines,
                minLines = if (default and (1 shl 15) != 0) 1 else minLines,
                style = if (default and (1 shl 17) != 0 || style == null) LocalTextStyle.current else style,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** A TextUnit from its packed Long (unit type in bits 32-39, float bits below). */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** A TextOverflow from its Int value (Clip 1, Ellipsis 2, Visible 3, StartEllipsis 4, MiddleEllipsis 5). */
    @JvmStatic
    fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
