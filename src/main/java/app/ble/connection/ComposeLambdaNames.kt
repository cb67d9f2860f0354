package app.ble.connection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// Names app/ui/ComposeLambda.kt imports from this package (names.md: bd = Text, e5_2 = Icon,
// g6 / e6_2 = the MaterialTheme read).

/** material3 Text (bd.b; adapter compose.TextKt). */
object bd {
    fun b(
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
    ) = compose.TextKt.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default,
    )
}

/** material3 Icon (e5_2.b: the ImageVector overload; adapter compose.IconKt). */
object e5_2 {
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        compose.IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

/** The theme's composition local (g6.a): consumed, it gives the theme (e6_2). */
object g6 {
    object Local

    val a: Local get() = Local
}

/** The theme as the code reads it: a = the colour scheme, b = the typography (their fields by letter). */
class e6_2(composer: Composer) {
    @JvmField
    val a = Colors(compose.MaterialTheme.getColorScheme(composer))

    @JvmField
    val b = Type(compose.MaterialTheme.getTypography(composer))

    /** ColorScheme's colours packed, by their place in its constructor: a primary, c primaryContainer, s onSurfaceVariant, F surfaceContainer. */
    class Colors(private val scheme: ColorScheme) {
        val a: Long get() = scheme.primary.value.toLong()
        val c: Long get() = scheme.primaryContainer.value.toLong()
        val s: Long get() = scheme.onSurfaceVariant.value.toLong()
        val F: Long get() = scheme.surfaceContainer.value.toLong()

        /** p (p_3 in ElementPanelContent) surface, B outlineVariant: the title panel's background and divider. */
        val p_3: Long get() = scheme.surface.value.toLong()
        val B: Long get() = scheme.outlineVariant.value.toLong()
    }

    /** Typography's styles by their place in its constructor: h titleMedium, k bodyMedium, o labelSmall. */
    class Type(private val typography: Typography) {
        val h: TextStyle get() = typography.titleMedium
        val k: TextStyle get() = typography.bodyMedium
        val o: TextStyle get() = typography.labelSmall
    }
}

/** SingleChoiceSegmentedButtonRowScope (na). */
typealias na = androidx.compose.material3.SingleChoiceSegmentedButtonRowScope

/** FloatingActionButtonMenuScope (w4_2). */
typealias w4_2 = androidx.compose.material3.FloatingActionButtonMenuScope

/** SegmentedButtonDefaults.itemShape (v9.c; adapter compose.SegmentedButtonDefaults). */
object v9 {
    fun c(index: Int, count: Int, composer: Composer): Shape = compose.SegmentedButtonDefaults.itemShape(index, count, composer)
}

/** SingleChoiceSegmentedButtonRowScope.SegmentedButton (z9.a; adapter compose.SegmentedButtonKt). */
object z9 {
    fun a(
        scope: na,
        selected: Boolean,
        onClick: () -> Unit,
        shape: Shape,
        modifier: Modifier?,
        enabled: Boolean,
        colors: SegmentedButtonColors?,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource?,
        icon: Any?,
        label: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = compose.SegmentedButtonKt.SegmentedButton(
        scope, selected, onClick, shape, modifier, enabled, colors, border, interactionSource, icon, label, composer, changed, changed1, default,
    )
}

/** FloatingActionButtonMenuScope.FloatingActionButtonMenuItem (y4_2.b; adapter compose.FloatingActionButtonMenuKt). */
object y4_2 {
    fun b(scope: w4_2, onClick: () -> Unit, text: Any, icon: Any, modifier: Modifier, containerColor: Long, contentColor: Long, composer: Composer, changed: Int) =
        compose.FloatingActionButtonMenuKt.FloatingActionButtonMenuItem(scope, onClick, text, icon, modifier, containerColor, contentColor, composer, changed)
}
